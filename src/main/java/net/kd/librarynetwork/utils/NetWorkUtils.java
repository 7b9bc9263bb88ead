/*
 * Runs a request either as an RxJava Flowable (subscribe) or as a Retrofit Call (execute), and
 * sends its outcome through a NetWorkCallBackInterceptProxy made fresh for that one request. Each
 * run builds the proxy, records a start time, and asks beforeAccept whether to intercept. In a
 * unit-test environment the request goes to the proxy's own test path. Otherwise it really runs,
 * and the proxy's accept gets either the response or the throwable, along with the start time.
 * Exceptions thrown from accept are logged and reported, never rethrown. Static helpers map
 * network exceptions to user messages and codes, and match request URLs by prefix.
 */
package net.kd.librarynetwork.utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.kd.baseerrorreport.ErrorReportManager;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.PrintUtils;
import net.kd.librarynetwork.NetWorkManager;
import net.kd.librarynetwork.proxy.NetWorkCallBackInterceptProxy;

import okhttp3.Request;
import okhttp3.internal.http2.StreamResetException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;

public class NetWorkUtils {

    @Deprecated
    public static Disposable subscribe(final Flowable<?> flowable, final String api, final OnNetWorkCallback onNetWorkCallback) {
        return subscribe(flowable, api, onNetWorkCallback, false, null);
    }

    @Deprecated
    public static Disposable subscribe(final Flowable<?> flowable, final String api, final OnNetWorkCallback onNetWorkCallback, final NetWorkBindInfo netWorkBindInfo) {
        return subscribe(flowable, api, onNetWorkCallback, false, netWorkBindInfo);
    }

