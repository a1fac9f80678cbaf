// Stand-in for the Chartboost SDK, an ad service that is not served here: it records its
// settings, caches rewarded videos by location and reports to the one delegate set.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Chartboost {
    public enum CBPIDataUseConsent { NO_BEHAVIORAL, YES_BEHAVIORAL }

    public static CBPIDataUseConsent consent;
    public static String appId;
    public static String signature;
    public static boolean prefetchVideoContent;
    public static boolean autoCacheAds;
    public static CBLogging.Level loggingLevel;
    public static ChartboostDelegate delegate;
    public static final Set<String> cached = ConcurrentHashMap.newKeySet();

    public static void setPIDataUseConsent(Context context, CBPIDataUseConsent value) {
        consent = value;
    }

    public static void startWithAppId(Context context, String id, String signatureId) {
        appId = id;
        signature = signatureId;
    }

    public static void setShouldPrefetchVideoContent(boolean value) {
        prefetchVideoContent = value;
    }

    public static void setAutoCacheAds(boolean value) {
        autoCacheAds = value;
    }

    public static void setLoggingLevel(CBLogging.Level level) {
        loggingLevel = level;
    }

    public static void setDelegate(ChartboostDelegate value) {
        delegate = value;
    }

    /** Caches a video for a non-empty location; an empty one fails with NO_AD_FOUND. */
    public static void cacheRewardedVideo(String location) {
        if (location == null || location.isEmpty()) {
            delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
            return;
        }
        cached.add(location);
        delegate.didCacheRewardedVideo(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return cached.contains(location);
    }

    /** Plays the cached video through: displayed, completed with a reward of 1, closed, dismissed. */
    public static void showRewardedVideo(String location) {
        if (cached.remove(location)) {
            delegate.didDisplayRewardedVideo(location);
            delegate.didCompleteRewardedVideo(location, 1);
            delegate.didCloseRewardedVideo(location);
            delegate.didDismissRewardedVideo(location);
        }
    }

    /** Reports the user's click on the video of a location. */
    public static void click(String location) {
        delegate.didClickRewardedVideo(location);
    }
}
