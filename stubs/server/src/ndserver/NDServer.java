package ndserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Replacement of the app's backend (the real one cannot be had): a small HTTP server on loopback
 * that loads its starting data from a JSON file, keeps its state in memory and answers each
 * endpoint the app calls by computing from that state.
 * Every answer is the envelope {"success", "code", "msg", "data"} that the app's HttpResponse reads.
 * Run alone: mvn -q test-compile exec:exec@server (settings: -Dnd.server.port, -Dnd.server.data).
 */
public class NDServer {
    /** Paths that answer without a login token. */
    private static final String[] OPEN_PATHS = {"User/Login", "User/SendCode", "User/RepertSetPassword",
            "User/VerificationToken", "MobileAppMgt/GetLastestAppInfo", "MobileAppMgt/DownloadApp", "upload/"};

    public interface Endpoint {
        JsonElement handle(Req req) throws ApiFail;
    }

    /** An endpoint that answers a file (its bytes) instead of an envelope; ApiFail answers 404. */
    public interface FileEndpoint {
        byte[] handle(Req req) throws ApiFail;
    }

    final Store store;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, FileEndpoint> files = new HashMap<>();
    private final Gson gson = new Gson();

    public NDServer(File dataFile, int port) throws IOException {
        store = new Store(dataFile);
        UserApi.register(this);
        CommonApi.register(this);
        MessageApi.register(this);
        QrCodeApi.register(this);
        ReportApi.register(this);
        WorkOrderApi.register(this);
        OrganizationApi.register(this);
        TrainingApi.register(this);
        InspectionApi.register(this);
        ReformApi.register(this);
        SiteDataApi.register(this);
        ProjectApi.register(this);
        FireSafetyApi.register(this);
        HomeApi.register(this);
        StatisticsApi.register(this);
        PersonWorkApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on a free loopback port with the default data file. */
    public static NDServer startDefault() throws IOException {
        NDServer server = new NDServer(new File(System.getProperty("nd.server.data", "stubs/server/data.json")), 0);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        NDServer server = new NDServer(new File(System.getProperty("nd.server.data", "stubs/server/data.json")),
                Integer.getInteger("nd.server.port", 8181));
        server.start();
        System.out.println("replacement server at " + server.url());
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public void onFile(String path, FileEndpoint endpoint) {
        files.put(path, endpoint);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Base URL with a trailing slash, as the app's NDApiUitls.BaseUrl expects it. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("upload/")) {
                serveFile(ex, path, store.readUpload(path));
                return;
            }
            if (files.containsKey(path)) {
                byte[] bytes;
                try {
                    Req req = new Req(ex, store);
                    synchronized (store) {
                        bytes = files.get(path).handle(req);
                    }
                } catch (ApiFail f) {
                    bytes = null;
                }
                serveFile(ex, path, bytes);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            JsonObject envelope = new JsonObject();
            if (endpoint == null) {
                send(ex, 404, fail(404, "接口不存在: " + path));
                return;
            }
            Req req = new Req(ex, store);
            if (!isOpen(path) && req.user() == null) {
                send(ex, 200, fail(401, "登录已失效，请重新登录"));
                return;
            }
            try {
                JsonElement data;
                synchronized (store) {
                    data = endpoint.handle(req);
                }
                envelope.addProperty("success", true);
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "");
                envelope.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (ApiFail f) {
                envelope = fail(f.code, f.getMessage());
            }
            send(ex, 200, envelope);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, fail(500, "服务器错误: " + e));
        } finally {
            ex.close();
        }
    }

    private static boolean isOpen(String path) {
        for (String open : OPEN_PATHS) {
            if (path.startsWith(open)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject fail(Integer code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", false);
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", JsonNull.INSTANCE);
        return envelope;
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Uploaded files are served back by the path that the upload answered with; file endpoints by theirs. */
    private void serveFile(HttpExchange ex, String path, byte[] bytes) throws IOException {
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String type = Files.probeContentType(new File(path).toPath());
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
