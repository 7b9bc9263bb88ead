/*
 * Wraps the library's callback intercept proxy. After the normal callback has run, it starts the
 * child requests queued on the request's bind info. Success starts the success children; both
 * failure and token error start the fail children.
 */
package net.kd.appcommon.proxy;

import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.librarynetwork.proxy.NetWorkCallBackInterceptProxy;

/**
 * des:网络请求回调拦截代理：回调之后启动请求绑定信息中排队的子请求，成功时启动成功的子请求，失败(含token错误)时启动失败的子请求
 */
public class CommonNetWorkCallBackInterceptProxy extends NetWorkCallBackInterceptProxy {

    @Override
    public void onSuccess(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Response response, long startTime) {
        // The parent's handling runs first, so the callback sees the result before any child
        // request starts.
        super.onSuccess(api, callback, bindInfo, response, startTime);
        if (bindInfo != null) {
            bindInfo.startSuccessChild();
        }
    }

    @Override
    public void onTokenError(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Response response, long startTime) {
        super.onTokenError(api, callback, bindInfo, response, startTime);
        if (bindInfo != null) {
            // A token error is treated like a failure, so the same fail children run.
            bindInfo.startFailChild();
        }
    }

    @Override
    public void onFailed(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Response response, long startTime) {
        super.onFailed(api, callback, bindInfo, response, startTime);
        if (bindInfo != null) {
            bindInfo.startFailChild();
        }
    }
}
