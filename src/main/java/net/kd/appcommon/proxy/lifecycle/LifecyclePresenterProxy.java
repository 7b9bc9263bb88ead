/*
 * Attaches to a presenter as a lifecycle proxy. It registers the presenter with EventManager when
 * attached, collects its Rx subscriptions, and tears it down on destroy. The three network
 * callbacks first notify the Application if it implements IBaseState, then all go through dispose.
 * dispose closes the loading proxy when the response asks for it and forwards the response to the
 * INetWorkBindInfoMethod proxy named in the response's bind info. The isClear flag makes onClear
 * do nothing until it is reset, and a first onClear leaves the proxy without an entrust.
 */
package net.kd.appcommon.proxy.lifecycle;

import android.app.Application;
import android.os.Bundle;
import android.os.Message;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.basedata.IBaseState;
import net.kd.basedata.IClear;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.INetWork;
import net.kd.basenetwork.listener.INetWorkBindInfoMethod;
import net.kd.basepresenter.IPresenter;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseproxy.lifecycle.ILifecyclePresenterProxy;
import net.kd.baseproxy.utils.Proxy;
import net.kd.baseutils.manager.ApplicationManager;
import net.kd.baseview.IView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;

public class LifecyclePresenterProxy extends BaseProxy<IPresenter<?>> implements ILifecyclePresenterProxy, IClear {
    //标志-订阅管理
    private CompositeDisposable compositeDisposable;
    /**
     * False until onClear runs; setClear maps a null argument to true.
     */
    private boolean isClear;

