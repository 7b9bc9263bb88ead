/*
 * Runs the entrusted Activity's setup and teardown for its lifecycle callbacks. onCreate restores
 * intent data and asks the Activity, as an IView, for a layout id or view. It then inflates the
 * layout directly or with AsyncLayoutInflater. After that, initOtherAfterInitRootView sets the
 * root view by reflection, then in order initialises the status bar, route check, keyboard
 * listener, the view's own init, event registration and ARouter injection. Other callbacks pass
 * work to sibling proxies fetched with $, and attach default proxies to fragments, dialogs,
 * presenters and windows. onDestroy runs onClear, which the isClear flag limits to a single
 * teardown.
 */
package net.kd.appcommon.proxy.lifecycle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;
import java.util.Objects;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appbase.presenter.BasePresenter;
import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.appcommon.proxy.KeyboardProxy;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.appcommon.utils.RouteUtils;
import net.kd.basedata.IClear;
import net.kd.baseerrorreport.ErrorReportManager;
import net.kd.baseintent.utils.IntentData;
import net.kd.baselog.LogUtils;
import net.kd.basepresenter.IPresenter;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseproxy.base.IBaseLifeData;
import net.kd.baseproxy.lifecycle.ILifecycleActivityProxy;
import net.kd.baseproxy.utils.Proxy;
import net.kd.baseproxy.utils.ProxyData;
import net.kd.baseutils.utils.AnnotationUtils;
import net.kd.baseutils.utils.InputMethodUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.IAsyncInflate;
import net.kd.basewindow.IWindow;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;

/**
 * des:Activity生命周期代理
 */
public class LifecycleActivityProxy<T extends Activity> extends BaseProxy<T> implements ILifecycleActivityProxy, IClear {

