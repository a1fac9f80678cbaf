package c4;

import com.adivery.sdk.ResultMapper;
import com.adivery.sdk.ResultSupplier;
import com.adivery.sdk.auction.AuctionResponse;
import com.adivery.sdk.networks.adivery.AdiveryAdapter;
import com.adivery.sdk.networks.adivery.BannerLoader;
import com.adivery.sdk.networks.adivery.InterstitialLoader;
import com.adivery.sdk.networks.adivery.NativeLoader;
import com.adivery.sdk.networks.adivery.RewardedLoader;
import com.adivery.sdk.networks.adivery.RewardedVideoLoader;
import com.adivery.sdk.networks.adivery.h;

import functions.UnaryFunction;

import java.util.function.Consumer;

/**
 * Merged lambda class: kind 7 supplies a preloaded auction, kind 8 maps an auction's answer, kinds
 * 9 to 13 take a fetched ad to the banner, rewarded, native, interstitial and rewarded video
 * loaders.
 */
public final class a_2 implements ResultSupplier, ResultMapper, Consumer<Object> {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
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
        switch (kind) {
            case 9:
                BannerLoader.loadBanner$lambda$2((UnaryFunction) target, value);
                return;
            case 10:
                RewardedLoader.access$loadRewarded$lambda$1((h) target, value);
                return;
            case 11:
                NativeLoader.access$loadNative$lambda$1((h) target, value);
                return;
            case 12:
                InterstitialLoader.loadInterstitial$lambda$1((UnaryFunction) target, value);
                return;
            default:
                RewardedVideoLoader.access$loadRewardedVideo$lambda$1((h) target, value);
        }
    }
}
