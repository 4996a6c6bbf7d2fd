// A local stand-in for the app's REST server and for the translation service (neither can be reached
// here), for local runs and tests: the JDK's HTTP server on 127.0.0.1 and a free port, with its state in
// memory (Store, seeded from seed.json). get() starts it once per JVM and points the app's base URLs at it.
// URL layout: base + "/rest/<endpoint>" (POST, the app's RequestInput envelope), "/translate/" (Translation),
// "/logo/<key>.png" and "/plans" (Pages).
package com.lanbefen.localserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalServer {
    /** Answers one REST call with its JSON reply. */
    public interface Handler {
        JsonObject handle(Request request) throws Exception;
    }

    /** Serves one request of a context (rest, translation, logo, plans page). */
    interface Page {
        void handle(HttpExchange exchange) throws Exception;
    }

    /** The REST endpoints of one area of the app. */
    public interface Endpoints {
        void register(LocalServer server);
    }

    /** Every area's endpoints: a new area is one more class here. */
    static final List<Endpoints> AREAS = List.of(
            new AccountEndpoints(), new RechargeEndpoints(), new ReportEndpoints(), new UserEndpoints(),
            new MoneyTransferEndpoints());

    private static LocalServer instance;

    private final Store store = new Store();
    private final Map<String, Handler> secured = new HashMap<>();
    private final Map<String, Handler> open = new HashMap<>();
    private final HttpServer http;
    private final String url;

    /** The running server: started, seeded and wired into the app on the first call in this JVM. */
    public static synchronized LocalServer get() {
        if (instance == null) {
            try {
                instance = new LocalServer();
            } catch (IOException e) {
                throw new IllegalStateException("local server did not start", e);
            }
        }
        return instance;
    }

    private LocalServer() throws IOException {
        store.seed();
        for (Endpoints area : AREAS) {
            area.register(this);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/rest/", ex -> serve(ex, this::rest));
        http.createContext("/translate/", ex -> serve(ex, Translation::handle));
        http.createContext("/logo/", ex -> serve(ex, Pages::logo));
        http.createContext("/plans", ex -> serve(ex, exchange -> Pages.plans(exchange, store)));
        // Started from a daemon thread, the server's own thread is a daemon too: it never keeps the JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        com.lanbefen.apnaonlineseva.retrofit.RetrofitClient.baseUrl = url + "/rest/";
        com.beltabex.retrofit.RetrofitClient.baseUrl = url;
        com.beltabex.retrofit.RetrofitLanguageApiClient.baseUrl = url + "/translate/";
        com.lanbefen.apnaonlineseva.utils.ImageUrlUtils.baseUrl = url + "/logo/";
        com.lanbefen.apnaonlineseva.activity.webview.WebViewActivity.url = url + "/plans";
    }

    /** An endpoint that needs the caller's user id and password (every REST call but forgetPassword). */
    public void post(String name, Handler handler) {
        secured.put(name, handler);
    }

    /** An endpoint that takes no Authentication. */
    public void open(String name, Handler handler) {
        open.put(name, handler);
    }

    /** http://127.0.0.1:PORT */
    public String url() {
        return url;
    }

    public Store store() {
        return store;
    }

    /** Reseeds the whole state. */
    public void reset() {
        synchronized (store) {
            store.seed();
        }
    }

    /** Stops the server; the next get() starts a new one. */
    public void stop() {
        synchronized (LocalServer.class) {
            http.stop(0);
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void rest(HttpExchange ex) throws Exception {
        String name = ex.getRequestURI().getPath().substring("/rest/".length());
        Handler handler = secured.containsKey(name) ? secured.get(name) : open.get(name);
        if (handler == null || !"POST".equals(ex.getRequestMethod())) {
            send(ex, 404, "application/json", Request.reply("0", "No such endpoint: " + name).toString());
            return;
        }
        JsonObject body = Store.GSON.fromJson(
                new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject input = body != null && body.has("RequestInput") ? body.getAsJsonObject("RequestInput")
                : new JsonObject();
        JsonObject reply;
        synchronized (store) {
            Account user = store.login(input.has("Authentication") ? input.getAsJsonObject("Authentication") : null);
            reply = user == null && secured.containsKey(name) ? Request.reply("0", "Invalid user id or password")
                    : handler.handle(new Request(store, user, input));
        }
        send(ex, 200, "application/json", reply.toString());
    }

    /** Runs a handler; an exception becomes HTTP 500 with its text (and its stack trace on stderr). */
    private static void serve(HttpExchange ex, Page page) {
        try {
            page.handle(ex);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json", Request.reply("0", e.toString()).toString());
            } catch (IOException ignored) {
                // the reply had already begun
            }
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
