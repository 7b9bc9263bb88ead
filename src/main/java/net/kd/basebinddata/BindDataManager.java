/*
 * Process-wide singleton holding one Class reference through chained accessors. The class is
 * stored as given, and its type is never checked.
 */
package net.kd.basebinddata;

/**
 * 绑定数据管理：网络请求结果分发的默认方法代理
 */
public class BindDataManager {
    public static final BindDataManager INSTANCE = new BindDataManager();

    // 默认的方法代理类(INetWorkBindInfoMethod的实现)
    private Class<?> proxy;

    private BindDataManager() {
    }

    public Class<?> getProxy() {
        return proxy;
    }

    public BindDataManager setProxy(Class<?> proxy) {
        this.proxy = proxy;
        return this;
    }
}
