// Stand-in for AdMob's SDK (ad services are not rebuilt): an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    static final int NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
