/*
 * Holds one process-wide server-sent-events connection to the chat endpoint and turns its raw
 * events into typed callbacks on an SSEListener. init must run first: it stores the context and
 * cookie choice and builds one OkHttpClient, which later init calls leave unchanged until
 * onDestroy clears it. connect opens a stream through that client and cancels the previous one.
 * Each event is screened for end markers and a non-200 business status before its data is parsed
 * into the caller's class. onDestroy stops the client's dispatcher and drops both client and
 * stream, so the next init builds a fresh client.
 */
package net.vellarex.club.commonysh.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.manager.ApplicationManager;
import net.kd.baseutils.utils.AnnotationUtils;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarynetwork.annotation.NetworkInterceptor;
import net.kd.libraryokhttp3.bean.CookieManger;
import net.vellarex.club.commonysh.bean.SseStatusInfo;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.listener.SSEListener;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * SSE 连接管理
 */
public class SSENetWorkManager {

    /**
     * The stream opened by the latest connect call; connect and onDestroy cancel it before
     * replacing or dropping it.
     */
    private EventSource mEventSource ;
    /**
     * Counts connect calls, so a stream that a later connect cancelled does not report its failure.
     */
    private volatile int mConnectId;
    /**
     * Built once by initOkHttpClient and shared by every connect call; null before init, after
     * onDestroy, or when building it threw.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Default for every timeout, in hours, so a stream may stay open for up to 60 hours.
     */
    public static final int Default_Max_Connect_Time = 60;
    private Context context = ApplicationManager.getApplication();

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final SSENetWorkManager Manager = new SSENetWorkManager();
    private Context mContext;
    /**
     * Kept between calls: the short init overload passes the last stored value, which is false
     * until an init call sets it.
     */
    private boolean mUseCookie;

    private SSENetWorkManager() {
        //初始化
    }

    public static SSENetWorkManager getInstance() {
        return Manager;
    }

    /**
     * Uses the 60-hour default and reuses the cookie setting from the previous init.
     */
    public SSENetWorkManager init(Context context, Class<?>... responseClass) {
        return init(context, Default_Max_Connect_Time, mUseCookie, responseClass);
    }

    /**
     * 初始化
     * @param context
     * @param maxConnectTime 单位：小时
     * @param responseClass
     * @return
     */
    public SSENetWorkManager init(Context context, int maxConnectTime, boolean useCookie, Class<?>... responseClass) {
        // Stored before the client is built because initOkHttpClient reads both fields to decide
        // on the cookie jar.
        mContext = context;
        mUseCookie = useCookie;
        initOkHttpClient(maxConnectTime, responseClass);
        return this;
    }

    /**
     * Returns at once if a client exists, so timeouts, cookies and interceptors passed to later
     * init calls only take effect after onDestroy has cleared it. Each interceptor class is
     * created through its no-argument constructor; an exception thrown before build, such as a
     * failed cast to Interceptor, is logged and leaves mOkHttpClient null.
     */
    private void initOkHttpClient(int maxConnectTime, Class<?>... responseClass) {
        if (mOkHttpClient != null) {
            return;
        }
        synchronized (SSENetWorkManager.class) {
            try {
                // All four timeouts share the value in hours; with the default of 60, connect,
                // read, write and whole-call limits are each 60 hours.
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .connectTimeout(maxConnectTime, TimeUnit.HOURS)
                        .readTimeout(maxConnectTime, TimeUnit.HOURS)
                        .writeTimeout(maxConnectTime, TimeUnit.HOURS)
                        .callTimeout(maxConnectTime, TimeUnit.HOURS)
                        ;

                if (mUseCookie && mContext != null) {
                    okHttpClientBuilder.cookieJar(new CookieManger(mContext));
                }

                // Registers the builder with RetrofitUrlManager so its URL-rewriting interceptor
                // becomes part of this client.
                RetrofitUrlManager.getInstance().with(okHttpClientBuilder);

                Interceptor interceptor;
                for (int i = 0; i < responseClass.length; i ++) {
                    interceptor = (Interceptor) responseClass[i].newInstance();

                    // Classes marked with NetworkInterceptor run at the network layer; the rest
                    // are application interceptors, added in the order given.
                    if (AnnotationUtils.containClass(interceptor.getClass(), NetworkInterceptor.class)) {
                        //网络拦截器
                        okHttpClientBuilder.addNetworkInterceptor(interceptor);
                    } else {
                        //普通拦截器
                        okHttpClientBuilder.addInterceptor(interceptor);
                    }
                }
                //缓存
                okHttpClientBuilder.cache(new Cache(new File("cacheDir", "okhttpcache"), 10 * 1024 * 1024));

                //同一个host的最大并发请求
                mOkHttpClient = okHttpClientBuilder.build();
                // These dispatcher limits apply to the whole client: up to 30 concurrent calls per
                // host and 60 overall.
                mOkHttpClient.dispatcher().setMaxRequestsPerHost(30);
                //dispatcher - 要使用的调度员来调度请求。指定该客户端：最大并发请求数 默认64
                mOkHttpClient.dispatcher().setMaxRequests(60);
            } catch (Exception e) {
                LogUtils.e("YFNetWorkUtils", e);
            }
        }
    }

