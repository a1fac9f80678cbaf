// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not served here: a rewarded ad; it loads for a non-empty ad unit id and a show plays it through, earning the reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class RewardedAd {
    public interface OnUserEarnedRewardListener {
        void onUserEarnedReward(int amount);
    }

    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        if (adUnitId.isEmpty()) {
            loadCallback.onAdFailedToLoad(LoadAdError.noAdUnit());
        } else {
            loadCallback.onAdLoaded(new RewardedAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback contentCallback) {
        callback = contentCallback;
    }

    /**
     * Rewards and dismisses at once; the real SDK waits for the user.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        callback.onAdShowedFullScreenContent();
        rewardListener.onUserEarnedReward(1);
        callback.onAdDismissedFullScreenContent();
    }
}
