// Stand-in server (stands in for the app's server at server.example, which can't be had): answers POST
// /api/v1/<path> with the envelope {code, message, result} (code 200 = success), in memory, seeded from
// seed.json; serves uploaded files under /files/<name>. Start: StubServer <port>.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    public static final int OK = 200;
    private static final String PREFIX = "/api/v1";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public final Store store;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(); // handlers run one at a time
    private final Map<String, Handler> handlers = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(baseUrl());
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        registerModules();
    }

    /** One line per module. */
    void registerModules() {
        UserApi.register(this);
        SystemApi.register(this);
        HomeApi.register(this);
        MyApi.register(this);
        FriendApi.register(this);
        MoneyApi.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Stub server at " + s.baseUrl() + " (app: -Dsuperengine.server=" + s.baseUrl() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Registers the handler of one endpoint, path as the app names it ("/user/login"). */
    public void handle(String path, Handler handler) {
        if (handlers.putIfAbsent(path, handler) != null) throw new IllegalStateException("registered twice: " + path);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Map<String, Object> env = new LinkedHashMap<>();
            Handler h = path.startsWith(PREFIX) ? handlers.get(path.substring(PREFIX.length())) : null;
            try {
                if (h == null) throw new ApiError(404, "接口不存在: " + path);
                Request r = new Request(store, ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
                Object result = h.handle(r);
                Reply reply = result instanceof Reply ? (Reply) result : Reply.ok("操作成功", result);
                env.put("code", OK);
                env.put("message", reply.message);
                env.put("result", reply.result);
            } catch (ApiError e) {
                env.put("code", e.code);
                env.put("message", e.getMessage());
                env.put("result", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                env.put("code", 500);
                env.put("message", "服务器错误: " + e);
                env.put("result", null);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Uploaded files first, then the seed's pictures. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path f = name.matches("[\\w.-]+") && !name.contains("..") ? store.files.resolve(name) : null;
        if (f != null && !Files.isRegularFile(f)) f = store.seedFiles.resolve(name);
        if (f == null || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
