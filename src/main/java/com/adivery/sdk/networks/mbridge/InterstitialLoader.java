/*
 * Starts an MBridge interstitial load from a placement's JSON. The load begins only when both
 * placement_id and unit_id are non-empty. The handler gets an InterstitialListener that holds the
 * handler itself, and results come back through that listener.
 */
package com.adivery.sdk.networks.mbridge;

import android.content.Context;

import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.BaseInterstitialLoader;
import com.adivery.sdk.InterstitialCallback;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;

import org.json.JSONObject;

public final class InterstitialLoader extends BaseInterstitialLoader {
    public void load(Context context, JSONObject jSONObject, InterstitialCallback interstitialCallback, Long j2) {
        String optString = jSONObject.optString("placement_id", "");
        // Without a fallback, optString returns an empty string for a missing key, which the check
        // below treats like an absent id.
        String optString2 = jSONObject.optString("unit_id");
        if (optString.isEmpty()) {
            return;
        }
        if (!optString2.isEmpty()) {
            MBNewInterstitialHandler mBNewInterstitialHandler = new MBNewInterstitialHandler(context, optString, optString2);
            mBNewInterstitialHandler.setInterstitialVideoListener(new InterstitialListener(interstitialCallback, mBNewInterstitialHandler));
            mBNewInterstitialHandler.load();
        }
    }

    @Override
    public void loadAd(Context context, JSONObject jSONObject, AdiveryCallback adiveryCallback, Long j2) {
        load(context, jSONObject, (InterstitialCallback) adiveryCallback, j2);
    }
}
