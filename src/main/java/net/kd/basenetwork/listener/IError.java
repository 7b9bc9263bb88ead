/*
 * Gets and sets a failure message; setError returns the holder for chaining.
 */
package net.kd.basenetwork.listener;

/**
 * 请求失败时服务器返回的错误信息
 */
public interface IError {

    String getError();

    IError setError(String error);
}
