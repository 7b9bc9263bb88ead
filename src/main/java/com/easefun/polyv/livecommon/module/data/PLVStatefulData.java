/*
 * Wraps a request outcome so that a single LiveData value can carry either data or an error
 * message; the two static factories are the only way to build one, since the constructor is
 * private.
 */
package com.easefun.polyv.livecommon.module.data;

/**
 * 带状态的数据：请求成功时带数据，失败时带错误信息
 */
public class PLVStatefulData<T> {
    private final boolean success;
    private final T data;
    private final String errorMsg;

    private PLVStatefulData(boolean success, T data, String errorMsg) {
        this.success = success;
        this.data = data;
        this.errorMsg = errorMsg;
    }

    /**
     * success leaves errorMsg null and error leaves data null, so check isSuccess before reading
     * either.
     */
    public static <T> PLVStatefulData<T> success(T data) {
        return new PLVStatefulData<>(true, data, null);
    }

    public static <T> PLVStatefulData<T> error(String errorMsg) {
        return new PLVStatefulData<>(false, null, errorMsg);
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
