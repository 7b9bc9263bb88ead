/*
 * Helpers that send every image load through loadImage. loadImage gets a Glide RequestManager from
 * whatever context object it is given, builds RequestOptions from the optional arguments, and
 * layers any extra RequestOptions on top. It then adds the thumbnail, transition and listener and
 * loads into the ImageView. The shaped display helpers pass their placeholders and transformations
 * in that trailing RequestOptions argument, not in the separate parameters.
 */
package net.kd.libraryglide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import net.kd.baselog.LogUtils;
import net.kd.libraryglide.bean.Corners;
import net.kd.libraryglide.data.LogTags;
import net.kd.libraryglide.listener.IImageLoaderListener;
import net.kd.libraryglide.listener.ImageSize;
import net.kd.libraryglide.tranform.GlideCircleTransformation;
import net.kd.libraryglide.tranform.GlideRoundTransform;
import net.kd.libraryglide.tranform.RoundedCornersTransform;

/**
 * Glide加载图片的常用方法
 */
public class GlideUtils {

    /**
     * 普通图片
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, null, null, null, null, false, null, null, false, false, null, null, null);
    }

    /**
     * 普通图片，带占位图
     */
    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        // Here the placeholder goes through loadImage's own placeholder argument, while the shaped
        // helpers below use the requestOptions argument instead.
        loadImage(context, url, imageView, placeholder, null, null, null, false, null, null, false, false, null, null, null);
    }

    /**
     * 圆形图片
     */
    public static void displayCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        // The error image is null, so only the placeholder can be set, and a placeholder of 0 is
        // skipped.
        loadImage(context, url, imageView, null, null, null, null, false, null, null, false, false, null, null,
                requestOptions(placeholder, null).transform(new GlideCircleTransformation()));
    }

    /**
     * 四个角都为圆角的图片
     */
    public static void displayRoundImage(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        loadImage(context, url, imageView, null, null, null, null, false, null, null, false, false, null, null,
                requestOptions(placeholder, error).transform(new GlideRoundTransform(radius)));
    }

    /**
     * 指定角为圆角的图片
     */
    public static void displayCornersImage(Context context, String url, ImageView imageView, int placeholder, int error, int radius, Corners corners) {
        // CenterCrop comes before the corner transform in the chain, so the image is cropped to
        // the view's shape before the chosen corners are rounded.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, radius);
        transform.setNeedCorner(corners.isLeftTop, corners.isRightTop, corners.isLeftBottom, corners.isRightBottom);
        loadImage(context, url, imageView, null, null, null, null, false, null, null, false, false, null, null,
                requestOptions(placeholder, error).transform(new CenterCrop(), transform));
    }

    /**
     * 带占位图与错误图的配置，资源为0或null时不设置
     */
    public static RequestOptions requestOptions(Object placeholder, Object error) {
        // Only nonzero Integer ids and Drawables count; any other type, such as a String, is
        // dropped without notice.
        RequestOptions options = new RequestOptions();
        // Example: requestOptions(0, 5) sets no placeholder but sets error resource 5.
        if (placeholder instanceof Integer && (int) placeholder != 0) {
            options = options.placeholder((int) placeholder);
        } else if (placeholder instanceof Drawable) {
            options = options.placeholder((Drawable) placeholder);
        }
        if (error instanceof Integer && (int) error != 0) {
            options = options.error((int) error);
        } else if (error instanceof Drawable) {
            options = options.error((Drawable) error);
        }
        return options;
    }

    /**
     * 按参数加载图片，为空的参数不设置；context为Activity、Fragment、View或Context
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadImage(Object context, Object uri, ImageView imageView, Object placeholder, Object error,
                                 DiskCacheStrategy strategy, Transformation<Bitmap> transformation, boolean skipMemoryCache,
                                 final IImageLoaderListener listener, Object thumbnail, boolean isAsBitmap,
                                 boolean onlyRetrieveFromCache, ImageSize imageSize, TransitionOptions transitionOptions,
                                 RequestOptions requestOptions) {
        // With no context, the ImageView itself is used, so Glide binds the request to the view's
        // host.
        RequestManager manager = with(context == null && imageView != null ? imageView : context);
        // Nothing loads when no manager is found, such as for a destroyed Activity, or when there
        // is no target view.
        if (manager == null || imageView == null) {
            return;
        }
        // asBitmap makes the resource handed to the listener a Bitmap.
        RequestBuilder builder = isAsBitmap ? manager.asBitmap().load(uri) : manager.load(uri);
        RequestOptions options = requestOptions(placeholder, error);
        if (strategy != null) options = options.diskCacheStrategy(strategy);
        if (transformation != null) options = options.transform(transformation);
        if (skipMemoryCache) options = options.skipMemoryCache(true);
        if (onlyRetrieveFromCache) options = options.onlyRetrieveFromCache(true);
        // override sets the decoded size to the given width and height instead of the view's size.
        if (imageSize != null) options = options.override(imageSize.getWidth(), imageSize.getHeight());
        builder = builder.apply(options);
        // It is applied after the options built above, so its values win where both set the same
        // option.
        if (requestOptions != null) builder = builder.apply(requestOptions);
        // A Float is a size fraction of the main image; anything else is loaded as a separate
        // thumbnail request.
        if (thumbnail instanceof Float) {
            builder = builder.thumbnail((Float) thumbnail);
        } else if (thumbnail != null) {
            builder = builder.thumbnail(manager.load(thumbnail));
        }
        if (transitionOptions != null) builder = builder.transition(transitionOptions);
        if (listener != null) {
            builder = builder.listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    listener.onLoadingFailed(e);
                    // Returning false lets Glide still do its default handling, putting the error
                    // drawable or the loaded image on the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    listener.onLoadingComplete(resource);
                    return false;
                }
            });
        }
        // into starts the load and replaces any earlier request on this view.
        builder.into(imageView);
    }

    /**
     * 页面已销毁时返回null
     */
    private static RequestManager with(Object context) {
        try {
            // FragmentActivity is checked before Activity because it is a subclass, and a
            // destroyed one yields null.
            if (context instanceof FragmentActivity) {
                return ((FragmentActivity) context).isDestroyed() ? null : Glide.with((FragmentActivity) context);
            } else if (context instanceof Activity) {
                return ((Activity) context).isDestroyed() ? null : Glide.with((Activity) context);
            } else if (context instanceof Fragment) {
                return Glide.with((Fragment) context);
            } else if (context instanceof View) {
                return Glide.with((View) context);
            } else if (context instanceof Context) {
                return Glide.with((Context) context);
            }
        } catch (Exception e) {
            // Any exception from Glide.with is logged and turned into a null result.
            LogUtils.e(LogTags.Tag, e);
        }
        // Also reached for a null context or an unsupported type.
        return null;
    }
}
