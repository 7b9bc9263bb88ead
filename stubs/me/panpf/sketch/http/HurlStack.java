// Stand-in for Sketch (me.panpf.sketch): downloads over HttpURLConnection, adding the registered extra headers.
package me.panpf.sketch.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HurlStack {

    private Map<String, String> addExtraHeaders;

    public Map<String, String> getAddExtraHeaders() {
        return addExtraHeaders;
    }

    /**
     * This replaces the whole map, while Sketch's HurlStack merges the given headers into those it
     * already holds.
     */
    public HurlStack addExtraHeaders(Map<String, String> headers) {
        this.addExtraHeaders = headers;
        return this;
    }

    public Response getResponse(String uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        connection.setConnectTimeout(7000);
        connection.setReadTimeout(7000);
        if (addExtraHeaders != null) {
            for (Map.Entry<String, String> header : addExtraHeaders.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // A status other than 200 throws here, while Sketch's HurlStack returns the response and
        // leaves the status check to its downloader.
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + uri);
        }
        return new Response(connection);
    }

    /** One HTTP response. */
    public static class Response {
        private final HttpURLConnection connection;

        Response(HttpURLConnection connection) {
            this.connection = connection;
        }

        public InputStream getContent() throws IOException {
            return connection.getInputStream();
        }
    }
}
