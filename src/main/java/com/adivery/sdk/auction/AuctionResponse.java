package com.adivery.sdk.auction;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ad server's answer to an auction: the networks to try, in order, and the id of its row in
 * the ad-request log.
 */
public final class AuctionResponse {
    public final JSONObject json;
    public final int statusCode;
    public final NetworkEntry[] networks;
    /**
     * null until set after construction.
     */
    public volatile Long recordId;

    public AuctionResponse(JSONObject json, int statusCode) {
        this.json = json;
        this.statusCode = statusCode;
        JSONArray list = json.optJSONArray("networks");
        // A missing "networks" array gives an empty array rather than null.
        networks = new NetworkEntry[list == null ? 0 : list.length()];
        for (int i = 0; i < networks.length; i++) {
            // A non-object element passes null, and NetworkEntry then throws NullPointerException.
            networks[i] = new NetworkEntry(list.optJSONObject(i));
        }
    }

    public NetworkEntry[] getNetworks() {
        return networks;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
