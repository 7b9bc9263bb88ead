/*
 * Network callback whose methods all do nothing, so callers override only the results they care
 * about.
 */
package net.kd.appcommon.listener;

import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;

/**
 * 网络请求回调，按需覆写
 */
public class SimpleOnNetWorkCallback implements OnNetWorkCallback {

    @Override
    public void onSuccess(String api, Object data, Response<?> response) {
    }

    @Override
    public void onFailed(String api, int code, String msg, Response<?> response) {
    }

    @Override
    public void onTokenError(String api, String msg, Response<?> response) {
    }
}
