/*
 * Glide decoder that turns GIF bytes held in a ByteBuffer into an android-gif-drawable
 * GifDrawable. handles() asks the supplied header parsers for the image type and accepts only GIF.
 * decode() makes sure the data sits in a direct buffer and then wraps the drawable and that buffer
 * together in a GifLibDrawableResource, so the raw bytes stay reachable after decoding.
 */
package net.kd.libraryglide.decoder;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import net.kd.libraryglide.resource.GifLibDrawableResource;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 用 android-gif-drawable 解码GIF数据
 */
public class GifLibByteBufferDecoder implements ResourceDecoder<ByteBuffer, GifDrawable> {
    private final List<ImageHeaderParser> parsers;

    public GifLibByteBufferDecoder(List<ImageHeaderParser> parsers) {
        this.parsers = parsers;
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, source) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options) throws IOException {
        //GifDrawable只接受direct的buffer
        ByteBuffer buffer = source;
        if (!source.isDirect()) {
            // Rewinding before the copy makes it start at byte zero, wherever the position was
            // left.
            source.rewind();
            buffer = ByteBuffer.allocateDirect(source.remaining());
            buffer.put(source);
        }
        // A copy leaves the position at the end, so it is reset here and GifDrawable reads from
        // the start.
        buffer.rewind();
        GifDrawable drawable = new GifDrawable(buffer);
        return new GifLibDrawableResource(drawable, buffer);
    }
}
