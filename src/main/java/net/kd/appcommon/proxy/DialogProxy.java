/*
 * Fluent proxy over a dialog's window that sets position, size, padding, background, dimming,
 * animations and system-bar behaviour, and returns itself for chaining. Each setter reads the
 * entrust's window and does nothing when there is no entrust or window. Size and position go
 * through attributes, which edits and writes back the window's LayoutParams. The full-screen
 * helpers clear padding and add system UI flags, and the fit methods pad a view by the status or
 * navigation bar height.
 */
package net.kd.appcommon.proxy;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseutils.utils.ResUtils;

/**
 * des:Dialog窗口代理，设置窗口的位置、大小、背景、动画及全屏时状态栏与导航栏的适配，保存在Dialog自身上
 */
public class DialogProxy<T extends Dialog> extends BaseProxy<T> {

    @Override
    public int getSaveRangeOfProxy() {
        // The proxy is saved on the dialog it serves, per the Save_Range_Self constant.
        return Save_Range_Self;
    }

    private Window getWindow() {
        // Null when no entrust is attached, which makes every setter a no-op.
        return getEntrust() == null ? null : getEntrust().getWindow();
    }

    /**
     * Reads the current LayoutParams, lets the lambda change one field and writes them back;
     * without setAttributes the change would not reach the window.
     */
    private DialogProxy<T> attributes(WindowAttributes attributes) {
        Window window = getWindow();
        if (window == null) return this;
        WindowManager.LayoutParams params = window.getAttributes();
        attributes.set(params);
        window.setAttributes(params);
        return this;
    }

