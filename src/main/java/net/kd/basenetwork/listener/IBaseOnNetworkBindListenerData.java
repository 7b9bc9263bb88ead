/*
 * Exposes the listener that receives bound network results; the setter returns the holder for
 * chaining.
 */
package net.kd.basenetwork.listener;

/**
 * 持有网络请求结果的绑定监听
 */
public interface IBaseOnNetworkBindListenerData {

    OnNetWorkBindListener getOnNetWorkBindListener();

    IBaseOnNetworkBindListenerData setOnNetWorkBindListener(OnNetWorkBindListener listener);
}
