/*
 * Callbacks that follow the stages of a Sketch image load in the viewer: start, completion with
 * the drawable and its source and attributes, error, and cancellation with its cause.
 */
package net.kd.functionwidget.imgviewer.listener;

import android.graphics.drawable.Drawable;

import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

/**
 * 看图中图片的加载过程
 */
public interface OnImgLookContainViewListener {
    void onStarted();

    void onCompleted(Drawable drawable, ImageFrom imageFrom, ImageAttrs imageAttrs);

    void onError(ErrorCause cause);

    void onCanceled(CancelCause cause);
}
