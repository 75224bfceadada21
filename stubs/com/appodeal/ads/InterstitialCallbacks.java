// Stand-in for Appodeal's SDK (ad services are not rebuilt): the interstitial callbacks.
package com.appodeal.ads;

public interface InterstitialCallbacks {
    void onInterstitialLoaded(boolean isPrecache);

    void onInterstitialFailedToLoad();

    void onInterstitialClosed();
}
