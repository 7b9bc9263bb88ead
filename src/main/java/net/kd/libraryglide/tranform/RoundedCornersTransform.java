/*
 * Transformation that rounds selected corners of a bitmap and leaves the rest square. It draws the
 * source through a shader into a pooled bitmap the same size as the source, so outWidth and
 * outHeight are not used. The corner flags start false and are changed only by setNeedCorner;
 * without that call every corner ends up square. The flags and the pixel radius feed equality,
 * hashing and the cache key, so set them before Glide uses the instance.
 */
package net.kd.libraryglide.tranform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 指定角为圆角，未指定的角保持直角，圆角半径单位为dp
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "net.kd.libraryglide.tranform.RoundedCornersTransform";
    private final float radius;
    private boolean isLeftTop, isRightTop, isLeftBottom, isRightBottom;

    public RoundedCornersTransform(Context context, float radius) {
        // The dp radius is multiplied by this context's display density and kept as a float pixel
        // value.
        this.radius = context.getResources().getDisplayMetrics().density * radius;
    }

    /**
     * 需要圆角的角
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.isLeftTop = leftTop;
        this.isRightTop = rightTop;
        this.isLeftBottom = leftBottom;
        this.isRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the output as having alpha so the corners cut away by the rounded rectangle stay
        // transparent.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Paints the whole image with all four corners rounded. With CLAMP tiling and a canvas the
        // size of the source, the shader maps pixels one to one.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        //不需要圆角的角补成直角
        if (!isLeftTop) canvas.drawRect(0, 0, radius, radius, paint);
        // Each corner that should stay square is repainted as a radius-by-radius square from the
        // same shader, filling the curve back in; e.g. with width 200 and radius 20, the right-top
        // patch covers x 180 to 200 and y 0 to 20.
        if (!isRightTop) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (!isLeftBottom) canvas.drawRect(0, height - radius, radius, height, paint);
        if (!isRightBottom) canvas.drawRect(width - radius, height - radius, width, height, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) return false;
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return other.radius == radius && other.isLeftTop == isLeftTop && other.isRightTop == isRightTop
                && other.isLeftBottom == isLeftBottom && other.isRightBottom == isRightBottom;
    }

    @Override
    public int hashCode() {
        // Adds the integer part of the radius times 16 plus one bit per corner, from left-top 8
        // down to right-bottom 1; e.g. radius 20.0 with only left-top rounded adds 320 + 8 = 328
        // to the ID hash.
        return ID.hashCode() + (int) radius * 16 + (isLeftTop ? 8 : 0) + (isRightTop ? 4 : 0) + (isLeftBottom ? 2 : 0) + (isRightBottom ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes are written: the hash, which already folds in the flags, followed by the
        // exact float radius.
        messageDigest.update(ByteBuffer.allocate(8).putInt(hashCode()).putFloat(radius).array());
    }
}
