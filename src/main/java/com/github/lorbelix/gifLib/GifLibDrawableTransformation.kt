/*
 * Lets a Glide bitmap transformation apply to animated GIFs by running it on each frame at draw
 * time. It mutates the drawable held by the resource and returns that same resource. Equality,
 * hash and disk cache key all come from the wrapped transformation.
 */
package com.github.lorbelix.gifLib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.Preconditions
import java.security.MessageDigest
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.transforms.Transform

class GifLibDrawableTransformation(wrapped: Transformation<Bitmap>) :
        Transformation<GifDrawable> {
    private val wrapped: Transformation<Bitmap>

    override fun transform(
            context: Context, resource: Resource<GifDrawable>,
            outWidth: Int, outHeight: Int
    ): Resource<GifDrawable> {
        val gifDrawable = resource.get()
        //每帧绘制时交给 wrapped 处理当前帧的 bitmap
        gifDrawable.setTransform(object : Transform {
            private val mDstRectF = RectF()
            override fun onBoundsChange(rct: Rect) {
                // Keeps the latest drawable bounds so every frame is drawn to fill them.
                mDstRectF.set(rct)
            }

            override fun onDraw(canvas: Canvas, paint: Paint, bitmap: Bitmap) {
                val glide = Glide.get(context)
                val bitmapPool = glide.bitmapPool
                val resource = BitmapResource(bitmap, bitmapPool)
                //用来具体的处理Bitmap,
                val transformed = wrapped.transform(context, resource, outWidth, outHeight).get()
                canvas.drawBitmap(transformed, null, mDstRectF, paint)
            }
        })
        return resource
    }

    override fun equals(other: Any?): Boolean {
        if (other is GifLibDrawableTransformation) {
            // Two instances are equal when their wrapped transformations are equal, which keeps
            // equals consistent with hashCode and the disk cache key.
            return wrapped == other.wrapped
        }
        return false
    }

    override fun hashCode(): Int {
        return wrapped.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        wrapped.updateDiskCacheKey(messageDigest)
    }

    init {
        // Glide's Preconditions throws NullPointerException for a null argument, so construction
        // fails at once.
        this.wrapped = Preconditions.checkNotNull(wrapped)
    }
}
