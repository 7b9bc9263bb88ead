/*
 * Contract for the platform's device, running terminal and environment labels.
 */
package net.kd.baseres.listener;

public interface IPlatformRes {

    // 设备标识，用户可以自己传入区别的设备参数，如手机为Mobile，电视为Tv，车机为Car
    String getDevice();

    // 运行环境，即当前设备启动的环境
    String getTerminal();

    // 环境标识，比如正式环境为release，测试环境为test
    String getEnvironment();

}
