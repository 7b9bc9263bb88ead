/*
 * Stand-in for the club's HTTP API server, not the real server: a plain HTTP server on loopback
 * that runs and tests start so that the app's Retrofit services have something to talk to.
 * It answers each method and path from data that the run or test gives it, records every request,
 * and answers a path without data with HTTP 404 and an error envelope. It holds no answers itself.
 */
package net.vellarex.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class StubServer {

    /** One request as the server received it. */
    public static class Request {
        public final String method;
        /** Path without the leading '/', as the Retrofit services write it. */
        public final String path;
        /** Raw query string, or null. */
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    private static StubServer running;

    /**
     * Starts the server on loopback, on a port that the system picks. A process runs one: the
     * app's network layer keeps the first address that it was given for the life of the process,
     * so a later start in the same process returns the running server with its answers and
     * requests cleared.
     */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            StubServer stub = new StubServer();
            stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            stub.server.createContext("/", stub::handle);
            stub.server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            }));
            stub.server.start();
            running = stub;
        }
        running.answers.clear();
        running.requests.clear();
        return running;
    }

    /** Base address of the server, ending with '/', for the app's server address setting. */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    /**
     * Answers method and path with the bean JSON {@code data}, wrapped in the envelope that the
     * app's YshResponse types read: state 1 is success.
     */
    public StubServer answer(String method, String path, String data) {
        return answerBody(method, path, 200, "{\"state\":1,\"msg\":\"success\",\"data\":" + data + "}");
    }

    /** Answers method and path with a whole body as given, for other envelopes and errors. */
    public StubServer answerBody(String method, String path, int status, String body) {
        answers.put(key(method, path), new Answer(status, body));
        return this;
    }

    /**
     * Loads answers from a JSON file whose keys are "METHOD path" and whose values are the bean
     * data to send, e.g. {"GET api/ecwechat/nvwa/client-config": {...}}.
     */
    public StubServer load(Path file) throws Exception {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String[] parts = key.trim().split("\\s+", 2);
            answer(parts[0], parts[1], String.valueOf(json.get(key)));
        }
        return this;
    }

    /** Every request received so far, in order. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String path = trim(exchange.getRequestURI().getPath());
        requests.add(new Request(method, path, exchange.getRequestURI().getRawQuery(), read(exchange.getRequestBody())));
        Answer answer = answers.get(key(method, path));
        if (answer == null) {
            answer = new Answer(404, "{\"state\":404,\"msg\":\"No data for " + method + " " + path + "\",\"data\":null}");
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String key(String method, String path) {
        return method.toUpperCase() + " " + trim(path);
    }

    private static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
