/*
 * Eager singleton that stores global loading-indicator settings and the main and start activity
 * classes. Once init registers it with the Application, it tracks every created activity in
 * ActivityUtils and injects lifecycle proxies into activities that implement IBaseProxyData.
 * attachBaseContext merges the default lifecycle map (CommonProxyMap unless one is supplied) and
 * the AOP custom map into ProxyData, which injection later reads. Setters return the same instance
 * so configuration calls can be chained.
 */
package net.kd.appcommon.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.R;
import net.kd.appcommon.dialog.LoadingDialog;
import net.kd.appcommon.proxy.lifecycle.CommonProxyMap;
import net.kd.baselog.LogUtils;
import net.kd.baseproxy.base.IBaseProxyData;
import net.kd.baseproxy.lifecycle.ILifecycleDefaultMap;
import net.kd.baseproxy.utils.Proxy;
import net.kd.baseproxy.utils.ProxyData;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.libraryaop.proxy.AopProxyMap;

public class CommonProxyManager implements Application.ActivityLifecycleCallbacks {
    //单例
    private static final CommonProxyManager Manager = new CommonProxyManager();
    //全局缺省默认loading资源
    private int loadingProxyGlobalGifRes = R.drawable.ic_loading_gif;
    //是否帧动画
    private boolean isLoadingProxyGlobalFrameRes;
    //全局缺省默认loading资源 (帧动画)
    private int loadingProxyGlobalFrameRes = -1;
    //自定义弹窗
    private Class<? extends LoadingDialog> loadingDialogClass;
    //自定义首页
    private Class<?> mMainActivityClass;
    //欢迎页
    private Class<?> mStartActivityClass;

    public static CommonProxyManager getInstance() {
        return Manager;
    }

    public CommonProxyManager attachBaseContext() {
        // Passing null makes the overload below fall back to CommonProxyMap.
        return attachBaseContext(null);
    }

    /**
     * 添加生命周期默认集合与自定义集合
     *
     * @param I 为空的话设置成{@link CommonProxyMap} 默认
     */
    public CommonProxyManager attachBaseContext(ILifecycleDefaultMap I) {
        /*
         * 1.添加引入LifecycleProxyDefaultMap默认集合
         */
        ProxyData.combineLifecycleDefaultMaps(I == null ? new CommonProxyMap() : I);

        /*
         * 2.添加注解切面功能的自定义集合
         */
        ProxyData.combineLifecycleCustomMaps(new AopProxyMap());
        return this;
    }

    /**
     * 初始化
     */
    public CommonProxyManager init(Application application) {
        // Without an application nothing is registered, so no activity is tracked or injected.
        if (application == null) {
            LogUtils.e("app-common", "The application is null, it will be make the application run fail ！");
            return this;
        }
        //注册监听
        application.registerActivityLifecycleCallbacks(this);
        return this;
    }

    /**
     * 初始化 {@link #initLoadingProxy(int, boolean)} 缺省默认是  GIF动画
     *
     * @param gif GIF资源
     */
    public CommonProxyManager initLoadingProxy(int gif) {
        return initLoadingProxy(gif, false);
    }

    /**
     * 初始化全局loading资源
     * @param gifOrFrame GIF或帧动画资源
     * @param isFrame true为帧动画 false 为GIF动画
     */
    public CommonProxyManager initLoadingProxy(int gifOrFrame, boolean isFrame) {
        //赋值
        this.isLoadingProxyGlobalFrameRes = isFrame;
        // Only one resource field changes per call: initLoadingProxy(res, true) sets the frame
        // resource and flag and leaves the GIF resource as before.
        if (isFrame) {
            //是帧动画
            this.loadingProxyGlobalFrameRes = gifOrFrame;
        } else {
            //GIF图片
            this.loadingProxyGlobalGifRes = gifOrFrame;
        }
        return this;
    }

    /**
     * 自定义弹窗
     */
    public CommonProxyManager initLoadingProxy(Class<? extends LoadingDialog> loadingDialogClass) {
        this.loadingDialogClass = loadingDialogClass;
        return this;
    }

    public CommonProxyManager initMainActivityClass(Class<?> activityClass) {
        this.mMainActivityClass = activityClass;
        return this;
    }

    public CommonProxyManager initStartActivityClass(Class<?> activityClass) {
        this.mStartActivityClass = activityClass;
        return this;
    }

    public void destroy(Application application) {
        if (application == null) {
            return;
        }
        // After this, newly created activities are neither tracked nor injected.
        application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Compares exact classes, so a subclass never matches, and an unset (null) class never
        // matches. If both fields hold the same class, only the main-activity branch runs.
        if (activity.getClass() == mMainActivityClass) {
            //注册首页
            ActivityUtils.setMainActivity(activity);
        } else if (activity.getClass() == mStartActivityClass) {
            //注册欢迎页
            ActivityUtils.setLaunchActivity(activity);
        }
        //所有界面存入堆栈
        ActivityUtils.add(activity);

        // Runs after the activity is stacked, on every created activity.
        injectLifecyleProxy(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        //所有界面移除
        ActivityUtils.remove(activity);
    }

    /**
     * 默认GIF资源
     */
    public int getLoadingProxyGlobalGifRes() {
        return loadingProxyGlobalGifRes;
    }

    /**
     * 默认帧动画资源
     */
    public int getLoadingProxyGlobalFrameRes() {
        return loadingProxyGlobalFrameRes;
    }

    public Class<? extends LoadingDialog> getLoadingDialogClass() {
        return loadingDialogClass;
    }

    public boolean  isLoadingProxyGlobalFrameRes() {
        return isLoadingProxyGlobalFrameRes;
    }

    /**
     * 为界面注入生命周期代理
     */
    private void injectLifecyleProxy(Object target) {
        // Activities not implementing IBaseProxyData get no proxies. The default map is always
        // looked up for BaseActivity, whatever the activity's own class.
        if (!IBaseProxyData.class.isInstance(target)) {
            return;
        }
        Proxy.$(target, ProxyData.find(target, ProxyData.findDefault(BaseActivity.class)));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

}
