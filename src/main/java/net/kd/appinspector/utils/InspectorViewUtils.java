/*
 * Provides view and window helpers for the inspector. It lists dialogs on an activity and detects
 * whether one is shown by reading WindowManagerGlobal's private window lists through reflection.
 * It renders a view into a Bitmap at its own size or scaled to a width, and names a view's class
 * ancestry. It also hit-tests views against a screen point to find the deepest covering view.
 * findCoverView, isInnerView and the naming helpers feed the ViewInfo walk in InspectorDataUtils.
 */
package net.kd.appinspector.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.kd.baseutils.utils.DialogUtils;

public class InspectorViewUtils {
    /**
     * 获取当前页面弹出的弹窗列表
     */
    public static List<Dialog> getShowDialogList(Activity activity) {
        return DialogUtils.getShowList(activity);
    }

    /**
     * 判断当前页面是否有弹窗
     */
    public static boolean hasDialogOnActivity(Activity activity) {
        // Finds the activity's decor view among all top-level windows. It then counts windows
        // whose token equals the activity's window token or the token in the decor's own params
        // entry; more than one means another window, such as a dialog, belongs to the activity.
        if(activity == null) return false;
        try {
            View decor = activity.getWindow().getDecorView();
            IBinder activityToken = decor.getWindowToken();

            // 获取所有顶层窗口List
            List<View> mViews = getWindowViews("mViews");
            List<View> mRoots = getWindowViews("mRoots");
            if (mViews == null) return false;

            int index = -1;
            // Keeps the last index at which the decor view appears.
            for (int i = 0; i < mViews.size(); i++) {
                if (mViews.get(i) == decor) {
                    index = i;
                }
            }
            // 没找到对应的窗口,说明没有弹窗
            if (index == -1) {
                return false;
            }

            List<WindowManager.LayoutParams> params = getWindowViews("mParams");
            for (int i = 0; i < mViews.size(); i++) {
                View view = mViews.get(i);
            }
            // 判断对应窗口里面是否有除本身以外的其它窗口
            if (params == null) {
                return false;
            }

            // Assumes mParams lists windows in the same order as mViews, so index picks the
            // decor's own params.
            IBinder token = params.get(index).token;
            long count = 0;

            // Below API 24 count stays 0, so the method always reports no dialog there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Stream仅在Android 7及以上可用
                count = params.stream()
                        .map(layoutParams -> new Object[]{layoutParams.token})// 获取token
                        .filter(objects -> {
                            // Windows whose token is null are not counted.
                            IBinder binder = objects[0] != null ? (IBinder) objects[0] : null;
                            // Windows whose token is null are not counted.
                            return binder != null && (binder == activityToken || binder == token);
                        })// 保留token和当前activity相同的(当前activity的弹窗和窗口)
                        .count();// 数量(大于1说明有弹窗)
            }

            return count > 1 ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取顶层窗口的list
     */
    public static <T> ArrayList<T> getWindowViews(String name) {
        // Reads the named private field of the WindowManagerGlobal singleton. The element type T
        // is unchecked, so a mismatched name and type fails only when elements are used. Returns
        // null for an empty name or any reflection failure.
        if (TextUtils.isEmpty(name)) return null;
        try {
            Class<?> windowManagerClass = Class.forName("android.view.WindowManagerGlobal");
            Method getMethod = windowManagerClass.getMethod("getInstance");
            Object windowManager = getMethod.invoke(null);
            Field mViewsField = windowManagerClass.getDeclaredField(name);
            mViewsField.setAccessible(true);
            return (ArrayList<T>) mViewsField.get(windowManager);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Plain views report 0 children; only ViewGroups are asked.
     */
    static int getViewChildCount(View view) {
        int childCount = 0;
        if (view instanceof ViewGroup)
            childCount = ((ViewGroup) view).getChildCount();
        return childCount;
    }

    public static Bitmap createViewBitmap(View view) {
        // Draws the view at its current size; returns null if the view is null or not yet laid out
        // (width or height 0).
        if (view == null) return null;
        Bitmap result = null;
        int width = view.getWidth();
        int height = view.getHeight();
        if (width != 0 && height != 0) {
            Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            view.draw(canvas);
            result = bm;
        }
        return result;
    }

    /**
     * Scales output height to keep the aspect ratio, for example 1080x1920 at outWidth 540 gives
     * 540x960; the view is drawn scaled to fit the output size.
     */
    public static Bitmap createViewBitmap(View view, int outWidth) {
        if (view == null) return null;
        float width = view.getWidth();
        float height = view.getHeight();
        // The ratio may be infinite or NaN for a zero size, but it is only used after the zero
        // check below.
        float ratio = width / height;

        if (width != 0 && height != 0) {
            int outHeight = (int) (outWidth / ratio);
            // 按view宽高比创建一个新的Bitmap对象
            Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Scale factors map the full view onto the output; the vertical factor can differ
            // slightly from the horizontal one because outHeight was truncated to an int.
            canvas.scale(outWidth / width, outHeight / height);
            view.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * Walks up the superclass chain until a superclass whose name starts with "android" and
     * returns its simple name. Example: a class extending androidx AppCompatButton gives
     * AppCompatButton, and TextView itself gives View. A class whose superclass is Object, or
     * which has none, returns its own simple name.
     */
    public static String getExtendSystemViewName(Class clazz) {
        Class superclass = clazz.getSuperclass();
        if (superclass != null && superclass != Object.class) {
            String superClassName = superclass.getName();
            if (superClassName.startsWith("android")) {
                return superclass.getSimpleName();
            } else {
                return getExtendSystemViewName(superclass);
            }
        } else {
            return clazz.getSimpleName();
        }
    }

    /**
     * Returns only the immediate superclass's full name, or an empty string when that superclass
     * is Object or absent.
     */
    static String getExtendViewName(Class clazz) {
        Class superclass = clazz.getSuperclass();
        String extendClassName = "";
        if (superclass != null && superclass != Object.class) {
            extendClassName = superclass.getName();
        }
        return extendClassName;
    }

    /**
     * Returns null when the point is not inside view. Otherwise it recurses into every child
     * containing the point, and the last such child (highest index) wins; a view with no
     * containing child returns itself.
     */
    static View findCoverView(View view, int[] location) {
        View firstView = view;
        if (isInnerView(view, location)) {
            if (view instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) view;
                int childCount = vp.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = vp.getChildAt(i);
                    if (isInnerView(child, location)) {
                        firstView = findCoverView(child, location);
                    }
                }
            }
            return firstView;
        } else {
            return null;
        }
    }

    static boolean isInnerView(View view, int[] location) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int viewLeft = viewLocation[0];
        int viewTop = viewLocation[1];
        // Bounds are strict, so a point on an edge is outside: for a view at (0,0) sized 100x50,
        // point (0,10) is outside and (50,10) is inside.
        if (viewLeft < location[0] && viewTop < location[1]
                && viewLeft + view.getWidth() > location[0] && viewTop + view.getHeight() > location[1]) {
            return true;
        }
        return false;
    }

    /**
     * Returns the parent's full class name, or an empty string for a null view or a detached view.
     */
    static String getParentViewName(View view) {
        if (view == null) return "";
        String parentViewName = "";
        if (view.getParent() != null)
            parentViewName = view.getParent().getClass().getName();
        return parentViewName;
    }

}
