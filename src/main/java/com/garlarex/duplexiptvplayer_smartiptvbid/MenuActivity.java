package com.garlarex.duplexiptvplayer_smartiptvbid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.garlarex.duplexiptvplayer_smartiptvbid.activities.mMainActivity;
import com.garlarex.duplexiptvplayer_smartiptvbid.interstitals.AdmobInterstitals;
import com.garlarex.duplexiptvplayer_smartiptvbid.interstitals.AppodealInterstitals;
import com.garlarex.duplexiptvplayer_smartiptvbid.interstitals.HouseAds;
import com.garlarex.duplexiptvplayer_smartiptvbid.interstitals.IronsourceInterstitals;
import com.garlarex.duplexiptvplayer_smartiptvbid.interstitals.UnityInterstitals;
import com.garlarex.duplexiptvplayer_smartiptvbid.items.items_default;
import com.garlarex.duplexiptvplayer_smartiptvbid.mAdapter.mAdapter;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.ConstantFile;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.Edit_Me;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.bubbles;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.filemethod;
import com.garlarex.duplexiptvplayer_smartiptvbid.wallpapers.wallpaperMain;
import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.mediationsdk.IronSource;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuActivity extends Activity {
    private ConsentForm form;
    private bubbles particles;
    TextView t_wallpaper, t_start, textView, fabshare, fabrate, fabgdpr, fabprivacy, fabmore;
    ProgressBar progressBar;
    ScrollView scrollView;
    LinearLayout fabsharelayout, fabratelayout, fabgdprlayout, fabprivacylayout, fabmorelayout;
    /**
     * Holds 0 to 3 between calls to display_fullscreenAd. It is the last slot shown, and 0 means
     * the next call uses slot 1.
     */
    int mediat_clickcount = 0;
    MoPubInterstitial mopubInterstitial;
    StartAppAd startAppAd;
    String Enable_bgAds;
    ArrayList<items_default> arrayList = new ArrayList<>();
    static FloatingActionButton buttonadmob;
    //dynamic_Ids_from_sharepreference
    public static String network_typeFull, admobFull_id, admobBanner_id, admobnative_id, countClicks, countClicks_onback, gdpr_active, gdpr_id,
            cpa_active, cpa_text, admob250_id, startap_id, ad__1, ad__2, ad__3, ad__4,
            unity_id, unity_interstitial, unity_banner, appodeal_id, ironApp_id, ironInter_id, ironBanner_id,
            mopubRec_id, ad__xbanner, ad__xnative, ad__xrectangle, xadformat_detail1, xadformat_detail2, xadformat_detail3,
            testMode_unity, testMode_appodeal, mopubBanner_id, mopubFull_id;
    public static int intClicks, intClicks_onback;
    public static Typeface mfontrandom, mfont, mfontbtn;

    /**
     * Works only after onCreate has run id_list; until then buttonadmob is null. The click still
     * shows nothing without a network, because the listener checks the network first.
     */
    public static void reskin_showAds() {
        buttonadmob.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menuactivity);
        // Every value below falls back to the given default when its key has never been written.
        SharedPreferences mshare = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        // Active Networks
        network_typeFull = mshare.getString(ConstantFile.string_active_AdsNetwork, "default");
        //admob
        admobFull_id = mshare.getString(ConstantFile.string_admob_interstitial_id, "0000");
        admobBanner_id = mshare.getString(ConstantFile.string_admob_banner_id, "0000");
        admobnative_id = mshare.getString(ConstantFile.string_admob_native, "0000");
        admob250_id = mshare.getString(ConstantFile.string_admob__250, "0000");
        //Unity
        unity_id = mshare.getString(ConstantFile.string_unity_id, "0000");
        unity_banner = mshare.getString(ConstantFile.string_unity_banner_placement, "non");
        unity_interstitial = mshare.getString(ConstantFile.string_unity_inter_placement, "non");
        //appodeal
        appodeal_id = mshare.getString(ConstantFile.string_appodeal_id, "0000");
        //StartApp
        startap_id = mshare.getString(ConstantFile.string_startapp_id, "0000");
        //iron source
        ironApp_id = mshare.getString(ConstantFile.string_iron_app_id, "0000");
        ironInter_id = mshare.getString(ConstantFile.string_iron_interstitial_id, "default");
        ironBanner_id = mshare.getString(ConstantFile.string_iron_banner_id, "default");
        //adsCounter
        countClicks = mshare.getString(ConstantFile.string_adsCounter, "2");
        countClicks_onback = mshare.getString(ConstantFile.string_adsCounterOnBack, "2");
        //gdpr
        gdpr_active = mshare.getString(ConstantFile.string_gdprActivate, "no");
        gdpr_id = mshare.getString(ConstantFile.string_gdprId, "00000");
        //Cpa
        cpa_active = mshare.getString(ConstantFile.string_cpaActivate, "no");
        //Ads Random
        ad__1 = mshare.getString(ConstantFile.string_Ad__1, "no");
        ad__2 = mshare.getString(ConstantFile.string_Ad__2, "no");
        ad__3 = mshare.getString(ConstantFile.string_Ad__3, "no");
        ad__4 = mshare.getString(ConstantFile.string_Ad__4, "no");
        //extra
        ad__xbanner = mshare.getString(ConstantFile.string_Ad__xBanner, "no");
        ad__xnative = mshare.getString(ConstantFile.string_Ad__xNative, "no");
        ad__xrectangle = mshare.getString(ConstantFile.string_Ad__xRectangle, "no");
        //mopub
        mopubBanner_id = mshare.getString(ConstantFile.string_mopub_banner_id, "00000");
        mopubRec_id = mshare.getString(ConstantFile.string_mopub_rectangle_id, "00000");
        mopubFull_id = mshare.getString(ConstantFile.string_mopub_interstitial_id, "00000");
        //enableBgAds
        Enable_bgAds = mshare.getString(ConstantFile.string_enableBackgroundAds, "no");
        //Testmode for unity and appodeal
        testMode_unity = mshare.getString(ConstantFile.string_testmode_unity, "no");
        testMode_appodeal = mshare.getString(ConstantFile.string_testmode_appodeal, "no");
        //xAdDetails
        xadformat_detail1 = mshare.getString(ConstantFile.string_AdFormat__detail1, "no");
        xadformat_detail2 = mshare.getString(ConstantFile.string_AdFormat__detail2, "no");
        xadformat_detail3 = mshare.getString(ConstantFile.string_AdFormat__detail3, "no");
        //typeCast to int
        intClicks = Integer.parseInt(countClicks);
        intClicks_onback = Integer.parseInt(countClicks_onback);
        //cpaText
        cpa_text = mshare.getString(ConstantFile.string_cpaText, "default");
        //font
        mfontrandom = Typeface.createFromAsset(getAssets(), "knightquest.ttf");
        mfont = Typeface.createFromAsset(getAssets(), "harmat.ttf");
        mfontbtn = Typeface.createFromAsset(getAssets(), "nightwar.ttf");
        // Stops the background ad service while the menu is open. It starts again only through
        // killOrwait.
        filemethod.serviceAdsStop(this);
        // Only logs the state of the Facebook SDK; nothing here depends on the result.
        if (AudienceNetworkAds.isInitialized(getApplicationContext())) {
            filemethod.mloger("Facebook Sdk Initialized Completed");
        } else {
            filemethod.mloger("Facebook Sdk NOT Initialized");
        }
        // id_list must run before setfont, button_clicker and the scrollView call below, because
        // all of them use the fields it assigns.
        id_list();
        setfont();
        button_clicker();
        gdpr_textview();
        // Hidden until the delayed task in initialize_splash reveals it. That task is posted only
        // when a network is present at this point.
        scrollView.setVisibility(View.INVISIBLE);
        if (filemethod.Network_Checker(getApplicationContext())) {
            initialize_splash();
            initialise_ads();
            formGdpr();
        } else {
            Toast.makeText(MenuActivity.this, "No Internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows either the GDPR button or the share button in the same menu area, never both,
     * depending on the stored GDPR flag.
     */
    private void gdpr_textview() {
        if (gdpr_active.equals(ConstantFile.trueValue)) {
            fabgdprlayout.setVisibility(View.VISIBLE);
            fabsharelayout.setVisibility(View.GONE);
        } else {
            fabgdprlayout.setVisibility(View.GONE);
            fabsharelayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reopens the consent form on demand, but only inside the EEA or when the location is unknown.
     */
    private void gdpr_reload() {
        if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown()) {
            requestConsent();
        } else {
            Toast.makeText(getApplicationContext(), "European Users Only.", Toast.LENGTH_SHORT).show();
        }
    }

    private void button_clicker() {
        t_start.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            if (filemethod.Network_Checker(getApplicationContext())) {
                // The back-press flag and the target-activity code are stored first, so
                // filemethod.gotoNextActivity can read them after the ad closes.
                filemethod.is_it_backpress(MenuActivity.this, "no");
                filemethod.activity_code(MenuActivity.this, filemethod.x_activity_to_guide);
                activity_guide();
            } else {
                Toast.makeText(MenuActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
            }

        });
        t_wallpaper.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            if (filemethod.Network_Checker(getApplicationContext())) {
                filemethod.is_it_backpress(MenuActivity.this, "no");
                filemethod.activity_code(MenuActivity.this, filemethod.x_activity_wallpapers);
                activity_wallpaper();
            } else {
                Toast.makeText(MenuActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
            }

        });

        fabgdprlayout.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            gdpr_reload();
        });
        fabratelayout.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            filemethod.rateDialog(MenuActivity.this);
        });

        fabsharelayout.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            filemethod.ShareApp_Link(MenuActivity.this);
        });
        fabprivacylayout.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            startActivity(new Intent(getApplicationContext(), my_policy.class));
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        });
        fabmorelayout.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            moreDialog();
        });

        // Any exception from the ad code is logged and swallowed, so a failing network SDK cannot
        // crash the menu click.
        buttonadmob.setOnClickListener(v -> {
            if (filemethod.Network_Checker(getApplicationContext())) {
                try {
                    display_fullscreenAd();
                } catch (Exception e) {
                    filemethod.mloger(" display_fullscreenAd() error" + e.getMessage());
                }
            }
        });
    }

    private void initialise_ads() {
        // contains() is a substring test, so one stored string can enable several networks at
        // once. Every matching block runs, in the order written here.
        if (network_typeFull.contains(ConstantFile.adIron)) {
            init_iron_sdk();
            IronsourceInterstitals.load_IronAds(MenuActivity.this);
        }
        if (network_typeFull.contains(ConstantFile.adAdmob)) {
            AdmobInterstitals.init_AdmobAds_sdk(MenuActivity.this);
        }
        if (network_typeFull.contains(ConstantFile.adAppodeal)) {
            AppodealInterstitals.init_AppodealAds(MenuActivity.this);
        }
        if (network_typeFull.contains(ConstantFile.adUnity)) {
            UnityInterstitals.init_UnityAds(getApplicationContext());
            UnityInterstitals.go_unity_listener(MenuActivity.this);
        }
        if (network_typeFull.contains(ConstantFile.adMopub)) {
            //mopub
            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(mopubFull_id).build();
            MoPub.initializeSdk(MenuActivity.this, sdkConfiguration, initSdkListener());
            mopubInterstitial = new MoPubInterstitial(this, mopubFull_id);
        }
        if (network_typeFull.contains(ConstantFile.adStartapp)) {
            StartAppSDK.init(this, startap_id, false);
            // The StartApp splash is disabled right after init, so only the interstitial created
            // next is shown.
            StartAppAd.disableSplash();
            startAppAd = new StartAppAd(this);
            load_StartAds();
        }

        filemethod.mloger("Active Networks ------> " + network_typeFull);
    }

    private void init_iron_sdk() {
        IronSource.init(this, ironApp_id, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.OFFERWALL);
    }

    private void initialize_splash() {
        // Posted to the main looper, so the view changes run on the UI thread after
        // Edit_Me.menu_screen_loading milliseconds.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            filemethod.handasa_checker(MenuActivity.this);

        }, Edit_Me.menu_screen_loading);
    }

    /**
     * While the suspend flag equals trueValue, the update dialog replaces navigation. Otherwise
     * the main screen opens.
     */
    private void activity_guide() {
        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String getPref_value = prefs.getString(ConstantFile.string_suspendApp, "no");
        if (getPref_value.equals(ConstantFile.trueValue)) {
            filemethod.UpdateDialog(MenuActivity.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), mMainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        }

    }

    private void activity_wallpaper() {
        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String getPref_value = prefs.getString(ConstantFile.string_suspendApp, "no");
        if (getPref_value.equals(ConstantFile.trueValue)) {
            filemethod.UpdateDialog(MenuActivity.this);
        } else {
            // "GOTOWHERE" is written before the wallpaper screen starts, so the value is in place
            // when that screen opens.
            SharedPreferences.Editor _editor = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE).edit();
            _editor.putString("GOTOWHERE", "wallpaperwallpaper");
            _editor.apply();
            Intent intent = new Intent(getApplicationContext(), wallpaperMain.class);
            startActivity(intent);
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        animation_start();
    }

    /**
     * The animation runs only when Edit_Me.animation_snow is exactly "yes". It resumes in onResume
     * and pauses in onPause and onDestroy.
     */
    private void animation_start() {
        if (Edit_Me.animation_snow.equals(ConstantFile.trueValue)) {
            particles.setVisibility(View.VISIBLE);
            particles.resume();
        }
    }

    private void animation_pause() {
        if (Edit_Me.animation_snow.equals(ConstantFile.trueValue)) {
            particles.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        animation_pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        animation_pause();
    }

    private void id_list() {
        textView = findViewById(R.id.tttttttttt);
        t_wallpaper = findViewById(R.id.textv1);
        t_start = findViewById(R.id.textv2);
        particles = findViewById(R.id.particles);
        progressBar = findViewById(R.id.progressBar1);
        scrollView = findViewById(R.id.scollview);
        // hidden button used only to trigger interstitials
        buttonadmob = new FloatingActionButton(this);
        fabgdprlayout = findViewById(R.id.fab_gdprlayout);
        fabratelayout = findViewById(R.id.fab_ratelayout);
        fabprivacylayout = findViewById(R.id.fab_policylayout);
        fabsharelayout = findViewById(R.id.fab_sharelayout);
        fabmorelayout = findViewById(R.id.fab_morelayout);
        //textview
        fabgdpr = findViewById(R.id.fab_gdpr);
        fabrate = findViewById(R.id.fab_rate);
        fabprivacy = findViewById(R.id.fab_privacy);
        fabshare = findViewById(R.id.fab_share);
        fabmore = findViewById(R.id.fab_more);
    }

    private void setfont() {
        textView.setTypeface(mfontrandom);
        t_wallpaper.setTypeface(mfont);
        t_start.setTypeface(mfont);
        fabprivacy.setTypeface(mfont);
        fabgdpr.setTypeface(mfont);
        fabshare.setTypeface(mfont);
        fabrate.setTypeface(mfont);
        fabmore.setTypeface(mfont);
    }

    /**
     * Cycles through the four ad slots on successive calls. With mediat_clickcount at 0, five
     * calls run slots 1, 2, 3, 4, 1, because slot 4 resets the counter to 0 before it shows.
     */
    private void display_fullscreenAd() {
        switch (++mediat_clickcount) {
            case 1:
                show__1_random();
                break;
            case 2:
                show__2_random();
                break;
            case 3:
                show__3_random();
                break;
            case 4:
                mediat_clickcount = 0;
                show__4_random();
                break;
        }
    }

    private void show__1_random() {
        if (ad__1.equals(ConstantFile.adAdmob)) {
            AdmobInterstitals.show_AdmobAds(MenuActivity.this);
        } else if (ad__1.equals(ConstantFile.adAppodeal)) {
            AppodealInterstitals.show_AppodealAds(MenuActivity.this);
        } else if (ad__1.equals(ConstantFile.adUnity)) {
            UnityInterstitals.show_UnityAds(MenuActivity.this);
        } else if (ad__1.equals(ConstantFile.adStartapp)) {
            start_ads();
        } else if (ad__1.equals(ConstantFile.adMopub)) {
            show_Mopub();
        } else if (ad__1.equals(ConstantFile.adIron)) {
            IronsourceInterstitals.show_IronAds(MenuActivity.this);
        } else if (ad__1.equals(ConstantFile.adHouseAds)) {
            startActivity(new Intent(getApplicationContext(), HouseAds.class));
        }
        filemethod.mloger("Ad_1 ---------> " + ad__1);
    }

    private void show__2_random() {
        if (ad__2.equals(ConstantFile.adAdmob)) {
            AdmobInterstitals.show_AdmobAds(MenuActivity.this);
        } else if (ad__2.equals(ConstantFile.adAppodeal)) {
            AppodealInterstitals.show_AppodealAds(MenuActivity.this);
        } else if (ad__2.equals(ConstantFile.adUnity)) {
            UnityInterstitals.show_UnityAds(MenuActivity.this);
        } else if (ad__2.equals(ConstantFile.adStartapp)) {
            start_ads();
        } else if (ad__2.equals(ConstantFile.adMopub)) {
            show_Mopub();
        } else if (ad__2.equals(ConstantFile.adIron)) {
            IronsourceInterstitals.show_IronAds(MenuActivity.this);
        } else if (ad__2.equals(ConstantFile.adHouseAds)) {
            startActivity(new Intent(getApplicationContext(), HouseAds.class));
        }
        filemethod.mloger("Ad_2 ---------> " + ad__2);
    }

    private void show__3_random() {
        if (ad__3.equals(ConstantFile.adAdmob)) {
            AdmobInterstitals.show_AdmobAds(MenuActivity.this);
        } else if (ad__3.equals(ConstantFile.adAppodeal)) {
            AppodealInterstitals.show_AppodealAds(MenuActivity.this);
        } else if (ad__3.equals(ConstantFile.adUnity)) {
            UnityInterstitals.show_UnityAds(MenuActivity.this);
        } else if (ad__3.equals(ConstantFile.adStartapp)) {
            start_ads();
        } else if (ad__3.equals(ConstantFile.adMopub)) {
            show_Mopub();
        } else if (ad__3.equals(ConstantFile.adIron)) {
            IronsourceInterstitals.show_IronAds(MenuActivity.this);
        } else if (ad__3.equals(ConstantFile.adHouseAds)) {
            startActivity(new Intent(getApplicationContext(), HouseAds.class));
        }
        filemethod.mloger("Ad_3 ---------> " + ad__3);
    }

    private void show__4_random() {
        if (ad__4.equals(ConstantFile.adAdmob)) {
            AdmobInterstitals.show_AdmobAds(MenuActivity.this);
        } else if (ad__4.equals(ConstantFile.adAppodeal)) {
            AppodealInterstitals.show_AppodealAds(MenuActivity.this);
        } else if (ad__4.equals(ConstantFile.adUnity)) {
            UnityInterstitals.show_UnityAds(MenuActivity.this);
        } else if (ad__4.equals(ConstantFile.adStartapp)) {
            start_ads();
        } else if (ad__4.equals(ConstantFile.adMopub)) {
            show_Mopub();
        } else if (ad__4.equals(ConstantFile.adIron)) {
            IronsourceInterstitals.show_IronAds(MenuActivity.this);
        } else if (ad__4.equals(ConstantFile.adHouseAds)) {
            startActivity(new Intent(getApplicationContext(), HouseAds.class));
        }
        filemethod.mloger("Ad_4 ---------> " + ad__4);
    }

    /**
     * Every outcome ends in filemethod.gotoNextActivity: ad hidden (after starting the next load),
     * ad not displayed, or not ready, as when StartApp was never set up. Callers therefore move on
     * whether or not an ad is shown.
     */
    private void start_ads() {
        if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    filemethod.mloger("Startapp Interstitial hidden");
                    load_StartAds();
                    filemethod.gotoNextActivity(MenuActivity.this);
                }

                @Override
                public void adDisplayed(Ad ad) {
                    filemethod.mloger("Startapp Interstitial display");
                }

                @Override
                public void adClicked(Ad ad) {
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    filemethod.mloger("Startapp Interstitial not displayed");
                    filemethod.gotoNextActivity(MenuActivity.this);
                }
            });
        } else {
            //not ready
            filemethod.mToast(MenuActivity.this, "startapp not ready");
            filemethod.mloger("Startapp Interstitial not ready");
            filemethod.gotoNextActivity(MenuActivity.this);
        }
    }

    private void load_StartAds() {
        // Skips the load when an ad is already ready, so repeated calls do not replace a loaded
        // ad.
        if (filemethod.Network_Checker(getApplicationContext()) && !startAppAd.isReady()) {
            startAppAd.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    filemethod.mToast(MenuActivity.this, "StartApp Loaded");
                    filemethod.mloger("Startapp Interstitial Loaded");
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    filemethod.mToast(MenuActivity.this, "StartApp Failed To Load");
                    filemethod.mloger("Startapp Interstitial Failed To Load" + ad.getErrorMessage());
                }
            });
        }
    }

    /**
     * Both branches finish the activity. The only difference is that background ads start first
     * when Enable_bgAds is exactly "yes".
     */
    private void killOrwait() {
        if (Enable_bgAds.equals(ConstantFile.trueValue)) {
            filemethod.serviceAdsStart(MenuActivity.this);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With a network, back opens the more-apps dialog instead of leaving. Only without a
        // network does back finish the activity directly.
        if (filemethod.Network_Checker(getApplicationContext())) {
            moreDialog();
        } else {
            killOrwait();
        }
    }

    public void moreDialog() {
        View view = LayoutInflater.from(MenuActivity.this).inflate(R.layout.exit_dialog, null);
        setTheme(R.style.MainTheme);
        AlertDialog.Builder exitDialog = new AlertDialog.Builder(MenuActivity.this);
        exitDialog.setView(view);
        // Not cancelable, so back or an outside tap cannot close the dialog. Only the cancel and
        // exit buttons close it.
        exitDialog.setCancelable(false);
        final AlertDialog dialog = exitDialog.create();
        // The window attributes are read and changed only after show(), so the centring and
        // transparent background are applied to the window that show() has set up.
        dialog.show();
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(wmlp);
        // Paired with animation_start in the cancel handler. Exit finishes the activity instead,
        // so nothing resumes the animation on that path.
        animation_pause();
        TextView txt = view.findViewById(R.id.txtpopup);
        Button bcancel = view.findViewById(R.id.bcancel);
        Button bexit = view.findViewById(R.id.bexit);
        final ListView listView = view.findViewById(R.id.myListView);
        final ProgressBar listProgressBar = view.findViewById(R.id.justprogr);

        arrayList = new moreApps_JsonFile(this).retrieve(listView, listProgressBar);

        listView.setAdapter(new mAdapter(this, arrayList));

        bcancel.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            dialog.cancel();
            // Stops the tagged more-apps request so its callbacks do not touch views of a dialog
            // that is gone.
            filemethod.networkingkiller(ConstantFile.tagmore);
            animation_start();
        });
        bexit.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            filemethod.networkingkiller(ConstantFile.tagmore);
            killOrwait();
        });
        txt.setTypeface(mfontrandom);
        bcancel.setTypeface(mfontbtn);
        bexit.setTypeface(mfontbtn);
    }

    private static class moreApps_JsonFile {
        private final Activity activity;

        moreApps_JsonFile(Activity ctx) {
            activity = ctx;
        }

        /**
         * Returns at once with an empty list. Entries are added later in onResponse, after the
         * caller has already built its adapter on this same list instance, which is then told.
         */
        ArrayList<items_default> retrieve(final ListView list, final ProgressBar progressBar) {
            final ArrayList<items_default> apps = new ArrayList<>();
            progressBar.setVisibility(View.VISIBLE);
            // The tag must match the one passed to filemethod.networkingkiller in moreDialog, so
            // that closing the dialog can target this request.
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .setTag(ConstantFile.tagmore)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Each entry needs all four keys. getString throws on the first
                                // missing one, and the catch then drops the rest of the array;
                                // entries added before the failure stay in the list.
                                JSONObject json = new JSONObject(String.valueOf(response));
                                JSONArray arr = json.getJSONArray(ConstantFile.var_rateArray);
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject jsonObject = arr.getJSONObject(i);
                                    String apppackage = jsonObject.getString(ConstantFile.var_ratepackage);
                                    String name = jsonObject.getString(ConstantFile.var_rateName);
                                    String icon = jsonObject.getString(ConstantFile.var_rateIcon);
                                    String stars = jsonObject.getString(ConstantFile.var_rateStars);
                                    items_default app = new items_default();
                                    app.setApppackage(apppackage);
                                    app.setAppname(name);
                                    app.setAppicon(icon);
                                    app.setAppstars(stars);
                                    apps.add(app);
                                }
                                ((mAdapter) list.getAdapter()).notifyDataSetChanged();
                                // The progress bar is hidden on every path: success, JSON failure
                                // and network error.
                                progressBar.setVisibility(View.GONE);
                                filemethod.mloger("More Apps loaded");
                            } catch (JSONException e) {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(activity, "jError", Toast.LENGTH_LONG).show();
                                filemethod.mloger("More Apps JSONException " + e.getMessage());
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(activity, "Error", Toast.LENGTH_LONG).show();
                            filemethod.mloger("More Apps Error " + anError.getMessage());
                        }
                    });
            return apps;
        }
    }

    //------------------------------------------------------*** Consent ********-----------------------------------------------------------
    private void formGdpr() {
        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String getPref_value = prefs.getString(ConstantFile.string_gdprActivate, "default");
        if (getPref_value.equals(ConstantFile.trueValue)) {
            checkForConsent();
        }
    }

    private void checkForConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(MenuActivity.this);
        String[] publisherIds = {gdpr_id};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                switch (consentStatus) {
                    case PERSONALIZED:
                        Toast.makeText(getApplicationContext(), "Showing Personalized ads", Toast.LENGTH_SHORT).show();
                        showPersonalizedAds();
                        break;
                    case NON_PERSONALIZED:
                        Toast.makeText(getApplicationContext(), "Showing Non Personalized ads", Toast.LENGTH_SHORT).show();
                        showNonPersonalizedAds();
                        break;
                    // An unknown status asks for consent only inside the EEA or when the location
                    // is unknown. Elsewhere non-personalized is stored without asking.
                    case UNKNOWN:
                        Toast.makeText(getApplicationContext(), "Unknown", Toast.LENGTH_SHORT).show();
                        if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                            requestConsent();
                        } else {
                            showNonPersonalizedAds();
                        }
                        break;
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(String s) {
                Toast.makeText(getApplicationContext(), "Error to update the form", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestConsent() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(Edit_Me.GdprPolicy);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        form = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        showForm();
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        if (userPrefersAdFree) {
                            Log.e("buy", "Subscribe");
                        } else {
                            switch (consentStatus) {
                                case PERSONALIZED:
                                    showPersonalizedAds();
                                    Toast.makeText(getApplicationContext(), "Personalized", Toast.LENGTH_SHORT).show();
                                    break;
                                case NON_PERSONALIZED:
                                    showNonPersonalizedAds();
                                    Toast.makeText(getApplicationContext(), "Non Personalized", Toast.LENGTH_SHORT).show();
                                    break;
                                case UNKNOWN:
                                    showNonPersonalizedAds();
                                    Toast.makeText(getApplicationContext(), "UNKNOWN", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {

                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        form.load();
    }

    /**
     * Stores the consent result under "GdprView". The two helpers differ only in the value they
     * write.
     */
    private void showPersonalizedAds() {
        SharedPreferences.Editor _editor = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE).edit();
        _editor.putString("GdprView", "show_Personalized_Ads");
        _editor.apply();
    }

    private void showNonPersonalizedAds() {
        SharedPreferences.Editor _editor = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE).edit();
        _editor.putString("GdprView", "show_Non_Personalized_Ads");
        _editor.apply();
    }

    /**
     * The "npa" = "1" extra is the AdMob request extra that asks for non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    private void showForm() {
        if (form == null) {
            Log.e("form", "null");
        }
        if (form != null) {
            form.show();
        }
    }

    //------------------------------------------------------*** Consent ********-----------------------------------------------------------
    //--------------------------------------------------------****MoPub*****----------------------------------------------------------
    private void mopub_interloader() {
        if (mopubInterstitial != null && filemethod.Network_Checker(getApplicationContext())) {
            // load() is skipped when an ad is already ready. The listener is attached again on
            // every call either way.
            if (!mopubInterstitial.isReady()) {
                mopubInterstitial.load();
            }
            mopub_inter_listener();
        }
    }

    /**
     * MoPub loads ads only after its SDK has finished initializing, so the first load is started
     * from this callback.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() { /* MoPub SDK initialized.*/
                filemethod.mToast(MenuActivity.this, "MoPub Sdk Completed");
                filemethod.mloger("MoPub Sdk Completed");
                mopub_interloader();
            }
        };
    }

    /**
     * Shows only a loaded ad. Otherwise it starts a load if MoPub was set up, and the ad becomes
     * available on a later call.
     */
    private void show_Mopub() {
        if (mopubInterstitial != null && mopubInterstitial.isReady()) {
            mopubInterstitial.show();
        } else {
            filemethod.mToast(MenuActivity.this, "MoPub Interstitial loading... ");
            filemethod.mloger("MoPub Interstitial loading... ");
            mopub_interloader();
        }
    }

    private void mopub_inter_listener() {
        mopubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                filemethod.mToast(MenuActivity.this, "MoPub interstitial Loaded");
                filemethod.mloger("MoPub interstitial Loaded");
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                filemethod.mToast(MenuActivity.this, "MoPub interstitial Failed\n" + errorCode);
                filemethod.mloger("MoPub interstitial Failed\n" + errorCode);
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
            }

            // Starts loading the next ad before moving on, so the following MoPub slot can find
            // one ready.
            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                filemethod.mloger("MoPub interstitial closed");
                mopub_interloader();
                filemethod.gotoNextActivity(MenuActivity.this);
            }
        });
    }
    //--------------------------------------------------------****MoPub*****----------------------------------------------------------

}
