// Stand-in for the app's server: answers GET /api/ad_config with stubs/server/ad_config.json
// ({base} replaced by this server's base URL) and serves stubs/server/files/img and
// stubs/server/files/audio at /img/<name> and /audio/<name> (GET, and HEAD for their length). Paths are relative to the working
// directory (the project root).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    private static final Path ROOT = Paths.get("stubs", "server");
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        server.http.createContext("/api/ad_config", server::adConfig);
        server.http.createContext("/img/", exchange -> server.file(exchange, "img"));
        server.http.createContext("/audio/", exchange -> server.file(exchange, "audio"));
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    private void adConfig(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod()) || !"/api/ad_config".equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, null, new byte[0]);
            return;
        }
        String json = new String(Files.readAllBytes(ROOT.resolve("ad_config.json")), StandardCharsets.UTF_8);
        send(exchange, 200, "application/json; charset=utf-8", json.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange, String folder) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(folder.length() + 2);
        Path path = ROOT.resolve("files").resolve(folder).resolve(name);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (!head && !"GET".equals(exchange.getRequestMethod()) || name.isEmpty() || name.contains("..")
                || name.contains("/") || name.contains("\\") || !Files.isRegularFile(path)) {
            send(exchange, 404, null, new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        byte[] body = Files.readAllBytes(path);
        if (head) {
            // A HEAD answer gives the file's length and no body, as download clients expect.
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            body = new byte[0];
        }
        send(exchange, 200, type != null ? type : "application/octet-stream", body);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }
}
