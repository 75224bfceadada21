/*
 * Checks MenuActivity after it is opened through the launcher with the shipped config. It covers
 * the loading spinner and the moved-app dialog, the offline toast, and Start with its guide or
 * update dialog. It also covers the wallpaper screen, rate, share, privacy, and the more-apps
 * dialog whose list is fetched from the config server. Most checks click a view and read the next
 * started intent from the menu's shadow, which removes it from the queue.
 */
package com.garlarex.duplexiptvplayer_smartiptvbid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garlarex.duplexiptvplayer_smartiptvbid.activities.mMainActivity;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.ConstantFile;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.Edit_Me;
import com.garlarex.duplexiptvplayer_smartiptvbid.wallpapers.wallpaperMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppRun {

    private static String startedClass(MenuActivity menu) {
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Asserts a Play Store page opened by ACTION_VIEW, such as details?id=com.example.moved for
     * the moved-app dialog.
     */
    private static void storeLink(Intent intent, String packageName) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + packageName, intent.getDataString());
    }

    /** Clicks the positive button of the latest dialog and returns what it opened. */
    private static Intent acceptDialog(MenuActivity menu, String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        // The idle(0) after the click runs whatever the click posted to the main looper before the
        // next started intent is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void menuShowsAfterTheSpinnerAndChecksTheLivePackage() throws Exception {
        MenuActivity menu = openMenu();
        // The menu content stays hidden behind the spinner until Edit_Me.menu_screen_loading
        // milliseconds of looper time have passed.
        assertEquals(View.INVISIBLE, menu.scrollView.getVisibility());
        idle(Edit_Me.menu_screen_loading);
        assertEquals(View.VISIBLE, menu.scrollView.getVisibility());
        assertEquals(View.GONE, menu.progressBar.getVisibility());
        assertEquals(View.VISIBLE, menu.fabsharelayout.getVisibility());
        assertEquals(View.GONE, menu.fabgdprlayout.getVisibility());
        // With the shipped live package name, no moved-app dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A different stored live package name makes the menu offer that package's store page.
        menu = openMenu(ConstantFile.string_livePackageName, "com.example.moved");
        idle(Edit_Me.menu_screen_loading);
        storeLink(acceptDialog(menu, "This app has moved"), "com.example.moved");
    }

    @Test
    public void menuOfflineOnlyToasts() throws Exception {
        serve(null, null);
        launch();
        // The config is fetched and stored first, so only the network is missing when the menu is
        // built.
        offline();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle(Edit_Me.menu_screen_loading);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, menu.scrollView.getVisibility());
    }

    @Test
    public void startOpensTheGuideOrTheUpdateDialogWhenSuspended() throws Exception {
        MenuActivity menu = openMenu();
        menu.t_start.performClick();
        Intent guide = shadowOf(menu).getNextStartedActivity();
        assertEquals(mMainActivity.class.getName(), guide.getComponent().getClassName());
        TextView text = Robolectric.buildActivity(mMainActivity.class, guide).setup().get().findViewById(R.id.text);
        assertTrue(text.getText().toString().startsWith("1. Install the player"));

        // With string_suspendApp set to yes, Start shows the New version dialog instead of the
        // guide, pointing at com.example.newguide.
        menu = openMenu(ConstantFile.string_suspendApp, "yes");
        menu.t_start.performClick();
        storeLink(acceptDialog(menu, "New version"), "com.example.newguide");
    }

    /** Robolectric's own shadow of WallpaperManager needs a class that SDK 35 lacks; this one records the wallpaper set. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Holds the resource id from the last setResource call. It is static because Robolectric
         * creates the shadow instances itself.
         */
        static int wallpaper;

        @Implementation
        protected int setResource(int resid, int which) {
            wallpaper = resid;
            // Returns 1 as the wallpaper id; the which flags are ignored.
            return 1;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void wallpapersOpensTheWallpaperScreenThatSetsOne() throws Exception {
        MenuActivity menu = openMenu();
        menu.t_wallpaper.performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(wallpaperMain.class.getName(), intent.getComponent().getClassName());
        wallpaperMain wallpapers = Robolectric.buildActivity(wallpaperMain.class, intent).setup().get();
        LinearLayout list = wallpapers.findViewById(R.id.wallpaper_list);
        // Three wallpapers are listed; the child at index 1, the second, is expected to set
        // R.drawable.wallpaper2.
        assertEquals(3, list.getChildCount());
        list.getChildAt(1).performClick();
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.wallpaper2, WallpaperShadow.wallpaper);
    }

    @Test
    public void rateShareAndPrivacyRows() throws Exception {
        MenuActivity menu = openMenu();
        menu.fabratelayout.performClick();
        storeLink(acceptDialog(menu, "Rate this app"), menu.getPackageName());

        menu.fabsharelayout.performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + menu.getPackageName()));

        menu.fabprivacylayout.performClick();
        Intent policy = shadowOf(menu).getNextStartedActivity();
        assertEquals(my_policy.class.getName(), policy.getComponent().getClassName());
        TextView text = Robolectric.buildActivity(my_policy.class, policy).setup().get().findViewById(R.id.text);
        assertTrue(text.getText().toString().startsWith("This app does not collect"));
    }

    @Test
    public void moreAppsListsTheConfigsAppsAndCancelsOrExits() throws Exception {
        MenuActivity menu = openMenu();
        menu.fabmorelayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.myListView);
        // A one-element array, so the anonymous observer can change a value that the test reads
        // through a final variable.
        boolean[] told = {false};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        // until keeps idling the main looper, because the app list arrives by HTTP on OkHttp's
        // threads and is handed over through that looper.
        until(() -> list.getCount() == 2);
        assertTrue("the list is told of the new apps", told[0]);
        assertEquals(View.GONE, dialog.findViewById(R.id.justprogr).getVisibility());
        // The ListView creates its item views only when laid out, so without measure and layout
        // getChildAt would give null.
        list.measure(0, 0);
        list.layout(0, 0, 300, 600);
        assertEquals("Weather Guide", ((TextView) list.getChildAt(0).findViewById(R.id.more_name)).getText().toString());
        list.getChildAt(1).performClick();
        storeLink(shadowOf(menu).getNextStartedActivity(), "com.example.recipes");

        // Cancel closes the dialog. A back press then opens the exit dialog, whose exit button
        // finishes the menu.
        dialog.findViewById(R.id.bcancel).performClick();
        assertFalse(dialog.isShowing());
        menu.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bexit).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void moreAppsToastsABrokenRateArrayOrADownServer() throws Exception {
        MenuActivity menu = openMenu();
        // The menu is already open when the server is restarted with the rate-stars key removed
        // from the first app of the rate array; the next click toasts jError.
        serve(ConstantFile.var_rateArray, ConstantFile.var_rateStars);
        menu.fabmorelayout.performClick();
        until(() -> "jError".equals(ShadowToast.getTextOfLatestToast()));

        // With no server at all the fetch fails and the toast is Error.
        stopServer();
        menu.fabmorelayout.performClick();
        until(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
    }
}
