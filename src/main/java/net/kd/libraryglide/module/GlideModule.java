/*
 * Configures the app's Glide instance. Manifest-declared modules are ignored, and
 * registerComponents calls GlideGifLib.register, then adds SVG decoding to PictureDrawable and
 * animated WebP decoding and caching. The WebP stream decoder is prepended, so it is tried before
 * the stock InputStream decoders. The SVG decoder is appended, so it is tried after them.
 */
package net.kd.libraryglide.module;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.webp.decoder.ByteBufferWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.StreamWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import net.kd.libraryglide.decoder.SvgDecoder;
import net.kd.libraryglide.transcoder.SvgDrawableTranscoder;

@com.bumptech.glide.annotation.GlideModule
public class GlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Turns off scanning AndroidManifest for legacy module declarations.
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        GlideGifLib.register(glide, registry);
        // The transcoder turns a decoded SVG into a PictureDrawable for display.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder()).append(InputStream.class, SVG.class, new SvgDecoder());
        BitmapPool bitmapPool = glide.getBitmapPool();
        ArrayPool arrayPool = glide.getArrayPool();
        // The stream decoder below wraps this decoder, which shares Glide's bitmap and array
        // pools.
        ByteBufferWebpDecoder webpDecoder = new ByteBufferWebpDecoder(context, arrayPool, bitmapPool);
        registry.register(WebpDrawable.class, new WebpDrawableEncoder())
                .prepend(InputStream.class, WebpDrawable.class, new StreamWebpDecoder(webpDecoder, arrayPool));
    }
}