    public DialogProxy<T> setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) window.setGravity(gravity);
        return this;
    }

    public DialogProxy<T> setFullWidth() {
        return setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public DialogProxy<T> setFullHeight() {
        return setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 铺满全屏，内容延伸到状态栏与导航栏下
     */
    public DialogProxy<T> setFullScreen(Dialog dialog) {
        // Size and bars are set on the entrust's window; the padding and flags below go to the
        // given dialog's window, or the entrust's when dialog is null.
        setFullWidth().setFullHeight().setTransparentNavigationBar();
        Window window = dialog == null ? getWindow() : dialog.getWindow();
        if (window != null) {
            // Clearing the decor padding removes the default inset of the window background, so
            // content reaches the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            // The new flags are ORed into the existing ones, so flags set earlier are kept.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        return this;
    }

    /**
     * 宽度，可为 MATCH_PARENT、WRAP_CONTENT 或像素值
     */
    public DialogProxy<T> setWidth(final int width) {
        return attributes(params -> params.width = width);
    }

    public DialogProxy<T> setWidthPx(int widthPx) {
        return setWidth(widthPx);
    }

    public DialogProxy<T> setWidthDp(int widthDp) {
        // dp is converted to px and truncated, so 300 dp at density 2.75 gives 825 px.
        return setWidth((int) ResUtils.dpToPx(widthDp));
    }

    /**
     * 高度，可为 MATCH_PARENT、WRAP_CONTENT 或像素值
     */
    public DialogProxy<T> setHeight(final int height) {
        return attributes(params -> params.height = height);
    }

    public DialogProxy<T> setHeightPx(int heightPx) {
        return setHeight(heightPx);
    }

    public DialogProxy<T> setHeightDp(int heightDp) {
        return setHeight((int) ResUtils.dpToPx(heightDp));
    }

    public DialogProxy<T> setX(final int x) {
        return attributes(params -> params.x = x);
    }

    public DialogProxy<T> setY(final int y) {
        return attributes(params -> params.y = y);
    }

    /**
     * 窗口类型，如 WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG
     */
    public DialogProxy<T> setType(int type) {
        Window window = getWindow();
        if (window != null) window.setType(type);
        return this;
    }

    /**
     * 窗口内边距：1个值四边相同；2个值为左右、上下；4个值为左、上、右、下
     */
    public DialogProxy<T> setPadding(int... padding) {
        Window window = getWindow();
        if (window == null || padding == null || padding.length == 0) return this;
        View decor = window.getDecorView();
        // One value pads all four sides equally.
        if (padding.length == 1) {
            decor.setPadding(padding[0], padding[0], padding[0], padding[0]);
        } else if (padding.length < 4) {
            decor.setPadding(padding[0], padding[1], padding[0], padding[1]);
        } else {
            decor.setPadding(padding[0], padding[1], padding[2], padding[3]);
        }
        return this;
    }

    /**
     * 窗口背景
     *
     * @param background Drawable、颜色或资源Id
     */
    public DialogProxy<T> setBg(Object background) {
        Window window = getWindow();
        // The drawable is resolved even when there is no window; it is simply not applied then.
        Drawable drawable = toDrawable(background);
        if (window != null) window.setBackgroundDrawable(drawable);
        return this;
    }

    /**
     * 全屏背景：铺满全屏并设置窗口背景
     */
    public DialogProxy<T> setFullScreenBg(int type, Object background, ImageView.ScaleType scaleType) {
        // The dialog is made full screen first, so the background set after it replaces the
        // transparent one set by setTransparentNavigationBar.
        setFullScreen(getEntrust());
        return setBg(background);
    }

    /**
     * 背景变暗程度，0为不变暗
     */
    public DialogProxy<T> setDimAmount(final float amount) {
        Window window = getWindow();
        // Takes 0 to 1; 0 leaves the content behind the dialog undimmed.
        if (window != null) window.setDimAmount(amount);
        return this;
    }

    public DialogProxy<T> setAnimations(int animations) {
        Window window = getWindow();
        if (window != null) window.setWindowAnimations(animations);
        return this;
    }

    public DialogProxy<T> setOnTouchListener(View.OnTouchListener listener) {
        Window window = getWindow();
        // The listener goes on the decor view, so it gets touches anywhere in the window, padding
        // included.
        if (window != null) window.getDecorView().setOnTouchListener(listener);
        return this;
    }

    /**
     * 导航栏透明，内容可延伸到导航栏下
     */
    public DialogProxy<T> setTransparentNavigationBar() {
        Window window = getWindow();
        if (window == null) return this;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the status and navigation bar colours below
        // have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarColor(Color.TRANSPARENT);
        // These layout flags let content draw under both bars while the bars stay visible.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        return this;
    }

    /**
     * 全屏时让视图避开状态栏与导航栏
     */
    public DialogProxy<T> fitFullScreenStatusBarAndNavigation(View view) {
        return setFitStatusBar(view, true).setFitNavigationBar(view, true);
    }

    /**
     * 视图顶部是否留出状态栏高度
     */
    public DialogProxy<T> setFitStatusBar(View view, boolean isFit) {
        if (view == null) return this;
        // Top padding is replaced, not added: fitting sets it to the status bar height and not
        // fitting sets it to 0.
        view.setPadding(view.getPaddingLeft(), isFit ? ResUtils.getStatusBarHeight() : 0,
                view.getPaddingRight(), view.getPaddingBottom());
        return this;
    }

    /**
     * 视图底部是否留出导航栏高度
     */
    public DialogProxy<T> setFitNavigationBar(final View view, final boolean isFit) {
        if (view == null) return this;
        if (!isFit) {
            // Not fitting resets the bottom padding to 0 and adds no insets listener.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
            return this;
        }
        // The navigation bar inset is read only on API 30 (R) and up; below that, fitting leaves
        // the padding as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The listener runs on every insets dispatch, so the bottom padding follows changes
            // such as rotation.
            view.setOnApplyWindowInsetsListener((v, insets) -> {
                int bottom = insets.getInsets(android.view.WindowInsets.Type.navigationBars()).bottom;
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            });
            // Asks for an insets pass now, so the padding is applied without waiting for the next
            // dispatch.
            view.requestApplyInsets();
        }
        return this;
    }

    private Drawable toDrawable(Object background) {
        if (background instanceof Drawable) return (Drawable) background;
        // An Integer is tried as a resource id first; if the lookup throws, the value is used as
        // an ARGB colour.
        if (background instanceof Integer) {
            int res = (Integer) background;
            try {
                return ResUtils.getDrawable(res);
            } catch (Exception e) {
                //不是资源Id时作为颜色值
                return new ColorDrawable(res);
            }
        }
        // Anything else, null included, gives a transparent background.
        return new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * Edits one field of the window's LayoutParams inside attributes.
     */
    private interface WindowAttributes {
        void set(WindowManager.LayoutParams params);
    }
}
