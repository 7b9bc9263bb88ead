/*
 * Collects the arguments for one Glide load through chained setters, each storing one value and
 * returning this, and into() then hands every field to GlideUtils.loadImage in a single call. Call
 * order matters for the shape helpers: setCircleOptions and both setRoundOptions overloads build
 * RequestOptions from placeholder and error as they are at that moment, so those must be set
 * first. The shape helpers and setOptions(RequestOptions) all write the same field, so the last of
 * them called wins.
 */
package net.kd.libraryglide.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import net.kd.libraryglide.GlideUtils;
import net.kd.libraryglide.listener.IImageLoaderListener;
import net.kd.libraryglide.listener.ImageSize;
import net.kd.libraryglide.tranform.GlideCircleTransformation;
import net.kd.libraryglide.tranform.GlideRoundTransform;
import net.kd.libraryglide.tranform.RoundedCornersTransform;

public class GlideInfo {
    /**
     * Held as Object although setContext accepts only a Context; the corner-specific
     * setRoundOptions checks the type before casting.
     */
    Object context;
    ImageView imageView;
    Object placeholder;
    Object error;
    DiskCacheStrategy strategy;
    Transformation<Bitmap> transformation;
    boolean skipMemoryCache;
    IImageLoaderListener imageLoaderListener;

    boolean isAsBitmap;
    boolean onlyRetrieveFromCache;
    ImageSize imageSize;
    Object uri;
    Object thumbnail;
    TransitionOptions transitionOptions;
    RequestOptions requestOptions;

    public GlideInfo setContext(Context context) {
        this.context = context;
        return this;
    }

    public GlideInfo setLoad(Object uri) {
        this.uri = uri;
        return this;
    }

    public GlideInfo setInto(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public GlideInfo setPlaceholder(Object placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public GlideInfo setError(Object error) {
        this.error = error;
        return this;
    }

    public GlideInfo setDiskCacheStrategy(DiskCacheStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public GlideInfo setTransformation(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    public GlideInfo setSkipMemoryCache(boolean skipMemoryCache) {
        this.skipMemoryCache = skipMemoryCache;
        return this;
    }

    public GlideInfo setLoaderListener(IImageLoaderListener imageLoaderListener) {
        this.imageLoaderListener = imageLoaderListener;
        return this;
    }

    public GlideInfo setThumbnail(Object thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    public GlideInfo setIsAsBitmap(boolean isAsBitmap) {
        this.isAsBitmap = isAsBitmap;
        return this;
    }

    public GlideInfo setOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        this.onlyRetrieveFromCache = onlyRetrieveFromCache;
        return this;
    }

    public GlideInfo setImageSize(ImageSize imageSize) {
        this.imageSize = imageSize;
        return this;
    }

    /**
     * Two overloads told apart by argument type; a bare null argument would not compile as
     * ambiguous, so a typed value is needed.
     */
    public GlideInfo setOptions(TransitionOptions transitionOptions) {
        this.transitionOptions = transitionOptions;
        return this;
    }

    public GlideInfo setOptions(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
        return this;
    }

    public GlideInfo setCircleOptions() {
        // Placeholder and error are read now; setting them later does not change these options.
        this.requestOptions = GlideUtils.requestOptions(placeholder, error).transform(new GlideCircleTransformation());
        return this;
    }

    public GlideInfo setRoundOptions(int radius) {
        this.requestOptions = GlideUtils.requestOptions(placeholder, error).transform(new GlideRoundTransform(radius));
        return this;
    }

    /**
     * Corner flags come in the order left-top, left-bottom, right-top, right-bottom, which is not
     * the order the Corners constructor takes in GlideImageView.
     */
    public GlideInfo setRoundOptions(int radius, boolean isLeftTop, boolean isLeftBottom, boolean isRightTop, boolean isRightBotoom) {
        if (context == null || !(context instanceof Context)) {
            // Without a Context set beforehand this returns without touching requestOptions, so
            // any earlier options stay in force.
            return this;
        }
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform((Context) context, radius);
        roundedCornersTransform.setNeedCorner(isLeftTop, isLeftBottom, isRightTop, isRightBotoom);
        // CenterCrop runs before the corner rounding, so corners are cut on the cropped bitmap.
        this.requestOptions = GlideUtils.requestOptions(placeholder, error).transform(new CenterCrop(), roundedCornersTransform);
        return this;
    }

    /**
     * Fields left unset are passed as null, false or default values, and the same object can be
     * loaded again because it returns this.
     */
    public GlideInfo into() {
        GlideUtils.loadImage(this.context, this.uri, this.imageView, this.placeholder, this.error,
                this.strategy, this.transformation, this.skipMemoryCache, this.imageLoaderListener,
                this.thumbnail, this.isAsBitmap, this.onlyRetrieveFromCache,
                this.imageSize, this.transitionOptions, this.requestOptions);
        return this;
    }
}
