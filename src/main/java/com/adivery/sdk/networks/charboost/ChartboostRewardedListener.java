/*
 * Receives Chartboost delegate events for one rewarded load and forwards to the Adivery
 * RewardedCallback only those whose location equals adUnitId. The reward state lives on the
 * loader: didCompleteRewardedVideo sets it, and didCloseRewardedVideo reads it, so onAdClosed
 * reports whether the video finished before it was closed. Completion and display also report
 * "complete" and "impression" through the event reporter of the adapter's entry for this unit. A
 * load failure notifies that entry's display handler.
 */
package com.adivery.sdk.networks.charboost;

import com.adivery.sdk.EventReporter;
import com.adivery.sdk.AdapterEntry;
import com.adivery.sdk.AdDisplayHandler;
import com.adivery.sdk.RewardedCallback;
import com.chartboost.sdk.ChartboostDelegate;
import com.adivery.sdk.auction.NetworkEntry;
import com.chartboost.sdk.Model.CBError;

import kotlin.jvm.internal.Intrinsics;

public final class ChartboostRewardedListener extends ChartboostDelegate {
    public final ChartboostAdapter adapter;
    public final String adUnitId;
    public final RewardedCallback callback;
    public final ChartboostRewardedLoader loader;

    public ChartboostRewardedListener(String str, RewardedCallback rewardedCallback,
ChartboostRewardedLoader chartboostRewardedLoader, ChartboostAdapter chartboostAdapter) {
        this.adUnitId = str;
        this.callback = rewardedCallback;
        this.loader = chartboostRewardedLoader;
        this.adapter = chartboostAdapter;
    }

    public void didCacheRewardedVideo(String location) {
        // Events for other locations reach this delegate too and are dropped here. areEqual is a
        // null-safe equality, so a null location matches only a null adUnitId.
        if (!Intrinsics.areEqual(location, this.adUnitId)) {
            return;
        }
        // The ad only wraps the location, and ChartboostRewardedAd checks hasRewardedVideo again
        // when it is shown.
        this.callback.onAdLoaded(new ChartboostRewardedAd(location));
    }

    public void didClickRewardedVideo(String location) {
        if (!Intrinsics.areEqual(location, this.adUnitId)) {
            return;
        }
        this.callback.onAdClicked();
    }

    public void didCloseRewardedVideo(String location) {
        if (!Intrinsics.areEqual(location, this.adUnitId)) {
            return;
        }
        // Passes true only if didCompleteRewardedVideo set the loader's flag earlier for this
        // unit.
        this.callback.onAdClosed(this.loader.isRewarded());
    }

    public void didCompleteRewardedVideo(String location, int i) {
        if (!Intrinsics.areEqual(location, this.adUnitId)) {
            return;
        }
        // The flag is set before the event report, so a later close reports the reward even when
        // no entry or reporter exists. The reward amount i is ignored.
        this.loader.setRewarded(true);
        String unitId = this.adUnitId;
        // Each step is null-checked, so a missing entry, ad unit or reporter skips the report
        // without error.
        AdapterEntry entry = this.adapter.getEntry(unitId);
        if (entry != null) {
            NetworkEntry adUnit = entry.getAdUnit();
            EventReporter listener = adUnit != null ? adUnit.getEventReporter() : null;
            if (listener != null) {
                listener.report("complete");
            }
        }
    }

    /**
     * Dismissal is ignored; closing is reported only from didCloseRewardedVideo.
     */
    @Override // com.chartboost.sdk.ChartboostDelegate
    public void didDismissRewardedVideo(String str) {
    }

    public void didDisplayRewardedVideo(String location) {
        if (!Intrinsics.areEqual(location, this.adUnitId)) {
            return;
        }
        // The callback hears of the display before the impression is reported.
        this.callback.onAdShown();
        String unitId = this.adUnitId;
        AdapterEntry entry = this.adapter.getEntry(unitId);
        if (entry != null) {
            NetworkEntry adUnit = entry.getAdUnit();
            EventReporter listener = adUnit != null ? adUnit.getEventReporter() : null;
            if (listener != null) {
                listener.report("impression");
            }
        }
    }

    public void didFailToLoadRewardedVideo(String str, CBError.CBImpressionError cBImpressionError) {
        if (!Intrinsics.areEqual(str, this.adUnitId)) {
            return;
        }
        // String.valueOf gives "null" for a null error, otherwise the error's toString().
        this.callback.onAdLoadFailed(String.valueOf(cBImpressionError));
        String unitId = this.adUnitId;
        AdapterEntry entry = this.adapter.getEntry(unitId);
        if (entry != null) {
            AdDisplayHandler handler = entry.getDisplayHandler();
            if (handler != null) {
                // The display handler is told after the callback, and only when both the entry and
                // its handler exist.
                handler.onLoadFailed();
            }
        }
    }
}
