/*
 * OkHttp interceptor that copies each outgoing request, lets subclasses add the token header and
 * then any other headers, and sends the rebuilt request on down the chain.
 */
package net.kd.appcommon.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头拦截器：每个请求先加token的请求头，再加其它请求头，由子类实现
 */
public abstract class HeaderInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        addTokenHeader(builder);
        // This runs after the token step, so a header set here with the same name through header()
        // replaces the token value.
        addOtherHeader(builder);
        return chain.proceed(builder.build());
    }

    /**
     * 添加token的请求头
     */
    public abstract void addTokenHeader(Request.Builder builder);

    /**
     * 添加其它请求头
     */
    public abstract void addOtherHeader(Request.Builder builder);
}
