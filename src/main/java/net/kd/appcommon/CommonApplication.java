/*
 * Sets up the app-wide lifecycle proxies before the base context is attached. The default
 * lifecycle map from CommonProxyMap is passed through putLifecycleToDefaultMap so subclasses can
 * change it, and the result is handed to CommonProxyManager. A default bind-data proxy is
 * installed only if none exists. onCreate then initialises the manager with this application and
 * gives it the start and main activity classes that subclasses return.
 */
package net.kd.appcommon;

import android.content.Context;

import java.util.Map;

import net.kd.appbase.BaseApplication;
import net.kd.appcommon.proxy.NetWorkBindInfoMethodProxy;
import net.kd.appcommon.proxy.lifecycle.CommonProxyMap;
import net.kd.appcommon.utils.CommonProxyManager;
import net.kd.basebinddata.BindDataManager;

/**
 * 应用基类：装载各基类(Application、BaseActivity、BaseFragment、BaseDialog、BasePopUpWindow、BasePresenter)
 * 的生命周期代理，并登记欢迎页与首页
 */
public class CommonApplication extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        //生命周期代理集合须在代理装载(super.attachBaseContext)之前合并
        final Map<Class<?>, Class<?>> lifecycleMap = putLifecycleToDefaultMap(new CommonProxyMap().getMap());
        // The supplier hands back the map already merged above, so the manager gets the subclass's
        // entries and not the bare defaults.
        CommonProxyManager.getInstance().attachBaseContext(() -> lifecycleMap);
        //请求结果默认经方法代理交给视图的onBind
        if (BindDataManager.INSTANCE.getProxy() == null) {
            // The default is set only when no proxy exists yet, so a subclass that sets its own
            // before calling super keeps it.
            BindDataManager.INSTANCE.setProxy(NetWorkBindInfoMethodProxy.class);
        }
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        //注册界面生命周期监听后，各个界面才能装载代理
        CommonProxyManager.getInstance().init(this)
                .initStartActivityClass(getStartActivityClass())
                .initMainActivityClass(getMainActivityClass());
        super.onCreate();
    }

    /**
     * 欢迎页
     */
    protected Class<?> getStartActivityClass() {
        return null;
    }

    /**
     * 首页
     */
    protected Class<?> getMainActivityClass() {
        return null;
    }

    /**
     * 收集自定义接管业务类，替换默认的生命周期代理
     *
     * @param defaultLifecycle 默认集合：被代理的基类 -> 生命周期代理类
     */
    protected Map<Class<?>, Class<?>> putLifecycleToDefaultMap(Map<Class<?>, Class<?>> defaultLifecycle) {
        // Subclasses may put or replace entries in the given map and return it; by default it is
        // returned unchanged.
        return defaultLifecycle;
    }
}
