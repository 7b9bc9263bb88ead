// Stand-in for GlideWebpDecoder (com.bumptech.glide.integration.webp), whose native libwebp cannot load on this JVM:
// an animated WebP shown as its first frame, decoded by the platform; the source bytes are kept for the disk cache.
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

public class WebpDrawable extends Drawable {

    private final Bitmap firstFrame;
    private final ByteBuffer source;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    WebpDrawable(Bitmap firstFrame, ByteBuffer source) {
        this.firstFrame = firstFrame;
        this.source = source;
    }

    public ByteBuffer getBuffer() {
        return source.asReadOnlyBuffer();
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    public int getSize() {
        return firstFrame.getAllocationByteCount() + source.capacity();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(firstFrame, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
