// Stand-in for AdMob's interstitial (ad services are not rebuilt): no ad is ever filled, so a
// load fails through the listener and nothing is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.NO_FILL));
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
