/*
 * A single shared loader that hands image requests to Glide. loadImage uses the ImageView's own
 * context with default options. loadImageNoDiskCache uses the given context, shows placeholder and
 * error drawables, and turns disk caching off.
 */
package com.easefun.polyv.livecommon.module.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 直播页面的图片加载
 */
public class PLVImageLoader {
    /**
     * Created once when the class loads; the loader holds no state of its own, so one instance
     * serves every caller.
     */
    private static final PLVImageLoader INSTANCE = new PLVImageLoader();

    public static PLVImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * 不使用磁盘缓存加载，加载中显示 placeholder，失败显示 error
     */
    public void loadImageNoDiskCache(Context context, String url, int placeholder, int error, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(placeholder)
                        .error(error)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }
}
