package com.adivery.sdk;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reports an event of an ad by calling, in the background, each URL listed for it.
 */
public class EventReporter {
    public final JSONObject urls;

    public EventReporter(JSONObject urls) {
        this.urls = urls;
    }

    public void report(String event) {
        // When there are no URLs, or no list for the event, nothing is reported.
        JSONArray list = urls == null ? null : urls.optJSONArray(event);
        for (int i = 0; list != null && i < list.length(); i++) {
            String url = list.optString(i);
            // Each URL gets a GET with a 10 s timeout. A failure is only logged and does not stop
            // the other URLs.
            AdFuture.runAsync(() -> AuctionClient.send(url, null, 10000)).exceptionally(error -> {
                Logger.INSTANCE.error("Failed to report " + event, (Throwable) error);
                return null;
            });
        }
    }
}
