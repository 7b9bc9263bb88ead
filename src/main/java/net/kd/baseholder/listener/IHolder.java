/*
 * Contract for a status view covering loading, empty, error and similar states. An implementation
 * is injected into an Activity or View, or wraps a view, and then shows or hides states by integer
 * type. Per-type setters configure the layout, retry, animator and timings, each returning IHolder
 * so calls can chain. The two overrides narrow IHolderConfig's return type for the same reason. A
 * listener and an intercept proxy let callers react to clicks, visibility changes and request
 * results.
 */
package net.kd.baseholder.listener;

import android.view.View;

import net.kd.baseholder.bean.HolderInfo;

/**
 * 状态视图(加载中、空数据、网络错误等)：注入到页面上，按类型显示或隐藏
 */
public interface IHolder extends IHolderConfig {

    /**
     * 注入到Activity或View上
     *
     * @param activityOrView Activity或View
     * @param booleans       第一个为是否添加顶部边距
     */
    IHolder inject(Object activityOrView, boolean... booleans);

    /**
     * 包裹View
     */
    IHolder wrapView(View view);

    IHolder show(int... types);

    IHolder hide(int... types);

    IHolder setDefaultType(int type);

    IHolder setInfo(HolderInfo info);

    @Override
    IHolder setLayout(int type, int layoutId);

    IHolder setLayout(int type, View layout);

    @Override
    IHolder setNeedRetryType(int type);

    IHolder setAnimator(int type, IHolderAnimator animator);

    IHolder setShowTime(int type, long time);

    IHolder setMinShowTime(int type, long time);

    IHolder setDelayShowTime(int type, long time);

    IHolder setDelayHideTime(int type, long time);

    IHolder setBindInterceptProxy(Class<? extends IHolderBindInterceptProxy> interceptProxyClass);

    IHolderBindInterceptProxy getInterceptProxy();

    IHolder get();

    View getView(int type);

    View getRootView();

    HolderInfo getInfo(int type);

    int getCurrentType();

    int getDefaultType();

    boolean containTypeRes(int type);

    boolean isRetryType(int type);

    OnHolderListener getOnHolderListener();

    void setOnHolderListener(OnHolderListener listener);
}
