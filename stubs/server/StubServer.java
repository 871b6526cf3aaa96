// Stand-in for the app's own server (every domian_* host): answers the app's requests from
// records kept in memory, seeded from stubs/server/seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Every host of the app is a path on this one server: http://127.0.0.1:PORT/HOST/... (HOST is
 * user, aspnet, base, live, news, ...). "HOST/Handler.ashx?action=N&params=JSON" (also
 * CDBHandler.ashx, UnionHandler.ashx) is looked up as HOST + action N, any other path as
 * "METHOD HOST/path". The answer is the envelope {code (0 = ok), msg, data, stamp}.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 18080;
    public static final String SEED = "stubs/server/seed.json";

    private final HttpServer http;
    private final Store store;
    private final Routes routes;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(int port, File seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(seed, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        routes = new Routes(store);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port (0 = a free one), seeded from the seed file (system property stubserver.seed). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, new File(System.getProperty("stubserver.seed", SEED)));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            File file = store.file(call.path);
            if ("GET".equals(call.method) && file != null) {
                send(exchange, 200, Files.readAllBytes(file.toPath()), type(file.getName()));
                return;
            }
            byte[] upload = store.upload(call.path);
            if ("GET".equals(call.method) && upload != null) {
                send(exchange, 200, upload, type(call.path));
                return;
            }
            JsonObject envelope = new JsonObject();
            Routes.Route route = routes.find(call);
            try {
                if (route == null) {
                    throw new Routes.Fail(404, "no route for " + call);
                }
                envelope.add("data", gson.toJsonTree(route.answer(call)));
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "ok");
            } catch (Routes.Fail fail) {
                envelope.addProperty("code", fail.code);
                envelope.addProperty("msg", fail.getMessage());
            }
            // the app keeps an answer by its stamp: stamped by what it says, it changes when its records do
            envelope.addProperty("stamp", gson.toJson(envelope).hashCode());
            send(exchange, 200, gson.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** A page and its script as a web view takes them; other files as bytes. */
    private static String type(String name) {
        return name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".js") ? "application/javascript" : "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
