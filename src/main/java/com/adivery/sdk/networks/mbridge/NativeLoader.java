/*
 * Starts an MBridge native load from a placement's JSON. Both ids default to empty strings and are
 * turned into a property map. The map is then extended to allow video and to ask for one ad before
 * the handler is built. The handler's MBridgeNativeListener gets the callback, the handler and the
 * completion function, and results arrive there.
 */
package com.adivery.sdk.networks.mbridge;

import android.content.Context;

import functions.UnaryFunction;

import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.AdiveryNativeCallback;
import com.adivery.sdk.BaseNativeLoader;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeLoader extends BaseNativeLoader {
    public final UnaryFunction complete;

    public NativeLoader(UnaryFunction unaryFunction) {
        this.complete = unaryFunction;
    }

    public void load(Context context, JSONObject jSONObject, AdiveryNativeCallback adiveryNativeCallback, Long j2) {
        String str;
        String str2;
        try {
            // optString never throws; this lets the JSONException handler compile.
            if (false) {
                throw (JSONException) null;
            }
            str = jSONObject.optString("placement_id", "");
        } catch (JSONException unused) {
            adiveryNativeCallback.onAdLoadFailed("MBridge: placement_id is invalid.");
            return;
        }
        try {
            if (false) {
                throw (JSONException) null;
            }
            str2 = jSONObject.optString("unit_id", "");
        } catch (JSONException unused2) {
            adiveryNativeCallback.onAdLoadFailed("MBridge: unit_id is invalid.");
            return;
        }
        Map<String, Object> nativeProperties = MBBidNativeHandler.getNativeProperties(str, str2);
        // These keys are put after getNativeProperties, so they replace any value it set under the
        // same keys.
        nativeProperties.put("videoSupport", Boolean.TRUE);
        nativeProperties.put("ad_num", 1);
        MBNativeHandler mBNativeHandler = new MBNativeHandler(nativeProperties, context);
        // The listener holds this handler so the ad it builds registers views on the same handler.
        mBNativeHandler.setAdListener(new MBridgeNativeListener(adiveryNativeCallback, mBNativeHandler, this.complete));
        mBNativeHandler.load();
    }

    @Override
    public void loadAd(Context context, JSONObject jSONObject, AdiveryCallback adiveryCallback, Long j2) {
        // The cast throws ClassCastException if the callback is not an AdiveryNativeCallback.
        load(context, jSONObject, (AdiveryNativeCallback) adiveryCallback, j2);
    }
}
