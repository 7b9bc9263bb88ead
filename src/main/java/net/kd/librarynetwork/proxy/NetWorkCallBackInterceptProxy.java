/*
 * Turns the outcome of a network call into at most one OnNetWorkCallback call: success, token
 * error or failure. For a parsed Response it stamps the api, bind info and timing, copies code,
 * message and data into NetWorkBindInfo, and then lets the data or the Response take over if
 * either implements the intercept proxy or supplies its own success and token-error rules. For a
 * Throwable it builds a Response from the error and always reports failure. Subclasses change
 * behaviour by overriding the public hooks, and unitTestSubscribe drives a request synchronously
 * in tests through a TestSubscriber.
 */
package net.kd.librarynetwork.proxy;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import java.io.IOException;

import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.IResponseState;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.basenetwork.proxy.INetWorkCallBackInterceptProxy;
import net.kd.baseunittest.listener.IUnitTest;
import net.kd.baseutils.utils.PrintUtils;
import net.kd.librarynetwork.data.LogTags;
import net.kd.librarynetwork.utils.NetWorkUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.HttpException;

/**
 * 网络请求回调前的接口拦截代理
 * <p>
 * 此处封装了网络请求时异常情况的相关处理，以及后续进行回调和开发中经常需要根据不同情况进行的扩展
 *
 */
public class NetWorkCallBackInterceptProxy implements INetWorkCallBackInterceptProxy, IResponseState, IUnitTest {

    public long delay = 0;
    public long getDelay(){ return delay;}

    @Override
    public void accept(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Response response, long startTime) {

        // A null callback ends the call before anything is stamped on the response or bindInfo.
        if (callback == null) {
            return;
        }

        //校对Api地址和开始请求到响应成功的时间，注意此处存放在了response的值中，服务器返回的数据只由Data决定
        response.setApi(api);
        response.$bindInfo = bindInfo;
        response.setStartTime(startTime);
        response.setEndTime(System.currentTimeMillis());
        // Duration is end minus start in milliseconds; a call started at 1000 and finishing at
        // 1250 gives 250.
        response.setDuration(response.getEndTime() - response.getStartTime());

        //将结果保存到bindInfo中
        if(bindInfo != null) {
            // bindInfo receives the outcome before dispatch, so holders of bindInfo can read code,
            // message and data even when no callback fires.
            bindInfo.setCode(response.getCode());
            bindInfo.setMsg(response.getMsg());
            bindInfo.setData(response.getData());
        }

        //支持回调到callback拦截后的代理中
        if(response.getData() instanceof INetWorkCallBackInterceptProxy){
            ((INetWorkCallBackInterceptProxy) response.getData()).accept(api,callback,bindInfo, response, startTime);
            return;
        }
        // Data is checked first, so a data proxy wins over a response proxy. Either delegate gets
        // the full call, and this method then does no status check or callback of its own.
        if(response instanceof INetWorkCallBackInterceptProxy){
            ((INetWorkCallBackInterceptProxy) response).accept(api,callback,bindInfo, response, startTime);
            return;
        }

        //其次分发回调状态选项
        IResponseState proxyCallback = null;
        // Status rules come from the data if it implements IResponseState, else from the response,
        // else from this class's defaults.
        if(response.getData() instanceof IResponseState){
            proxyCallback = (IResponseState) response.getData();
        }else if(response instanceof IResponseState){
            proxyCallback = (IResponseState) response;
        }
        boolean isSuccess = false;
        boolean isTokenError = false;
        // The token check runs only after the success check fails, so a code that passes both
        // tests counts as success.
        if(proxyCallback == null){
            isSuccess = isSuccess(api, bindInfo, response);
            if(!isSuccess){
                isTokenError = isTokenError(api, bindInfo, response);
            }
        }else {
            isSuccess = proxyCallback.isSuccess(api, bindInfo, response);
            if(!isSuccess){
                isTokenError = proxyCallback.isTokenError(api, bindInfo, response);
            }
        }

        // With the default rules, code 200 goes to onSuccess, 100 goes to onTokenError and 500
        // goes to onFailed.
        if(isSuccess){
            // When isNeedNetData returns false, a successful call gets no callback at all.
            if(isNeedNetData(bindInfo)) {
                onSuccess(api, callback, bindInfo, response, startTime);
            }
        }else {
            if( isTokenError ) {
                onTokenError(api, callback, bindInfo, response, startTime);
            }else {
                onFailed(api, callback, bindInfo, response, startTime);
            }
        }
    }

    @Override
    public void accept(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Throwable t, long startTime){
        if (callback == null) {
            return;
        }
        // On the error path a fresh Response carries only code, message, api, bindInfo and timing,
        // and never data.
        Response response = new Response();
        String errorBodyString = "";
        //HTTP错误时读取错误响应体
        if(t instanceof HttpException){
            // Only an HttpException has a server body; for any other throwable the origin passed
            // on is the empty string. A failed read is logged and also leaves the origin empty.
            ResponseBody errorBody = ((HttpException)t).response().errorBody();
            try {
                errorBodyString = errorBody.string();
            } catch (IOException e) {
                LogUtils.e(LogTags.Tag, e);
            }
        }
        // Code and message come from the overridable hooks below, which see both the throwable and
        // the raw error body.
        int code = getCodeWhenError(api, callback, bindInfo, t, errorBodyString);
        String msg = getMsgWhenError(api, callback, bindInfo, t, errorBodyString);
        response.setCode(code);
        response.setMsg(msg);
        response.$bindInfo = bindInfo;
        response.setApi(api);
        response.setStartTime(startTime);
        response.setEndTime(System.currentTimeMillis());
        response.setDuration(response.getEndTime() - response.getStartTime());

        if(bindInfo != null) {
            bindInfo.setCode(response.getCode());
            bindInfo.setMsg(response.getMsg());
            // Data is set to null, so bindInfo holds no payload after a failed call.
            bindInfo.setData(null);
        }
        // Errors never reach the token-error branch, whatever code getCodeWhenError returns.
        onFailed(api, callback, bindInfo, response, startTime);
    }

