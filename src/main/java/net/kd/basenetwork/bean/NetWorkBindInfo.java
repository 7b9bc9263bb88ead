/*
 * Holds one bound network request: its api key, request object, method proxy, base URL and
 * callback, the code, message, data and error filled in from the response, and unit-test hooks.
 * Requests can be chained: queueSuccess and queueFail each attach one child and mark it with this
 * api as its parent, while subclasses supply start and retry. A root flagged through
 * setStartAfterQueueChild starts itself on its first queue call. Children start only through
 * startSuccessChild or startFailChild, each of which passes the child its own callback.
 */
package net.kd.basenetwork.bean;

import android.text.TextUtils;

import net.kd.basebinddata.BindDataManager;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basenetwork.listener.IError;
import net.kd.basenetwork.listener.INetWorkQueue;
import net.kd.basenetwork.listener.INetworkUnitTest;
import net.kd.basenetwork.listener.IResponse;
import net.kd.basenetwork.listener.OnAssertNetWorkListener;
import net.kd.basenetwork.proxy.INetWorkCallBackInterceptProxy;

/**
 * 绑定网络请求中的基础接口
 */
public abstract class NetWorkBindInfo<T> extends BindInfo implements IResponse<T>, INetWorkQueue<T>, INetworkUnitTest<T>, IError {

    // 实际调用的网络请求
    public Object flowable;
    // 网络 请求的方法代理
    public Class<?> methodProxy = BindDataManager.INSTANCE.getProxy();
    // 当前请求的api
    public String api;
    // 网络回调结果码
    private int code;
    // 网络回调结果描述
    private String msg;
    // 网络回调结果
    private T data;
    // 加入子级绑定信息后是否立即启动
    private boolean startAfterQueueChild;
    // 当前绑定信息的父级绑定信息Api
    private String parentApi;
    // 当前绑定信息是否有父绑定信息
    private boolean hasParentBindInfo;
    // 网络成功完成之后会启动该绑定信息
    private NetWorkBindInfo successChildBindInfo;
    // 网络失败完成时会启动该绑定信息
    private NetWorkBindInfo failChildBindInfo;
    /**
     * Assertion listener used when the request runs under a unit test; it is only stored and
     * returned here.
     */
    private OnAssertNetWorkListener assertNetWorkListener;
    private Response<T> assertResponse;// 自己的测试检验
    private Object testSubscriber;// 测试协程

    /**
     * 请求的回调
     */
    private Object callback;

    /**
     * 请求的基础地址
     */
    private String baseUrl;
    /**
     * 网络请求失败结果的描述
     */
    private String err;

    /**
     * Callback interceptor class; it is only stored here and read back through
     * getCallBackInterceptProxy.
     */
    private Class<? extends INetWorkCallBackInterceptProxy> callBackInterceptProxyClass;

    @Override
    public Object getTestSubscriber() {
        return testSubscriber;
    }

    @Override
    public NetWorkBindInfo<T> setTestSubscriber(Object testSubscriber) {
        this.testSubscriber = testSubscriber;
        return this;
    }

    @Override
    public Response<T> getAssertResult() {
        return assertResponse;
    }

    @Override
    public NetWorkBindInfo<T> setAssertResult(Response<T> assertResponse) {
        this.assertResponse = assertResponse;
        return this;
    }

    @Override
    public OnAssertNetWorkListener getOnAssertNetWorkListener() {
        return assertNetWorkListener;
    }

