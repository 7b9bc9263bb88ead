/*
 * Warms up a connection by sending one asynchronous HEAD request through the given OkHttp client
 * and discarding the reply, so the client's connection pool can keep the opened connection for
 * later requests to that host.
 */
package net.kd.libraryokhttp3.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 预先建立连接：对地址发起一次HEAD请求，连接留在连接池中供后续请求复用
 */
public class OkHttpPreConnectionHandler {

    public static void buildConnection(OkHttpClient client, String url) {
        // A missing client or an empty address does nothing.
        if (client == null || url == null || url.isEmpty()) {
            return;
        }
        Request request;
        // The builder throws IllegalArgumentException for a malformed or non-HTTP address, and
        // that request is then skipped silently.
        try {
            request = new Request.Builder().url(url).head().build();
        } catch (IllegalArgumentException e) {
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the body releases it back to the client; failures are ignored.
                response.close();
            }
        });
    }
}
