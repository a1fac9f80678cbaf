/*
 * Loads an interstitial ad. AdData.Companion.load fetches the ad with the SdkContext's AdFetcher;
 * the continuation passes the ad data to the adapter's showInterstitial. That builds the view on
 * the UI thread and gives the callback a showable wrapper.
 */
package com.adivery.sdk.networks.adivery;

import android.content.Context;

import functions.UnaryFunction;

import com.adivery.sdk.AdFetcher;
import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.BaseInterstitialLoader;
import com.adivery.sdk.InterstitialCallback;

import java.util.Objects;

import org.json.JSONObject;

import kotlin.Unit;

public final class InterstitialLoader extends BaseInterstitialLoader {

    public final AdiveryAdapter adapter;

    public InterstitialLoader(AdiveryAdapter adiveryAdapter) {
        this.adapter = adiveryAdapter;
    }

    public static final Unit loadInterstitial$lambda$0(AdiveryAdapter adiveryAdapter, Context context, InterstitialCallback l, Long l2, AdData adData) {
        // A null ad data throws NullPointerException here, before any view is built.
        Objects.requireNonNull(adData);
        // The context must be an Activity, since showInterstitial casts it.
        AdiveryAdapter.access$showInterstitial(adiveryAdapter, context, adData, l, l2);
        return Unit.INSTANCE;
    }

    public void loadInterstitial(Context context, JSONObject data, InterstitialCallback callback, Long record) {
        AdData.Companion companion = AdData.Companion;
        // Throws NullPointerException before any request when no AdFetcher is configured.
        AdFetcher fetcher = Objects.requireNonNull(this.adapter.getSdkContext().getAdFetcher());
        AdiveryAdapter adiveryAdapter = this.adapter;
        LoaderContinuation onAdData = new LoaderContinuation(adiveryAdapter, context, callback, record);
        companion.load(data, callback, fetcher, new AdiveryLambda(onAdData, 12));
    }

    public static final void loadInterstitial$lambda$1(UnaryFunction function, Object result) {
        function.onComplete(result);
    }

    @Override
    public void loadAd(Context context, JSONObject data, AdiveryCallback callback, Long record) {
        // The callback must be an InterstitialCallback, or the cast throws ClassCastException.
        loadInterstitial(context, data, (InterstitialCallback) callback, record);
    }
}
