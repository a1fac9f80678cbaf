/*
 * Lets one class stand for several small functions by dispatching on kind over a shared target;
 * each branch casts the target to the type its static method expects. get and apply ignore kind
 * entirely, so any instance used as a supplier or as a mapper calls the same auction method.
 */
package com.adivery.sdk.networks.adivery;

import com.adivery.sdk.ResultMapper;
import com.adivery.sdk.ResultSupplier;
import com.adivery.sdk.auction.AuctionResponse;

import functions.UnaryFunction;

import java.util.function.Consumer;

/**
 * Merged lambda class: kind 7 supplies a preloaded auction, kind 8 maps an auction's answer, kinds
 * 9 to 13 take a fetched ad to the banner, rewarded, native, interstitial and rewarded video
 * loaders.
 */
public final class AdiveryLambda implements ResultSupplier, ResultMapper, Consumer<Object> {
    public final Object target;
    public final int kind;

    public AdiveryLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return AdiveryAdapter.fetchAuction$lambda$0((AuctionResponse) target);
    }

    @Override
    public Object apply(Object value) {
        return AdiveryAdapter.fetchAuction$lambda$2((UnaryFunction) target, value);
    }

    @Override
    public void accept(Object value) {
        // Kinds 9 to 12 select their loaders; any other kind, 13 included, falls through to the
        // rewarded video loader, so the target must then be a LoaderContinuation or the cast
        // fails.
        switch (kind) {
            case 9:
                BannerLoader.loadBanner$lambda$2((UnaryFunction) target, value);
                return;
            case 10:
                RewardedLoader.access$loadRewarded$lambda$1((LoaderContinuation) target, value);
                return;
            case 11:
                NativeLoader.access$loadNative$lambda$1((LoaderContinuation) target, value);
                return;
            case 12:
                InterstitialLoader.loadInterstitial$lambda$1((UnaryFunction) target, value);
                return;
            default:
                RewardedVideoLoader.access$loadRewardedVideo$lambda$1((LoaderContinuation) target, value);
        }
    }
}
