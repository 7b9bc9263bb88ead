// Stand-in for Sketch (me.panpf.sketch): why a display request failed.
package me.panpf.sketch.request;

public enum ErrorCause {
    URI_INVALID,
    DOWNLOAD_EXCEPTION,
    DECODE_EXCEPTION
}
