// Stand-in servers for the app's network calls, all on one JDK HTTP server on 127.0.0.1 (a free
// port): the store backend (/store/), the tracking-event recorder (/tracking/event) and the billing
// stand-ins for Authorize.net (/authorize/), Vantiv (/vantiv/) and PayPal (/paypal/).
package com.galnevel.stubserver;

import com.galnevel.clocktower.Utility.GetApi;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts the stand-ins; a test points the app's settings here and reads what the app sent.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final StoreBackend store = new StoreBackend();
    public final AuthorizeNetStandIn authorizeNet = new AuthorizeNetStandIn();
    public final VantivStandIn vantiv = new VantivStandIn();
    public final PaypalStandIn paypal = new PaypalStandIn();

    private final HttpServer server;
    /** Every request as {path, body}, in arrival order. */
    private final List<String[]> requests = new CopyOnWriteArrayList<>();

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/store/", recorded(store));
        server.createContext("/tracking/event", recorded(exchange -> send(exchange, 200, "{}")));
        server.createContext("/authorize/", recorded(authorizeNet));
        server.createContext("/vantiv/", recorded(vantiv));
        server.createContext("/paypal/", recorded(paypal));
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * Points every server address of the app and of the tracking library at this server.
     */
    public void pointSettingsHere() {
        String base = url();
        GetApi.BASE_URL = base + "/store/";
        GetApi.AUTHORIZE_URL = base + "/authorize/";
        GetApi.PAYPAL_LIVE_URL = base + "/paypal/";
        GetApi.PAYPAL_SANDBOX_URL = base + "/paypal/";
        GetApi.PAYPAL_RETURN_URL = base + "/paypal/return";
        GetApi.PAYPAL_CANCEL_URL = base + "/paypal/OnCancel";
        GetApi.VANTIV_SERVICE_LIVE_URL = base + "/vantiv/live/services/";
        GetApi.VANTIV_TRANSACTION_LIVE_URL = base + "/vantiv/live/transaction/";
        GetApi.VANTIV_REPORTS_LIVE_URL = base + "/vantiv/live/reports/";
        GetApi.VANTIV_TRANSACTION_SETUP_LIVE_URL = base + "/vantiv/live/setup/";
        GetApi.VANTIV_SERVICE_TEST_URL = base + "/vantiv/test/services/";
        GetApi.VANTIV_TRANSACTION_TEST_URL = base + "/vantiv/test/transaction/";
        GetApi.VANTIV_REPORTS_TEST_URL = base + "/vantiv/test/reports/";
        GetApi.VANTIV_TRANSACTION_SETUP_TEST_URL = base + "/vantiv/test/setup/";
        GetApi.VANTIV_SERVICE_URL = GetApi.VANTIV_SERVICE_TEST_URL;
        GetApi.VANTIV_TRANSACTION_URL = GetApi.VANTIV_TRANSACTION_TEST_URL;
        GetApi.VANTIV_REPORTS_URL = GetApi.VANTIV_REPORTS_TEST_URL;
        GetApi.VANTIV_TRANSACTION_SETUP_URL = GetApi.VANTIV_TRANSACTION_SETUP_TEST_URL;
        LibraryAPICallSingleton.TRACKING_URL = base + "/tracking/event";
    }

    /**
     * The bodies of the requests whose path ends with pathEnd (e.g. "cart/update"), oldest first.
     */
    public List<String> requests(String pathEnd) {
        List<String> bodies = new ArrayList<>();
        for (String[] request : requests) {
            if (request[0].endsWith(pathEnd)) {
                bodies.add(request[1]);
            }
        }
        return bodies;
    }

    /**
     * The last JSON request whose path ends with pathEnd, or null.
     */
    public JsonObject lastRequest(String pathEnd) {
        List<String> bodies = requests(pathEnd);
        return bodies.isEmpty() ? null : JsonParser.parseString(bodies.get(bodies.size() - 1)).getAsJsonObject();
    }

    /**
     * The tracking events the app posted, oldest first.
     */
    public List<JsonObject> trackedEvents() {
        List<JsonObject> events = new ArrayList<>();
        for (String body : requests("/tracking/event")) {
            events.add(JsonParser.parseString(body).getAsJsonObject());
        }
        return events;
    }

    /**
     * Follows the redirects from url (as a web view would) and gives each address it is sent to.
     */
    public static List<String> redirectsFrom(String url) throws IOException {
        List<String> chain = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            String location = connection.getResponseCode() / 100 == 3 ? connection.getHeaderField("Location") : null;
            connection.disconnect();
            if (location == null) {
                break;
            }
            chain.add(location);
            url = location;
        }
        return chain;
    }

    private HttpHandler recorded(final HttpHandler handler) {
        return exchange -> {
            try {
                byte[] body = readAll(exchange.getRequestBody());
                requests.add(new String[]{exchange.getRequestURI().getPath(), new String(body, StandardCharsets.UTF_8)});
                // The body was already read for the log, so a fresh stream over the same bytes
                // replaces it; passing null for the output keeps the exchange's own response
                // stream, as HttpExchange.setStreams allows.
                exchange.setStreams(new ByteArrayInputStream(body), null);
                handler.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, GSON.toJson(obj("error", e.toString())));
            }
        };
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
    }

    static JsonObject json(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(body(exchange)).getAsJsonObject();
    }

    static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /**
     * A JSON object from key, value pairs, in order.
     */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
