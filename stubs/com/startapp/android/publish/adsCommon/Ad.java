// Stand-in for StartApp's SDK (ad services are not rebuilt): an ad and why it failed.
package com.startapp.android.publish.adsCommon;

public class Ad {
    String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
