package com.adivery.sdk;

import android.content.Context;
import android.location.Location;

import com.adivery.sdk.auction.AuctionResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the ad server, at the SdkContext's address, for the auction of a placement.
 */
public final class AuctionClient {
    /** The last known location, sent with the next auction request; the location job sets it. */
    public static volatile Location lastLocation;

    public static AdFuture fetch(Context context, SdkContext sdkContext, String auctionId, String appId, int timeout, JSONObject extra) {
        return AdFuture.supply(() -> {
            try {
                // extra is copied through its text, so the keys added below never land in the
                // caller's object. They overwrite any same-named keys of extra.
                JSONObject body = extra != null ? new JSONObject(extra.toString()) : new JSONObject();
                body.put("auction_id", auctionId).put("app_id", appId).put("session_id", SessionIds.current())
                        .put("package", context.getPackageName());
                // The field is read once into a local because the location job may replace it
                // between the null check and the use.
                Location location = lastLocation;
                if (location != null) {
                    body.put("location", new JSONObject().put("lat", location.getLatitude()).put("lon", location.getLongitude()));
                }
                // send throws on any status other than 200, so 200 is the only status a response
                // built here can carry.
                return new AuctionResponse(send(sdkContext.serverUrl + "/auction", body, timeout), 200);
            } catch (JSONException e) {
                // JSON errors are rethrown unchecked because the supplier cannot throw checked
                // exceptions.
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Bit 5 of mask leaves extra at null.
     */
    public static AdFuture fetch$default(Context context, SdkContext sdkContext, String auctionId, String appId, int timeout, JSONObject extra, int mask, Object marker) {
        // For example, a mask of 32 (bit 5) drops extra. No other bit changes anything here.
        return fetch(context, sdkContext, auctionId, appId, timeout, (mask & 32) != 0 ? null : extra);
    }

    /**
     * Posts body as JSON, or GETs when it is null, and gives the JSON answer (empty when the
     * answer is). A status other than 200 throws AuctionException.
     */
    public static JSONObject send(String url, JSONObject body, int timeout) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // timeout is in milliseconds. It bounds the connect and each read separately, not the
            // whole call.
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status != 200) {
                // The connection is released before throwing, since its body is never read.
                connection.disconnect();
                throw new AuctionException(status);
            }
            try (InputStream in = connection.getInputStream()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // An empty body gives {} instead of a JSON parse error.
                return text.isEmpty() ? new JSONObject() : new JSONObject(text);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
