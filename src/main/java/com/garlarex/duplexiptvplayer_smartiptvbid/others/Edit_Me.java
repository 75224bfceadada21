package com.garlarex.duplexiptvplayer_smartiptvbid.others;

/**
 * The settings an owner edits before a build.
 */
public class Edit_Me {

    // The remote config (src/main/config/config.json); stubs/ConfigServer serves it on this machine.
    public static final String file_Link = "http://localhost:8765/config.json";

    // How long the menu shows its spinner before the buttons, in ms.
    public static final int menu_screen_loading = 3000;

    // "yes" runs the falling particles behind the launcher and the menu.
    public static final String animation_snow = "yes";

    // The privacy policy that the consent form links to.
    public static final String GdprPolicy = "https://example.com/privacy";

    // While the background ad service runs, the house ad opens after each such interval, in ms.
    public static final int background_ads_interval = 60000;
}