    /**
     * False until onClear has run.
     */
    private boolean isClear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Pairs with IntentData.onSaveInstanceState below and runs first so later steps read the
        // restored intent.
        IntentData.restoreIntent(getEntrust().getIntent(), savedInstanceState);//初始化意图
        //映射视图
        IView mappingView = getEntrust() instanceof IView ? (IView) getEntrust() : null;
        // A one-element array lets the async callback assign the inflated view, since a lambda can
        // only capture effectively final locals.
        View[] rootView = {null};
        //初始化视图
        Object layoutId = mappingView.initRootView(LayoutInflater.from(getEntrust()), null);
        // Async inflation applies only when the Activity implements IAsyncInflate and opts in.
        boolean isAsync = getEntrust() instanceof IAsyncInflate && ((IAsyncInflate) getEntrust()).isAsyncInflate();
        // initRootView may return a layout id (Integer), a ready View, or null; with null no view
        // is set, but the rest of the setup still runs.
        if (null != layoutId) {//需要加载视图
            // A View result is never inflated asynchronously; it always takes the synchronous
            // path.
            if (isAsync && layoutId instanceof Integer) {//异步加载
                new AsyncLayoutInflater(getEntrust()).inflate((Integer) layoutId, null, (view, resid, parent) -> {
                    // Inflation completes later, so the Activity may by then be finishing,
                    // destroyed or cleared; in that case the remaining setup is skipped.
                    if (null == getEntrust() || getEntrust().isFinishing()
                            || getEntrust().isDestroyed()) return;
                    rootView[0] = view;
                    initOtherAfterInitRootView(savedInstanceState, mappingView, rootView[0], layoutId);
                });
                // Returning here defers all remaining setup to the callback, so onCreate returns
                // before the root view, keyboard listener or event registration exist.
                return;
            }
            //同步加载
            rootView[0] = layoutId instanceof Integer ? LayoutInflater.from(getEntrust()).inflate((Integer) layoutId, null)
                    : (View) layoutId;
        }
        initOtherAfterInitRootView(savedInstanceState, mappingView, rootView[0], layoutId);
    }

    /**
     * 当加载完布局View是需要执行的初始化逻辑
     * @param savedInstanceState    保存的参数
     * @param mappingView           映射视图对象，IView接口
     * @param rootView              布局对象，顶层View
     * @param layoutId              布局id或布局View
     */
    protected void initOtherAfterInitRootView(Bundle savedInstanceState, IView<?> mappingView, View rootView, Object layoutId) {
        //初始化视图
        if (null != layoutId && null != rootView) {
            Method method;
            try {
                // getMethod finds only public methods, so setRootView must be public on the view's
                // class or a supertype; any failure is logged and setup continues without the root
                // view.
                method = mappingView.getClass().getMethod("setRootView", View.class);
                method.invoke(mappingView, rootView);
            } catch (Exception e) {
                LogUtils.e("app-common", e);
            } catch (Throwable throwable) {
                LogUtils.e("app-common", throwable);
                // Errors that are not Exceptions are both logged and sent to the error reporter.
                ErrorReportManager.INSTANCE.report(throwable);
            }
        }
        //初始化状态栏
        $(StatusBarProxy.class).initStatusBar();
        //检查路由跳转信息
        RouteUtils.INSTANCE.checkRoute(getEntrust(), getEntrust().getIntent(), "onCreate");
        //初始化键盘监听
        $(KeyboardProxy.class).init();
        //初始化逻辑
        mappingView.init(savedInstanceState);
        //注册事件
        EventManager.register(getEntrust());
        //注入通过注解获取的参数
        try {
            //判断是否有注解项
            if (AnnotationUtils.containFlied(getEntrust().getClass(), Autowired.class)) {
                // Injection runs only when AnnotationUtils finds Autowired on the Activity's
                // class.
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
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        //关闭键盘
        InputMethodUtils.close(getEntrust().getWindow().getDecorView());
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        //保存意图
        IntentData.onSaveInstanceState(getEntrust().getIntent(), outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
    }

    @Override
    public void onDestroy() {
        // Because onClear checks isClear, a later clear after destroy does nothing more.
        onClear();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onBind(String tag, Object sender, Object bindInfo,
                       Object data, Object extra, boolean success) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        //检查路由跳转信息
        RouteUtils.INSTANCE.checkRoute(getEntrust(), intent, "onNewIntent");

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
    public void dispatchTouchEvent(MotionEvent event) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result, whatever its request code, goes to CameraProxy, which decides
        // what to handle.
        $(CameraProxy.class).activityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This is the PermissionProxy from net.kd.businesspermission.proxy, not the one in
        // net.kd.appcommon.proxy.
        $(PermissionProxy.class).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The BaseFragment default is passed to ProxyData.find as a fallback; requireNonNull throws if
     * no default is registered for BaseFragment.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        //选择BaseFragment的子类的代理然后装载
        Proxy.$(fragment, ProxyData.find(fragment, Objects.requireNonNull(ProxyData.findDefault(BaseFragment.class))));
    }

    /**
     * Same lookup as for fragments, with BaseDialog's registered default as the fallback.
     */
    @Override
    public void onAttachDialog(Dialog dialog) {
        //选择BaseDialog的子类的代理然后装载
        Proxy.$(dialog, ProxyData.find(dialog, Objects.requireNonNull(ProxyData.findDefault(BaseDialog.class))));
    }

    @Override
    public void onAttachOther(Object other) {
        //判断是否是自定义类型
        if (!(other instanceof IBaseLifeData)) return;
        //选择BasePresenter的子类的代理然后装载
        if (other instanceof IPresenter) {
            Proxy.$(other, ProxyData.find(other, Objects.requireNonNull(ProxyData.findDefault(BasePresenter.class))));
        }
        //选择BasePopUpWindow的子类的代理然后装载
        if (other instanceof IWindow) {
            Proxy.$(other, ProxyData.find(other, Objects.requireNonNull(ProxyData.findDefault(BasePopUpWindow.class))));
        }
    }

    @Override
    public void onDialog(Object source, View v, Dialog dialog) {

    }

    @Override
    public void onWindow(Object source, View v, Object window) {

    }

    @Override
    public void onHandler(Message message) {

    }

    @Override
    public void onEvent(Object event) {

    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
    }

    @Override
    public Object initHolder(View rootView) {
        // Each call wraps the given root view in a new CommonHolder.
        return new CommonHolder(rootView);
    }

    @Override
    public Boolean isClear() {
        return isClear;
    }

    @Override
    public void setClear(Boolean clear) {
        // A null argument counts as true.
        isClear = clear == null ? true : clear;
    }

    @Override
    public void onClear() {
        // The flag is set before the steps below, so teardown runs once and a re-entrant call
        // stops here.
        if (isClear) return;
        setClear(true);
        //解绑事件注册
        EventManager.unregister(getEntrust());
        //清除数据
        ClearUtils.detach(getEntrust());
        // The entrust is cleared last so the earlier steps can still use the Activity; the async
        // inflation callback checks getEntrust for null.
        setEntrust(null);
    }

    @Override
    public <P> P navigation(Object source, Class<P> cls, Object... params) {
        // Only params[0] is used and it must be a String route path, so params needs at least one
        // element; source is ignored and cls gives the result type.
        return RouteManager.navigation((String) params[0], cls);
    }
}
