/*
 * Stand-in for the app's own servers (GraphQL content and the REST services), which can't be had here: a small
 * HTTP server on this machine's loopback address. Not a copy of any real server. It serves content from the data
 * files that the run or the test supplies, keeps what is sent to it, and works out its answers from those and the
 * request; there are no canned answers.
 *
 * How it is pointed at: the system property "standin.url" (URL_PROPERTY) holds its base URL (startAndPoint sets
 * it); the app's network clients (network.GraphQlExecutor) then send what they would send to a base URL that the
 * code names to the stand-in instead, keeping the URL's path.
 *
 * Format, for whoever adds operations:
 * - GraphQL: POST {"operationName", "query", "variables"} to any path is answered {"data": ...} from the data file
 *   graphql/<operationName>.json under the data folder, or what a route kept under that path (ShopperLogin's new
 *   members). A file holding {"cases": [{"when": {...}, "data": ...}]} answers with the first case whose "when" is
 *   contained in the request's variables (objects match by the keys they give); a file without "cases" is the data
 *   as it stands. No file: {"errors": [...]}, status 200.
 * - REST, by default: POST, PUT and PATCH merge the JSON body into what is kept under the path and answer what is
 *   kept now; GET answers what is kept, else the data file rest/<path>.json; DELETE forgets it. Paths are taken
 *   without leading and trailing slashes.
 * - A job whose answer is worked out (totals, counts, search matches) registers a Route under a path prefix with
 *   route(prefix, route), from its own class in this folder; the longest matching prefix wins and may use
 *   kept(path)/keep(path, value)/data(file) for the server's state and data, status(code) for an answer whose
 *   status is not 200, requestHeader(name) for a header of the request and answerHeader(name, value) to send one.
 *   A form body (application/x-www-form-urlencoded, unless it is a JSON object: a JDK client's default type) reaches
 *   the route as a JSON object of its fields.
 */
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer implements AutoCloseable {

    /** The system property that points the app's base URLs at a running stand-in. */
    public static final String URL_PROPERTY = "standin.url";

    /** A worked-out REST answer: null answers 404. */
    public interface Route {
        JsonElement answer(StandInServer server, String method, String path, JsonElement body) throws IOException;
    }

    private static final Map<String, Route> ROUTES = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final Path data;
    /** What clients sent, by path: the server's own state. */
    private final Map<String, JsonElement> stored = new ConcurrentHashMap<>();
    private final ThreadLocal<String> query = new ThreadLocal<>();
    private final ThreadLocal<Integer> status = new ThreadLocal<>();
    private final ThreadLocal<HttpExchange> exchange = new ThreadLocal<>();

    private StandInServer(Path data, int port) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on loopback [port] (0: any free port) serving the data files under [data]. */
    public static StandInServer start(Path data, int port) throws IOException {
        return new StandInServer(data, port);
    }

    /** Starts a server on a free port and sets URL_PROPERTY to it, so the app's base URLs reach it. */
    public static StandInServer startAndPoint(Path data) throws IOException {
        StandInServer server = start(data, 0);
        System.setProperty(URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** The data that the start needs, shipped with the stubs. */
    public static Path shippedData() {
        return Paths.get("stubs", "standin", "data");
    }

    /** Serves [data folder] [port] until stopped: `java -cp ... standin.StandInServer stubs/standin/data 8089`. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Paths.get(args[0]) : shippedData(),
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.baseUrl());
    }

    /** Adds a worked-out REST answer for the paths under [prefix] (no leading slash). */
    public static void route(String prefix, Route route) {
        ROUTES.put(prefix.replaceAll("^/+|/+$", ""), route);
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        http.stop(0);
    }

    public JsonElement kept(String path) {
        return stored.get(path);
    }

    public void keep(String path, JsonElement value) {
        stored.put(path, value);
    }

    public void forget(String path) {
        stored.remove(path);
    }

    /** The query string (undecoded, without "?") of the request being answered; "" without one. */
    public String query() {
        String query = this.query.get();
        return query == null ? "" : query;
    }

    /** Sets the status of the answer being worked out (200 unless a route sets another). */
    public void status(int code) {
        status.set(code);
    }

    /** A header of the request being answered, or null. */
    public String requestHeader(String name) {
        return exchange.get().getRequestHeaders().getFirst(name);
    }

    /** Adds a header to the answer being worked out. */
    public void answerHeader(String name, String value) {
        exchange.get().getResponseHeaders().set(name, value);
    }

    private void handle(HttpExchange exchange) throws IOException {
        status.remove();
        this.exchange.set(exchange);
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        query.set(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        JsonElement body = readBody(exchange.getRequestBody(), exchange.getRequestHeaders());
        JsonElement answer;
        if (body.isJsonObject() && body.getAsJsonObject().has("query")) {
            answer = graphql(body.getAsJsonObject());
        } else {
            answer = rest(method, path, body);
        }
        byte[] bytes = (answer == null ? "{}" : new GsonBuilder().serializeNulls().create().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : status.get() != null ? status.get() : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A GraphQL operation: its data file, graphql/<operationName>.json, chosen by the request's variables. */
    private JsonElement graphql(JsonObject request) throws IOException {
        String operation = request.has("operationName") && !request.get("operationName").isJsonNull()
                ? request.get("operationName").getAsString() : "";
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        String path = "graphql/" + operation + ".json";
        JsonElement file = stored.get(path) != null ? stored.get(path) : data(path);
        JsonObject answer = new JsonObject();
        JsonElement selected = file == null ? null : select(file, variables);
        if (selected == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "no data for operation " + operation + " with these variables");
            JsonArray errors = new JsonArray();
            errors.add(error);
            answer.add("errors", errors);
        } else {
            answer.add("data", selected);
        }
        return answer;
    }

    /** The data of the first case whose "when" the variables contain; a file without cases as it stands. */
    static JsonElement select(JsonElement file, JsonObject variables) {
        if (!file.isJsonObject() || !file.getAsJsonObject().has("cases")) return file;
        for (JsonElement c : file.getAsJsonObject().getAsJsonArray("cases")) {
            JsonObject one = c.getAsJsonObject();
            if (!one.has("when") || contains(variables, one.get("when"))) return one.get("data");
        }
        return null;
    }

    private static boolean contains(JsonElement actual, JsonElement expected) {
        if (expected == null || !expected.isJsonObject()) return expected == null ? actual == null : expected.equals(actual);
        if (actual == null || !actual.isJsonObject()) return false;
        for (Map.Entry<String, JsonElement> e : expected.getAsJsonObject().entrySet()) {
            if (!contains(actual.getAsJsonObject().get(e.getKey()), e.getValue())) return false;
        }
        return true;
    }

    private JsonElement rest(String method, String path, JsonElement body) throws IOException {
        Route route = null;
        String longest = null;
        for (Map.Entry<String, Route> e : ROUTES.entrySet()) {
            String prefix = e.getKey();
            boolean under = path.equals(prefix) || path.startsWith(prefix + "/") || prefix.isEmpty();
            if (under && (longest == null || prefix.length() > longest.length())) {
                longest = prefix;
                route = e.getValue();
            }
        }
        if (route != null) return route.answer(this, method, path, body);
        return standard(method, path, body);
    }

    /** The default REST answer (above), also for the paths under a route's prefix that the route leaves. */
    JsonElement standard(String method, String path, JsonElement body) throws IOException {
        switch (method) {
            case "POST": case "PUT": case "PATCH": {
                JsonElement kept = stored.get(path);
                if (kept == null) kept = data("rest/" + path + ".json");
                JsonElement merged = merge(kept, body);
                stored.put(path, merged);
                return merged;
            }
            case "DELETE":
                stored.remove(path);
                return new JsonObject();
            default: {
                JsonElement kept = stored.get(path);
                return kept != null ? kept : data("rest/" + path + ".json");
            }
        }
    }

    static JsonElement merge(JsonElement base, JsonElement update) {
        if (base == null || !base.isJsonObject() || !update.isJsonObject()) return update;
        JsonObject out = base.getAsJsonObject().deepCopy();
        for (Map.Entry<String, JsonElement> e : update.getAsJsonObject().entrySet()) {
            out.add(e.getKey(), merge(out.get(e.getKey()), e.getValue()));
        }
        return out;
    }

    /** A data file under the data folder, or null. */
    public JsonElement data(String relative) throws IOException {
        Path file = data.resolve(relative).normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file)) return null;
        return JsonParser.parseString(Files.readString(file));
    }

    private static JsonElement readBody(InputStream in, Headers headers) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new JsonObject();
        String type = headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded") && !text.startsWith("{")) {
            JsonObject fields = new JsonObject();
            for (String field : text.split("&")) {
                String[] pair = field.split("=", 2);
                fields.addProperty(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                        pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
            }
            return fields;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
