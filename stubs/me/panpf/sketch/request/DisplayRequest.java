// Stand-in for Sketch (me.panpf.sketch): one image load into a SketchImageView.
package me.panpf.sketch.request;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.InputStream;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.decode.ImageAttrs;

public class DisplayRequest {

    private final Sketch sketch;
    private final String uri;
    private final SketchImageView view;
    private final int loadingImage;
    private final int errorImage;
    private volatile boolean canceled;

    DisplayRequest(Sketch sketch, String uri, SketchImageView view, int loadingImage, int errorImage) {
        this.sketch = sketch;
        this.uri = uri;
        this.view = view;
        this.loadingImage = loadingImage;
        this.errorImage = errorImage;
    }

    public String getUri() {
        return uri;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean cancel(CancelCause cause) {
        if (canceled) {
            return false;
        }
        canceled = true;
        DisplayListener listener = view.getDisplayListener();
        if (listener != null) {
            listener.onCanceled(cause);
        }
        return true;
    }

    void start() {
        DisplayListener listener = view.getDisplayListener();
        if (listener != null) {
            listener.onStarted();
        }
        if (TextUtils.isEmpty(uri)) {
            fail(ErrorCause.URI_INVALID);
            return;
        }
        Bitmap cached = sketch.getMemoryCache().get(uri);
        if (cached != null && !cached.isRecycled()) {
            complete(cached, ImageFrom.MEMORY_CACHE);
            return;
        }
        if (loadingImage != 0) {
            view.setImageResource(loadingImage);
        }
        final ImageFrom from = uri.startsWith("http") ? ImageFrom.NETWORK : ImageFrom.LOCAL;
        sketch.getExecutor().execute(() -> {
            Bitmap bitmap = null;
            ErrorCause error = null;
            try (InputStream in = sketch.open(uri)) {
                bitmap = Sketch.decode(in);
                if (bitmap == null) {
                    error = ErrorCause.DECODE_EXCEPTION;
                }
            } catch (Exception e) {
                error = ErrorCause.DOWNLOAD_EXCEPTION;
            }
            final Bitmap result = bitmap;
            final ErrorCause cause = error;
            sketch.getMainHandler().post(() -> {
                if (canceled) {
                    return;
                }
                if (result != null) {
                    // In this stub only the memory cache keeps the bitmap. Sketch itself also
                    // keeps downloads in a disk cache, so here each memory miss opens the uri
                    // again.
                    sketch.getMemoryCache().put(uri, result);
                    complete(result, from);
                } else {
                    fail(cause);
                }
            });
        });
    }

    private void complete(Bitmap bitmap, ImageFrom from) {
        Drawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        view.setImageDrawable(drawable);
        DisplayListener listener = view.getDisplayListener();
        if (listener != null) {
            // This stub always passes a null MIME type, while Sketch reports the decoded image's
            // type, so getMimeType() gives null here.
            listener.onCompleted(drawable, from, new ImageAttrs(null, bitmap.getWidth(), bitmap.getHeight()));
        }
    }

    private void fail(ErrorCause cause) {
        if (errorImage != 0) {
            view.setImageResource(errorImage);
        }
        DisplayListener listener = view.getDisplayListener();
        if (listener != null) {
            listener.onError(cause);
        }
    }
}
