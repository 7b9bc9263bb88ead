// Stand-in for Qiyu customer service (com.qiyukf): the result of a request, in one call.
package com.qiyukf.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> {

    public abstract void onResult(int code, T result, Throwable exception);
}