    /**
     * Requires init to have built the client. The path is joined straight onto
     * AppGradles.serverUrl with no separator added.
     */
    public void connect(final SSEListener listener, final Class<?> clz) {
        //服务端推送返回
        String er = AppGradles.serverUrl + "api/ecwechat/api/aigc/chat/connect";
        Request request = new Request.Builder().url(er).get().build();
        // Captured by the listener below so a failure from this stream is ignored once a newer
        // connect has bumped the counter; the second connect sets it to 2, and the first stream's
        // late failure sees 1 and returns.
        final int connectId = ++mConnectId;

        EventSourceListener eventSourceListener = new EventSourceListener() {
            @Override
            public void onClosed(EventSource source) {
                super.onClosed(source);
                // A normal close also cancels the source, then forwards the close to the listener
                // whatever the connect counter holds.
                source.cancel();
                listener.onClosed(source);
            }

            @Override
            public void onEvent(EventSource eventSource, String type, String id, String data) {
                super.onEvent(eventSource, type, id, data);
                // End markers carry no payload: data "[DONE]" or "{}", or event type "[TOKENS]",
                // produce no callback at all.
                if ("[DONE]".equals(data) || "{}".equals(data) || "[TOKENS]".equals(type)) {
                    //本次请求结束
                } else {
                    // Any other payload is first read as a status envelope; if its data carries a
                    // non-empty status other than "200", for example "500", the listener gets
                    // onFailure with that status and message and no onEvent. A missing data object
                    // or an empty status counts as success.
                    SseStatusInfo bean = new Gson().fromJson(data, SseStatusInfo.class);
                    if (bean.getData() != null
                            && !TextUtils.isEmpty(bean.getData().getStatus())
                            && !Success_Code.equals(bean.getData().getStatus())) {
                        listener.onFailure(eventSource, null, null, bean.getData().getStatus(), bean.getData().getMsg());
                        return;
                    }
                    // The same JSON is parsed again into the caller's class, so clz must match the
                    // payload shape.
                    listener.onEvent(eventSource, type, id, GsonUtils.creatObject(data, clz));
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {

                super.onFailure(eventSource, t, response);
                // Cancelling stops the stream from going on after a failure. The status and
                // message are empty strings because no business status exists here. A stream
                // replaced by a later connect ends here too, and that is not reported.
                eventSource.cancel();
                if (connectId != mConnectId) {
                    return;
                }
                listener.onFailure(eventSource, t, response, "", "");
            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                super.onOpen(eventSource, response);
                listener.onOpen(eventSource, response);
            }
        };
        // Only the latest source is kept, so calling connect again cancels any earlier stream
        // before opening the new one.
        if (mEventSource != null) {
            mEventSource.cancel();
        }
        // The factory wraps the shared client; the new source starts connecting at once and
        // reports through eventSourceListener.
        mEventSource = EventSources.createFactory(mOkHttpClient).newEventSource(request, eventSourceListener);
    }

    /**
     * Shutting down the dispatcher's executor leaves the client unable to run further calls, so
     * init must run again before the next connect.
     */
    public void onDestroy() {
        if (mOkHttpClient != null) {
            mOkHttpClient.dispatcher().executorService().shutdown();
        }
        if (mEventSource != null) {
            mEventSource.cancel();
        }
        mOkHttpClient = null;
        mEventSource = null;
    }

    /**
     * Business status that onEvent treats as success, compared as a string.
     */
    private static final String Success_Code = "200";
}
