/*
 * Decides whether an Android view counts as exposed on screen. It compares the rectangle of the
 * view that is visible in global coordinates with the view's own size and position. checkExpose
 * requires the whole view to be visible and its window to have focus. checkExpose2 skips the focus
 * test and accepts a partial exposure set by a ratio, bounded by the screen size from ResUtils.
 * Both first reject null or hidden views through the isInVisible helpers, and getDisplay resolves
 * the display through the API that fits the running SDK level.
 */
package net.kd.baseutils.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * @描述:用于检测View是否被曝光
 */
public class ViewExposeUtils {
    /**
     * Exposed only when the window has focus, the visible rectangle starts at non-negative
     * coordinates and its area reaches the full width times height; for example a 100x200 view
     * with only 100x150 showing fails because 15000 is below 20000.
     */
    @Deprecated
    public static boolean checkExpose(View view) {
        if (view == null) {
            return false;
        }
        if (isInVisible(view)) {
            return false;
        }

        Rect localRect = new Rect();
        //保存view在屏幕上可见部分的坐标矩形
        view.getGlobalVisibleRect(localRect);

        Point point = new Point();
        getDisplay(view.getContext()).getSize(point);

        //保存view在窗口中的坐标
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Positive when the view's y position in its window lies below the top of its global
        // visible rectangle, a case the check below rejects.
        int topVisible = location[1] - localRect.top;

        if ((localRect.top < 0) ||
                (localRect.left < 0) ||
                (topVisible > 0) ||
        ((localRect.right - localRect.left) * (localRect.bottom - localRect.top) < (view.getWidth() * view.getHeight()))) {
            return false;
        }
        return true;
    }
    
    public static boolean checkExpose2(View view) {
        return checkExpose2(view, 1.0f);
    }
    
    /**
     * @param view  待检测的View
     * @param ratio 要求的可见面积比例,1.0为完全曝光
     */
    public static boolean checkExpose2(View view, float ratio) {
        if (view == null) {
            return false;
        }
        // Window focus is not required here, so a view whose window lacks input focus can still
        // count as exposed.
        if (isInVisibleIgnoreWindowDocus(view)) {
            return false;
        }

        Rect localRect = new Rect();
        //保存view在屏幕上可见部分的坐标矩形
        view.getGlobalVisibleRect(localRect);

        Point point = new Point();
        getDisplay(view.getContext()).getSize(point);

        //保存view在窗口中的坐标
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int leftVisible = location[0];
        int topVisible = location[1] - localRect.top;

        // The left edge may sit as far right as still keeps ratio of the view's width on screen:
        // a full-width view on a 1080px-wide screen may start at up to 541px at ratio 0.5, 1px at
        // ratio 1.0.
        int allowMaxOffset = (int)(ResUtils.getScreenWidth() - view.getWidth() * ratio) + 1;
        // The bottom edge may run past the screen height by up to (1 - ratio) of that height: on a
        // 2000px-tall screen, ratio 0.5 allows 3001 and ratio 1.0 allows 2001.
        int allowMaxHeight = (int)(ResUtils.getScreenHeight() * (2.0f - ratio)) + 1;

        // The visible area must reach ratio of the full area: a 100x200 view at ratio 0.5 needs at
        // least 10000 visible pixels.
        if ((localRect.top < 0) || (localRect.bottom > allowMaxHeight) ||
                (localRect.left < 0) || localRect.left > allowMaxOffset ||
                (topVisible > 0) ||
                ((localRect.right - localRect.left) * (localRect.bottom - localRect.top) < (ratio * (view.getWidth() * view.getHeight())))) {
            return false;
        }
        // Last check that some part of the view is visible in its own coordinates; it returns
        // false when the view is wholly clipped.
        return view.getLocalVisibleRect(new Rect());
    }

    /**
     * True for null, a window without focus, a GONE window, or any view visibility other than
     * VISIBLE, so INVISIBLE also counts as hidden.
     */
    public static boolean isInVisible(View thisView) {
        return (thisView == null) ||
                !thisView.hasWindowFocus() ||
                (thisView.getWindowVisibility() == View.GONE) ||
                (thisView.getVisibility() != View.VISIBLE);
    }

    public static boolean isInVisibleIgnoreWindowDocus(View thisView) {
        return (thisView == null) ||
                (thisView.getWindowVisibility() == View.GONE) ||
                (thisView.getVisibility() != View.VISIBLE);
    }


    /**
     * Below SDK 21 neither branch runs and null is returned.
     */
    public static Display getDisplay(Context context) {
        Display display = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //android 11 -API30
            display = getDisplayApiR(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Android 5.0 - API21
            display = getDisplayApiL(context);
        }
        return display;
    }

    @TargetApi(21)
    private static Display getDisplayApiL(Context context) {
        return ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    @TargetApi(30)
    private static Display getDisplayApiR(Context context) {
        return context.getDisplay();
    }
}
