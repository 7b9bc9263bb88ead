// Stand-in for Qiyu customer service (com.qiyukf): a sent request, answered through its callback.
package com.qiyukf.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallbackWrapper<T> callback);
}
