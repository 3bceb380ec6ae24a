package com.raltalor.cloud.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend and for the outside web services it calls (a small working
 * replacement, not the real service). It answers on localhost:18765, the address the app's
 * string resource app_server_url names; the start and the tests also make it the JVM's http proxy,
 * so requests to outside hosts (update files, map and weather APIs, web pages) reach it with their
 * URLs as the code writes them. State lives in memory, seeded from seed.json beside it; requests
 * change it as the real service would.
 */
public final class StubServer {

    public static final int PORT = 18765;
    /** Seed data files: the shared one, then one per area; lists under one key are joined. */
    private static final String[] SEEDS = {"seed.json", "seed-personal.json", "seed-orders.json",
            "seed-monitor.json", "seed-manage.json"};
    private static StubServer shared;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final Map<String, JsonObject> sessions = new HashMap<String, JsonObject>();
    private final List<String> requested = new ArrayList<String>();
    final Gson gson = new Gson();
    JsonObject data;

    /** One request, with its form fields and the user of its session cookie (null if none). */
    static final class Call {
        String host;
        String path;
        Map<String, String> params = new LinkedHashMap<String, String>();
        JsonObject user;
        /** The request body as sent and its Content-Type (multipart bodies are read by their API). */
        String type;
        byte[] body;
    }

    /** The answer to one request. */
    static final class Reply {
        int status = 200;
        String type;
        byte[] body;
        Map<String, String> headers = new LinkedHashMap<String, String>();

        static Reply of(String type, byte[] body) {
            Reply reply = new Reply();
            reply.type = type;
            reply.body = body;
            return reply;
        }
    }

    interface Route {
        Reply handle(Call call) throws IOException;
    }

    private StubServer() throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        AppApi.register(this);
        AccountApi.register(this);
        NewsApi.register(this);
        PersonalApi.register(this);
        OrdersApi.register(this);
        ManageApi.register(this);
        MonitorApi.register(this);
        HistoryApi.register(this);
        http.start();
    }

    /** The running server of this JVM (started on first use), with the JVM's http proxy set to it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(PORT));
        }
        return shared;
    }

    /** Drops all changes and sessions: the state is the seed again. */
    public synchronized void reset() throws IOException {
        data = new JsonObject();
        for (String name : SEEDS) {
            try (InputStream in = StubServer.class.getResourceAsStream("/" + name)) {
                if (in == null) {
                    continue;
                }
                JsonObject part = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
                    JsonElement have = data.get(entry.getKey());
                    if (have != null && have.isJsonArray() && entry.getValue().isJsonArray()) {
                        have.getAsJsonArray().addAll(entry.getValue().getAsJsonArray());
                    } else {
                        data.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        sessions.clear();
        requested.clear();
    }

    /** Whether the app has asked for this path (or outside host and path) since the last reset. */
    public synchronized boolean wasRequested(String key) {
        return requested.contains(key);
    }

    /** How many times the app has asked for this path (or outside host and path) since the last reset. */
    public synchronized int timesRequested(String key) {
        return Collections.frequency(requested, key);
    }

    /** The first record of a data list ("boxes", ...) whose field has the value, or null. */
    public synchronized JsonObject record(String list, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject item = e.getAsJsonObject();
            if (item.has(field) && value.equals(item.get(field).getAsString())) {
                return item;
            }
        }
        return null;
    }

    /** Registers the answer to a path ("register/login.jspx") or to an outside host and path. */
    void route(String key, Route route) {
        routes.put(key, route);
    }

    public synchronized JsonObject app() {
        return data.getAsJsonObject("app");
    }

    /** The records of the state under a key (users, banks, ...), for tests to look at; null if none. */
    public synchronized JsonArray records(String key) {
        return data.getAsJsonArray(key);
    }

    synchronized JsonObject findUser(String field, String value) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.has(field) && value.equals(user.get(field).getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** Starts a session for the user and returns its cookie value. */
    synchronized String openSession(JsonObject user) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, user);
        return id;
    }

    /** A JSON answer {resCode, resDesc, result: {datas}}; datas is left out when null. */
    Reply result(String resCode, String resDesc, JsonElement datas) {
        JsonObject body = new JsonObject();
        body.addProperty("resCode", resCode);
        body.addProperty("resDesc", resDesc);
        JsonObject result = new JsonObject();
        if (datas != null) {
            result.add("datas", datas);
        }
        body.add("result", result);
        return json(body);
    }

    /** The answer to a request whose session cookie names no signed-in user. */
    Reply notSignedIn() {
        return result("0", "登录已失效，请重新登录", null);
    }

    Reply json(JsonElement body) {
        return Reply.of("application/json;charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static JsonArray list(JsonElement... items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(item);
        }
        return array;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call();
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
            call.host = host == null ? "localhost" : host.replaceFirst(":\\d+$", "");
            call.path = uri.getPath().replaceFirst("^/+", "");
            readForm(uri.getRawQuery(), call.params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            call.type = type;
            call.body = body;
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                readForm(new String(body, StandardCharsets.UTF_8), call.params);
            }
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            synchronized (this) {
                call.user = cookie == null ? null : sessions.get(cookie.replaceFirst("^JSESSIONID=", "").trim());
            }
            boolean local = call.host.equals("localhost") || call.host.equals("127.0.0.1");
            String key = local ? call.path : call.host + "/" + call.path;
            synchronized (this) {
                requested.add(key);
            }
            Route route = routes.get(key);
            Reply reply;
            if (route == null) {
                reply = Reply.of("text/plain", ("no such page: " + uri).getBytes(StandardCharsets.UTF_8));
                reply.status = 404;
            } else {
                synchronized (this) {
                    reply = route.handle(call);
                }
            }
            for (Map.Entry<String, String> header : reply.headers.entrySet()) {
                exchange.getResponseHeaders().add(header.getKey(), header.getValue());
            }
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static void readForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
