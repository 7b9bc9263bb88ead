/*
 * Sets up the view of a Fragment that implements IView inside onCreateView. The root view from
 * initRootView is inflated without attaching and passed to setRootView by reflection. The
 * fragment's init then runs, the fragment registers for events, and ARouter injects its Autowired
 * fields. onAttach resets the cleared flag, and onDestroy clears once through onClear: it
 * unregisters events, detaches the fragment through ClearUtils and drops the entrust. Attached
 * presenters receive the default presenter proxies; the other callbacks are empty hooks.
 */
package net.kd.appcommon.proxy.lifecycle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;
import java.util.Objects;

import net.kd.appbase.presenter.BasePresenter;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.basedata.IClear;
import net.kd.baseerrorreport.ErrorReportManager;
import net.kd.baselog.LogUtils;
import net.kd.basepresenter.IPresenter;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseproxy.lifecycle.ILifecycleFragmentProxy;
import net.kd.baseproxy.utils.Proxy;
import net.kd.baseproxy.utils.ProxyData;
import net.kd.baseutils.utils.AnnotationUtils;
import net.kd.baseview.IView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;

/**
 * des:Fragment生命周期代理(BaseFragment、BaseDialogFragment)
 * 创建视图时加载布局、执行初始化(按Fragment的懒加载范围)、注册事件并注入路由参数；销毁时解绑事件并释放
 */
public class LifecycleFragmentProxy<T extends Fragment> extends BaseProxy<T> implements ILifecycleFragmentProxy, IClear {

    private boolean isClear;

    @Override
    public void onAttach(Context context) {
        // Reset on every attach, so a fragment that is destroyed and attached again is released
        // again.
        setClear(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!(getEntrust() instanceof IView)) {
            return;
        }
        IView<?> mappingView = (IView<?>) getEntrust();
        //初始化视图
        Object layout = mappingView.initRootView(inflater, container);
        // The container only supplies layout params; attachToRoot false leaves the view
        // unattached. A value that is neither an Integer nor a View fails the cast.
        View rootView = layout instanceof Integer ? inflater.inflate((Integer) layout, container, false) : (View) layout;
        // A null root view skips setRootView, but init, event registration and injection still
        // run.
        if (rootView != null) {
            try {
                Method method = mappingView.getClass().getMethod("setRootView", View.class);
                method.invoke(mappingView, rootView);
            } catch (Exception e) {
                LogUtils.e("app-common", e);
            } catch (Throwable throwable) {
                LogUtils.e("app-common", throwable);
                ErrorReportManager.INSTANCE.report(throwable);
            }
        }
        //初始化逻辑
        mappingView.init(savedInstanceState);
        //注册事件
        EventManager.register(getEntrust());
        //注入通过注解获取的参数
        try {
            // Injection is skipped when the class has no Autowired field. Because it comes after
            // init, injected values are not yet set while init runs.
            if (AnnotationUtils.containFlied(getEntrust().getClass(), Autowired.class)) {
                ARouter.getInstance().inject(getEntrust());
            }
        } catch (Exception e) {
            LogUtils.e("app-common", e);
        } catch (Throwable throwable) {
            LogUtils.e("app-common", throwable);
            ErrorReportManager.INSTANCE.report(throwable);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {
        onClear();
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
    public void onVisibleChanged(boolean isVisible) {
    }

    @Override
    public void onAttachOther(Object other) {
        //选择BasePresenter的子类的代理然后装载
        if (other instanceof IPresenter) {
            // requireNonNull throws when no default entry is registered for BasePresenter.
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

    /**
     * source is not used; the path comes only from the first param.
     */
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
        // Makes the release run once; the flag is set before detaching, so a nested onClear call
        // returns immediately.
        if (isClear) return;
        setClear(true);
        //解绑事件注册
        EventManager.unregister(getEntrust());
        //清除数据
        ClearUtils.detach(getEntrust());
        // Dropped last, so unregister and detach still see the fragment; afterwards getEntrust
        // returns null.
        setEntrust(null);
    }
}
