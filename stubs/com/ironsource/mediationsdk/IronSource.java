// Stand-in for the IronSource SDK, an ad service that is not served here: it records its
// settings, loads one interstitial and one rewarded video at a time once initialised with an app
// key, and reports to the global listeners set.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;

public final class IronSource {
    public static Activity activity;
    public static String appKey;
    public static LogListener logListener;
    public static InterstitialListener interstitialListener;
    public static RewardedVideoManualListener rewardedListener;
    public static boolean interstitialReady;
    public static boolean rewardedVideoAvailable;

    /**
     * Calls the listener at once, on the calling thread, unlike IronSource, where init completes
     * asynchronously and reports later.
     */
    public static void init(Activity initActivity, String key, InitializationListener listener) {
        init(initActivity, key);
        listener.onInitializationComplete();
    }

    public static void init(Activity initActivity, String key) {
        activity = initActivity;
        appKey = key;
        if (logListener != null) {
            logListener.onLog(IronSourceLogger.IronSourceTag.API, "init " + key, 1);
        }
    }

    private static IronSourceError notInitialized() {
        return appKey == null || appKey.isEmpty() ? new IronSourceError(508, "Init failed: no app key") : null;
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * Any non-empty app key makes the load succeed at once, with no network request, while the SDK
     * reports a load later.
     */
    public static void loadInterstitial() {
        IronSourceError error = notInitialized();
        interstitialReady = error == null;
        if (interstitialReady) {
            interstitialListener.onInterstitialAdReady();
        } else {
            interstitialListener.onInterstitialAdLoadFailed(error);
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial loaded"));
            return;
        }
        // Fires opened, show succeeded and closed back to back, where the SDK sends closed only
        // when the user dismisses the ad.
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    public static void clickInterstitial() {
        interstitialListener.onInterstitialAdClicked();
    }

    public static void setManualLoadRewardedVideo(RewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    public static void loadRewardedVideo() {
        IronSourceError error = notInitialized();
        rewardedVideoAvailable = error == null;
        if (rewardedVideoAvailable) {
            rewardedListener.onRewardedVideoAdReady();
        } else {
            rewardedListener.onRewardedVideoAdLoadFailed(error);
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    /** Plays the loaded video through: opened, rewarded, closed. */
    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) {
            rewardedListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No rewarded video loaded"));
            return;
        }
        rewardedVideoAvailable = false;
        rewardedListener.onRewardedVideoAdOpened();
        // Passes no placement, unlike the SDK's callback, which receives the rewarded placement.
        rewardedListener.onRewardedVideoAdRewarded();
        rewardedListener.onRewardedVideoAdClosed();
    }

    public static void clickRewardedVideo() {
        rewardedListener.onRewardedVideoAdClicked();
    }
}
