package net.vellarex.club.commonysh.listener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.sse.EventSource;

public abstract class SSEListener<T> {

    private final Type type;

    /**
     * Subclasses must supply a concrete type argument directly, as in new SSEListener<Foo>() {}; a
     * raw subclass gets the IllegalArgumentException.
     */
    public SSEListener() {
        // 获取当前类的泛型超类
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            // 获取泛型参数的实际类型
            type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        } else {
            throw new IllegalArgumentException("无泛型类型信息");
        }
    }

    /**
     * The type captured at construction, for turning event data into T.
     */
    public Type getType() {
        return type;
    }

    /**
     * 接收到事件
     *
     * @param eventSource SSE 源
     * @param id          事件 ID
     * @param event       事件类型
     * @param data        事件数据
     */
    public abstract void onEvent(EventSource eventSource, String id, String event, T data);

    /**
     * SSE 连接打开时触发
     *
     * @param eventSource SSE 源
     * @param response    服务器响应
     */
    public abstract void onOpen(EventSource eventSource, Response response);

    /**
     * SSE 连接关闭时触发
     *
     * @param eventSource SSE 源
     */
    public abstract void onClosed(EventSource eventSource);

    /**
     * SSE 连接失败时触发
     *
     * @param eventSource SSE 源
     * @param t           异常信息
     * @param response    服务器响应
     * @param url         请求的 URL
     * @param method      请求的方法
     */
    public abstract void onFailure(EventSource eventSource, Throwable t, Response response, String url, String method);
}
