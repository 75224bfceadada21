/*
 * Process-wide setup: when a network is available, it turns on the Audience Network debug build if
 * a stored preference says so, initializes Audience Network and starts OneSignal push
 * notifications.
 */
package com.garlarex.duplexiptvplayer_smartiptvbid;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.garlarex.duplexiptvplayer_smartiptvbid.others.ConstantFile;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.filemethod;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

public class mApplication extends Application
{

    @Override
    public void onCreate()
    {
        super.onCreate();


        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        // The launcher's config fetch writes this preference after this method has run, so the
        // value here comes from an earlier run; on the first run the "no" default applies.
        String debugmode_fan = prefs.getString(ConstantFile.string_debugmode_fan, "no");

        if (filemethod.Network_Checker(getApplicationContext()))
        {
            if (debugmode_fan.equals(ConstantFile.trueValue)) {
                AdSettings.setDebugBuild(true);
            }
            AudienceNetworkAds.initialize(getApplicationContext());

            initialize_OneSignal();
        }
        else
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();

    }


    private void initialize_OneSignal() {

        // Foreground notifications are shown as regular notifications, and the device is
        // unsubscribed when the user disables notifications.
        OneSignal.startInit(getApplicationContext())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }


}
