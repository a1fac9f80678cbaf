package com.adivery.sdk;

import android.content.Context;

import org.json.JSONObject;

/**
 * Loads one ad of a network with the entry's params, reporting to the callback.
 */
public abstract class AdLoader {
    public abstract void loadAd(Context context, JSONObject params, AdiveryCallback callback, Long recordId);
}
