// Stand-in for the ad server, an outside service: a small HTTP server on 127.0.0.1 that answers
// auctions with the ADIVERY network and its params, serves ads built from the request with media
// it makes itself, and counts the tracking hits it gets.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubAdServer {
    public final HttpServer server;
    public final String url;
    public final Map<String, Integer> trackingHits = new ConcurrentHashMap<>();
    public volatile JSONObject lastAuctionRequest;

    public StubAdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/auction", exchange -> answer(exchange, this::auction));
        server.createContext("/ad", exchange -> answer(exchange, this::ad));
        server.createContext("/track", exchange -> {
            String event = exchange.getRequestURI().getQuery().replace("event=", "");
            trackingHits.merge(event, 1, Integer::sum);
            send(exchange, 200, new byte[0], "text/plain");
        });
        server.createContext("/media/", exchange -> send(exchange, 200,
                png(exchange.getRequestURI().getPath().contains("icon") ? Color.BLUE : Color.ORANGE), "image/png"));
        server.start();
    }

    public int hits(String event) {
        return trackingHits.getOrDefault(event, 0);
    }

    public void stop() {
        server.stop(0);
    }

    interface Handler {
        JSONObject handle(JSONObject request) throws JSONException;
    }

    private void answer(HttpExchange exchange, Handler handler) throws IOException {
        try {
            JSONObject answer = handler.handle(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            if (answer == null) {
                send(exchange, 400, "bad request".getBytes(StandardCharsets.UTF_8), "text/plain");
            } else {
                send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (JSONException e) {
            send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** An auction names the ADIVERY network with the placement's policy; it needs an app id. */
    private JSONObject auction(JSONObject request) throws JSONException {
        lastAuctionRequest = request;
        if (request.optString("app_id").isEmpty()) {
            return null;
        }
        JSONObject placement = new JSONObject().put("placement_id", request.optString("auction_id")).put("backoff", 30).put("active", true);
        JSONObject params = new JSONObject().put("vast_url", url + "/vast")
                .put("policy", new JSONObject().put("placements", new JSONArray().put(placement)));
        JSONObject network = new JSONObject().put("name", "ADIVERY").put("params", params).put("events", events("impression", "complete"));
        return new JSONObject().put("networks", new JSONArray().put(network));
    }

    /** An ad for the requested placement, with as many extra ads as the request asks for. */
    private JSONObject ad(JSONObject request) throws JSONException {
        String placement = request.optString("placement_id");
        if (placement.isEmpty()) {
            return null;
        }
        JSONObject ad = adFor(placement, 0);
        int extras = request.optInt("extra_ads");
        if (extras > 0) {
            JSONArray list = new JSONArray();
            for (int i = 1; i <= extras; i++) {
                list.put(adFor(placement, i));
            }
            ad.put("extra_ads", list);
        }
        return ad;
    }

    private JSONObject adFor(String placement, int index) throws JSONException {
        JSONObject content = new JSONObject().put("headline", "Ad " + index + " for " + placement).put("call_to_action", "Install")
                .put("description", "An ad served for " + placement).put("advertiser", "Stub advertiser");
        JSONObject media = new JSONObject().put("icon", url + "/media/icon.png").put("image", url + "/media/image.png");
        return new JSONObject().put("content", content).put("media", media).put("click_url", url + "/click/" + placement)
                .put("tracking", events("impression", "click"));
    }

    private JSONObject events(String... names) throws JSONException {
        JSONObject events = new JSONObject();
        for (String name : names) {
            events.put(name, new JSONArray().put(url + "/track?event=" + name));
        }
        return events;
    }

    private static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
