/*
 * Declares what a native ad of this network must expose: its texts, its icon and image as
 * drawables and as URLs, and click recording. It also carries a mutable list of further native
 * ads.
 */
package com.adivery.sdk.networks.adivery;

import android.graphics.drawable.Drawable;

import com.adivery.sdk.NativeAdBase;

import java.util.List;

/**
 * A native ad of the ADIVERY network, with the extra ads that came with it.
 */
public abstract class AdiveryNativeAd extends NativeAdBase {
    /**
     * Null until setExtraAds is called.
     */
    public List<AdiveryNativeAd> extraAds;

    public AdiveryNativeAd() {
        // The base receives null as its wrapped ad.
        super(null);
    }

    public abstract String getHeadline();

    public abstract String getDescription();

    public abstract String getAdvertiser();

    public abstract String getCallToAction();

    public abstract Drawable getIcon();

    public abstract String getIconUrl();

    public abstract Drawable getImage();

    public abstract String getImageUrl();

    public abstract void recordClick();

    public List<AdiveryNativeAd> getExtraAds() {
        return extraAds;
    }

    public void setExtraAds(List<AdiveryNativeAd> extraAds) {
        this.extraAds = extraAds;
    }
}
