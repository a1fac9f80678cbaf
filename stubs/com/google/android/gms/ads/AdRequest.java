// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not served here: an ad request.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
