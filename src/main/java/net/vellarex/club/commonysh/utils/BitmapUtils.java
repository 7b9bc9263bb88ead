/*
 * Draws views and drawables onto new ARGB_8888 bitmaps, decodes resources, scales wide bitmaps
 * down and passes a bitmap to the media storage layer to be saved. Each drawing path clamps both
 * sides of the new bitmap to at least 1, because creating a bitmap with a zero or negative side
 * throws.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;

import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;

/**
 * 把控件、图片资源画成Bitmap（分享图、海报用）
 */
public class BitmapUtils {

    /**
     * 按给定宽高（px）测量并布局控件，再画成Bitmap；控件不必已显示在界面上
     */
    public static Bitmap getBitmap(View view, int width, int height) {
        // EXACTLY specs give the view a size of width by height, and layout then places it at the
        // origin, replacing any layout it already had.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Nothing is painted first, so areas the view leaves undrawn stay transparent, unlike the
        // overload below.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 把已布局的控件按它现在的大小画成Bitmap；还没布局时按内容大小测量
     */
    public static Bitmap getBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that was never laid out reports 0 by 0, so it is measured at its wanted size with
        // UNSPECIFIED specs and laid out at that size.
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills with white first, so transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 把图片画满给定宽高（px）的Bitmap
     */
    public static Bitmap getBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds use the raw width and height, so a size of 0 gives the drawable empty bounds on a
        // 1-pixel bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 图片资源解码成Bitmap
     */
    public static Bitmap getBitmap(int resId, Context context) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * 宽度大于width（px）时按比例缩小到这个宽度，否则原样返回
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width) {
        if (bitmap == null || bitmap.getWidth() <= width) {
            return bitmap;
        }
        // Keeps the aspect ratio with integer math: 1080 by 1920 scaled to 540 gives 1920 * 540 /
        // 1080 = 960, and the floor of 1 keeps a very flat image from reaching height 0.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 以jpg存入相册的Images目录，结果回调listener
     */
    public static void saveBitmapToAlbum(Fragment fragment, Bitmap bitmap, SaveStatusLisenter listener) {
        Context context = fragment.getContext();
        if (context == null || bitmap == null) {
            // A detached fragment has no context, and the listener still gets onFail here, so the
            // listener must not be null.
            listener.onFail();
            return;
        }
        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond share a name.
        String name = System.currentTimeMillis() + ".jpg";
        File file = new File(name);
        MedieResouceRequest request = new MedieResouceRequest(file);
        request.setPath("Images");
        request.setDisplayName(name);
        request.setMimeType("image/jpeg");
        request.setFile(file);
        FileAccessFactory.getIFile(request).saveImage(context, request, bitmap, listener);
    }
}
