/*
 * Watches a window's global layout passes to detect the soft keyboard and publishes its height
 * through static ResUtils setters. register attaches one listener to the decor view's
 * ViewTreeObserver, and unregister detaches it. Between those calls, each pass compares the
 * visible display frame with the root view height for the current orientation. It then sets the
 * current keyboard height and a stored landscape or portrait height.
 */
package net.kd.baseutils.handler;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.Window;

import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;

/**
 * 软键盘处理器
 *
 */
public class KeyBoardHandler {
    private Window window;
    /**
     * Only the second constructor sets this. When true, landscape measuring ignores the status bar
     * even if ScreenUtils does not report fullscreen.
     */
    private boolean isFullScreen3;

    public KeyBoardHandler(Window window) {
        this.window = window;
    }

    public KeyBoardHandler(Window window, boolean isFullScreen3) {
        this.window = window;
        this.isFullScreen3 = isFullScreen3;
    }

    public void register() {
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    /**
     * Returns without action when the decor view or its observer is null. Removal uses the same
     * mLayoutListener instance that register added.
     */
    public void unregister() {
        if (null == window.getDecorView()){
            return;
        }
        ViewTreeObserver viewTreeObserver = window.getDecorView().getViewTreeObserver();
        if (null == viewTreeObserver){
            return;
        }
        viewTreeObserver.removeOnGlobalLayoutListener(mLayoutListener);
    }


    /**
     * There is one instance per handler, so the remembered visible heights persist across layout
     * passes. Portrait and landscape keep separate baselines.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        /* 可视区域高度 */
        int portraitVisibleHeight = 0;
        int landscapeVisibleHeight = 0;
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            if (ScreenUtils.isLandscape((Context) window.getContext())){
                landscapeDispose(rect);
            }else {
                portraitDispose(rect);
            }
        }

        private void landscapeDispose(Rect rect){
            /* 全屏时不计状态栏高度 */
            int statusBarHeight = ScreenUtils.isFullScreen3(window) || isFullScreen3 ? 0 : ResUtils.getStatusBarHeight();
            /* 全屏高度 */
            int screenHeight = window.getDecorView().getRootView().getHeight() - statusBarHeight;
            /* 可视区域高度 */
            int visibleH = rect.height();
            /* 键盘高度 */
            int KeyBoardHeight = screenHeight - (rect.bottom - rect.top);
            // Unchanged heights are ignored, and the first pass only seeds the baseline, so
            // nothing is published until the visible height changes.
            if (landscapeVisibleHeight == visibleH){
                return;
            }
            if (landscapeVisibleHeight == 0){
                landscapeVisibleHeight = visibleH;
                return;
            }
            landscapeVisibleHeight = visibleH;
            /* 键盘高度大于屏幕1/6高度，即说明软键盘弹出 */
            boolean hasKeyBoard = KeyBoardHeight > screenHeight / 6;
            if (hasKeyBoard){
                ResUtils.setCurrentKeyBoardHeight(KeyBoardHeight);
                if (KeyBoardHeight > 0){
                    ResUtils.setLandscapeKeyBordHeight(KeyBoardHeight);
                }
            }else{
                ResUtils.setCurrentKeyBoardHeight(0);
            }
        }

        private void portraitDispose(Rect rect){
            /* 获取状态栏高度 */
            int statusBarHeight = ResUtils.getStatusBarHeight();
            /* 全屏高度 */
            int screenHeight = window.getDecorView().getRootView().getHeight() - statusBarHeight;
            /* 可视区域高度 */
            int visibleH = rect.height();
            /* 键盘高度 */
            int KeyBoardHeight = screenHeight - (rect.bottom - rect.top);
            if (portraitVisibleHeight == visibleH){
                return;
            }
            if (portraitVisibleHeight == 0){
                portraitVisibleHeight = visibleH;
                return;
            }
            portraitVisibleHeight = visibleH;
            /* 键盘高度大于屏幕1/6高度，即说明软键盘弹出 */
            boolean hasKeyBoard = KeyBoardHeight > screenHeight / 6;
            if (hasKeyBoard){
                /* 显示导航栏时，减去导航栏高度 */
                KeyBoardHeight = KeyBoardHeight - (ResUtils.isShowNavigation ? ResUtils.getNavigationBarHeight() : 0);
                ResUtils.setCurrentKeyBoardHeight(KeyBoardHeight);
                // Subtracting the navigation bar can bring the value to zero or below, so only a
                // positive value replaces the stored portrait height, while the current height is
                // set either way.
                if (KeyBoardHeight > 0){
                    ResUtils.setKeyBordHeight(KeyBoardHeight);
                }
            }else{
                ResUtils.setCurrentKeyBoardHeight(0);
            }
        }
    };

}
