/*
 * Carries one reply from URLRequest to the callback layer, with setters that return the same
 * object for chaining.
 */
package net.kd.libraryurlconnection.bean;

import java.io.InputStream;

/**
 * URLConnection的响应：响应码、长度、数据流和地址；请求未能发出时响应码为-1
 */
public class URLResponse {
    /**
     * Stays -1 when no status line was received.
     */
    private int code = -1;
    /**
     * From getContentLengthLong, which reports -1 when the server gives no length.
     */
    private long contentLength;
    /**
     * Left open; whoever consumes the response must read and close it.
     */
    private InputStream inputStream;
    private String url;
    /**
     * Set on I/O failure or to the status message for codes 400 and above.
     */
    private String errorMsg;

    public int getCode() {
        return code;
    }

    public URLResponse setCode(int code) {
        this.code = code;
        return this;
    }

    public long getContentLength() {
        return contentLength;
    }

    public URLResponse setContentLength(long contentLength) {
        this.contentLength = contentLength;
        return this;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public URLResponse setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public URLResponse setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public URLResponse setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
