// Stand-in for MoPub's SDK (ad services are not rebuilt): the initialisation callback.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
