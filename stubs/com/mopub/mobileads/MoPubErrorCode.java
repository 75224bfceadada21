// Stand-in for MoPub's SDK (ad services are not rebuilt): why an ad failed.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
