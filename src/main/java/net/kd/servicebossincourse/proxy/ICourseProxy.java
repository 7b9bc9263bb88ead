package net.kd.servicebossincourse.proxy;

/**
 * Implemented by the host app so the course module can check login state and trigger login without
 * depending on it.
 */
public interface ICourseProxy {
    /**
     * 是否登录
     *
     * @return true 已登录
     */
    boolean isLogin();

    /**
     * 跳转登录
     */
    void goToLogin();
}
