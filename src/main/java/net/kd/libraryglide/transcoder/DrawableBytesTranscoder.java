/*
 * Converts a Drawable resource to bytes by choosing, from the drawable's runtime type, one of
 * three injected transcoders: bitmaps, Glide's own GifDrawable, or android-gif-drawable's
 * GifDrawable. A bitmap drawable is rewrapped as a BitmapResource backed by the pool. The two GIF
 * cases reuse the incoming resource after an unchecked cast. Any other drawable type yields null.
 */
package net.kd.libraryglide.transcoder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * 按Drawable的类型转成字节：Bitmap、Glide的GIF、android-gif-drawable的GIF
 */
public class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifDrawableBytesTranscoder;
    private final ResourceTranscoder<pl.droidsonroids.gif.GifDrawable, byte[]> gifLibBytesTranscoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder,
                                   ResourceTranscoder<GifDrawable, byte[]> gifDrawableBytesTranscoder,
                                   ResourceTranscoder<pl.droidsonroids.gif.GifDrawable, byte[]> gifLibBytesTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapBytesTranscoder = bitmapBytesTranscoder;
        this.gifDrawableBytesTranscoder = gifDrawableBytesTranscoder;
        this.gifLibBytesTranscoder = gifLibBytesTranscoder;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap transcoder expects a Resource of Bitmap, so the drawable's bitmap is
            // wrapped in a new BitmapResource tied to the pool.
            return bitmapBytesTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // Resource<Drawable> cannot be cast straight to Resource<GifDrawable>, so the cast
            // goes through Resource<?>. It holds only because get() was type-checked just above.
            return gifDrawableBytesTranscoder.transcode((Resource<GifDrawable>) (Resource<?>) toTranscode, options);
        } else if (drawable instanceof pl.droidsonroids.gif.GifDrawable) {
            return gifLibBytesTranscoder.transcode((Resource<pl.droidsonroids.gif.GifDrawable>) (Resource<?>) toTranscode, options);
        }
        // Any other Drawable subclass reaches this point, and the caller receives null.
        return null;
    }
}
