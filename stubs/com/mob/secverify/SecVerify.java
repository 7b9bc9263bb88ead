// Stand-in for SecVerify (com.mob.secverify), one-tap sign-in by the carrier that cannot be had here: verifying is not
// supported, so every request fails and the caller falls back to its other sign-in ways.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.ui.component.LoginAdapter;

public final class SecVerify {

    public static final int CODE_UNSUPPORTED = 6119140;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int timeOut;
    private static Class<? extends LoginAdapter> adapterClass;
    private static boolean autoFinishOAuthPage = true;

    private SecVerify() {
    }

    private static VerifyException unsupported() {
        return new VerifyException(CODE_UNSUPPORTED, "one-tap sign-in is not available here");
    }

    /**
     * Always false here, where the SDK checks whether the device and carrier allow one-tap
     * sign-in.
     */
    public static boolean isVerifySupport() {
        return false;
    }

    public static void setTimeOut(int millis) {
        timeOut = millis;
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> clazz) {
        adapterClass = clazz;
    }

    public static void autoFinishOAuthPage(boolean auto) {
        autoFinishOAuthPage = auto;
    }

    public static void finishOAuthPage() {
    }

    public static void preVerify(PreVerifyCallback callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onFailure(unsupported()));
        }
    }

    public static void verify(VerifyCallback callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onFailure(unsupported()));
        }
    }

    /**
     * pageCallback is never called, as no sign-in page opens; only the token callback fails.
     */
    public static void verify(PageCallback pageCallback, GetTokenCallback tokenCallback) {
        if (tokenCallback != null) {
            MAIN.post(() -> tokenCallback.onFailure(unsupported()));
        }
    }
}