    /**
     * 获取错误码，任何非正常的回调状态都会走此处，在此处做一些判断，
     * 来区分是何原因导致服务器发生错误
     */
    @Override
    public int getCodeWhenError(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Throwable t, String origin) {
        //使用不规则的方式保存由服务器后台发起的异常信息
        if(bindInfo != null && origin != null) {
            // A body that contains a JSON 'error' object, e.g. '{"error":{...}}', is stored whole
            // on bindInfo; the returned code still comes only from the throwable.
            if (origin.contains("\"error\":{")) {
                bindInfo.setError(origin);
            }
        }
        return NetWorkUtils.getCodeWhenError(t);
    }

    @Override
    public String getMsgWhenError(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Throwable t, String origin) {
        // The raw error body is not used for the message, which comes from the throwable alone.
        return NetWorkUtils.getMsgWhenError(t);
    }

    /**
     * Subclasses can override onSuccess, onTokenError and onFailed to change what reaches the
     * callback.
     */
    public void onSuccess(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Response response, long startTime) {
        //正常只需要获取Response中相应的内容，直接进行回调
        callback.onSuccess(api, response.getData(), response);
    }

    public void onTokenError(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Response response, long startTime) {
        callback.onTokenError(api, response.getMsg(), response);
    }

    public void onFailed(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, Response response, long startTime) {
        callback.onFailed(api, response.getCode(), response.getMsg(), response);
    }

    @Override
    public boolean isSuccess(String api,  NetWorkBindInfo bindInfo, Response response) {
        //默认的判断成功的标准
        return response.getCode() == 200;
    }

    @Override
    public boolean isTokenError(String api, NetWorkBindInfo bindInfo, Response response) {
        //默认的判断调用接口 Token 错误的标准
        return response.getCode() == 100;
    }

    /**
     * Both environment checks report false in this class.
     */
    @Override
    public boolean isUnitTestEnvironment() {
        return false;
    }

    @Override
    public boolean isMockTestEnvironment() {
        return false;
    }

    public void unitTestSync(Call<?> call, String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo) {
        //此处不做处理
    }

    /**
     * bindInfo must be non-null because it is dereferenced at once. The first call creates a
     * TestSubscriber that routes onNext into the Response accept and onError into the Throwable
     * accept, with startTime fixed when the subscriber is created.
     */
    public void unitTestSubscribe(Flowable flowable, final String api, final OnNetWorkCallback callback, boolean checkResponseCode, final NetWorkBindInfo bindInfo) {
        if(bindInfo.getTestSubscriber() == null){
            final long startTime = System.currentTimeMillis();
            bindInfo.setTestSubscriber(new TestSubscriber<Response>() {
                @Override
                public void onNext(Response response) {
                    super.onNext(response);
                    accept(api, callback, bindInfo, response, startTime);
                }
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    accept(api, callback, bindInfo, t, startTime);
                    PrintUtils.print("单元测试", " >>>>>>>>>>>>>>>>>>>>>>>> 结束");
                }
            });
        }
        // A subscriber set elsewhere on bindInfo must be a TestSubscriber, and an expected result
        // must be set; otherwise the method prints a hint and returns without subscribing.
        if (!(bindInfo.getTestSubscriber() instanceof TestSubscriber)){
            PrintUtils.print("单元测试", "The bindInfo's testSubscriber is not a TestSubscriber, make sure you setTestSubscriber() arguments is TestSubscriber!");
            return;
        }
        if(bindInfo.getAssertResult() == null){
            PrintUtils.print("单元测试", "The bindInfo's assertResult is Null, make sure you had setAssertResult() method before request start!");
            return;
        }
        TestSubscriber testSubscriber = (TestSubscriber) bindInfo.getTestSubscriber();
        flowable.subscribe(testSubscriber);
        testSubscriber.assertSubscribed();

        //等待此次网络请求结束
        testSubscriber.awaitCount(1);

        // The awaitCount(1) call above blocks until one value or a terminal event arrives. The
        // assertions then throw if the stream did not complete with exactly the expected value,
        // which skips the cleanup and the listener below.
        testSubscriber.assertComplete();
        testSubscriber.assertResult(bindInfo.getAssertResult());
        testSubscriber.dispose();
        // Clearing the subscriber makes the next call build a new one with a fresh startTime.
        bindInfo.setTestSubscriber(null);

        PrintUtils.print("单元测试", " >>>>>>>>>>>>>>>>>>>>>>>> 结束");

        // The listener runs only after both assertions have passed.
        if(bindInfo.getOnAssertNetWorkListener() != null){
            bindInfo.getOnAssertNetWorkListener().onComplete(api, callback, checkResponseCode, bindInfo);
        }
    }

    @Override
    public boolean beforeAccept(String api, OnNetWorkCallback callback, NetWorkBindInfo bindInfo, long startTime) {
        //默认false,不进行任何拦截
        return false;
    }

    /**
     * A subclass that returns false suppresses onSuccess, while bindInfo still receives the code,
     * message and data.
     */
    public boolean isNeedNetData(NetWorkBindInfo bindInfo) {
        //默认获取网络数据
        return true;
    }
}
