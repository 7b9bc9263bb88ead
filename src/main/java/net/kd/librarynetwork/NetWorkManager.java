/*
 * Process-wide singleton that builds and holds one OkHttpClient and a Retrofit on top of it, and
 * hands out cached Retrofit API proxies. init stores the base address and the cookie choice,
 * builds the client with initOkHttpClient, registers the base address with RetrofitUrlManager, and
 * then builds Retrofit with initRetrofit, which also empties the proxy cache; getApi depends on
 * this having run. Logging, environment and caller-source settings are plain fields that the
 * getters expose. putDnsHost and preConnection act on whichever client is current.
 */
package net.kd.librarynetwork;

import android.content.Context;
import android.text.TextUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import net.kd.baseenvironment.listener.IEnvironmentApi;
import net.kd.baseenvironment.utils.EnvironmentUtils;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.basenetwork.proxy.INetWorkCallBackInterceptProxy;
import net.kd.basepresenter.IPresenter;
import net.kd.baseutils.manager.ApplicationManager;
import net.kd.baseutils.utils.AnnotationUtils;
import net.kd.librarynetwork.annotation.NetworkInterceptor;
import net.kd.librarynetwork.bean.SourceBean;
import net.kd.librarynetwork.gson.ConverterFactory;
import net.kd.librarynetwork.gson.NullableConverterFactory;
import net.kd.librarynetwork.logger.NetWorkLogger2;
import net.kd.librarynetwork.proxy.NetWorkCallBackInterceptProxy;
import net.kd.libraryokhttp3.bean.CookieManger;
import net.kd.libraryokhttp3.bean.OkHttpDns;
import net.kd.libraryokhttp3.listener.OkHttpEvenListener;
import net.kd.libraryokhttp3.utils.OkHttpPreConnectionHandler;

