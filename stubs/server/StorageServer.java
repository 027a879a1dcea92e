// Stand-in for the object storage that the ad SDK's uploads go to (com.mb.adsdk.tools.MbUpLoadFile through
// unnamed.UploadClient), which can't be had here: under <base>oss/ (AdConfig.ENDPOINT()), a PUT to
// <bucket>/<key> keeps the bytes and their Content-Type in memory, and a GET of the same path serves
// them back (404 when nothing is stored there), so the app can show an uploaded avatar.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class StorageServer {
    static void register(StubServer server) {
        final Map<String, byte[]> objects = new ConcurrentHashMap<>();
        final Map<String, String> types = new ConcurrentHashMap<>();
        server.http().createContext(StubServer.PATH + "oss/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if ("PUT".equals(exchange.getRequestMethod())) {
                objects.put(path, exchange.getRequestBody().readAllBytes());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                types.put(path, type != null ? type : "application/octet-stream");
                answer(exchange, 200, null);
            } else if ("GET".equals(exchange.getRequestMethod()) && objects.containsKey(path)) {
                exchange.getResponseHeaders().set("Content-Type", types.get(path));
                answer(exchange, 200, objects.get(path));
            } else {
                answer(exchange, "GET".equals(exchange.getRequestMethod()) ? 404 : 405, null);
            }
        });
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
