/*
 * Bundles a test subscriber, the expected Response and the listener told when assertion completes.
 * Each setter returns this, so a test can be configured in one chained expression.
 */
package net.kd.basenetwork.listener;

import net.kd.basenetwork.bean.Response;

/**
 * 单元测试：测试订阅者、期望的返回值、校验完成的监听
 */
public interface INetworkUnitTest<T> {

    Object getTestSubscriber();

    INetworkUnitTest<T> setTestSubscriber(Object testSubscriber);

    Response<T> getAssertResult();

    INetworkUnitTest<T> setAssertResult(Response<T> response);

    OnAssertNetWorkListener getOnAssertNetWorkListener();

    INetworkUnitTest<T> setOnAssertNetWorkListener(OnAssertNetWorkListener listener);
}
