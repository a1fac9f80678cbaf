/*
 * Wraps one ad's JSON object and derives views of it on demand: its content, its media, its extra
 * ads, a tracker over its tracking URLs and a click action over its click URL. Each getter reads
 * the shared JSON object afresh, so later changes to it show up in later calls. Extra ads become
 * new AdData objects that share this ad's callback. Companion.load starts a fetch and, when it
 * completes, wraps the JSON with the callback and passes it to the consumer; a failure goes to the
 * callback's onAdLoadFailed instead.
 */
package com.adivery.sdk.networks.adivery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.adivery.sdk.AdFetcher;
import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.EventReporter;
import com.adivery.sdk.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad the ad server sent: its text ("content"), its media URLs, the click URL, the tracking URLs
 * of its events and any extra ads, with the callback of the load that fetched it.
 */
public final class AdData {
    public static final Companion Companion = new Companion();

    public final JSONObject json;
    public final AdiveryCallback callback;

    public AdData(JSONObject json, AdiveryCallback callback) {
        this.json = json;
        this.callback = callback;
        try {
            // Makes sure a content object exists, so getContent never returns null for a
            // constructed ad; a non-object value under "content" is replaced as well.
            if (json.optJSONObject("content") == null) {
                json.put("content", new JSONObject());
            }
        } catch (JSONException e) {
            // The checked exception is rethrown unchecked, so the constructor declares none.
            throw new IllegalStateException(e);
        }
    }

    public JSONObject getContent() {
        return json.optJSONObject("content");
    }

    public JSONObject getMedia() {
        JSONObject media = json.optJSONObject("media");
        // A missing media object yields a fresh empty one, so callers can call optString on the
        // result without a null check and get empty strings.
        return media != null ? media : new JSONObject();
    }

    public List<AdData> getExtraAds() {
        JSONArray extras = json.optJSONArray("extra_ads");
        if (extras == null) {
            // Null, not an empty list, signals that the ad had no extra_ads array; an empty array
            // gives an empty list.
            return null;
        }
        List<AdData> ads = new ArrayList<>();
        for (int i = 0; i < extras.length(); i++) {
            // Each extra ad shares this ad's callback, so its clicks reach the same listener.
            ads.add(new AdData(extras.optJSONObject(i), callback));
        }
        return ads;
    }

    public AdiveryCallback getCallback() {
        return callback;
    }

    public Tracker getTracker() {
        return new Tracker(json.optJSONObject("tracking"));
    }

    public ClickAction getClickAction() {
        // optString yields an empty string when click_url is absent.
        return new ClickAction(json.optString("click_url"));
    }

    public static final class Tracker extends EventReporter {
        public Tracker(JSONObject urls) {
            super(urls);
        }

        public void track(String event) {
            report(event);
        }
    }

    /**
     * Opens the ad's click URL.
     */
    public static final class ClickAction {
        public final String url;

        public ClickAction(String url) {
            this.url = url;
        }

        public void perform(Context context) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static final class Companion {
        /**
         * Fetches the ad for the params and hands it on; a failed fetch reaches the callback.
         */
        public void load(JSONObject params, AdiveryCallback callback, AdFetcher fetcher, Consumer onLoaded) {
            fetcher.fetch(params).thenApply(json -> {
                onLoaded.accept(new AdData((JSONObject) json, callback));
                return null;
            }).exceptionally(error -> {
                Logger.INSTANCE.error("Failed to load ad", (Throwable) error);
                // The message comes from the error's cause when there is one, so the text names
                // the underlying failure rather than its wrapper; without a cause, the error
                // itself is turned into a string.
                Throwable cause = ((Throwable) error).getCause();
                callback.onAdLoadFailed(String.valueOf(cause != null ? cause.getMessage() : error));
                return null;
            });
        }
    }
}
