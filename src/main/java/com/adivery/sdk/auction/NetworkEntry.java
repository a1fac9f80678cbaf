package com.adivery.sdk.auction;

import com.adivery.sdk.EventReporter;

import org.json.JSONObject;

/**
 * One network of an auction: its name, its params and the URLs of its events.
 */
public final class NetworkEntry {
    public final JSONObject json;
    public final EventReporter eventReporter;

    public NetworkEntry(JSONObject json) {
        this.json = json;
        // A missing "events" object gives a reporter that reports nothing.
        this.eventReporter = new EventReporter(json.optJSONObject("events"));
    }

    public String getNetworkName() {
        // Returns null, not an empty string, when the name key is missing.
        return json.optString("name", null);
    }

    public JSONObject getParams() {
        return json.optJSONObject("params");
    }

    public EventReporter getEventReporter() {
        return eventReporter;
    }
}
