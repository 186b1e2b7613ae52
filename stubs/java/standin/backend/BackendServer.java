// Stand-in for the app's backend: a JDK HttpServer on 127.0.0.1 that answers each path with the JSON of one
// data file, <data dir>/<path>.json (stubs/data/backend by default), or with what a run or test put() for it;
// other paths get 404 {"errno":404}. start() points the one host setting, the system property
// driver.backend.url, at it. It keeps each request it gets ("GET /path?query" or "POST /path body").
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer {

    public static final String HOST_SETTING = "driver.backend.url";

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, String> put = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private BackendServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Starts on a free port of 127.0.0.1 with the default data files and points the host setting at it. */
    public static BackendServer start() throws IOException {
        return start(new File("stubs/data/backend"));
    }

    public static BackendServer start(File dataDir) throws IOException {
        BackendServer backend = new BackendServer(dataDir);
        System.setProperty(HOST_SETTING, backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers path (without the leading slash) with json from now on, in place of its data file. */
    public void put(String path, String json) {
        put.put(path.replaceAll("^/+", ""), json);
    }

    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(HOST_SETTING);
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+$", "");
        String query = ex.getRequestURI().getRawQuery();
        String body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            body = buf.toString(StandardCharsets.UTF_8);
        }
        requests.add(ex.getRequestMethod() + " /" + path + (query != null ? "?" + query : "")
                + (body.isEmpty() ? "" : " " + body));
        String json = put.get(path);
        File file = new File(dataDir, path + ".json");
        if (json == null && file.isFile()) {
            json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        int code = json == null ? 404 : 200;
        byte[] out = (json == null ? "{\"errno\":404,\"errmsg\":\"no data for /" + path + "\"}" : json)
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
