// Stands in for the app's server (the hosts named in api/ApiService): a small HTTP server on
// 127.0.0.1 for the tests and the start command. Its state lives in memory, seeded from
// backend/*.json (stubs/backend-data); every answer is computed from the request and that state.
package com.fendaria.sport.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class Backend {


    public interface Area {
        void register(Backend backend);
    }

    /** Computes the answer to one request: a JSON tree or bean (sent as JSON) or a CharSequence (sent as is). */
    public interface Route {
        Object answer(Request request);
    }

    /** One request: its path, method, query and form fields (last value wins), headers and body (as text and as sent). */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;
        public final byte[] bytes;
        private final HttpExchange exchange;

        Request(HttpExchange exchange, byte[] bytes) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    private static final Gson PLAIN = new Gson();
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** The state: the seed's tables (arrays by name), changed in place by the routes. */
    public final JsonObject data;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** The files it hands out by path: what users uploaded, and the pictures made for the state's image addresses. */
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;
    /**
     * The login token the app sent last ("token" field or header): the app's session, for the
     * requests that name no user (the server keeps a session per device).
     */
    public volatile String sessionToken;

    /**
     * Seeds the state from every backend/*.json (one file per area; a table named in several files gets
     * the rows of all), and registers every class of this package that is an {@link Area}.
     */
    public Backend() {
        data = new JsonObject();
        try {
            for (Path seed : list("/backend", ".json")) {
                try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                        JsonElement have = data.get(table.getKey());
                        if (have != null && have.isJsonArray() && table.getValue().isJsonArray()) {
                            have.getAsJsonArray().addAll(table.getValue().getAsJsonArray());
                        } else {
                            data.add(table.getKey(), table.getValue());
                        }
                    }
                }
            }
            for (Path file : list("/" + Backend.class.getPackage().getName().replace('.', '/'), ".class")) {
                Class<?> type = Class.forName(Backend.class.getPackage().getName() + "."
                        + file.getFileName().toString().replace(".class", ""));
                if (Area.class.isAssignableFrom(type) && !type.isInterface()) {
                    ((Area) type.getDeclaredConstructor().newInstance()).register(this);
                }
            }
        } catch (IOException | ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException("backend stand-in could not load its areas and seed", e);
        }
    }

    /** The files of a class-path folder (test classes and resources are plain folders), sorted by name. */
    private static List<Path> list(String folder, String suffix) throws IOException, URISyntaxException {
        URL url = Backend.class.getResource(folder);
        if (url == null) throw new IllegalStateException(folder + " is not on the class path");
        try (Stream<Path> files = Files.list(Paths.get(url.toURI()))) {
            return files.filter(f -> f.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    /** Adds the route for a path as the app sends it, e.g. "/sports/sptSubPlatformCfg/getCity" (one route a path). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on 127.0.0.1 at the port (0: any free one) and returns the base URL for the app's setting. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange, exchange.getRequestBody().readAllBytes());
        String token = request.param("token");
        if (token == null || token.isEmpty()) token = request.header("token");
        if (token != null && !token.isEmpty()) sessionToken = token;
        Route route = routes.get(request.path);
        byte[] file = null;
        if (route == null && "GET".equals(request.method)) {
            synchronized (this) {
                file = file(request.path);
            }
        }
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(request.path);
            send(exchange, 200, type == null ? "application/octet-stream" : type, file);
            return;
        }
        int status = 200;
        String text;
        if (route == null) {
            System.out.println("[backend] no route for " + request.method + " " + request.path + " " + request.params);
            status = 404;
            text = gson.toJson(fail("no route for " + request.path));
        } else {
            Object answer;
            synchronized (this) {
                try {
                    answer = route.answer(request);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = fail(String.valueOf(e));
                    status = 500;
                }
            }
            if (answer == null) answer = fail("no answer for " + request.path + " " + request.params);
            text = answer instanceof CharSequence ? answer.toString() : gson.toJson(answer);
        }
        // Web pages the app shows (answers starting with a doctype) go as HTML, the rest as JSON.
        send(exchange, status, text.startsWith("<!DOCTYPE html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8",
                text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps an uploaded file at the address handed out for it (a GET of its path answers the bytes); returns the address. */
    public String keep(String address, byte[] bytes) {
        files.put(address.substring(address.indexOf('/', address.indexOf("://") + 3)), bytes);
        return address;
    }

    /**
     * The file at a path: one kept, else for a picture address (.jpg, .jpeg, .png) that the state names
     * a plain picture of one colour, its hue taken from the path; null for any other path.
     */
    private byte[] file(String path) {
        byte[] kept = files.get(path);
        if (kept != null || !path.matches(".*\\.(jpe?g|png)") || !names(data, path)) return kept;
        BufferedImage picture = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[320 * 240];
        Arrays.fill(pixels, Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        picture.setRGB(0, 0, 320, 240, pixels, 0, 320);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, path.endsWith(".png") ? "png" : "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] made = out.toByteArray();
        files.put(path, made);
        return made;
    }

    /** Whether a text of the state is an address (scheme://host/path) with this path. */
    private static boolean names(JsonElement element, String path) {
        if (element.isJsonPrimitive()) {
            String text = element.getAsString();
            int host = text.indexOf("://");
            return host > 0 && text.endsWith(path) && text.indexOf('/', host + 3) == text.length() - path.length();
        }
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) if (names(item, path)) return true;
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) if (names(field.getValue(), path)) return true;
        }
        return false;
    }

    /** A table of the state by name, created empty when the seed has none. */
    public JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The rows whose named fields equal the request's fields of the same name, where the request has them. */
    public static JsonArray filter(JsonArray rows, Request request, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            boolean keep = true;
            for (String field : fields) {
                String wanted = request.param(field);
                if (wanted == null || wanted.isEmpty()) continue;
                JsonElement value = row.getAsJsonObject().get(field);
                keep &= value != null && !value.isJsonNull() && wanted.equals(value.getAsString());
            }
            if (keep) out.add(row);
        }
        return out;
    }

    /** One page of rows by the app's "page" (from 1) and "limit" fields; all rows when no limit is sent. */
    public static JsonArray page(JsonArray rows, Request request) {
        int limit = request.intParam("limit", 0);
        if (limit <= 0) return rows;
        int from = (Math.max(request.intParam("page", 1), 1) - 1) * limit;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + limit; i++) out.add(rows.get(i));
        return out;
    }

    /** The envelope the app's BaseResponseBean reads; a list's count is its size. */
    public static JsonObject ok(Object responseObj) {
        return ok(responseObj, responseObj instanceof JsonArray ? ((JsonArray) responseObj).size() : -1);
    }

    /** The envelope with the total count of a paged list (-1: none). */
    public static JsonObject ok(Object responseObj, int count) {
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("message", "成功");
        out.add("responseObj", PLAIN.toJsonTree(responseObj));
        if (count >= 0) out.addProperty("count", count);
        return out;
    }

    public static JsonObject fail(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("success", false);
        out.addProperty("message", message);
        out.add("responseObj", null);
        return out;
    }
}
