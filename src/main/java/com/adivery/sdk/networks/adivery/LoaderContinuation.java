/*
 * Holds what a loader needs after its ad fetch: the adapter, the context, a callback, a record id
 * and an optional function. On completion it hands the fetched AdData, along with these, to the
 * loader method that kind selects. The public constructors fix the kind: the interstitial one sets
 * 1, the one taking a function sets 2 with no callback, and the general one takes the kind from
 * its caller. callback is stored untyped and cast only in onComplete, so it must match the
 * callback type of its kind.
 */
package com.adivery.sdk.networks.adivery;

import android.content.Context;

import com.adivery.sdk.InterstitialCallback;
import com.adivery.sdk.RewardedCallback;
import com.adivery.sdk.RewardedVideoCallback;

import functions.UnaryFunction;

/**
 * Merged lambda class of the ADIVERY loaders' continuations on the fetched ad: kind 0 rewarded,
 * 1 interstitial, 2 native, 3 rewarded video.
 */
public final class LoaderContinuation implements UnaryFunction {
    public final int kind;
    public final AdiveryAdapter adapter;
    public final Context context;
    public final Object callback;
    public final Long record;
    public final UnaryFunction function;

    public LoaderContinuation(AdiveryAdapter adapter, Context context, InterstitialCallback callback, Long record) {
        this(1, adapter, context, callback, record, null);
    }

    public LoaderContinuation(AdiveryAdapter adapter, Context context, Long record, UnaryFunction function) {
        this(2, adapter, context, null, record, function);
    }

    public LoaderContinuation(Object callback, Context context, Long record, AdiveryAdapter adapter, int kind) {
        this(kind, adapter, context, callback, record, null);
    }

    private LoaderContinuation(int kind, AdiveryAdapter adapter, Context context, Object callback, Long record, UnaryFunction function) {
        this.kind = kind;
        this.adapter = adapter;
        this.context = context;
        this.callback = callback;
        this.record = record;
        this.function = function;
    }

    @Override
    public Object onComplete(Object adData) {
        // Any kind other than 0, 1 or 2 goes to the rewarded video loader; native loading uses the
        // function instead of a callback.
        switch (kind) {
            case 0:
                return RewardedLoader.loadRewarded$lambda$0((RewardedCallback) callback, context, record, adapter, (AdData) adData);
            case 1:
                return InterstitialLoader.loadInterstitial$lambda$0(adapter, context, (InterstitialCallback) callback, record, (AdData) adData);
            case 2:
                return NativeLoader.loadNative$lambda$0(adapter, context, record, function, (AdData) adData);
            default:
                return RewardedVideoLoader.loadRewardedVideo$lambda$0((RewardedVideoCallback) callback, context, record, adapter, (AdData) adData);
        }
    }
}
