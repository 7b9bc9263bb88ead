/*
 * Shows toasts through a pluggable IToastManager registered with init. When no manager is set,
 * plain text falls back to a single system Toast. All state is static: the application context is
 * read once when the class loads, and the last fallback Toast is kept so the next one can cancel
 * it. Integer messages are looked up as string resources and then shown as text.
 */
package net.kd.baseutils.utils;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import net.kd.baselog.LogUtils;
import net.kd.basetoast.listener.IToastManager;
import net.kd.basetoast.listener.IToastStyle2;
import net.kd.baseutils.manager.ApplicationManager;

/**
 * Toast工具类
 */
public class ToastUtils implements IToastManager {
    /**
     * Captured in the static initializer and never refreshed, so ApplicationManager must already
     * hold the application when ToastUtils is first touched.
     */
    private static Application application;
    /**
     * Last fallback toast, kept only so a newer message can cancel it and only one appears on
     * screen.
     */
    private static Toast toast;
    /**
     * 在非前台时,是否需要显示
     */
    private static boolean showToastOnBackground = false;
    /**
     * Receives every message when set; null switches text messages to the system Toast fallback.
     */
    private static IToastManager toastManager;

    static {
        application = ApplicationManager.getApplication();
    }


    public static void init(IToastManager _toastManager) {
        if (_toastManager == null) {
            System.out.println("-base-utils ToastUtils init: Error ~~~~~~~~~~~~~~~~~~~~~~~~ 异常：The toastManager is Null , It will be use the old version ToastUtils to print?");
        }
        // A null manager is still stored, which turns delegation off.
        toastManager = _toastManager;
    }
    /**
     * 在非前台时,是否需要显示
     * @param value
     */
    public static void showToastOnBackground(boolean value) {
        showToastOnBackground = value;
    }

    /**
     * Delegates to the manager and returns its result; without a manager it logs and returns this
     * ToastUtils. The other overrides follow the same pattern.
     */
    @Override
    public IToastManager show(Object msg) {
        if (toastManager == null) {
            LogUtils.d("base-utils", "The toastManager is null!");
        } else {
            return toastManager.show(msg);
        }
        return this;
    }

    @Override
    public IToastManager show(Object msg, IToastStyle2 style) {
        if (toastManager == null) {
            LogUtils.d("base-utils", "The toastManager is null!");
        } else {
            return toastManager.show(msg, style);
        }
        return this;
    }

    @Override
    public IToastManager setView(Object v) {
        if (toastManager == null) {
            LogUtils.d("base-utils", "The toastManager is null!");
        } else {
            return toastManager.setView(v);
        }
        return this;
    }

    @Override
    public IToastManager cancel() {
        if (toastManager == null) {
            LogUtils.d("base-utils", "The toastManager is null!");
        } else {
            return toastManager.cancel();
        }
        return this;
    }


    private ToastUtils() {
    }

    /**
     * 显示APP内前台的Toast
     *
     * @param msg 内容
     */
    public static void showToast(Object msg, IToastStyle2 style) {
        // Styled messages need the manager: without one they are only logged, with no system Toast
        // fallback.
        if (toastManager == null) {
            LogUtils.d("base-utils", "The toastManager is null!");
        } else {
            toastManager.show(msg, style);
        }
    }

    public static void showToast(Object msg) {
        // Only Integer and String are handled; any other type, including null, shows nothing.
        if (msg instanceof Integer) {
            showToastRes((Integer) msg);
        } else if (msg instanceof String) {
            showToastStr((String) msg);
        }
    }

    public static void showToast(boolean value, Object msgA, Object msgB) {
        if (value) {
            showToast(msgA);
        } else {
            showToast(msgB);
        }
    }
    /**
     * 显示APP内前台的Toast
     *
     * @param strResId 资源id
     */
    private static void showToastRes(int strResId) {
        // The resolved text re-enters showToast, so it takes the String path.
        showToast(application.getString(strResId));
    }


    /**
     * 显示APP内前台的Toast
     *
     * @param msg 内容
     */
    private static void showToastStr(String msg) {
        // Empty or null text is dropped before any toast is made.
        if (TextUtils.isEmpty(msg))
            return;
        if (toastManager != null) {
            toastManager.show(msg);
        } else {
            if (toast != null) {
                toast.cancel();//取消上一个toast
                toast = null;
            }
            toast = Toast.makeText(application, msg, Toast.LENGTH_SHORT);
            // Centering is applied only when BuildUtils.aboveEqualR() is false; otherwise the
            // system default position is kept.
            if (!BuildUtils.aboveEqualR()) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        }
    }

}