    @Override
    public int getSaveRangeOfProxy() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // checkToken has an empty body here, so onCreate has no effect unless checkToken is
        // overridden.
        checkToken();
    }

    @Override
    public void onAttachOther(Object other) {
        //注册EventBus
        EventManager.register(getEntrust());
    }

    @Override
    public void onDestroy() {
        // Repeated destroy calls are harmless because onClear returns early once isClear is set.
        onClear();
    }

    @Override
    public boolean onSuccess(final String tag, Object ps, final Object data) {
        // The Application is told first, so it sees every result even when dispose later returns
        // false.
        if (getApplication() instanceof IBaseState) {
            ((IBaseState) getApplication()).onSuccess(tag, ps, data);
        }
        //请求成功
        return dispose(tag, ps, data, true, false);
    }

    @Override
    public boolean onFailed(final String tag, int code, String msg, final Object data) {
        if (getApplication() instanceof IBaseState) {
            ((IBaseState) getApplication()).onFailed(tag, code, msg, data);
        }
        //请求失败
        if (dispose(tag, null, data, false, false)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTokenError(final String tag, String msg, final Object data) {
        if (getApplication() instanceof IBaseState) {
            ((IBaseState) getApplication()).onTokenError(tag, msg, data);
        }
        //toke失败
        return dispose(tag, null, data, false, true);
    }

    @Override
    public void subscribe(final Object subscription) {
        // The composite is created even for a null subscription, so the first call always prepares
        // storage.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        if (subscription == null) {
            return;
        }
        // Anything that is not an RxJava Disposable fails this cast with a ClassCastException.
        Disposable disposable = (Disposable) subscription;
        compositeDisposable.add(disposable);
    }

    @Override
    public void unSubscribe() {
        if (compositeDisposable == null) {
            return;
        }
        // After dispose the composite disposes any later-added item at once, so it cannot be
        // reused for new subscriptions.
        compositeDisposable.dispose();
    }

    @Override
    public void clearSubscribe() {
        if (compositeDisposable == null) {
            return;
        }
        // clear disposes the current items but keeps the composite usable, unlike unSubscribe.
        compositeDisposable.clear();
    }

    @Override
    public void onBind(String tag, Object sender, Object bindInfo, Object data, Object extra, boolean success) {

    }

    @Override
    public void onEvent(Object event) {

    }

    @Override
    public void onHandler(Message msg) {

    }

    @Override
    public boolean dispose(String tag, Object ps, Object data, boolean isSuccess, boolean isTokenError) {
        //是否自动关闭LoadingProxy
        autoCloseLoadingProxy(tag, ps, data, isSuccess, isTokenError);

        //实体类必须存在; view必须存在
        if (getEntrust() == null || getEntrust().getView() == null) {
            return false;
        }

        //即使是类实例null也可以强转的
        if (!Response.class.isInstance(data)) {
            return false;
        }
        Response abstractResponse = (Response) data;

        //代理类名为空; 代理类实例为空
        NetWorkBindInfo bindInfo = abstractResponse.$bindInfo;
        if (bindInfo == null || bindInfo.methodProxy == null) {
            return false;
        }

        //持有WidgetHolder的View传入布尔值，否则传入presenter的view
        INetWorkBindInfoMethod impl = (INetWorkBindInfoMethod) Proxy.$((getEntrust() instanceof IView && ((IView) getEntrust()).getHolder() instanceof WidgetHolder) ? Boolean.valueOf(((IView) getEntrust()).getHolder() instanceof WidgetHolder) : ((IPresenter) getEntrust()).getView(), bindInfo.methodProxy);

        final boolean result;
        // Success passes ps through; both failure paths take msg (and code for ordinary failure)
        // from the Response.
        if (isSuccess) {
            result = impl.onSuccess(tag, ps, data);
        } else {
            if (isTokenError) {
                result = impl.onTokenError(tag, abstractResponse.getMsg(), data);
            } else {
                result = impl.onFailed(tag, abstractResponse.getCode(), abstractResponse.getMsg(), data);
            }
        }
        // Clearing the bind info after dispatch makes a second dispose on the same Response stop
        // at the bindInfo check and return false.
        abstractResponse.$bindInfo = null;
        return result;
    }

    /**
     * 检查toke
     */
    public void checkToken() {
    }

    /**
     * 获得Application
     */
    public Application getApplication() {
        return ApplicationManager.getApplication();
    }

    @Override
    public Boolean isClear() {
        return isClear;
    }

    @Override
    public void setClear(Boolean clear) {
        // For example setClear(null) sets true, so a later onClear skips all teardown.
        this.isClear = clear == null ? true : clear;
    }

    @Override
    public void onClear() {
        if (isClear) {
            return;
        }
        // The flag is set before any teardown, so a re-entrant call from the steps below returns
        // at once.
        setClear(true);
        //EventBus解注册
        EventManager.unregister(getEntrust());
        //自动空置对象
        ClearUtils.detach(getEntrust());
        // View 保活 需要自动释放网络请求
        if (getEntrust() instanceof INetWork) {
            ((INetWork) getEntrust()).unSubscribe();
            ((INetWork) getEntrust()).clearSubscribe();
        }
        //强制释放对象
        getEntrust().setView(null);
        setEntrust(null);
    }

    @Override
    public <P> P navigation(Object view, Class<P> presenterClass, Object... params) {
        // Only params[0] is used, as a route string; view is ignored. At least one parameter is
        // required, and it must be a String, or the call throws.
        return RouteManager.navigation((String) params[0], presenterClass);
    }

    /**
     * 尝试根据条件判断是否自动关闭{@link LoadingProxy}
     */
    protected void autoCloseLoadingProxy(String tag, Object ps, Object data, boolean isSuccess, boolean isTokenError) {
        // Three outcomes: data that is not a Response always closes, a Response without a
        // CommonBindInfo closes, and a CommonBindInfo closes only when isAutoCloseProgress is
        // true.
        if (!Response.class.isInstance(data)) {
            $(LoadingProxy.class).close();
            return;
        }
        Response abstractResponse = (Response) data;
        //实体类信息存在；绑定methodProxy的网络请求
        NetWorkBindInfo bindInfo = abstractResponse.$bindInfo;
        if (bindInfo == null || !CommonBindInfo.class.isInstance(abstractResponse.$bindInfo)) {
            $(LoadingProxy.class).close();
            return;
        }
        if (((CommonBindInfo) abstractResponse.$bindInfo).isAutoCloseProgress()) {
            $(LoadingProxy.class).close();
        }
        return;
    }
}
