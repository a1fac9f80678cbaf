package com.adivery.sdk;

import org.json.JSONObject;

/**
 * Fetches an ad for a placement's params from the ad server.
 */
public final class AdFetcher {
    public final String serverUrl;

    public AdFetcher(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public AdFuture fetch(JSONObject params) {
        // Runs on the SDK executor. The request goes to serverUrl followed by "/ad".
        return AdFuture.supply(() -> AuctionClient.send(serverUrl + "/ad", params, 10000));
    }
}
