/*
 * Response body for the other backend, built from a status code and carrying the server's message,
 * request id, status text and success flag.
 */
package net.kd.polyvliveservice.response;

import net.kd.basenetwork.bean.Response;

public class PolyvResponse<T> extends Response<T> {
    private boolean encryption;
    public String message;
    public String requestId;
    public String status;
    public boolean success;

    public PolyvResponse(int code) {
        setCode(code);
    }

    @Override
    public String getMsg() {
        // Uses the server's message when it is set, and falls back to the base class text when it
        // is null.
        return message == null ? super.getMsg() : message;
    }

    @Override
    public String toString() {
        return "PolyvResponse{" +
                "message='" + message + '\'' +
                ", requestId='" + requestId + '\'' +
                ", status='" + status + '\'' +
                ", success=" + success +
                '}';
    }

    public boolean isDelete() {
        // True only for a 400 whose error text contains a JSON code field equal to 30005.
        return getCode() == 400 && getError() != null && getError().contains("\"code\":30005");
    }

    public static class Error {
        public int code;
        public String desc;
    }
}
