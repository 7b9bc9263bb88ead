/*
 * Holds two process-wide style settings for the verify-code widget, one for the idle state and one
 * for the countdown state. The setters return the object itself so calls can be chained. The
 * getters read back whatever was last set, or null if nothing was set.
 */
package net.kd.functionwidget.verify

import kotlin.jvm.JvmStatic

import net.kd.functionwidget.verify.bean.GetVerifyCodeViewStyleInfo
import net.kd.serviceverify.listener.IVerifyPresenter

/**
 * 验证码组件的各种状态风格全局配置
 */
object VerifyWidgetManager {
    private var doNothingStyleInfo: GetVerifyCodeViewStyleInfo? = null
    private var countDownStyleInfo: GetVerifyCodeViewStyleInfo? = null

    /**
     * 设置验证码控件-什么都没做时的风格
     */
    fun setDoNothingStyle(styleInfo: GetVerifyCodeViewStyleInfo?): VerifyWidgetManager {
        doNothingStyleInfo = styleInfo
        return this
    }

    /**
     * 设置验证码控件-倒数等待时的风格
     */
    fun setCountDownStyle(styleInfo: GetVerifyCodeViewStyleInfo?): VerifyWidgetManager {
        countDownStyleInfo = styleInfo
        return this
    }

    /**
     * 获取验证码控件-什么都没做时的风格
     */
    @JvmStatic
    fun getDoNothingStyle(): GetVerifyCodeViewStyleInfo? = doNothingStyleInfo

    /**
     * 获取验证码控件-倒数等待时的风格
     */
    @JvmStatic
    fun getCountDownStyle(): GetVerifyCodeViewStyleInfo? = countDownStyleInfo

    /**
     * 已废弃，调用不再有任何作用
     */
    @JvmStatic
    @Deprecated(
        message = "已废弃，请通过GetVerifyCodeView实例的setPresenterClass()设置Class<out IVerifyPresenter>"
    )
    /**
     * Takes a presenter class and ignores it, so old callers still compile but nothing is stored.
     */
    fun init(verifyCLass: Class<out IVerifyPresenter>) {
    }
}
