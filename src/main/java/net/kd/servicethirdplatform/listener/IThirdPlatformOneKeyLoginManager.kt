/*
 * Contract for a one-key login provider: it reports whether one-key login is supported, starts the
 * login with a result listener and caller data, configures the login page's layout and class,
 * closes that page and exposes the authorizing operator's details.
 */
package net.kd.servicethirdplatform.listener

import net.kd.modelthirdplatform.listener.IOperatorInfo

interface IThirdPlatformOneKeyLoginManager {
    /**
     * 一键登录
     * @param listener 一键登录结果监听
     * @param takeDatas 登录执行者需要消费的入参
     */
    fun oneKeyLogin(listener: OnThirdPlatformOneKeyLoginResultListener?, vararg takeDatas: Any)

    /**
     * 是否支持一键登录
     */
    fun isSupportOneKeyLogin(): Boolean


    /**
     * 设置一键登录UIactivity的布局资源
     */
    fun setOneKeyLoginPageLayoutRes(layoutRes: Int): IThirdPlatformOneKeyLoginManager


    /**
     * 设置一键登录页面的Class
     */
    fun setOneKeyLoginPageClass(pageClass : Class<out IBaseOnOneKeyLoginPageListenerData>) : IThirdPlatformOneKeyLoginManager

    /**
     * 结束一键登录UI界面
     */
    fun finishOneKeyLoginPage()

    /**
     * 一键登录的授权的运营商信息
     */
    fun getOperatorInfo() : IOperatorInfo?
}
