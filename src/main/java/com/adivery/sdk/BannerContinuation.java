/*
 * Carries a banner request's context, adapter, size, callback and log row id into the step that
 * runs after the ad fetch. onComplete casts the fetched value to AdData, hands everything to the
 * banner loader's step, and returns that step's result.
 */
package com.adivery.sdk;

import android.content.Context;

import com.adivery.sdk.networks.adivery.AdData;
import com.adivery.sdk.networks.adivery.AdiveryAdapter;
import com.adivery.sdk.networks.adivery.BannerLoader;

import functions.UnaryFunction;

/**
 * The ADIVERY banner's continuation: builds the banner from the fetched ad.
 */
public final class BannerContinuation implements UnaryFunction {
    public final Context context;
    public final AdiveryAdapter adapter;
    public final BannerSize size;
    public final AdiveryBannerCallback callback;
    public final Long record;

    public BannerContinuation(Context context, AdiveryAdapter adapter, BannerSize size, AdiveryBannerCallback callback, Long record) {
        this.context = context;
        this.adapter = adapter;
        this.size = size;
        this.callback = callback;
        this.record = record;
    }

    @Override
    public Object onComplete(Object adData) {
        // The input must be an AdData, or the cast throws ClassCastException.
        return BannerLoader.loadBanner$lambda$1(context, adapter, size, callback, record, (AdData) adData);
    }
}
