/*
 * Describes what the URLConnection layer needs to send a request and turn the reply text into
 * typed results. Setters return the same object so calls can be chained.
 */
package net.kd.libraryurlconnection.bean;

import java.util.ArrayList;
import java.util.Map;

/**
 * URLConnection请求的参数
 */
public interface IRequest {
    String getUrl();

    IRequest setUrl(String url);

    String getMethod();

    IRequest setMethod(String method);

    String getJsonStr();

    Map<String, ?> getParamsMap();

    IRequest setParamsMap(Map<String, ?> paramsMap);

    Map<String, String> getHeaderMap();

    IRequest setHeaderMap(Map<String, String> headerMap);

    /**
     * In milliseconds; the shown implementation defaults to 10 seconds.
     */
    int getRequestTimeout();

    IRequest setRequestTimeout(int requestTimeout);

    IRequest setHostKey(String hostKey);

    IRequest setCacheTime(long cacheTime);

    IRequest setClazz(Class<?> clazz);

    /**
     * 将响应字符串解析为对象类型的结果
     */
    <T> IResponse<T> parseObjectResponse(String responseStr, String url);

    /**
     * 将响应字符串解析为列表类型的结果
     */
    <T> IResponse<ArrayList<T>> parseListResponse(String responseStr, String url);
}
