/*
 * Gives the adapter tests one callback factory per ad format, each writing into a list the caller
 * owns, so tests can assert callback order by index.
 */
package com.adivery.sdk;

import android.view.View;
import java.util.List;

/**
 * Callbacks that add what they hear to a list: the loaded ad or view, "shown", "clicked", "closed"
 * (with the reward for rewarded ads) and the reason of a failed load or show.
 */
public final class Recording {
    public static RewardedCallback rewarded(List<Object> events) {
        return new RewardedCallback() {
            public void onAdLoaded(ShowableAd ad) {
                events.add(ad);
            }

            // The reward flag goes into the text, so "closed true" marks a rewarded close and
            // "closed false" an unrewarded one.
            public void onAdClosed(boolean rewarded) {
                events.add("closed " + rewarded);
            }

            public void onAdShown() {
                events.add("shown");
            }

            public void onAdClicked() {
                events.add("clicked");
            }

            // Load and show failures both add the bare reason, so tests tell them apart only by
            // their position in the list.
            public void onAdLoadFailed(String reason) {
                events.add(reason);
            }

            public void onAdShowFailed(String reason) {
                events.add(reason);
            }
        };
    }

    public static InterstitialCallback interstitial(List<Object> events) {
        return new InterstitialCallback() {
            public void onAdLoaded(ShowableAd ad) {
                events.add(ad);
            }

            public void onAdClosed() {
                events.add("closed");
            }

            public void onAdShown() {
                events.add("shown");
            }

            public void onAdClicked() {
                events.add("clicked");
            }

            public void onAdLoadFailed(String reason) {
                events.add(reason);
            }

            public void onAdShowFailed(String reason) {
                events.add(reason);
            }
        };
    }

    /**
     * Banner callbacks have no shown or closed events; a loaded banner is recorded as its View.
     */
    public static AdiveryBannerCallback banner(List<Object> events) {
        return new AdiveryBannerCallback() {
            public void onAdLoaded(View view) {
                events.add(view);
            }

            public void onAdClicked() {
                events.add("clicked");
            }

            public void onAdLoadFailed(String reason) {
                events.add(reason);
            }
        };
    }

    public static AdiveryNativeCallback nativeAd(List<Object> events) {
        return new AdiveryNativeCallback() {
            // The ad is stored as a NativeAdBase, which tests cast to the network's own type.
            public void onAdLoaded(NativeAdBase ad) {
                events.add(ad);
            }

            public void onAdClicked() {
                events.add("clicked");
            }

            public void onAdLoadFailed(String reason) {
                events.add(reason);
            }
        };
    }
}
