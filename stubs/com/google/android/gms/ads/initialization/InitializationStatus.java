// Stand-in for AdMob's SDK (ad services are not rebuilt): the state handed to the initialisation callback.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
