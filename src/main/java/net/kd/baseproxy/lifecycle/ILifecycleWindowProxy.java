package net.kd.baseproxy.lifecycle;

/**
 * PopupWindow生命周期代理
 */
public interface ILifecycleWindowProxy extends ILifecycleProxy {
}
