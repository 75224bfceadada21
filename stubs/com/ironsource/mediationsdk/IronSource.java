// Stand-in for ironSource's SDK (ad services are not rebuilt): no ad is ever filled, so a load
// fails through the listener and nothing is ever ready.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static InterstitialListener listener;

    public enum AD_UNIT { INTERSTITIAL, BANNER, OFFERWALL }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        InterstitialListener current = listener;
        new Handler(Looper.getMainLooper()).post(() -> current.onInterstitialAdLoadFailed(new IronSourceError("no ad to show")));
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial(String placementName) {
        listener.onInterstitialAdShowFailed(new IronSourceError("no ad is ready"));
    }
}
