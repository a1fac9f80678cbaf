/*
 * Loads native ads. AdData.Companion.load fetches the ad data, and the continuation hands it to
 * the adapter's loadNativeAds. That builds the ad plus any extras and completes the load listener
 * given at construction with TRUE or FALSE.
 */
package com.adivery.sdk.networks.adivery;

import android.content.Context;

import functions.UnaryFunction;

import com.adivery.sdk.AdFetcher;
import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.AdiveryNativeCallback;
import com.adivery.sdk.BaseNativeLoader;

import java.util.Objects;

import org.json.JSONObject;

import kotlin.Unit;

public final class NativeLoader extends BaseNativeLoader {

    public final AdiveryAdapter adapter;
    public final UnaryFunction loadListener;

    public NativeLoader(AdiveryAdapter adiveryAdapter, UnaryFunction function) {
        this.adapter = adiveryAdapter;
        this.loadListener = function;
    }

    public static final Unit loadNative$lambda$0(AdiveryAdapter adiveryAdapter, Context context, Long l, UnaryFunction function, AdData adData) {
        // With null ad data nothing further happens here, and the load listener is not completed.
        if (adData != null) {
            AdiveryAdapter.access$loadNativeAds(adiveryAdapter, context, adData, l, function);
        }
        return Unit.INSTANCE;
    }

    public static void access$loadNative$lambda$1(LoaderContinuation function, Object result) {
        loadNative$lambda$1(function, result);
    }

    public void loadNative(Context context, JSONObject data, AdiveryNativeCallback callback, Long record) {
        AdData.Companion companion = AdData.Companion;
        // Throws NullPointerException before any request when no AdFetcher is configured.
        AdFetcher fetcher = Objects.requireNonNull(this.adapter.getSdkContext().getAdFetcher());
        AdiveryAdapter adiveryAdapter = this.adapter;
        UnaryFunction function = this.loadListener;
        // The load listener from construction travels with the record id into the continuation.
        LoaderContinuation onAdData = new LoaderContinuation(adiveryAdapter, context, record, function);
        companion.load(data, callback, fetcher, new AdiveryLambda(onAdData, 11));
    }

    private static final void loadNative$lambda$1(UnaryFunction function, Object result) {
        function.onComplete(result);
    }

    @Override
    public void loadAd(Context context, JSONObject data, AdiveryCallback callback, Long record) {
        // The callback must be an AdiveryNativeCallback, or the cast throws ClassCastException.
        loadNative(context, data, (AdiveryNativeCallback) callback, record);
    }
}
