// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: logs a viewer or streamer into a channel.
package com.plv.livescenes.feature.login;

public interface IPLVSceneLoginManager {

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String msg, Throwable throwable);
    }

    abstract class OnStringCodeLoginListener<T> implements OnLoginListener<T> {
        public abstract void onLoginFailed(String msg, String code, Throwable throwable);
    }

    void loginLiveNew(String appId, String appSecret, String userId, String channelId,
                      OnLoginListener<PLVLiveLoginResult> listener);

    void loginPlaybackNew(String appId, String appSecret, String userId, String channelId, String vid,
                          OnLoginListener<PLVPlaybackLoginResult> listener);

    void loginStreamerNew(String channelId, String password,
                          OnStringCodeLoginListener<com.plv.livescenes.feature.login.model.PLVLoginVO> listener);

    void destroy();
}
