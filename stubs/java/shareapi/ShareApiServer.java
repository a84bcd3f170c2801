// Stand-in for the app's share API: serves DATA_DIR/categories.json and contents.json locally.
package shareapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Usage: java stubs/java/shareapi/ShareApiServer.java PORT DATA_DIR (PORT 0 = any free port). */
public class ShareApiServer {
    private final HttpServer server;

    private ShareApiServer(HttpServer server) {
        this.server = server;
    }

    public static ShareApiServer start(int port, File dataDir) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", x -> handle(x, dataDir));
        s.start();
        return new ShareApiServer(s);
    }

    private static void handle(HttpExchange x, File dir) throws IOException {
        String path = x.getRequestURI().getPath(), q = x.getRequestURI().getRawQuery();
        String file = path.endsWith("/v1/get-share-categories") ? "categories.json"
                : path.endsWith("/v1/get-share-contents") ? "contents.json" : null;
        int code = 200;
        String err = null;
        byte[] body = null;
        if (file == null) {
            code = 404; err = "not found";
        } else if (!"GET".equals(x.getRequestMethod())) {
            code = 405; err = "method not allowed";
        } else if (q == null || !("&" + q).matches(".*&app_id(=.*|&.*|$)")) {
            code = 400; err = "missing app_id";
        } else {
            try {
                body = Files.readAllBytes(new File(dir, file).toPath());
            } catch (IOException e) {
                code = 500; err = "cannot read " + file;
            }
        }
        if (err != null) body = ("{\"error\":\"" + err + "\"}").getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(code, body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java ShareApiServer.java PORT DATA_DIR");
            System.exit(2);
        }
        ShareApiServer s = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("share API stand-in on http://127.0.0.1:" + s.getPort() + "/api/");
    }
}
