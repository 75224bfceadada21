// Stand-in for Facebook's Audience Network SDK (ad services are not rebuilt).
package com.facebook.ads;

public class AdSettings {
    public static boolean debugBuild;

    public static void setDebugBuild(boolean debug) {
        debugBuild = debug;
    }
}
