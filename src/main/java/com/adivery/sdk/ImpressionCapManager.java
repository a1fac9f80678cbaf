package com.adivery.sdk;

import org.json.JSONArray;

/**
 * Keeps the impression caps the ad server set for the app.
 */
public final class ImpressionCapManager {
    /**
     * Starts as an empty array, so it is never null unless a caller sets null.
     */
    public volatile JSONArray impressionCaps = new JSONArray();

    public void setImpressionCaps(JSONArray impressionCaps) {
        this.impressionCaps = impressionCaps;
    }
}
