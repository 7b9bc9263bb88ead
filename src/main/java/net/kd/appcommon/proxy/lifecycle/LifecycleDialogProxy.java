/*
 * Drives a Dialog that implements IView through its lifecycle. On attach, it resets the cleared
 * flag, builds the root view from initRootView, passes it to the dialog's setRootView by
 * reflection, and applies default window settings through DialogProxy. On create, it registers the
 * dialog for events. On destroy, onClear unregisters events, detaches the dialog with ClearUtils
 * and drops the entrust, once only. Attached presenters receive the default presenter proxies.
 */
package net.kd.appcommon.proxy.lifecycle;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.lang.reflect.Method;
import java.util.Objects;

import net.kd.appbase.presenter.BasePresenter;
import net.kd.appcommon.proxy.DialogProxy;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.basedata.IClear;
import net.kd.baseerrorreport.ErrorReportManager;
import net.kd.baselog.LogUtils;
import net.kd.basepresenter.IPresenter;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseproxy.lifecycle.ILifecycleDialogProxy;
import net.kd.baseproxy.utils.Proxy;
import net.kd.baseproxy.utils.ProxyData;
import net.kd.baseview.IView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;

/**
 * des:Dialog生命周期代理
 * 绑定时加载布局，默认居中、铺满全屏、导航栏透明并避开状态栏与导航栏；创建时注册事件，销毁时解绑并释放
 */
public class LifecycleDialogProxy<T extends Dialog> extends BaseProxy<T> implements ILifecycleDialogProxy, IClear {

    /**
     * Set once onClear has run; onAttach resets it, so a dialog that is attached again can be
     * cleared again.
     */
    private boolean isClear;

    @Override
    public void onAttach(Context context) {
        setClear(false);
        if (!(getEntrust() instanceof IView)) {
            return;
        }
        // The title feature is requested before any content is placed in the window, as Android
        // requires.
        getEntrust().requestWindowFeature(Window.FEATURE_NO_TITLE);
        IView<?> mappingView = (IView<?>) getEntrust();
        //初始化视图
        Object layout = mappingView.initRootView(LayoutInflater.from(context), null);
        // initRootView may return a layout resource id, which is inflated without a parent, or a
        // ready View; any other type fails the cast.
        View rootView = layout instanceof Integer ? LayoutInflater.from(context).inflate((Integer) layout, null) : (View) layout;
        if (rootView == null) {
            return;
        }
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).setMotionEventSplittingEnabled(false);
        }
        try {
            // setRootView is found by name as a public method of the runtime class; a lookup or
            // call failure is logged, and the window setup below still runs.
            Method method = mappingView.getClass().getMethod("setRootView", View.class);
            method.invoke(mappingView, rootView);
        } catch (Exception e) {
            LogUtils.e("app-common", e);
        } catch (Throwable throwable) {
            LogUtils.e("app-common", throwable);
            ErrorReportManager.INSTANCE.report(throwable);
        }
        //默认的窗口设置
        $(DialogProxy.class).setGravity(Gravity.CENTER).setFullWidth().setFullHeight().setTransparentNavigationBar();
        $(DialogProxy.class).fitFullScreenStatusBarAndNavigation(rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //注册事件
        EventManager.register(getEntrust());
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public void setContentView(View view) {
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void show() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDialog(Object source, View v, Dialog dialog) {
    }

    @Override
    public void onWindow(Object source, View v, Object window) {
    }

    @Override
    public void onDestroy() {
        onClear();
    }

    @Override
    public void onAttachOther(Object other) {
        //选择BasePresenter的子类的代理然后装载
        if (other instanceof IPresenter) {
            // requireNonNull throws if no default entry is registered for BasePresenter, rather
            // than passing null on to ProxyData.find.
            Proxy.$(other, ProxyData.find(other, Objects.requireNonNull(ProxyData.findDefault(BasePresenter.class))));
        }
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
    public <P> P navigation(Object source, Class<P> clazz, Object... params) {
        // params[0] must be the route path
        return RouteManager.navigation((String) params[0], clazz);
    }

    @Override
    public Boolean isClear() {
        return isClear;
    }

    @Override
    public void setClear(Boolean clear) {
        // A null argument counts as cleared.
        isClear = clear == null ? true : clear;
    }

    @Override
    public void onClear() {
        // Makes the release run once; the flag is set before detaching, so any nested onClear call
        // made during detach returns at once.
        if (isClear) return;
        setClear(true);
        //解绑事件注册
        EventManager.unregister(getEntrust());
        //清除数据
        ClearUtils.detach(getEntrust());
        // The entrust is dropped last, so unregister and detach still see the dialog; afterwards
        // getEntrust returns null.
        setEntrust(null);
    }
}
