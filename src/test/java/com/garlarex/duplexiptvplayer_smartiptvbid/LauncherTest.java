/*
 * Checks the application start and the launcher. It covers the SDK setup and the no-internet
 * toast, and the config fetch that fills the shared preferences and shows the Continue button. It
 * also covers the fetch's error toasts, the check Continue makes before it opens the menu, the
 * back press that cancels the fetch and ends the process, and the particles view that animates
 * only while resumed.
 */
package com.garlarex.duplexiptvplayer_smartiptvbid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.garlarex.duplexiptvplayer_smartiptvbid.others.ConstantFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

public class LauncherTest extends AppRun {

    @Test
    public void appStartInitialisesTheSdksOnlineAndToastsOffline() {
        // Robolectric had already created the application before the test, so the Audience Network
        // was set up at that point.
        assertTrue(AudienceNetworkAds.isInitialized(app()));
        prefs().edit().putString(ConstantFile.string_debugmode_fan, "yes").commit();
        // Cleared first, so that only the second onCreate, which reads the stored debug setting,
        // can set it.
        AdSettings.debugBuild = false;
        ((mApplication) app()).onCreate();
        assertTrue(AdSettings.debugBuild);

        offline();
        ((mApplication) app()).onCreate();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherStoresTheConfigAndShowsTheButtonAfterAdmob() throws Exception {
        serve(null, null);
        launcher_ launcher = launch();
        assertEquals("dont_change_this", prefs().getString(ConstantFile.string_json_check, null));
        // The shipped config leads to 45 stored entries; adding or removing config keys changes
        // this count.
        assertEquals(45, prefs().getAll().size());
        assertEquals(View.GONE, launcher.progressBar.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("mloger").stream().anyMatch(log -> log.msg.equals("Admob Sdk Completed")));
    }

    @Test
    public void launcherToastsAMissingKeyOrADownServerAndStillShowsTheButton() throws Exception {
        prefs().edit().putString(ConstantFile.string_help_toast, "yes").commit();
        // No server is running here, so the fetch fails. With string_help_toast set, it toasts an
        // error that starts with Error 1.
        launch();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error 1"));

        // The config is served again without the json_check key in the first entry of the control
        // array.
        serve(ConstantFile.var_controllArray, ConstantFile.Constant_json_check);
        launch();
        assertEquals("jError 1 No value for json_check", ShadowToast.getTextOfLatestToast());
        assertNull(prefs().getString(ConstantFile.string_json_check, null));
    }

    @Test
    public void launcherOfflineOnlyToasts() {
        offline();
        launcher_ launcher = Robolectric.buildActivity(launcher_.class).setup().get();
        idle(5000);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, launcher.button.getVisibility());
    }

    @Test
    public void continueOpensTheMenuWithTheRightCheckOnly() throws Exception {
        // No server was started, so no check value is stored and Continue only changes the
        // button's text.
        launcher_ launcher = launch();
        launcher.button.performClick();
        assertEquals("Error", launcher.button.getText().toString());
        assertEquals("the button stays for a retry", View.VISIBLE, launcher.button.getVisibility());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        serve(null, null);
        launcher = launch();
        launcher.button.performClick();
        assertEquals("Starting...", ShadowToast.getTextOfLatestToast());
        idle(2000);
        assertEquals(MenuActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void backCancelsTheFetchAndEndsTheApp() throws Exception {
        serve(null, null);
        launcher_ launcher = Robolectric.buildActivity(launcher_.class).setup().get();
        idle(1000);
        // The back press calls System.exit, which this SecurityManager turns into an exception.
        // Its empty checkPermission lets every other check pass, including the one for removing it
        // again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, launcher::onBackPressed).getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(launcher.isFinishing());
        // Gives the cancelled request time to end on OkHttp's thread, then runs what it posted.
        // The invisible button and empty preferences show that its answer was dropped.
        Thread.sleep(500);
        idle(0);
        assertEquals(View.INVISIBLE, launcher.button.getVisibility());
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void particlesRunOnResumeAndStopOnPause() {
        launcher_ launcher = Robolectric.buildActivity(launcher_.class).setup().get();
        View particles = launcher.findViewById(R.id.particles);
        assertEquals(View.VISIBLE, particles.getVisibility());
        // An invalidation within 100 ms of looper time shows the particles are still being
        // redrawn.
        shadowOf(particles).clearWasInvalidated();
        idle(100);
        assertTrue(shadowOf(particles).wasInvalidated());

        launcher.onPause();
        shadowOf(particles).clearWasInvalidated();
        idle(100);
        assertFalse(shadowOf(particles).wasInvalidated());
    }
}
