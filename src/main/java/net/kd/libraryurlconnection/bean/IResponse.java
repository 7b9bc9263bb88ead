/*
 * Pairs a parsed value with the raw reply text and its source address.
 */
package net.kd.libraryurlconnection.bean;

/**
 * URLConnection请求解析后的结果
 */
public interface IResponse<T> {
    /**
     * 响应的原始字符串
     */
    String getJson();

    /**
     * 解析出的数据，没有数据时为null
     */
    T getData();

    String getUrl();
}
