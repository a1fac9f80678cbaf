// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not served here: a load failure.
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** The failure of a load with no ad unit id. */
    public static LoadAdError noAdUnit() {
        return new LoadAdError(1, "ad unit id is empty");
    }
}
