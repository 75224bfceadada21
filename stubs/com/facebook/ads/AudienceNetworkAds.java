// Stand-in for Facebook's Audience Network SDK (ad services are not rebuilt): remembers which
// application initialised it.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static Context initialized;

    public static void initialize(Context context) {
        initialized = context.getApplicationContext();
    }

    public static boolean isInitialized(Context context) {
        return context.getApplicationContext() == initialized;
    }
}
