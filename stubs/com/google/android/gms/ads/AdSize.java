// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not served here: a banner size in dp (-1 full width, -2 automatic height).
package com.google.android.gms.ads;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
