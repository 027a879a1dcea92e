/*
 * Points the ApiClient singleton at a local HTTP server, makes one fetchProtocol call, and checks
 * what was sent and what the callback received. The server records the request path and body and
 * answers with a success envelope whose content is null. The singleton is restored and the server
 * stopped in finally, even when the call fails.
 */
package com.xy.intact.networds;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.xy.intact.networds.responses.ProtocolResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import unnamed.AgreementType;
import unnamed.AppApi;
import unnamed.ResponseCallback;

/** An AppApi call goes to app/<method> with its arguments as JSON, and a JSON null string reads as "". */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Test
    public void nullStringReadsAsEmpty() throws Exception {
        // One-element arrays let the server handler and the anonymous callback, which can only
        // capture effectively final locals, hand their values back to the test.
        final String[] request = new String[1];
        // Port 0 lets the system pick a free port; the client URL below reads the real port back
        // from the server.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            request[0] = exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "{\"respCode\":\"00\",\"respMsg\":\"ok\",\"data\":{\"content\":null}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        http.start();
        ApiClient shared = ApiClient.SingletonHolder.INSTANCE;
        ApiClient.SingletonHolder.INSTANCE = new ApiClient("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        final String[] content = new String[1];
        try {
            AppApi.fetchProtocol(AgreementType.Logout.getType(), new ResponseCallback<ProtocolResponse>() {
                @Override
                public void onSuccess(ProtocolResponse data, String msg) {
                    content[0] = data.getContent();
                }

                @Override
                public void failed(String code, String msg) {
                    content[0] = "failed " + code + " " + msg;
                }
            });
            // Waits at most 500 × 10 ms, about 5 s. Each pass idles the Robolectric main looper so
            // that work posted there runs, and the loop stops as soon as either callback has set
            // content[0].
            for (int i = 0; i < 500 && content[0] == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            ApiClient.SingletonHolder.INSTANCE = shared;
            http.stop(0);
        }
        assertEquals("/app/fetchProtocol {\"type\":4}", request[0]);
        assertEquals("", content[0]);
    }
}