import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.dnsoverhttps.DnsOverHttps;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetWorkManager implements IEnvironmentApi {

    /**
     * Seconds used for the connect, read, write and whole-call timeouts when init is not given a
     * maxTime.
     */
    public static final int Default_Max_Connect_Time = 60;
    private static final String TAG = "library-network";

    /**
     * Created eagerly when the class loads; the constructor is private, so getInstance is the only
     * way to reach it.
     */
    private static final NetWorkManager Manager = new NetWorkManager();

    /**
     * *********************************************** API 基本配置 ***********************************************
     */
    private Context context = ApplicationManager.getApplication();
    /**
     * Caches one Retrofit proxy for each API interface. initRetrofit clears it, so no proxy
     * outlives the Retrofit that made it.
     */
    private ConcurrentHashMap<Class<?>, Object> urls = new ConcurrentHashMap<>();
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    /**
     * Default for the shorter init overloads; every full init call overwrites it.
     */
    private boolean useCookie = true;
    /**
     * Set only by the Context-taking init, not by the deprecated overloads.
     */
    private boolean hadInit = false;
    private boolean isUnitTest = false;
    /**
     * When false, initOkHttpClient keeps the first client it built, so later init calls change
     * only the base address and the Retrofit.
     */
    private boolean enableReInit = false;
    /**
     * Static, unlike the other settings, so setCallBackInterceptProxy changes it for every user of
     * the class.
     */
    private static Class<? extends INetWorkCallBackInterceptProxy> stateClass = NetWorkCallBackInterceptProxy.class;


    /**
     * *********************************************** API 环境配置 ***********************************************
     */
    private boolean isDebug = true;
    /**
     * currentBaseUrl is the address init used last; isReleaseApi compares it with releaseBaseUrl.
     */
    private String currentBaseUrl, releaseBaseUrl;


    /**
     * *********************************************** API 日志打印 ***********************************************
     */
    private boolean isJSONFormatLog = true;
    /**
     * Substring patterns that isIgnoreLogUrl checks.
     */
    private List<String> ignoreLogUrlList = new ArrayList<>();
    /**
     * Records the tag and calling class for each url, filled by putUrlSource; a later put for the
     * same url replaces the earlier record.
     */
    private Map<String, SourceBean> urlSourceList = new HashMap<>();


    /**
     * *********************************************** Constructor ***********************************************
     */
    private NetWorkManager() {
        super();
    }

    public static NetWorkManager getInstance() {
        return Manager;
    }

    /**
     * True only after a Context-taking init has finished.
     */
    public boolean isInit() {
        return hadInit;
    }

    /**
     * *********************************************** API 初始化 ***********************************************
     */
    @Deprecated
    public NetWorkManager init(String baseUrl, Class<?>... classes) {
        // Uses the 60-second default and the current cookie setting.
        return init(baseUrl, Default_Max_Connect_Time, useCookie, classes);
    }

    @Deprecated
    public NetWorkManager init(String baseUrl, int maxTime, boolean hasCookie, Class<?>... classes) {
        // Unlike the Context overload, this keeps the context captured at construction and leaves
        // hadInit false.
        this.useCookie = hasCookie;
        this.currentBaseUrl = baseUrl;
        initOkHttpClient(maxTime, classes);
        startAdvancedModel(baseUrl);
        initRetrofit(baseUrl);
        return this;
    }

    public NetWorkManager init(Context context, String baseUrl, Class<?>... classes) {
        return init(context, baseUrl, Default_Max_Connect_Time, useCookie, classes);
    }

    public NetWorkManager init(Context context, String baseUrl, int maxTime, boolean hasCookie, Class<?>... classes) {
        this.useCookie = hasCookie;
        this.context = context;
        this.currentBaseUrl = baseUrl;
        // The client must exist before initRetrofit runs, because initRetrofit passes it to the
        // Retrofit builder.
        initOkHttpClient(maxTime, classes);
        // Registers baseUrl with RetrofitUrlManager, whose interceptor initOkHttpClient attached
        // to the builder.
        startAdvancedModel(baseUrl);
        initRetrofit(baseUrl);
        // Set only after every step has run; an exception from initRetrofit, such as a base
        // address that Retrofit rejects, leaves it false.
        this.hadInit = true;
        return this;
    }

    /**
     * The mapping is stored in RetrofitUrlManager's shared instance, not in this class, so neither
     * the client nor Retrofit needs rebuilding.
     */
    public NetWorkManager putDomain(String domainName, String baseUrl) {
        // 动态切换baseUrl
        RetrofitUrlManager.getInstance().putDomain(domainName, baseUrl);
        return this;
    }

    @Deprecated
    public NetWorkManager startAdvancedModel(String mBaseUrl) {
        // 开始使用动态url
        RetrofitUrlManager.getInstance().startAdvancedModel(mBaseUrl);
        return this;
    }

    /**
     * Needs a built client, which carries the DNS-over-HTTPS queries to url. The result is a copy
     * of that client with the new resolver, and it replaces okHttpClient. Each host string is
     * resolved with InetAddress.getByName; a host that fails is logged and skipped, so the
     * bootstrap list can end up shorter or empty. HttpUrl.get throws on a malformed url.
     */
    public NetWorkManager putDnsHost(String url, String... Hosts) {
        List<InetAddress> temp = new ArrayList();
        for (int i = 0; i < Hosts.length; i++) {
            try {
                temp.add(InetAddress.getByName(Hosts[i]));
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
        }
        DnsOverHttps dns = new DnsOverHttps.Builder().client(okHttpClient).url(HttpUrl.get(url)).bootstrapDnsHosts(temp).build();
        okHttpClient = okHttpClient.newBuilder().dns(dns).build();
        return this;
    }

    public NetWorkManager setEnableReInit(boolean enableReInit) {
        this.enableReInit = enableReInit;
        return this;
    }


    /**
     * *********************************************** API 环境配置 ***********************************************
     */
    @Override
    public NetWorkManager setReleaseBaseUrl(String url) {
        // An empty or null url logs a warning and skips registration with EnvironmentUtils; the
        // value is stored in both cases.
        this.releaseBaseUrl = url;
        if (TextUtils.isEmpty(url)) {
            LogUtils.w(TAG, "The releaseBaseUrl is empty, make sure the releaseBaseUrl is Right!");
        } else {
            EnvironmentUtils.setEnvironmentApi(this);
        }
        return this;
    }

    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public void setJSONFormatLog(boolean jsonLog) {
        isJSONFormatLog = jsonLog;
    }

    public void setIgnoreLogUrls(String... urls) {
        // Replaces the current patterns rather than adding to them.
        this.ignoreLogUrlList.clear();
        this.ignoreLogUrlList.addAll(Arrays.asList(urls));
    }

    public boolean isIgnoreLogUrl(String url) {
        for (int i = 0; i < this.ignoreLogUrlList.size(); i++) {
            if (url.contains(this.ignoreLogUrlList.get(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * Source is the presenter's view class when callBack is an IPresenter that has a view, and the
     * callback's own class when it is an OnNetWorkBindListener. Otherwise it stays unset. The
     * presenter check comes first, so a callback that is both uses the view class.
     */
    @Deprecated
    public void putUrlSource(String url, String tag, OnNetWorkCallback callBack) {
        SourceBean sourceBean = new SourceBean();
        sourceBean.api = tag;
        if (callBack instanceof IPresenter) {
            IPresenter presenter = ((IPresenter) callBack);
            if (presenter.getView() != null) {
                sourceBean.source = presenter.getView().getClass().getName();
            }
        } else if (callBack instanceof OnNetWorkBindListener) {
            sourceBean.source = callBack.getClass().getName();
        }
        this.urlSourceList.put(url, sourceBean);
    }


    /**
     * ************************************************** Common API ***********************************************************
     */
    @Override
    public boolean isReleaseApi() {
        return !TextUtils.isEmpty(this.releaseBaseUrl) && this.releaseBaseUrl.equals(this.currentBaseUrl);
    }

    public boolean isUnitTest() {
        return this.isUnitTest;
    }

    public NetWorkManager setUnitTest(boolean test) {
        this.isUnitTest = test;
        return this;
    }

    public NetWorkManager setCallBackInterceptProxy(Class<? extends INetWorkCallBackInterceptProxy> stateInterceptor) {
        stateClass = stateInterceptor;
        return this;
    }

    public Class<? extends INetWorkCallBackInterceptProxy> getCallBackInterceptProxy() {
        return stateClass;
    }


    /**
     * *********************************************** Api API ***********************************************
     */
    @SuppressWarnings("unchecked")
    public <T> T getApi(Class<T> clazz) {
        // A cache hit returns the proxy made by the current Retrofit. On a miss, retrofit must
        // already exist, so init has to run before the first getApi.
        if (urls.containsKey(clazz))
            return (T) urls.get(clazz);
        T api = retrofit.create(clazz);
        urls.put(clazz, api);
        return api;
    }

    public OkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }

    public NetWorkManager preConnection(String... url) {
        // Passes each url, in order, together with the current client to
        // OkHttpPreConnectionHandler; an empty argument list does nothing.
        for (String temp : url) {
            OkHttpPreConnectionHandler.buildConnection(this.okHttpClient, temp);
        }
        return this;
    }


    /**
     * *********************************************** Private Method ***********************************************
     */
    private void initOkHttpClient(int maxTime, Class<?>... classes) {
        // Builds a client only when none exists or when reinit is enabled. Locking on the class
        // object means that concurrent init calls build one at a time.
        if (okHttpClient == null || enableReInit) {
            synchronized (NetWorkManager.class) {
                try {
                    // The same maxTime bounds every phase: with the default of 60, the connect,
                    // read and write timeouts and the whole call are each capped at 60 seconds.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(true)
                            .connectTimeout(maxTime, TimeUnit.SECONDS)
                            .readTimeout(maxTime, TimeUnit.SECONDS)
                            .writeTimeout(maxTime, TimeUnit.SECONDS)
                            .callTimeout(maxTime, TimeUnit.SECONDS);
                    // Cookies persist through CookieManger only when cookies are enabled and a
                    // context exists; otherwise OkHttp's default keeps no cookies.
                    if (useCookie && context != null) {
                        builder.cookieJar(new CookieManger(context));
                    }
                    // Lets RetrofitUrlManager attach its interceptor, so that its domain table,
                    // filled by putDomain and startAdvancedModel, applies to this client's
                    // requests.
                    RetrofitUrlManager.getInstance().with(builder);
                    for (int i = 0; i < classes.length; i++) {
                        // Each class is instantiated with its no-argument constructor and cast to
                        // Interceptor. If either step throws, the catch below logs the error and
                        // okHttpClient keeps its previous value, which is null on a first init.
                        Interceptor interceptor = (Interceptor) classes[i].newInstance();
                        // Classes marked NetworkInterceptor run as network interceptors and the
                        // rest as application interceptors; within each kind, they run in array
                        // order.
                        if (AnnotationUtils.containClass(interceptor.getClass(), NetworkInterceptor.class)) {
                            builder.addNetworkInterceptor(interceptor);
                        } else {
                            builder.addInterceptor(interceptor);
                        }
                    }
                    // The event listener and body logging are added only when the environment
                    // reports debug, and isDebug further gates the logging.
                    if (EnvironmentUtils.getDebug(true)) {
                        builder.eventListener(new OkHttpEvenListener());
                        if (isDebug) {
                            if (isJSONFormatLog) {
                                // A logger gathers one call's lines at a time, and a call logs all of them on
                                // its own thread, so each thread has its own logger.
                                ThreadLocal<NetWorkLogger2> loggers = new ThreadLocal<NetWorkLogger2>() {
                                    @Override
                                    protected NetWorkLogger2 initialValue() {
                                        return new NetWorkLogger2();
                                    }
                                };
                                // Added after the caller's network interceptors, so it logs each
                                // request as they leave it; BODY level records headers and full
                                // bodies.
                                builder.addNetworkInterceptor(new HttpLoggingInterceptor(message -> loggers.get().log(message)).setLevel(HttpLoggingInterceptor.Level.BODY));
                            } else {
                                builder.addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
                            }
                        }
                    }
                    // The resolver is set last; putDnsHost can later swap it on a copy of this
                    // client.
                    builder.dns(new OkHttpDns());
                    // Keeps up to 50 idle connections and evicts each one after 5 idle minutes.
                    builder.connectionPool(new ConnectionPool(50, 5, TimeUnit.MINUTES));
                    okHttpClient = builder.build();
                    // The dispatcher limits apply to asynchronous calls: at most 60 run at once,
                    // and at most 30 to any one host.
                    okHttpClient.dispatcher().setMaxRequestsPerHost(30);
                    okHttpClient.dispatcher().setMaxRequests(60);
                } catch (Exception e) {
                    LogUtils.e(TAG, e);
                }
            }
        }
    }

    private void initRetrofit(String baseUrl) {
        // Api proxies made by the previous Retrofit would keep its client and base address.
        urls.clear();
        // Retrofit tries converter factories in the order they were added, so
        // NullableConverterFactory gets the first chance at each type. The RxJava2 adapter lets
        // API methods return RxJava 2 types. Retrofit rejects a base address whose path does not
        // end in '/'.
        this.retrofit = new Retrofit.Builder()
                .client(this.okHttpClient)
                .addConverterFactory(new NullableConverterFactory())
                .addConverterFactory(ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl).build();
    }
}
