/*
 * Dims the whole Activity at night by laying one translucent black view over the window's decor
 * view, and removes it for day mode. The overlay is created lazily and reused across toggles.
 * Whether it is attached is the only night-mode state, and isNight reads it back.
 */
package net.kd.appcommon.proxy;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.baseproxy.base.BaseProxy;

/**
 * des:夜间模式代理：夜间模式时在界面最上层覆盖一层不拦截触摸的半透明黑色蒙层
 */
public class NightModeProxy<T extends Activity> extends BaseProxy<T> {
    /**
     * Alpha 0x66 is 102 of 255, about 40% black.
     */
    private static final int Night_Color = Color.argb(0x66, 0, 0, 0);
    private View mNightView;

    public NightModeProxy<T> changeToNight(boolean isNight) {
        if (getEntrust() == null || getEntrust().getWindow() == null) {
            return this;
        }
        ViewGroup decor = (ViewGroup) getEntrust().getWindow().getDecorView();
        if (isNight) {
            if (mNightView == null) {
                mNightView = new View(getEntrust());
                mNightView.setBackgroundColor(Night_Color);
                mNightView.setClickable(false);
                mNightView.setFocusable(false);
            }
            // The parent check keeps repeated night calls from adding the overlay twice.
            if (mNightView.getParent() == null) {
                decor.addView(mNightView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (mNightView != null && mNightView.getParent() != null) {
            ((ViewGroup) mNightView.getParent()).removeView(mNightView);
        }
        return this;
    }

    public boolean isNight() {
        return mNightView != null && mNightView.getParent() != null;
    }
}
