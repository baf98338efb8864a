// Stand-in for the app's REST backends (main API, classroom API, text-to-speech, translation, transcription):
// a small HTTP server on the JDK's built-in server, keeping its state in memory and its content in
// stubs/data/backend.json. Not the real service: each route group does the real work on that made-up data.
// Start: see the README; tests start it in-process with new BackendStub(0).start().
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request as a route sees it. */
    public static final class Request {
        public final String method;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final HttpExchange exchange;
        public final String body;

        Request(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.body = body;
        }

        public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        public JsonObject json() { return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject(); }

        public long longParam(String name) { return Long.parseLong(params.get(name)); }
    }

    /** A reply: JSON, plain text or raw bytes with a content type. */
    public static final class Response {
        final int status;
        final byte[] body;
        final String contentType;

        public Response(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        public static Response json(Object value) { return json(200, value); }

        public static Response json(int status, Object value) {
            String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
            return new Response(status, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        public static Response text(String text) { return new Response(200, text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8"); }

        public static Response empty(int status) { return new Response(status, new byte[0], null); }

        /** An error body the app's API error handling reads. */
        public static Response error(int status, String name, String message, int code) {
            JsonObject error = new JsonObject();
            error.addProperty("name", name);
            error.addProperty("message", message);
            error.addProperty("code", code);
            error.addProperty("type", name);
            return json(status, error);
        }
    }

    public interface Route { Response handle(Request request) throws Exception; }

    private record Entry(String method, Pattern pattern, List<String> names, Route route) {}

    private final HttpServer server;
    private final List<Entry> routes = new ArrayList<>();
    /** The made-up content, as stubs/data/backend.json holds it. */
    public final JsonObject data;
    /** Users by auth token, shared by the route groups. */
    public final Users users = new Users();

    public BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::dispatch);
        try (InputStream in = BackendStub.class.getResourceAsStream("/backend.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Each route group adds its routes here.
        ClassroomRoutes.register(this);
        ChatbotRoutes.register(this);
        SpeechRoutes.register(this);
        UserRoutes.register(this);
        ContentRoutes.register(this);
        BillingRoutes.register(this);
    }

    /** Adds a route; a path like /users/{id} binds id. */
    public void route(String method, String path, Route route) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        while (m.find()) names.add(m.group(1));
        routes.add(new Entry(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), names, route));
    }

    public BackendStub start() { server.start(); return this; }

    public void stop() { server.stop(0); }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    private void dispatch(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request request = new Request(exchange, body);
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                request.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            response = Response.error(404, "NotFound", "No route", 404);
            for (Entry e : routes) {
                Matcher m = e.pattern.matcher(exchange.getRequestURI().getPath());
                if (!e.method.equals(request.method) || !m.matches()) continue;
                for (int i = 0; i < e.names.size(); i++) request.params.put(e.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                response = e.route.handle(request);
                break;
            }
        } catch (Exception e) {
            response = Response.error(500, "ServerError", String.valueOf(e), 500);
        }
        if (response.contentType != null) exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(response.body); }
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Backend stand-in listening on " + stub.url());
    }
}
