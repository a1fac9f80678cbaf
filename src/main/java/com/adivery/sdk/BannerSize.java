package com.adivery.sdk;

/**
 * A banner's size in dp; a width of -1 is the screen's width and a height of -2 the standard
 * banner height.
 */
public final class BannerSize {
    public final int width;
    public final int height;

    /**
     * No check is made: any int is kept, including the special -1 and -2.
     */
    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The AdMob size, whose -1 and -2 mean the same. */
    public com.google.android.gms.ads.AdSize toAdMobSize() {
        return new com.google.android.gms.ads.AdSize(width, height);
    }

    /**
     * Width and height pass through unchanged, special values included.
     */
    public com.mbridge.msdk.out.BannerSize toMBridgeSize() {
        return new com.mbridge.msdk.out.BannerSize(width, height);
    }
}
