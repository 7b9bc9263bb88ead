/*
 * Base contract for every lifecycle proxy. The proxied object hands it create and destroy,
 * attached helper objects, bound network results, events and Handler messages. It can also be
 * asked to build instances through route navigation.
 */
package net.kd.baseproxy.lifecycle;

import android.os.Bundle;
import android.os.Message;

/**
 * 生命周期代理：被代理对象(Activity、Fragment、Dialog、Presenter、Application等)把生命周期交给它处理
 */
public interface ILifecycleProxy {

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    /**
     * 其它对象(Presenter、PopupWindow等)绑定到被代理对象上
     */
    void onAttachOther(Object other);

    /**
     * 网络请求结果绑定
     */
    void onBind(String tag, Object sender, Object bindInfo, Object data, Object extra, boolean success);

    void onEvent(Object event);

    void onHandler(Message msg);

    /**
     * 通过路由导航获取实例
     *
     * @param source 发起者
     * @param clazz  实例类型
     * @param params 第一个参数为路由路径
     */
    <P> P navigation(Object source, Class<P> clazz, Object... params);
}
