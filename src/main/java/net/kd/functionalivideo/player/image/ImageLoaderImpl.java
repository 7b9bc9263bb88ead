/*
 * Warms Glide's cache for an image URL without showing it, optionally as a Bitmap and with a
 * thumbnail scale taken from ImageLoaderOptions.
 */
package net.kd.functionalivideo.player.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * 用Glide预加载图片到缓存
 */
public class ImageLoaderImpl {

    public void loadImage(Context context, String url, ImageLoaderOptions options) {
        if (context == null || url == null) {
            return;
        }
        // The application context ties the request to the app rather than to an Activity.
        RequestManager manager = Glide.with(context.getApplicationContext());
        // Null options mean a plain load with no Bitmap decode and no thumbnail.
        RequestBuilder<?> builder = options != null && options.isAsBitmap ? manager.asBitmap().load(url) : manager.load(url);
        // Only a positive scale adds a thumbnail request, so the default of 0 leaves it out.
        if (options != null && options.thumbnail > 0) {
            builder = builder.thumbnail(options.thumbnail);
        }
        builder.preload();
    }
}
