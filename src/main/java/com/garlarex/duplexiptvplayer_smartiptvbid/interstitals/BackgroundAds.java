package com.garlarex.duplexiptvplayer_smartiptvbid.interstitals;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.garlarex.duplexiptvplayer_smartiptvbid.others.Edit_Me;

/**
 * Background ads: while it runs, the house ad opens after each Edit_Me.background_ads_interval.
 */
public class BackgroundAds extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showAd = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(BackgroundAds.this, HouseAds.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            handler.postDelayed(this, Edit_Me.background_ads_interval);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(showAd);
        handler.postDelayed(showAd, Edit_Me.background_ads_interval);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(showAd);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
