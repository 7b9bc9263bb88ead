package net.kd.modelbossinbaike;

/**
 * 百科检查是否登录
 */
public interface OnLoginListener {

    /**
     * @param isLogin 是否登录
     */
    void isLogin(boolean isLogin);
}
