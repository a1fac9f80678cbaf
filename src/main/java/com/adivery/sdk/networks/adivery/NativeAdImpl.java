/*
 * A native ad built from one AdData. Text fields are fixed at construction, while icon and image
 * drawables are decoded from their paths on each call. recordImpression and recordClick send
 * tracker events and forward to the native callback; an impression also updates the log row.
 */
package com.adivery.sdk.networks.adivery;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.adivery.sdk.AdLog;
import com.adivery.sdk.AdiveryNativeCallback;
import com.adivery.sdk.Logger;

public final class NativeAdImpl extends AdiveryNativeAd {

    public final String headline;
    public final String description;
    public final String advertiser;
    public final String callToAction;
    public final AdiveryAdapter adapter;
    public final String iconUrl;
    public final String imageUrl;
    public final AdData adData;
    public final Long dbId;
    public final Context context;

    public NativeAdImpl(String headline, String description, String advertiser, String callToAction, AdiveryAdapter adiveryAdapter, String iconUrl, String imageUrl, AdData adData, Long dbId, Context context) {
        this.headline = headline;
        this.description = description;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
        this.adapter = adiveryAdapter;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.adData = adData;
        this.dbId = dbId;
        this.context = context;
    }

    @Override
    public String getHeadline() {
        return this.headline;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getAdvertiser() {
        return this.advertiser;
    }

    @Override
    public String getCallToAction() {
        return this.callToAction;
    }

    @Override
    public Drawable getIcon() {
        return AdiveryAdapter.access$loadImageAsset(this.adapter, this.iconUrl);
    }

    @Override
    public String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public Drawable getImage() {
        return AdiveryAdapter.access$loadImageAsset(this.adapter, this.imageUrl);
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public void recordImpression() {
        this.adData.getTracker().track("impression");
        ((AdiveryNativeCallback) this.adData.getCallback()).onAdShown();
        if (this.dbId != null) {
            AdLog log = this.adapter.getSdkContext().getAdLog();
            if (log != null) {
                AdLog.update$default(log, this.dbId, null, null, null, null, null, Boolean.TRUE, String.valueOf(System.currentTimeMillis()), 62, null);
                return;
            }
            return;
        }
        Logger.INSTANCE.error("DB ID should not be null!");
    }

    @Override
    public void recordClick() {
        this.adData.getTracker().track("click");
        this.adData.getClickAction().perform(this.context);
        ((AdiveryNativeCallback) this.adData.getCallback()).onAdClicked();
    }
}
