/*
 * Contract for adding, cancelling and clearing network subscriptions, passed as plain Objects.
 */
package net.kd.basenetwork.listener;

/**
 * 管理网络请求的订阅
 */
public interface INetWork {

    void subscribe(Object subscription);

    void unSubscribe();

    void clearSubscribe();
}
