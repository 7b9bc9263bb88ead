/*
 * Sends requests built by RequestFactory through RequestUtil to an HTTP server from the JDK, bound
 * to loopback, and records what arrives. A POST's parameters must come as a URL-encoded form body
 * with the matching Content-Type. A GET's parameters must be encoded and appended to the query the
 * URL already carries. Each handler answers 200 with no body, and finally stops the server even
 * when the request throws.
 */
package net.kd.libraryurlconnection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import net.kd.libraryurlconnection.callback.CallBackString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestUtilTest {

    @Test
    public void aPostWithParamsIsSentAsAForm() throws Exception {
        AtomicReference<String> type = new AtomicReference<>();
        AtomicReference<String> body = new AtomicReference<>();
        // Port 0 lets the system pick a free port. The URL below reads it back from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/form", exchange -> {
            type.set(exchange.getRequestHeaders().getFirst("Content-Type"));
            body.set(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            // A length of -1 tells HttpExchange that the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("name", "Ann Lee");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/form";
            // The assertions after finally read what the handler stored, so they rely on the
            // request having reached the server by the time the RequestUtil constructor returns.
            new RequestUtil(RequestFactory.build(null, url, String.class, params, "POST"), new CallBackString() {
            });
        } finally {
            server.stop(0);
        }

        // The space in the value arrives as a plus, as form encoding writes it.
        assertEquals("name=Ann+Lee", body.get());
        // The type is the assertion message, so a failure shows the Content-Type that was sent.
        // startsWith allows a charset suffix.
        assertTrue(type.get(), type.get().startsWith("application/x-www-form-urlencoded"));
    }

    @Test
    public void aGetWithParamsSendsThemEncodedAfterTheQueryOfItsPath() throws Exception {
        AtomicReference<String> query = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/search", exchange -> {
            query.set(exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("q", "Ann & Lee");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/search?page=1";
            new RequestUtil(RequestFactory.build(null, url, String.class, params, "GET"), new CallBackString() {
            });
        } finally {
            server.stop(0);
        }

        // The URL's own page=1 stays first and q follows after an ampersand. The ampersand inside
        // the value is sent as %26 and the spaces as plus signs, so it doesn't split the query
        // into more parameters.
        assertEquals("page=1&q=Ann+%26+Lee", query.get());
    }
}
