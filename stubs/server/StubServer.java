// Stand-in for the app's backend, which can't be had here: a small in-memory server (JDK HttpServer + Gson)
// on a free 127.0.0.1 port. It serves the app API (ApiService), the ad SDK's server (AdServer) and the
// object-storage PUT of uploads (StorageServer), and points the app at itself through the setting.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public class StubServer {
    /** The Java system property that the app's API client and the ad SDK read their server URL from. */
    public static final String SETTING = "intact.api";
    public static final String PATH = "/dev-api/sdk/v2/";

    private static StubServer instance;

    private final HttpServer http;
    private final AppServer app;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        app = new AppServer(this);
        AdServer.register(this);
        StorageServer.register(this);
        http.start();
        System.setProperty(SETTING, baseUrl());
    }

    /** Starts the server once (per class loader) and points the setting at it. */
    public static synchronized StubServer get() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public HttpServer http() {
        return http;
    }

    /** The app API's state: SMS codes sent, accounts and balances, the ads setting. */
    public AppServer app() {
        return app;
    }

    /** Clears the app API's accounts, tokens and records (for tests). */
    public void reset() {
        app.reset();
    }

    /** Base URL of the API, e.g. http://127.0.0.1:PORT/dev-api/sdk/v2/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
    }
}
