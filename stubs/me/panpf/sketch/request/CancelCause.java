// Stand-in for Sketch (me.panpf.sketch): why a display request was cancelled.
package me.panpf.sketch.request;

public enum CancelCause {
    BE_CANCELLED,
    BE_REPLACED
}
