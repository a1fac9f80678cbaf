/*
 * Loads a rewarded video ad. AdData.Companion.load fetches the ad data, and the continuation logs
 * a debug line and gives the callback a RewardedShowCallback wrapper. The video plays only when
 * that wrapper's show starts AdActivity.
 */
package com.adivery.sdk.networks.adivery;

import android.content.Context;

import functions.UnaryFunction;

import com.adivery.sdk.AdFetcher;
import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.BaseRewardedVideoLoader;
import com.adivery.sdk.Logger;
import com.adivery.sdk.RewardedVideoCallback;

import java.util.Objects;

import org.json.JSONObject;

import kotlin.Unit;

public final class RewardedVideoLoader extends BaseRewardedVideoLoader {

    public final AdiveryAdapter adapter;

    public RewardedVideoLoader(AdiveryAdapter adiveryAdapter) {
        this.adapter = adiveryAdapter;
    }

    public static final Unit loadRewardedVideo$lambda$0(RewardedVideoCallback callback, Context context, Long l, AdiveryAdapter adiveryAdapter, AdData adData) {
        Logger.INSTANCE.debug("calling on ad loaded");
        // The ad data is passed through without a null check; it is first used when show starts
        // the activity.
        callback.onAdLoaded(new RewardedShowCallback(context, adData, l, adiveryAdapter));
        return Unit.INSTANCE;
    }

    public static void access$loadRewardedVideo$lambda$1(LoaderContinuation function, Object result) {
        loadRewardedVideo$lambda$1(function, result);
    }

    public void loadRewardedVideo(Context context, JSONObject data, RewardedVideoCallback callback, Long record) {
        AdData.Companion companion = AdData.Companion;
        // Throws NullPointerException before any request when no AdFetcher is configured.
        AdFetcher fetcher = Objects.requireNonNull(this.adapter.getSdkContext().getAdFetcher());
        AdiveryAdapter adiveryAdapter = this.adapter;
        // The continuation captures callback, context, record id and adapter so that
        // loadRewardedVideo$lambda$0 can build the wrapper.
        LoaderContinuation onAdData = new LoaderContinuation(callback, context, record, adiveryAdapter, 3);
        companion.load(data, callback, fetcher, new AdiveryLambda(onAdData, 13));
    }

    private static final void loadRewardedVideo$lambda$1(UnaryFunction function, Object result) {
        function.onComplete(result);
    }

    @Override
    public void loadAd(Context context, JSONObject data, AdiveryCallback callback, Long record) {
        // The callback must be a RewardedVideoCallback, or the cast throws ClassCastException.
        loadRewardedVideo(context, data, (RewardedVideoCallback) callback, record);
    }
}
