/*
 * Request result holding base URL, api, code, msg and data. setApi accepts any Object while getApi
 * returns a String, and every setter returns the result for chaining.
 */
package net.kd.basenetwork.listener;

/**
 * 请求的结果
 */
public interface IResponse<T> {

    String getBaseUrl();

    IResponse<T> setBaseUrl(String baseUrl);

    String getApi();

    IResponse<T> setApi(Object api);

    int getCode();

    IResponse<T> setCode(int code);

    String getMsg();

    IResponse<T> setMsg(String msg);

    T getData();

    IResponse<T> setData(T data);
}
