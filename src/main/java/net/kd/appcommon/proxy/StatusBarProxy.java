/*
 * Sets up the entrusted Activity's status bar: the window flag for drawing its background, a
 * transparent layout that extends under it, its color, and two ways for views to leave room for
 * it. Every method tolerates a missing Activity or window and returns the proxy for chaining.
 * isFullScreen only records that setFullScreen ran; the view helpers do not read it.
 */
package net.kd.appcommon.proxy;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseutils.utils.ResUtils;

/**
 * des:状态栏代理
 * 全屏（内容延伸到状态栏下）后，由状态栏占位View或顶部内边距留出状态栏的位置
 */
public class StatusBarProxy<T extends Activity> extends BaseProxy<T> {
    /**
     * Tag key that marks views already padded, so setPaddingTop adds the status bar height at most
     * once per view.
     */
    private static final int Tag_Padding_Top = 0x7f0a_fff1;
    private boolean isFullScreen;

    private Window getWindow() {
        return getEntrust() == null ? null : getEntrust().getWindow();
    }

    /**
     * 初始化状态栏：由窗口绘制状态栏背景
     */
    public StatusBarProxy<T> initStatusBar() {
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        return this;
    }

    /**
     * 全屏：状态栏透明，内容延伸到状态栏下
     */
    public StatusBarProxy<T> setFullScreen() {
        Window window = getWindow();
        if (window == null) return this;
        // The translucent flag is cleared so the status bar color set below takes effect.
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays content out beneath the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        isFullScreen = true;
        return this;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * 状态栏颜色
     */
    public StatusBarProxy<T> setColor(int color) {
        Window window = getWindow();
        if (window != null) window.setStatusBarColor(color);
        return this;
    }

    /**
     * 状态栏占位：View的高度设为状态栏高度，背景为color
     */
    public StatusBarProxy<T> setMarginTop(View view, int color) {
        if (view == null) return this;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Without layout params the height is left alone and only the background color is applied.
        if (params != null) {
            params.height = ResUtils.getStatusBarHeight();
            view.setLayoutParams(params);
        }
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 顶部内边距增加状态栏高度（同一View只增加一次），固定高度的View同时增加高度
     */
    public StatusBarProxy<T> setPaddingTop(View view) {
        if (view == null || view.getTag(Tag_Padding_Top) != null) return this;
        int height = ResUtils.getStatusBarHeight();
        view.setTag(Tag_Padding_Top, height);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only fixed heights grow; MATCH_PARENT and WRAP_CONTENT are negative and are left to
        // measure with the new padding. For example, a 48px bar with a 24px status bar becomes
        // 72px tall with 24px more top padding.
        if (params != null && params.height > 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
        return this;
    }
}
