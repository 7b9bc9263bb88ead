/*
 * Two flags an implementation reports about the current test environment.
 */
package net.kd.baseunittest.listener;

/**
 * 单元测试环境
 */
public interface IUnitTest {

    boolean isUnitTestEnvironment();

    boolean isMockTestEnvironment();
}
