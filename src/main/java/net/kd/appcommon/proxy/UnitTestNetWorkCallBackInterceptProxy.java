/*
 * Puts the inherited network callback intercept into unit-test mode by reporting a unit-test
 * environment.
 */
package net.kd.appcommon.proxy;

/**
 * des:单元测试的网络请求回调拦截代理：请求以测试订阅同步执行，并校验请求绑定信息中设置的预期结果
 */
public class UnitTestNetWorkCallBackInterceptProxy extends CommonNetWorkCallBackInterceptProxy {

    @Override
    public boolean isUnitTestEnvironment() {
        return true;
    }
}
