/*
 * Glide resource that holds a GifDrawable together with the ByteBuffer it was decoded from.
 * getBuffer() rewinds before returning, so each caller reads the raw GIF from its start. The
 * reported size covers both objects. initialize() prepares the current frame for drawing, and
 * recycle() stops and frees the drawable.
 */
package net.kd.libraryglide.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import java.nio.ByteBuffer;

import pl.droidsonroids.gif.GifDrawable;

/**
 * android-gif-drawable 的 GifDrawable 资源，同时保留原始数据以便写入磁盘缓存或转成字节
 */
public class GifLibDrawableResource implements Resource<GifDrawable>, Initializable {
    private final GifDrawable drawable;
    private final ByteBuffer buffer;

    public GifLibDrawableResource(GifDrawable drawable, ByteBuffer buffer) {
        this.drawable = drawable;
        this.buffer = buffer;
    }

    /**
     * 原始GIF数据
     */
    public ByteBuffer getBuffer() {
        buffer.rewind();
        return buffer;
    }

    @NonNull
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @NonNull
    @Override
    public GifDrawable get() {
        return drawable;
    }

    @Override
    public int getSize() {
        // Both the drawable's allocation and the raw buffer stay alive, so both are counted; the
        // sum is cast to int.
        return (int) drawable.getAllocationByteCount() + buffer.capacity();
    }

    @Override
    public void recycle() {
        // Animation is stopped before the drawable's resources are freed.
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public void initialize() {
        drawable.getCurrentFrame().prepareToDraw();
    }
}
