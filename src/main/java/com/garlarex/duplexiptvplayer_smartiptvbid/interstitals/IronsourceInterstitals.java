package com.garlarex.duplexiptvplayer_smartiptvbid.interstitals;

import android.app.Activity;

import com.garlarex.duplexiptvplayer_smartiptvbid.MenuActivity;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.filemethod;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * ironSource's interstitial (the SDK is started by MenuActivity); every outcome moves on through
 * filemethod.gotoNextActivity.
 */
public class IronsourceInterstitals {

    public static void load_IronAds(Activity activity) {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                filemethod.mloger("IronSource Interstitial Loaded");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                filemethod.mloger("IronSource Interstitial Failed To Load " + error.getErrorMessage());
            }

            // Loads the next ad before moving on.
            @Override
            public void onInterstitialAdClosed() {
                IronSource.loadInterstitial();
                filemethod.gotoNextActivity(activity);
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                filemethod.mloger("IronSource Interstitial Show Failed " + error.getErrorMessage());
                filemethod.gotoNextActivity(activity);
            }
        });
        IronSource.loadInterstitial();
    }

    public static void show_IronAds(Activity activity) {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(MenuActivity.ironInter_id);
        } else {
            filemethod.mloger("IronSource Interstitial not ready");
            filemethod.gotoNextActivity(activity);
        }
    }
}
