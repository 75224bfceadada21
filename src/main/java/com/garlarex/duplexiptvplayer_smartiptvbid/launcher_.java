/*
 * Runs the launch screen. About a second after creation it downloads a remote JSON configuration
 * and copies every field into the app's shared preferences. Depending on the stored ad network
 * value, it then initializes the AdMob SDK before revealing a continue button. Pressing the button
 * opens MenuActivity only when the stored check value matches an expected string. The static
 * particle view is resumed in onResume and paused in onPause, in onDestroy and before launching,
 * and both the fetch and the launch are gated on a network check.
 */
package com.garlarex.duplexiptvplayer_smartiptvbid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.garlarex.duplexiptvplayer_smartiptvbid.items.items_default;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.ConstantFile;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.Edit_Me;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.bubbles;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.filemethod;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class launcher_ extends AppCompatActivity {

    /**
     * Static, so it refers to the view of the most recently created launcher_; onCreate reassigns
     * it every time the activity is created.
     */
    private static bubbles particles;
    ProgressBar progressBar;
    Button button;
    TextView textView;
    /**
     * Set from retrieve()'s return value; the fetched settings themselves are written to shared
     * preferences rather than added to this list.
     */
    static ArrayList<items_default> arrayList = new ArrayList<>();

    /**
     * Final state of the loading phase: the button appears, the progress bar is removed from the
     * layout, and the loading text is hidden but keeps its space. Called only from load__sdk,
     * either directly or from the AdMob initialization callback.
     */
    private void visiblebutton() {
        button.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher__);
        particles = findViewById(R.id.particles);
        progressBar = findViewById(R.id.prog);
        button = findViewById(R.id.button);
        textView = findViewById(R.id.textloading);

        // Starts the remote config fetch. The continue button is first made visible through
        // load__sdk(), which runs after the fetch ends in success, a JSON error or a network
        // error. With no network here, only a toast is shown and that path never runs.
        loaddata();

        button.setOnClickListener(view -> {

            filemethod.vibrat_launcher(getApplicationContext());

            // Hidden first so a second tap cannot start another launch while one is pending; it is
            // shown again on the error branch and when launch__activity finds no network.
            button.setVisibility(View.INVISIBLE);

            SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
            // Reads the check value that retrieve() stored from the config, or "default" when
            // nothing has ever been stored. Because preferences persist across runs, a value saved
            // by an earlier run passes here even if this run's fetch failed.
            String restoredText = prefs.getString(ConstantFile.string_json_check, "default");

            // Example: a config field holding exactly "dont_change_this" lets the launch proceed;
            // any other value, including the "default" fallback, goes to the error branch.
            if (restoredText.equals("dont_change_this"))
            {
                // Pauses the particles before leaving, since the activity only finishes two
                // seconds later.
                animation_pause();
                launch__activity();
            }
            else
            {
                // The button comes back with the text "Error" and stays clickable, so a later tap
                // rereads the preference and can still launch.
                button.setVisibility(View.VISIBLE);
                button.setText("Error");
                filemethod.mloger("Error with Json (Link Problem)");
                Toast.makeText(getApplicationContext(), "Error, Please try again with Internet or restart the app", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void launch__activity() {

        // With no network, a toast is shown and the button, hidden by the click, shows again.
        if(filemethod.Network_Checker(getApplicationContext()))
        {
            Toast.makeText(getApplicationContext(), "Starting...", Toast.LENGTH_LONG).show();
            // The switch to MenuActivity is delayed by 2000 ms on the main looper; finish() closes
            // the launcher so going back from the menu does not return here, and the transition
            // override follows both calls.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(new Intent(getApplicationContext(), MenuActivity.class));
                finish();
                overridePendingTransition(R.anim.face_in, R.anim.face_out);
            }, 2000);

        }
        else
        {
            button.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), "No Internet...", Toast.LENGTH_LONG).show();
        }

    }

    private void loaddata() {
        if(filemethod.Network_Checker(getApplicationContext()))
        {
            // retrieve() is posted one second later on the main thread; it returns at once after
            // queuing the request, and the response callbacks later drive load__sdk.
            new Handler(Looper.getMainLooper()).postDelayed(() -> arrayList = new config_JsonFile(launcher_.this).retrieve(), 1000);
        }
        else
            Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Restarts the particles every time the activity returns to the foreground, pairing with
        // the pause in onPause.
        animation_start();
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

    @Override
    public void onBackPressed()
    {
        // Passes the tag the config request was built with, then finishes and calls
        // System.exit(0), which ends the whole app process.
        filemethod.networkingkiller(ConstantFile.tagspl);
        finish();
        System.exit(0);
    }

    private void animation_start() {
        // The particle view is shown and run only when the snow flag matches trueValue. Otherwise
        // its visibility stays as the layout sets it.
        if (Edit_Me.animation_snow.equals(ConstantFile.trueValue))
        {
            particles.setVisibility(View.VISIBLE);
            particles.resume();
        }
    }

    private void animation_pause() {
        // Uses the same snow flag test as animation_start, so pause is only called when the flag
        // would also have started the particles.
        if (Edit_Me.animation_snow.equals(ConstantFile.trueValue))
            particles.pause();

    }

    /**
     * Final step of every fetch outcome: success, JSON error or network error. Reads the active ad
     * network setting, which falls back to "default" when nothing was stored. If it contains the
     * AdMob marker, the button is shown only after MobileAds finishes initializing; otherwise it
     * is shown immediately. Without network at this point only a toast appears and the button
     * stays hidden.
     */
    private void load__sdk() {

        SharedPreferences prefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        String active__ads = prefs.getString(ConstantFile.string_active_AdsNetwork, "default");
        if(filemethod.Network_Checker(getApplicationContext()))
        {
            // contains(), not equals(): a stored value naming several networks in one string still
            // matches as long as the AdMob marker appears in it.
            if(active__ads.contains(ConstantFile.adAdmob))
            MobileAds.initialize(getApplicationContext(), initializationStatus -> {
                filemethod.mToast(launcher_.this, "Admob Sdk Completed");
                filemethod.mloger("Admob Sdk Completed");
                visiblebutton();
            });
            else
            visiblebutton();

        } else Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
    }

    /**
     * Inner class, so its callbacks can call load__sdk() on the enclosing launcher; the activity
     * field supplies the preferences file and the toast context.
     */
    class config_JsonFile {
        Activity activity;

        config_JsonFile(Activity activity){
            this.activity = activity;
        }

        // Fetches the remote configuration and stores every entry in shared preferences; always returns null
        ArrayList<items_default> retrieve() {
            // Asynchronous GET of the configured link; the listener runs later, so retrieve()
            // reaches its return before any data arrives. The tag set here is the one
            // onBackPressed passes on.
            AndroidNetworking.get(Edit_Me.file_Link)

                    .setPriority(Priority.HIGH)
                    .setTag(ConstantFile.tagspl)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject json)
                        {

                            try {

                                // Parses a fresh object from the response text, then expects an
                                // array under the control-array key; if that key is missing, a
                                // JSONException jumps to the catch.
                                JSONObject objroot = new JSONObject(String.valueOf(json));
                                JSONArray jresult = objroot.getJSONArray(ConstantFile.var_controllArray);

                                // Every array element gets its own editor and apply(), and all of
                                // them write the same keys. With two elements, the second
                                // element's values overwrite the first's. An empty array writes
                                // nothing but still reaches the Completed toast and load__sdk.
                                for (int i = 0; i < jresult.length(); i++) {
                                    JSONObject obj = jresult.getJSONObject(i);


                                    // getString throws when a key is absent, so one missing field
                                    // aborts the loop; elements already applied keep their values,
                                    // and nothing from the current element is written.
                                    String admob_interstitial_id = obj.getString(ConstantFile.Constant_admob_interstitial_id);
                                    String admob_banner_id = obj.getString(ConstantFile.Constant_admob_banner_id);
                                    String admob_native = obj.getString(ConstantFile.Constant_admob_native);
                                    String appodeal_id = obj.getString(ConstantFile.Constant_appodeal_id);
                                    String unity_id = obj.getString(ConstantFile.Constant_unity_id);
                                    String unity_banner_placement = obj.getString(ConstantFile.Constant_unity_banner_placement);
                                    String unity_inter_placement = obj.getString(ConstantFile.Constant_unity_inter_placement);
                                    String startapp_id = obj.getString(ConstantFile.Constant_startapp_id);
                                    String mopub_banner_id = obj.getString(ConstantFile.Constant_mopub_banner_id);
                                    String mopub_interstitial_id = obj.getString(ConstantFile.Constant_mopub_interstitial_id);
                                    String mopub_rectangle_id = obj.getString(ConstantFile.Constant_mopub_rectangle_id);
                                    String iron_app_id = obj.getString(ConstantFile.Constant_iron_app_id);
                                    String iron_interstitial_id = obj.getString(ConstantFile.Constant_iron_interstitial_id);
                                    String iron_banner_id = obj.getString(ConstantFile.Constant_iron_banner_id);
                                    String active_AdsNetwork = obj.getString(ConstantFile.Constant_active_AdsNetwork);
                                    String adsCounter = obj.getString(ConstantFile.Constant_adsCounter);
                                    String adsCounterOnBack = obj.getString(ConstantFile.Constant_adsCounterOnBack);
                                    String suspendApp = obj.getString(ConstantFile.Constant_suspendApp);
                                    String newAppPackage = obj.getString(ConstantFile.Constant_newAppPackage);
                                    String newAppTitle = obj.getString(ConstantFile.Constant_newAppTitle);
                                    String newAppMessage = obj.getString(ConstantFile.Constant_newAppMessage);
                                    String gdprActivate = obj.getString(ConstantFile.Constant_gdprActivate);
                                    String gdprId = obj.getString(ConstantFile.Constant_gdprId);
                                    String cpaActivate = obj.getString(ConstantFile.Constant_cpaActivate);
                                    String cpaUrl = obj.getString(ConstantFile.Constant_cpaUrl);
                                    String cpaText = obj.getString(ConstantFile.Constant_cpaText);
                                    String cpaImage = obj.getString(ConstantFile.Constant_cpaImage);
                                    String livePackageName = obj.getString(ConstantFile.Constant_livePackageName);
                                    String json_check= obj.getString(ConstantFile.Constant_json_check);
                                    String enableBackgroundAds = obj.getString(ConstantFile.Constant_enableBackgroundAds);
                                    String admob__250 = obj.getString(ConstantFile.Constant_admob__250);
                                    String Ad__1 = obj.getString(ConstantFile.Constant_Ad__1);
                                    String Ad__2 = obj.getString(ConstantFile.Constant_Ad__2);
                                    String Ad__3 = obj.getString(ConstantFile.Constant_Ad__3);
                                    String Ad__4 = obj.getString(ConstantFile.Constant_Ad__4);
                                    String Ad__xBanner = obj.getString(ConstantFile.Constant_Ad__xBanner);
                                    String Ad__xNative = obj.getString(ConstantFile.Constant_Ad__xNative);
                                    String Ad__xRectangle = obj.getString(ConstantFile.Constant_Ad__xRectangle);
                                    String testmode_unity= obj.getString(ConstantFile.Constant_testmode_unity);
                                    String testmode_appodeal= obj.getString(ConstantFile.Constant_testmode_appodeal);
                                    String debugmode_fan= obj.getString(ConstantFile.Constant_debugmode_fan);
                                    String help_toast= obj.getString(ConstantFile.Constant_help_toast);
                                    String AdFormat__detail1= obj.getString(ConstantFile.Constant_AdFormat__detail1);
                                    String AdFormat__detail2= obj.getString(ConstantFile.Constant_AdFormat__detail2);
                                    String AdFormat__detail3= obj.getString(ConstantFile.Constant_AdFormat__detail3);


                                    // All fields are read before any is written, so an element is
                                    // either stored in full or not at all.
                                    SharedPreferences prefs =activity.getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putString(ConstantFile.string_admob_interstitial_id,admob_interstitial_id);
                                    editor.putString(ConstantFile.string_admob_banner_id,admob_banner_id);
                                    editor.putString(ConstantFile.string_admob_native,admob_native);
                                    editor.putString(ConstantFile.string_appodeal_id,appodeal_id);
                                    editor.putString(ConstantFile.string_unity_id,unity_id);
                                    editor.putString(ConstantFile.string_unity_banner_placement,unity_banner_placement);
                                    editor.putString(ConstantFile.string_unity_inter_placement,unity_inter_placement);
                                    editor.putString(ConstantFile.string_startapp_id,startapp_id);
                                    editor.putString(ConstantFile.string_mopub_banner_id,mopub_banner_id);
                                    editor.putString(ConstantFile.string_mopub_rectangle_id,mopub_rectangle_id);
                                    editor.putString(ConstantFile.string_mopub_interstitial_id,mopub_interstitial_id);
                                    editor.putString(ConstantFile.string_iron_app_id,iron_app_id);
                                    editor.putString(ConstantFile.string_iron_interstitial_id,iron_interstitial_id);
                                    editor.putString(ConstantFile.string_iron_banner_id,iron_banner_id);
                                    editor.putString(ConstantFile.string_active_AdsNetwork,active_AdsNetwork);
                                    editor.putString(ConstantFile.string_adsCounter,adsCounter);
                                    editor.putString(ConstantFile.string_adsCounterOnBack,adsCounterOnBack);
                                    editor.putString(ConstantFile.string_suspendApp,suspendApp);
                                    editor.putString(ConstantFile.string_newAppPackage,newAppPackage);
                                    editor.putString(ConstantFile.string_newAppTitle,newAppTitle);
                                    editor.putString(ConstantFile.string_newAppMessage,newAppMessage);
                                    editor.putString(ConstantFile.string_gdprActivate,gdprActivate);
                                    editor.putString(ConstantFile.string_gdprId,gdprId);
                                    editor.putString(ConstantFile.string_cpaActivate,cpaActivate);
                                    editor.putString(ConstantFile.string_cpaUrl,cpaUrl);
                                    editor.putString(ConstantFile.string_cpaText,cpaText);
                                    editor.putString(ConstantFile.string_cpaImage,cpaImage);
                                    editor.putString(ConstantFile.string_livePackageName,livePackageName);
                                    editor.putString(ConstantFile.string_json_check,json_check);
                                    editor.putString(ConstantFile.string_enableBackgroundAds,enableBackgroundAds);
                                    editor.putString(ConstantFile.string_admob__250,admob__250);
                                    editor.putString(ConstantFile.string_Ad__1,Ad__1);
                                    editor.putString(ConstantFile.string_Ad__2,Ad__2);
                                    editor.putString(ConstantFile.string_Ad__3,Ad__3);
                                    editor.putString(ConstantFile.string_Ad__4,Ad__4);
                                    editor.putString(ConstantFile.string_Ad__xBanner,Ad__xBanner);
                                    editor.putString(ConstantFile.string_Ad__xNative,Ad__xNative);
                                    editor.putString(ConstantFile.string_Ad__xRectangle,Ad__xRectangle);
                                    editor.putString(ConstantFile.string_testmode_unity,testmode_unity);
                                    editor.putString(ConstantFile.string_testmode_appodeal,testmode_appodeal);
                                    editor.putString(ConstantFile.string_debugmode_fan,debugmode_fan);
                                    editor.putString(ConstantFile.string_help_toast,help_toast);
                                    editor.putString(ConstantFile.string_AdFormat__detail1,AdFormat__detail1);
                                    editor.putString(ConstantFile.string_AdFormat__detail2,AdFormat__detail2);
                                    editor.putString(ConstantFile.string_AdFormat__detail3,AdFormat__detail3);
                                    // apply() updates the in-memory preferences at once and writes
                                    // to disk in the background; the click handler and load__sdk
                                    // read these values from the same preferences file.
                                    editor.apply();
                                }
                                filemethod.mToast(activity, "Completed");
                                filemethod.mloger("Json Completed");
                                load__sdk();
                            }
                            catch (JSONException e)
                            {
                                // Even after a parse error the flow continues through load__sdk,
                                // so the button still appears; whether the launch works then
                                // depends on the check value the preferences already hold.
                                filemethod.mToast(activity, "jError 1 " + e.getMessage());
                                filemethod.mloger("Json JSONException " + e.getMessage());
                                load__sdk();
                            }
                        }

                        @Override
                        public void onError(ANError anError)
                        {
                            // A network or HTTP failure is handled like a parse failure: the
                            // message is shown and logged, then load__sdk runs.
                            filemethod.mToast(activity, "Error 1" + anError.getMessage());
                            filemethod.mloger("Json ANError " + anError.getMessage());
                            load__sdk();
                        }

                    });
            return null;
        }
    }


}
