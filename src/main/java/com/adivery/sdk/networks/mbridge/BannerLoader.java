/*
 * Starts an MBridge banner load from a placement's JSON settings. Both ids default to an empty
 * string when absent. The adivery size is converted once, and that one value goes to both the
 * view's init and its BannerListener, so the view and its layout params agree. The result then
 * arrives through BannerListener.
 */
package com.adivery.sdk.networks.mbridge;

import android.content.Context;

import functions.UnaryFunction;

import com.adivery.sdk.AdiveryBannerCallback;
import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.BannerSize;
import com.adivery.sdk.BaseBannerLoader;
import com.mbridge.msdk.out.MBBannerView;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerLoader extends BaseBannerLoader {
    public final BannerSize size;
    public final UnaryFunction complete;

    public BannerLoader(BannerSize bannerSize, UnaryFunction unaryFunction) {
        this.size = bannerSize;
        this.complete = unaryFunction;
    }

    public void load(Context context, JSONObject jSONObject, AdiveryBannerCallback adiveryBannerCallback, Long j2) {
        String str;
        String str2;
        try {
            // optString never throws; this lets the JSONException handler compile.
            if (false) {
                throw (JSONException) null;
            }
            str = jSONObject.optString("placement_id", "");
        } catch (JSONException unused) {
            adiveryBannerCallback.onAdLoadFailed("MBridge: placement_id is invalid.");
            return;
        }
        try {
            if (false) {
                throw (JSONException) null;
            }
            str2 = jSONObject.optString("unit_id", "");
        } catch (JSONException unused2) {
            adiveryBannerCallback.onAdLoadFailed("MBridge: unit_id is invalid.");
            return;
        }
        MBBannerView mBBannerView = new MBBannerView(context);
        com.mbridge.msdk.out.BannerSize b = this.size.toMBridgeSize();
        mBBannerView.init(b, str, str2);
        // The listener keeps this same view and, on success, moves it into a FrameLayout of its
        // own.
        mBBannerView.setBannerAdListener(new BannerListener(adiveryBannerCallback, this.complete, context, b, mBBannerView));
        // load is called only after the listener is set, so a result cannot arrive before a
        // listener exists.
        mBBannerView.load();
    }

    @Override
    public void loadAd(Context context, JSONObject jSONObject, AdiveryCallback adiveryCallback, Long j2) {
        // The cast expects a banner callback; any other AdiveryCallback type throws
        // ClassCastException here.
        load(context, jSONObject, (AdiveryBannerCallback) adiveryCallback, j2);
    }
}
