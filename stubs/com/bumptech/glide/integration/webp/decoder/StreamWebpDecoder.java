// Stand-in for GlideWebpDecoder (com.bumptech.glide.integration.webp): reads the stream and hands it to the
// ByteBuffer decoder.
package com.bumptech.glide.integration.webp.decoder;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class StreamWebpDecoder implements ResourceDecoder<InputStream, WebpDrawable> {

    private final ByteBufferWebpDecoder byteBufferDecoder;

    public StreamWebpDecoder(ByteBufferWebpDecoder byteBufferDecoder, ArrayPool arrayPool) {
        this.byteBufferDecoder = byteBufferDecoder;
    }

    /**
     * As in the ByteBuffer decoder, the options are not checked, so turning animation off has no
     * effect here.
     */
    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        // Glide's streams support mark/reset: only the header is read here.
        source.mark(32);
        try {
            byte[] head = new byte[21];
            int read = 0;
            int n;
            while (read < head.length && (n = source.read(head, read, head.length - read)) != -1) {
                read += n;
            }
            return read == head.length && ByteBufferWebpDecoder.isAnimatedWebp(ByteBuffer.wrap(head));
        } finally {
            source.reset();
        }
    }

    @Override
    public Resource<WebpDrawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
            throws IOException {
        ByteBuffer buffer = ByteBufferUtil.fromStream(source);
        return byteBufferDecoder.decode(buffer, width, height, options);
    }
}
