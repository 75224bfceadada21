/*
 * Checks that opening the menu runs the GDPR consent step only when the string_gdprActivate
 * setting is yes. It also checks that the GDPR row, shown in place of the share row, runs that
 * step again.
 */
package com.garlarex.duplexiptvplayer_smartiptvbid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.garlarex.duplexiptvplayer_smartiptvbid.others.ConstantFile;

import org.junit.Test;

public class ConsentTest extends AppRun {

    @Test
    public void openingTheMenuAsksForConsentOnlyWhenGdprIsActive() throws Exception {
        openMenu();
        assertNull(prefs().getString("GdprView", null));

        openMenu(ConstantFile.string_gdprActivate, "yes");
        assertEquals("show_Non_Personalized_Ads", prefs().getString("GdprView", null));
    }

    @Test
    public void theGdprRowReopensTheForm() throws Exception {
        MenuActivity menu = openMenu(ConstantFile.string_gdprActivate, "yes");
        assertEquals(View.VISIBLE, menu.fabgdprlayout.getVisibility());
        assertEquals(View.GONE, menu.fabsharelayout.getVisibility());
        // The stored answer is removed first, so the click has to write it again.
        prefs().edit().remove("GdprView").commit();
        menu.fabgdprlayout.performClick();
        assertEquals("show_Non_Personalized_Ads", prefs().getString("GdprView", null));
    }
}