    /**
     * Picks one of three paths: intercepted, unit test, or real execution. Only the real path
     * returns a Disposable the caller can dispose.
     */
    @Deprecated
    public static Disposable subscribe(final Flowable flowable, final String api, final OnNetWorkCallback onNetWorkCallback, final boolean sync, final NetWorkBindInfo netWorkBindInfo) {
        final NetWorkCallBackInterceptProxy stateProxy = newNetWorkCallBackInterceptProxy(netWorkBindInfo);
        final long startTime = System.currentTimeMillis();
        // When intercepted, the flowable is still subscribed, but with no consumers, so its items
        // never reach the callback.
        if (stateProxy.beforeAccept(api, onNetWorkCallback, netWorkBindInfo, startTime)) {
            PrintUtils.print("单元测试", " >>>>>>>>>>>>>>>>>>>>>>>> 开始");
            PrintUtils.print("单元测试", "拦截单元测试_api=" + api);
            PrintUtils.print("单元测试", " >>>>>>>>>>>>>>>>>>>>>>>> 结束");
            return flowable.subscribe();
        } else if (stateProxy.isUnitTestEnvironment()) {
            PrintUtils.print("单元测试", " >>>>>>>>>>>>>>>>>>>>>>>> 开始");
            PrintUtils.print("单元测试", "单元测试请求_api=" + api);
            stateProxy.unitTestSubscribe(flowable, api, onNetWorkCallback, sync, netWorkBindInfo);
            return null;
        } else {
            // When sync is true, trampoline runs both subscription and delivery on the calling
            // thread. Otherwise work runs on the io scheduler and results come back on the Android
            // main thread. The proxy's delay is applied before delivery.
            return flowable
                    .onBackpressureBuffer()
                    .delay(stateProxy.getDelay(), TimeUnit.MILLISECONDS)
                    .subscribeOn(sync ? Schedulers.trampoline() : Schedulers.io())
                    .observeOn(sync ? Schedulers.trampoline() : AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Response>() {
                        @Override
                        public void accept(Response data) {
                            // Catching here keeps a failure inside the callback from becoming an
                            // RxJava error. Without it, such a failure would cancel the stream and
                            // reach the error consumer as if the request had failed.
                            try {
                                stateProxy.accept(api, onNetWorkCallback, netWorkBindInfo, data, startTime);
                            } catch (Throwable throwable) {
                                LogUtils.e("library-network", throwable);
                                ErrorReportManager.INSTANCE.report(throwable);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // The network error is logged before the proxy sees it. Only failures
                            // inside the proxy are sent to ErrorReportManager.
                            LogUtils.e("library-network", throwable);
                            try {
                                stateProxy.accept(api, onNetWorkCallback, netWorkBindInfo, throwable, startTime);
                            } catch (Throwable t) {
                                LogUtils.e("library-network", t);
                                ErrorReportManager.INSTANCE.report(t);
                            }
                        }
                    });
        }
    }

    public static void execute(Call<Response<?>> call, final String api, final OnNetWorkCallback onNetWorkCallback) {
        execute(call, api, onNetWorkCallback, false, null);
    }

    public static void execute(Call<Response<?>> call, final String api, final OnNetWorkCallback onNetWorkCallback, final NetWorkBindInfo netWorkBindInfo) {
        execute(call, api, onNetWorkCallback, false, netWorkBindInfo);
    }

    /**
     * Returns nothing, so callers get no handle to cancel the Call through this method.
     */
    public static void execute(Call<Response<?>> call, final String api, final OnNetWorkCallback onNetWorkCallback, boolean sync, final NetWorkBindInfo netWorkBindInfo) {
        final NetWorkCallBackInterceptProxy stateProxy = newNetWorkCallBackInterceptProxy(netWorkBindInfo);
        final long startTime = System.currentTimeMillis();
        // When intercepted, the Call is never executed or enqueued.
        if (stateProxy.beforeAccept(api, onNetWorkCallback, netWorkBindInfo, startTime)) {
            PrintUtils.print("单元测试", " >>>>>>>>>>>>>>>>>>>>>>>> 开始");
            PrintUtils.print("单元测试", "拦截单元测试_api=" + api);
            PrintUtils.print("单元测试", " >>>>>>>>>>>>>>>>>>>>>>>> 结束");
        } else if (stateProxy.isUnitTestEnvironment()) {
            PrintUtils.print("单元测试", " >>>>>>>>>>>>>>>>>>>>>>>> 开始");
            PrintUtils.print("单元测试", "单元测试请求_api=" + api);
            // The sync flag is not passed on, so the proxy's unit-test path decides for itself how
            // to run the Call.
            stateProxy.unitTestSync(call, api, onNetWorkCallback, netWorkBindInfo);
        } else {
            try {
                // call.execute blocks the current thread until the response arrives. The enqueue
                // branch returns at once.
                if (sync) {
                    //sync
                    retrofit2.Response<?> response = call.execute();
                    // Only exactly 200 counts as success. For example, 201 or 204 is wrapped in an
                    // HttpException and delivered as an error.
                    if (response.code() == 200) {
                        Response<?> result = (Response<?>) response.body();
                        try {
                            stateProxy.accept(api, onNetWorkCallback, netWorkBindInfo, result, startTime);
                        } catch (Throwable throwable) {
                            LogUtils.e("library-network", throwable);
                            ErrorReportManager.INSTANCE.report(throwable);
                        }
                    } else {
                        // HttpException carries the Response, so the proxy can still read the
                        // status code and error body.
                        HttpException throwable = new HttpException(response);
                        try {
                            stateProxy.accept(api, onNetWorkCallback, netWorkBindInfo, throwable, startTime);
                        } catch (Throwable t) {
                            LogUtils.e("library-network", t);
                            ErrorReportManager.INSTANCE.report(t);
                        }
                    }
                } else {
                    //async
                    call.enqueue(new Callback<Response<?>>() {

                        @Override
                        public void onResponse(Call<Response<?>> call, retrofit2.Response<Response<?>> response) {
                            // The body is read before the code check. For non-2xx responses
                            // Retrofit leaves it null, but that path passes an HttpException
                            // instead.
                            Response<?> body = response.body();
                            try {
                                if (response.code() == 200) {
                                    stateProxy.accept(api, onNetWorkCallback, netWorkBindInfo, body, startTime);
                                } else {
                                    stateProxy.accept(api, onNetWorkCallback, netWorkBindInfo, new HttpException(response), startTime);
                                }
                            } catch (Throwable throwable) {
                                LogUtils.e("library-network", throwable);
                                ErrorReportManager.INSTANCE.report(throwable);
                            }
                        }

                        @Override
                        public void onFailure(Call<Response<?>> call, Throwable t) {
                            LogUtils.e("library-network", t);
                            try {
                                stateProxy.accept(api, onNetWorkCallback, netWorkBindInfo, t, startTime);
                            } catch (Throwable throwable) {
                                LogUtils.e("library-network", throwable);
                                ErrorReportManager.INSTANCE.report(throwable);
                            }
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    stateProxy.accept(api, onNetWorkCallback, netWorkBindInfo, e, startTime);
                } catch (Throwable t) {
                    LogUtils.e("library-network", t);
                    ErrorReportManager.INSTANCE.report(t);
                }
            }
        }
    }

    /**
     * Makes a new proxy instance by reflection for every request, so no state is shared between
     * requests. A class set on the bind info wins over the global one from NetWorkManager. The
     * class needs an accessible no-arg constructor for newInstance to work.
     */
    private static NetWorkCallBackInterceptProxy newNetWorkCallBackInterceptProxy(NetWorkBindInfo netWorkBindInfo) {
        NetWorkCallBackInterceptProxy stateProxy = null;
        try {
            if (netWorkBindInfo == null || netWorkBindInfo.getCallBackInterceptProxy() == null) {
                stateProxy = (NetWorkCallBackInterceptProxy) NetWorkManager.getInstance().getCallBackInterceptProxy().newInstance();
            } else {
                stateProxy = (NetWorkCallBackInterceptProxy) netWorkBindInfo.getCallBackInterceptProxy().newInstance();
            }
        } catch (Exception e) {
            // Ordinary reflection exceptions are only logged. Other Throwables, such as errors,
            // are also reported.
            LogUtils.e("library-network", e);
        } catch (Throwable throwable) {
            LogUtils.e("library-network", throwable);
            ErrorReportManager.INSTANCE.report(throwable);
        }
        // Falls back to the base proxy, so callers never get null.
        if (stateProxy == null) {
            stateProxy = new NetWorkCallBackInterceptProxy();
        }
        return stateProxy;
    }

    /**
     * Check order matters. SocketTimeoutException extends InterruptedIOException, not
     * SocketException, so it skips the first test and gets the timeout message. Any unlisted
     * throwable, such as an HttpException, gets the same text as the connectivity case.
     */
    public static String getMsgWhenError(Throwable throwable) {
        return (throwable instanceof UnknownHostException || throwable instanceof SocketException || throwable instanceof StreamResetException) ? "网络不给力，请检查网络配置" :
                (throwable instanceof InterruptedIOException || throwable instanceof TimeoutException) ? "请求超时，请检查网络配置" :
                        "网络不给力，请检查网络配置";
    }

    /**
     * Uses the same split as getMsgWhenError. For example, UnknownHostException gives 20003,
     * SocketTimeoutException gives 20001, and HttpException gives -1.
     */
    public static int getCodeWhenError(Throwable throwable) {
        return (throwable instanceof UnknownHostException || throwable instanceof SocketException || throwable instanceof StreamResetException) ? 20003 :
                (throwable instanceof InterruptedIOException || throwable instanceof TimeoutException) ? 20001 :
                        -1;
    }

    /**
     * Plain string prefix test on the full URL, query string included. A target without a trailing
     * slash also matches longer paths that share its leading characters.
     */
    public static boolean isTargetUrl(Request request, String targetUrl) {
        String url = request.url().url().toString();
        return url.startsWith(targetUrl);
    }
}
