/*
 * Stream-side GIF decoder. It checks the header type through the parsers, borrowing a pooled array
 * to do so. It then reads the whole InputStream into memory, copies it into a direct ByteBuffer
 * and hands that buffer to the injected ByteBuffer decoder, which does the actual decoding. Width,
 * height and options are passed through unchanged.
 */
package net.kd.libraryglide.decoder;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 读出GIF数据流后交给 {@link GifLibByteBufferDecoder} 解码
 */
public class GifLibDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    private final List<ImageHeaderParser> parsers;
    private final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    private final ArrayPool arrayPool;

    public GifLibDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 16 KB chunk is borrowed from Glide's array pool rather than allocated, and the finally
        // block returns it even when read() throws.
        byte[] bytes = arrayPool.get(16 * 1024, byte[].class);
        try {
            int read;
            // Copies until read() returns -1, so the entire stream ends up in memory before
            // decoding starts.
            while ((read = source.read(bytes)) != -1) {
                out.write(bytes, 0, read);
            }
        } finally {
            arrayPool.put(bytes);
        }
        byte[] data = out.toByteArray();
        // The data is copied into a direct buffer and rewound after put(), so the delegate gets
        // the bytes from position zero.
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
        buffer.put(data);
        buffer.rewind();
        return byteBufferDecoder.decode(buffer, width, height, options);
    }
}
