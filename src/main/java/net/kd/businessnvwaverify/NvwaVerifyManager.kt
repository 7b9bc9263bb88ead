/*
 * Singleton holding the verify presenter class, the expected code length and the verify page
 * class. init also hands the login and oauth classes to VerifyPageView and builds a callback-less
 * presenter used only for api-name checks. Code requests and code checks each build a presenter
 * bound to the given context or callback. A check also requires that presenter to be a
 * VerifyPresenter, otherwise it logs and returns. goVerifyPage starts the verify activity through
 * the router, with area code and account as extras.
 */
package net.kd.businessnvwaverify

import android.content.Context
import net.kd.baseevent.IEvent
import net.kd.baselog.LogUtils
import net.kd.businessaccount.utils.PresenterUtils
import net.kd.businessnvwaverify.widget.NvwaVerifyPageView
import net.kd.businessnvwaverify.widget.VerifyPageView
import net.kd.libraryarouter.RouteManager
import net.kd.servicelogin.listener.ILoginPresenter
import net.kd.servicenvwaverify.intent.VerifyIntent
import net.kd.servicenvwaverify.presenter.VerifyPresenter
import net.kd.servicenvwaverify.route.VerifyRoute
import net.kd.serviceoauth.listener.IOauthPresenter
import net.kd.serviceverify.listener.IVerifyPresenter

/**
 * 女娲验证码模块管理器：获取、校验验证码与验证码输入页面
 */
object NvwaVerifyManager {

    private const val Tag = "business-nvwaverify"

    private var verifyPresenterClass: Class<out IVerifyPresenter>? = null

    /**
     * 仅用于判断接口的实例，不发起请求
     */
    private var apiChecker: IVerifyPresenter? = null

    /**
     * Defaults to 4; initVerifyCodeCount stores any value without checking it.
     */
    private var verifyCodeCount = 4

    /**
     * Default page class, replaceable through initVerifyPageClass.
     */
    private var verifyPageClass: Class<out NvwaVerifyPageView> = NvwaVerifyPageView::class.java

    fun init(
        loginClass: Class<out ILoginPresenter>?,
        verifyClass: Class<out IVerifyPresenter>?,
        oauthClass: Class<out IOauthPresenter>?
    ) {
        verifyPresenterClass = verifyClass
        apiChecker = PresenterUtils.get(null, verifyClass)
        // These classes are set through VerifyPageView's own setter rather than on a page
        // instance.
        VerifyPageView.setPresenterClasses(loginClass, oauthClass)
        if (verifyClass == null) {
            LogUtils.e(Tag, "The verifyClass is Null !")
        }
    }

    fun getVerifyPresenterClass(): Class<out IVerifyPresenter>? = verifyPresenterClass

    fun initVerifyCodeCount(count: Int) {
        verifyCodeCount = count
    }

    fun getVerifyCodeCount(): Int = verifyCodeCount

    fun initVerifyPageClass(pageClass: Class<out NvwaVerifyPageView>) {
        verifyPageClass = pageClass
    }

    fun getVerifyPageClass(): Class<out NvwaVerifyPageView> = verifyPageClass

    /**
     * 进入验证码输入页面
     */
    fun goVerifyPage(context: Context?, areaCode: String?, account: String?) {
        RouteManager.start(
            VerifyRoute.VerifyActivity,
            hashMapOf<String, Any?>(VerifyIntent.Area_Code to areaCode, VerifyIntent.Account to account),
            context
        )
    }

    fun getVerifyCode(areaCode: String?, account: String?, verifyCodeType: Int, contextOrOnNetWorkCallBack: Any?) {
        // When no presenter can be built, the call does nothing.
        PresenterUtils.get(contextOrOnNetWorkCallBack, verifyPresenterClass)
            ?.getVerifyCode(areaCode, account, verifyCodeType, *PresenterUtils.callbacks(contextOrOnNetWorkCallBack))
    }

    /**
     * 校验由女娲验证码请求者（VerifyPresenter）完成
     */
    fun checkVerifyCode(account: String?, verifyCode: String?, verifyCodeType: Int, contextOrOnNetWorkCallBack: Any?) {
        val presenter = PresenterUtils.get(contextOrOnNetWorkCallBack, verifyPresenterClass)
        // A verify presenter that is not a VerifyPresenter can request codes but cannot check
        // them.
        if (presenter !is VerifyPresenter) {
            LogUtils.e(Tag, "The verifyClass can not check verify code !")
            return
        }
        presenter.checkVerifyCode(account, verifyCode, verifyCodeType, *PresenterUtils.callbacks(contextOrOnNetWorkCallBack))
    }

    fun isGetVerifyCodeApi(api: String?): Boolean = apiChecker?.isGetVerifyCodeApi(api) ?: false

    /**
     * Also false when the checker is missing or is not a VerifyPresenter.
     */
    fun isCheckVerifyCodeApi(api: String?): Boolean = (apiChecker as? VerifyPresenter)?.isCheckVerifyCodeApi(api) ?: false

    /**
     * Always returns false.
     */
    @Deprecated("暂未实现")
    fun isGetVerifyCodeSuccessEvent(event: IEvent?): Boolean = false
}