    @Override
    public NetWorkBindInfo<T> setOnAssertNetWorkListener(OnAssertNetWorkListener mOnAssertNetWorkListener) {
        this.assertNetWorkListener = mOnAssertNetWorkListener;
        return this;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public NetWorkBindInfo<T> setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    @Override
    public String getApi() {
        return api;
    }

    @Override
    public String getError() {
        return err;
    }

    @Override
    public NetWorkBindInfo<T> setError(String err) {
        this.err = err;
        return this;
    }

    public String getParentApi() {
        return parentApi;
    }

    /**
     * The api may be null or empty, in which case isIt and isBelong always return false.
     */
    public NetWorkBindInfo(String api) {
        this.api = api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    /**
     * An empty api on either side means no match, so two requests with empty api are never treated
     * as the same.
     */
    public boolean isIt(String api) {
        if (TextUtils.isEmpty(this.api) || TextUtils.isEmpty(api)) {
            return false;
        } else {
            return this.api.equals(api);
        }
    }

    /**
     * parentApi is only set when this info is queued as a child, so a root never matches.
     */
    public boolean isItParent(String parentApi) {
        if (TextUtils.isEmpty(this.parentApi) || TextUtils.isEmpty(parentApi)) {
            return false;
        } else {
            return this.parentApi.equals(parentApi);
        }
    }

    /**
     * Plain prefix test on the class name: api "a.Foo#get" belongs to class a.Foo, and so does any
     * api that starts with "a.FooBar".
     */
    public boolean isBelong(Class clazz) {
        if (TextUtils.isEmpty(api) || clazz == null) {
            return false;
        } else {
            return api.startsWith(clazz.getName());
        }
    }

    /**
     * 设置实际执行的网络请求
     *
     * @param flowable 网络请求body
     */
    @Override
    public NetWorkBindInfo<?> api(Object flowable) {
        this.flowable = flowable;
        return this;
    }

    @Override
    public NetWorkBindInfo<?> proxy(Class<?> proxy) {
        // Overrides the proxy taken from BindDataManager when this info was constructed.
        this.methodProxy = proxy;
        return this;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public NetWorkBindInfo<T> setCode(int code) {
        this.code = code;
        return this;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public NetWorkBindInfo<T> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public NetWorkBindInfo<T> setData(T data) {
        this.data = data;
        return this;
    }

    @Override
    public abstract NetWorkBindInfo<T> retry();

    /**
     * Implemented by subclasses; the queue and child-start methods pass the stored callback as the
     * argument.
     */
    @Override
    public abstract Object start(Object observable);

    /**
     * Clears the child's auto-start flag, then starts the child with its own callback. Returns
     * null when no success child is queued, otherwise whatever the child's start returns.
     */
    public Object startSuccessChild() {
        if (null == successChildBindInfo) {
            return null;
        } else {
            successChildBindInfo.startAfterQueueChild = false;
            return successChildBindInfo.start(successChildBindInfo.getCallback());
        }
    }

    /**
     * Failure-side twin of startSuccessChild, using the child queued by queueFail.
     */
    public Object startFailChild() {
        if (null == failChildBindInfo) {
            return null;
        } else {
            failChildBindInfo.startAfterQueueChild = false;
            return failChildBindInfo.start(failChildBindInfo.getCallback());
        }
    }

    /**
     * Replaces any earlier success child; passing null clears the slot without touching the old
     * child's parent fields.
     */
    @Override
    public NetWorkBindInfo<T> queueSuccess(NetWorkBindInfo mSuccessChild) {
        this.successChildBindInfo = mSuccessChild;
        if (mSuccessChild != null) {// 子绑定信息记录父级api，并标记为有父绑定信息
            mSuccessChild.parentApi = api;
            mSuccessChild.hasParentBindInfo = true;
        }
        // A child never starts itself when something is queued on it, even with the flag set; it
        // waits for its parent to call startSuccessChild or startFailChild.
        if (hasParentBindInfo) {
            return this;
        }
        // With the flag set, the first queueSuccess or queueFail call on a root clears the flag
        // and starts it, so queueing both children starts it only once.
        if (startAfterQueueChild) {
            startAfterQueueChild = false;
            start(getCallback());
        }
        return this;
    }

    @Override
    public NetWorkBindInfo<T> queueFail(NetWorkBindInfo mFailChild) {
        this.failChildBindInfo = mFailChild;
        if (mFailChild != null) {// 子绑定信息记录父级api，并标记为有父绑定信息
            mFailChild.parentApi = api;
            mFailChild.hasParentBindInfo = true;
        }
        // Same rule as queueSuccess: only a root may start here. The flag is shared with
        // queueSuccess, so the root starts only once.
        if (hasParentBindInfo) {
            return this;
        }
        if (startAfterQueueChild) {
            startAfterQueueChild = false;
            start(getCallback());
        }
        return this;
    }

    public Object getCallback() {
        return callback;
    }

    public NetWorkBindInfo<T> setCallback(Object callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 设置加入子级绑定信息后是否立即启动，默认为false
     */
    public NetWorkBindInfo<T> setStartAfterQueueChild(Boolean mStartAfterQueueChild) {
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        this.startAfterQueueChild = mStartAfterQueueChild;
        return this;
    }

    public boolean isStartAfterQueueChild() {
        return startAfterQueueChild;
    }

    /**
     * 插入位置是否有效
     *
     * @return 插入位置不为-1时为true
     */
    public boolean isEffectiveInsertPosition() {
        // insertPosition is not defined in this class; -1 is the value treated as no position.
        return insertPosition() != -1;
    }

    public NetWorkBindInfo<T> setCallBackInterceptProxy(Class<? extends INetWorkCallBackInterceptProxy> proxy) {
        this.callBackInterceptProxyClass = proxy;
        return this;
    }

    public Class<? extends INetWorkCallBackInterceptProxy> getCallBackInterceptProxy() {
        return callBackInterceptProxyClass;
    }
}
