/*
 * Runs the app once as a device would. It serves the shipped config, starts whatever activity the
 * manifest names as launcher, and waits until every config request has been handled. It then
 * prints the application and launcher classes, each visible text view, the toast count and the
 * stored config keys.
 */
package com.garlarex.duplexiptvplayer_smartiptvbid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.ConstantFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android does, with the config server stand-in running, and prints what the
 * launcher shows once its config fetch has ended. Run: mvn test -Dtest=RunApp
 */
public class RunApp extends AppRun {

    @Test
    public void run() throws Exception {
        serve(null, null);
        Intent start = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity launcher = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup().get();
        idle(1000);
        // A request leaves pending only when its posted handler runs on the main looper, which
        // until keeps idling; idle(0) then runs anything those handlers posted.
        until(AndroidNetworking.pending::isEmpty);
        idle(0);
        System.out.println("application: " + app().getClass().getName() + ", launcher: " + launcher.getClass().getName());
        print(launcher.getWindow().getDecorView());
        System.out.println("toasts: " + ShadowToast.shownToastCount() + ", stored config keys: " + prefs().getAll().size()
                + ", json_check: " + prefs().getString(ConstantFile.string_json_check, null));
    }

    private static void print(View view) {
        // A hidden view is skipped together with all its children, so only what is on screen gets
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("shows " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
