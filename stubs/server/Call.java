// Stand-in server (see StubServer): one request as the routes read it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * method, host ("user", "live", ...), path ("user/Handler.ashx"), the query and form fields, the
 * ashx action and params, a JSON body, and the request headers (token, lat, lng, ...).
 */
public final class Call {
    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> fields = new HashMap<>();
    public final byte[] body;
    private final HttpExchange exchange;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getRawPath().substring(1);
        host = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        body = readAll(exchange.getRequestBody());
        parse(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The ashx action number, or null for a REST path. */
    public Integer action() {
        return path.endsWith(".ashx") && fields.containsKey("action") ? Integer.valueOf(fields.get("action")) : null;
    }

    /** The ashx params JSON (an empty object when absent). */
    public JsonObject params() {
        String params = fields.get("params");
        return params == null || params.isEmpty() ? new JsonObject() : JsonParser.parseString(params).getAsJsonObject();
    }

    /** The JSON body of a REST request. */
    public JsonElement json() {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    public String query(String name) {
        return fields.get(name);
    }

    public int intQuery(String name, int def) {
        String value = fields.get(name);
        return value == null || value.isEmpty() ? def : Integer.parseInt(value);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    private void parse(String query) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public String toString() {
        Integer action = action();
        return method + " " + path + (action == null ? "" : " action " + action);
    }
}
