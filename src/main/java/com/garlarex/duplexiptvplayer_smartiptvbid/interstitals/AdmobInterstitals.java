package com.garlarex.duplexiptvplayer_smartiptvbid.interstitals;

import android.app.Activity;

import com.garlarex.duplexiptvplayer_smartiptvbid.MenuActivity;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.filemethod;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * AdMob's interstitial with MenuActivity's id; every outcome moves on through filemethod.gotoNextActivity.
 */
public class AdmobInterstitals {
    private static InterstitialAd interstitialAd;

    public static void init_AdmobAds_sdk(Activity activity) {
        MobileAds.initialize(activity, initializationStatus -> filemethod.mloger("Admob Sdk Completed"));
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(MenuActivity.admobFull_id);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                filemethod.mloger("Admob Interstitial Loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                filemethod.mloger("Admob Interstitial Failed To Load " + errorCode);
            }

            // Loads the next ad before moving on.
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
                filemethod.gotoNextActivity(activity);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void show_AdmobAds(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            filemethod.mloger("Admob Interstitial not ready");
            filemethod.gotoNextActivity(activity);
        }
    }
}
