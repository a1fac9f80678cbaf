/*
 * Runs one of two ADIVERY view-building steps on the main thread, chosen by kind. Kind 1 shows the
 * interstitial over the Activity held in target; any other kind loads the banner, with target as
 * its BannerSize. The fields are passed on unchanged, but target and callback are cast to the
 * types that branch expects, so a kind that does not match them throws ClassCastException.
 */
package com.adivery.sdk;

import android.app.Activity;
import android.content.Context;

import com.adivery.sdk.networks.adivery.AdData;
import com.adivery.sdk.networks.adivery.AdiveryAdapter;
import com.adivery.sdk.networks.adivery.BannerLoader;

/**
 * Merged lambda class of the ADIVERY views built on the UI thread: kind 1 the interstitial, kind 2
 * the banner.
 */
public final class UiThreadLambda implements Runnable {
    public final Context context;
    public final AdiveryAdapter adapter;
    public final Object target;
    public final AdData adData;
    public final Object callback;
    public final Long record;
    public final int kind;

    public UiThreadLambda(Context context, AdiveryAdapter adapter, Object target, AdData adData, Object callback, Long record, int kind) {
        this.context = context;
        this.adapter = adapter;
        this.target = target;
        this.adData = adData;
        this.callback = callback;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                AdiveryAdapter.showInterstitial$lambda$0(context, adapter, (Activity) target, adData, (InterstitialCallback) callback, record);
                return;
            // Every kind other than 1, including 2, lands here.
            default:
                BannerLoader.loadBanner$lambda$1$lambda$0(context, adapter, (BannerSize) target, adData, (AdiveryBannerCallback) callback, record);
        }
    }
}
