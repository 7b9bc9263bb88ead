/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager, which is obtained from a
 * view's context or, for toggle, from the global Application.
 */
package net.kd.baseutils.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import net.kd.baseutils.manager.ApplicationManager;

/**
 * 软键盘工具
 */
public class InputMethodUtils {

    private static InputMethodManager getManager(Context context) {
        if (context == null) {
            return null;
        }
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 关闭软键盘
     */
    public static void close(View view) {
        if (view == null) {
            return;
        }
        // Only the view's window token is used, so any view in the focused window can close the
        // keyboard.
        InputMethodManager manager = getManager(view.getContext());
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 获取焦点并显示软键盘
     */
    public static void show(View view) {
        if (view == null) {
            return;
        }
        // showSoftInput acts only on the view that holds input focus, so the view is made
        // focusable and focused first; SHOW_IMPLICIT leaves the system free not to show it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager manager = getManager(view.getContext());
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 切换软键盘的显示
     */
    public static void toggle() {
        // No view is involved here, so the Application context is used; when no Application can be
        // found the manager is null and nothing happens.
        InputMethodManager manager = getManager(ApplicationManager.getApplication());
        if (manager != null) {
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
