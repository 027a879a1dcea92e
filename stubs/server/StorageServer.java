// Stand-in for the object storage that the ad SDK's uploads go to (com.mb.adsdk.tools.MbUpLoadFile through
// the Aliyun OSS client), which can't be had here: a PUT to /<bucket>/<key> (the OSS client's path-style
// URL for the IP host of AdConfig.ENDPOINT()) keeps the bytes and their Content-Type in memory, and a GET
// of the same object, there or under <base>oss/<bucket>/<key>, serves them back (404 when nothing is
// stored there), so the app can show an uploaded avatar.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class StorageServer {
    static void register(StubServer server) {
        final Map<String, byte[]> objects = new ConcurrentHashMap<>();
        final Map<String, String> types = new ConcurrentHashMap<>();
        final String oss = StubServer.PATH + "oss";
        HttpHandler storage = exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(oss + "/")) {
                path = path.substring(oss.length());
            }
            // HEAD and DELETE get 405 here, unlike OSS, which serves both; a PUT also answers
            // without the ETag header OSS returns.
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
        };
        server.http().createContext(oss + "/", storage);
        server.http().createContext("/mb-upload/", storage);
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
