// Stand-in for Appodeal's SDK (ad services are not rebuilt): no ad is ever filled, so caching
// fails through the callbacks and nothing is ever loaded.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    private static InterstitialCallbacks callbacks;

    public static void setTesting(boolean testing) {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks interstitialCallbacks) {
        callbacks = interstitialCallbacks;
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        InterstitialCallbacks current = callbacks;
        new Handler(Looper.getMainLooper()).post(current::onInterstitialFailedToLoad);
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }
}
