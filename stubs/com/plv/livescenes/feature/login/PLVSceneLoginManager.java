// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: with no live service, every login fails (on the main thread).
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;

import com.plv.livescenes.feature.login.model.PLVLoginVO;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {

    public static final String CODE_UNAVAILABLE = "-1";
    private static final String MESSAGE = "the live service is not available here";

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId,
                             OnLoginListener<PLVLiveLoginResult> listener) {
        // The app id, secret, user id and channel id are all ignored, so every call gets the same
        // failure whatever they hold.
        fail(listener);
    }

    @Override
    public void loginPlaybackNew(String appId, String appSecret, String userId, String channelId, String vid,
                                 OnLoginListener<PLVPlaybackLoginResult> listener) {
        fail(listener);
    }

    @Override
    public void loginStreamerNew(String channelId, String password, OnStringCodeLoginListener<PLVLoginVO> listener) {
        main.post(() -> {
            if (!destroyed) {
                listener.onLoginFailed(MESSAGE, CODE_UNAVAILABLE, new IllegalStateException(MESSAGE));
            }
        });
    }

    private void fail(final OnLoginListener<?> listener) {
        main.post(() -> {
            if (!destroyed) {
                listener.onLoginFailed(MESSAGE, new IllegalStateException(MESSAGE));
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
    }
}
