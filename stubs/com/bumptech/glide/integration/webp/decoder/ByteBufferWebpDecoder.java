// Stand-in for GlideWebpDecoder (com.bumptech.glide.integration.webp): decodes animated WebP (still ones are left to
// Glide's own decoders) into a WebpDrawable of its first frame.
package com.bumptech.glide.integration.webp.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferWebpDecoder implements ResourceDecoder<ByteBuffer, WebpDrawable> {

    public ByteBufferWebpDecoder(Context context, ArrayPool arrayPool, BitmapPool bitmapPool) {
    }

    /** RIFF....WEBPVP8X with the animation flag set. */
    static boolean isAnimatedWebp(ByteBuffer source) {
        ByteBuffer b = source.duplicate();
        b.rewind();
        if (b.remaining() < 21) {
            return false;
        }
        byte[] head = new byte[21];
        b.get(head);
        return head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P'
                && head[12] == 'V' && head[13] == 'P' && head[14] == '8' && head[15] == 'X'
                && (head[20] & 0x02) != 0;
    }

    /**
     * The options are not read here, so the library's option that turns animation off does not
     * stop this decoder from handling the data.
     */
    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) {
        return isAnimatedWebp(source);
    }

    /**
     * The requested width and height are ignored and the frame is decoded at full size, while the
     * library uses them to choose a sample size.
     */
    @Override
    public Resource<WebpDrawable> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options)
            throws IOException {
        ByteBuffer data = source.duplicate();
        data.rewind();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        Bitmap frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (frame == null) {
            throw new IOException("Cannot decode WebP");
        }
        return new WebpDrawableResource(new WebpDrawable(frame, ByteBuffer.wrap(bytes)));
    }
}
