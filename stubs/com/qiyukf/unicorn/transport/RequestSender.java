// Stand-in for Qiyu customer service (com.qiyukf), a service that cannot be had here: with no customer-service
// connection, every request is answered with a timeout code.
package com.qiyukf.unicorn.transport;

import android.os.Handler;
import android.os.Looper;

import com.qiyukf.nimlib.sdk.InvocationFuture;

public final class RequestSender {

    public static final int CODE_TIMEOUT = 408;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RequestSender() {
    }

    public static String getTarget() {
        return "";
    }

    public static <T> InvocationFuture<T> send(Object request, String target) {
        return callback -> MAIN.post(() -> callback.onResult(CODE_TIMEOUT, null, null));
    }
}
