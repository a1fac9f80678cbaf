/*
 * Starts a Chartboost rewarded-video cache for the request's "ad_unit_id". Before caching, it
 * installs a new ChartboostRewardedListener as Chartboost's static delegate. Each load therefore
 * replaces the delegate installed by any earlier load.
 */
package com.adivery.sdk.networks.charboost;

import android.content.Context;

import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.BaseRewardedLoader;
import com.adivery.sdk.RewardedCallback;
import com.chartboost.sdk.Chartboost;

import org.json.JSONObject;

public final class ChartboostRewardedLoader extends BaseRewardedLoader {
    public final ChartboostAdapter adapter;

    public ChartboostRewardedLoader(ChartboostAdapter chartboostAdapter) {
        this.adapter = chartboostAdapter;
    }

    /**
     * An empty or absent "ad_unit_id" fails the load.
     */
    public void loadRewardedVideo(Context context, JSONObject jSONObject, RewardedCallback
rewardedCallback, Long l) {
        // optString returns "" for a missing key, so the length check catches both an absent and
        // an empty id.
        String optString = jSONObject.optString("ad_unit_id");
        if (optString.length() == 0) {
            rewardedCallback.onAdLoadFailed("Chartboost: ad_unit_id is invalid.");
            return;
        }
        // The delegate is set before caching so that the didCache or didFailToLoad events for this
        // cache call reach this request's callback.
        Chartboost.setDelegate(new ChartboostRewardedListener(optString,
rewardedCallback, this, this.adapter));
        Chartboost.cacheRewardedVideo(optString);
    }

    // Forwards the generic callback to the rewarded overload.
    @Override
    public void loadAd(Context context, JSONObject jSONObject, AdiveryCallback callback, Long l) {
        // Throws ClassCastException if the callback is not a RewardedCallback.
        loadRewardedVideo(context, jSONObject, (RewardedCallback) callback, l);
    }
}
