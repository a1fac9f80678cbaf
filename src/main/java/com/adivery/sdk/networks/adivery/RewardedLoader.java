/*
 * Loads a rewarded ad. AdData.Companion.load fetches the ad data, and the continuation gives the
 * callback an InterstitialShowCallback wrapper. Nothing is displayed until that wrapper's show
 * starts AdActivity and marks the log row.
 */
package com.adivery.sdk.networks.adivery;

import android.content.Context;

import functions.UnaryFunction;

import com.adivery.sdk.AdFetcher;
import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.BaseRewardedLoader;
import com.adivery.sdk.RewardedCallback;

import java.util.Objects;

import org.json.JSONObject;

import kotlin.Unit;

public final class RewardedLoader extends BaseRewardedLoader {

    public final AdiveryAdapter adapter;

    public RewardedLoader(AdiveryAdapter adiveryAdapter) {
        this.adapter = adiveryAdapter;
    }

    public static final Unit loadRewarded$lambda$0(RewardedCallback callback, Context context, Long l, AdiveryAdapter adiveryAdapter, AdData adData) {
        // The ad data is passed to the wrapper without a null check; it is first used when show
        // starts the activity.
        callback.onAdLoaded(new InterstitialShowCallback(context, adData, l, adiveryAdapter));
        return Unit.INSTANCE;
    }

    public static void access$loadRewarded$lambda$1(LoaderContinuation function, Object result) {
        loadRewarded$lambda$1(function, result);
    }

    public void loadRewarded(Context context, JSONObject data, RewardedCallback callback, Long record) {
        AdData.Companion companion = AdData.Companion;
        // Throws NullPointerException before any request when no AdFetcher is configured.
        AdFetcher fetcher = Objects.requireNonNull(this.adapter.getSdkContext().getAdFetcher());
        AdiveryAdapter adiveryAdapter = this.adapter;
        LoaderContinuation onAdData = new LoaderContinuation(callback, context, record, adiveryAdapter, 0);
        companion.load(data, callback, fetcher, new AdiveryLambda(onAdData, 10));
    }

    private static final void loadRewarded$lambda$1(UnaryFunction function, Object result) {
        function.onComplete(result);
    }

    @Override
    public void loadAd(Context context, JSONObject data, AdiveryCallback callback, Long record) {
        // The callback must be a RewardedCallback, or the cast throws ClassCastException.
        loadRewarded(context, data, (RewardedCallback) callback, record);
    }
}
