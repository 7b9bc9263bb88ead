// Stand-in for android-gif-drawable (pl.droidsonroids.gif), whose native decoder cannot load on this JVM: an animated
// GIF drawable decoded in Java by Glide's GIF decoder, frame by frame on the main thread.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pl.droidsonroids.gif.transforms.Transform;

public class GifDrawable extends Drawable implements Animatable {

    private static final GifDecoder.BitmapProvider BITMAPS = new GifDecoder.BitmapProvider() {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    };

    private final StandardGifDecoder decoder;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = this::advanceFrame;
    private Bitmap currentFrame;
    private Transform transform;
    private boolean running;
    private boolean recycled;
    /**
     * This starts at 0, so this stub loops for ever whatever loop count the GIF itself sets. The
     * library's drawable takes its default loop count from the file.
     */
    private int loopCount;
    private int loopsDone;

    public GifDrawable(Resources res, int id) throws IOException {
        this(readAll(res.openRawResource(id)));
    }

    /**
     * Any ByteBuffer is accepted here, and it is read from its start after a rewind. The library's
     * constructor takes only a direct buffer and throws IllegalArgumentException for any other.
     */
    public GifDrawable(ByteBuffer buffer) throws IOException {
        ByteBuffer data = buffer.duplicate();
        data.rewind();
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        if (header.getStatus() != GifDecoder.STATUS_OK || header.getNumFrames() <= 0) {
            throw new IOException("Not a readable GIF");
        }
        data.rewind();
        decoder = new StandardGifDecoder(BITMAPS, header, data, 1);
        decoder.advance();
        currentFrame = decoder.getNextFrame();
        running = true;
        scheduleNext();
    }

    private static ByteBuffer readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = input.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            byte[] bytes = out.toByteArray();
            ByteBuffer direct = ByteBuffer.allocateDirect(bytes.length);
            direct.put(bytes);
            direct.rewind();
            return direct;
        }
    }

    private void scheduleNext() {
        handler.removeCallbacks(nextFrame);
        if (running && !recycled && decoder.getFrameCount() > 1) {
            handler.postAtTime(nextFrame, SystemClock.uptimeMillis() + Math.max(decoder.getNextDelay(), 10));
        }
    }

    private void advanceFrame() {
        if (!running || recycled) {
            return;
        }
        if (decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1) {
            loopsDone++;
            if (loopCount > 0 && loopsDone >= loopCount) {
                running = false;
                return;
            }
        }
        decoder.advance();
        currentFrame = decoder.getNextFrame();
        invalidateSelf();
        scheduleNext();
    }

    /** Plays the animation this many times (0: for ever). */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setTransform(Transform transform) {
        this.transform = transform;
        if (transform != null) {
            transform.onBoundsChange(getBounds());
        }
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            scheduleNext();
        }
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(nextFrame);
    }

    public void pause() {
        stop();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Back to the first frame; the animation goes on if it was running. */
    public void reset() {
        if (recycled) {
            return;
        }
        loopsDone = 0;
        decoder.resetFrameIndex();
        decoder.advance();
        currentFrame = decoder.getNextFrame();
        invalidateSelf();
        scheduleNext();
    }

    public Bitmap seekToFrameAndGet(int frameIndex) {
        // Here an index outside the frames, a negative one included, just returns the current
        // frame. The library throws IndexOutOfBoundsException for a negative index.
        if (recycled || frameIndex < 0 || frameIndex >= decoder.getFrameCount()) {
            return currentFrame;
        }
        decoder.resetFrameIndex();
        do {
            decoder.advance();
            currentFrame = decoder.getNextFrame();
        } while (decoder.getCurrentFrameIndex() < frameIndex);
        invalidateSelf();
        return currentFrame;
    }

    public Bitmap getCurrentFrame() {
        return currentFrame;
    }

    public long getAllocationByteCount() {
        return decoder.getByteSize() + (currentFrame != null ? currentFrame.getAllocationByteCount() : 0);
    }

    public void recycle() {
        stop();
        recycled = true;
        decoder.clear();
    }

    public boolean isRecycled() {
        return recycled;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (transform != null) {
            transform.onBoundsChange(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (currentFrame == null || recycled) {
            return;
        }
        if (transform != null) {
            transform.onDraw(canvas, paint, currentFrame);
        } else {
            canvas.drawBitmap(currentFrame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // This stub always reports translucent. The library's drawable reports opaque for an
        // opaque GIF drawn at full alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
