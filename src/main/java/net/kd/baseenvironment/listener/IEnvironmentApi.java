package net.kd.baseenvironment.listener;

/**
 * 接口环境
 */
public interface IEnvironmentApi {

    /**
     * 正式环境的地址
     */
    IEnvironmentApi setReleaseBaseUrl(String url);

    /**
     * 当前是否正式环境
     */
    boolean isReleaseApi();
}
