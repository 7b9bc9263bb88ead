/*
 * Holds the login module's configuration in one process-wide object and drives the login flows,
 * from opening a page to handling the result. init stores the presenter classes and builds
 * apiChecker, and request methods resolve a presenter and callbacks from one
 * contextOrOnNetWorkCallBack argument. goLoginPage walks the configured order of login types.
 * One-key login falls back to the verify code page on error, and one-key and third-party logins
 * route success through loginCallback into disposeLoginSuccess, which may open phone binding or
 * start token authorisation. logout checks network state and may clear only local state; the event
 * helpers wrap LoginEventUtils.
 */
package net.kd.businessnvwalogin

import android.content.Context
import net.kd.appcommon.listener.SimpleOnNetWorkCallback
import net.kd.baseevent.IEvent
import net.kd.baselog.LogUtils
import net.kd.baseutils.utils.NetStateUtils
import net.kd.baseutils.utils.ToastUtils
import net.kd.businessaccount.bean.AgreementInfo
import net.kd.basenetwork.bean.Response
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.businessaccount.utils.PresenterUtils
import net.kd.businessnvwaoauth.NvwaOauthManager
import net.kd.businessnvwalogin.widget.NvwaLoginPageView
import net.kd.businessnvwalogin.widget.NvwaOneKeyLoginPageView
import net.kd.businessnvwathirdplatform.NvwaThirdPlatformManager
import net.kd.libraryarouter.RouteManager
import net.kd.modelnvwalogin.bean.LoginIdentityInfo
import net.kd.modelthirdplatform.bean.PlatformInfo
import net.kd.modelthirdplatform.listener.IPlatformInfo
import net.kd.modelthirdplatform.listener.IPlatformUserInfo
import net.kd.serviceencryption.listener.IEncryptionPresenter
import net.kd.servicelogin.listener.ILoginPresenter
import net.kd.servicelogin.listener.OnLoginCallback
import net.kd.servicelogin.utils.LoginEventUtils
import net.kd.servicelogin.utils.LoginMMKV
import net.kd.servicenvwalogin.data.LoginTypes
import net.kd.servicenvwalogin.intent.LoginIntent
import net.kd.servicenvwalogin.presenter.LoginPresenter
import net.kd.servicenvwalogin.route.LoginRoute
import net.kd.serviceoauth.listener.IOauthPresenter
import net.kd.servicethirdplatform.ThirdPlatformManager
import net.kd.servicethirdplatform.listener.OnThirdPlatformOneKeyLoginResultListener
import net.kd.servicethirdplatform.listener.SimpleOnThirdPlatformLoginResultListener
import net.kd.serviceverify.listener.IVerifyPresenter

/**
 * 女娲登录模块管理器：登录页面、登录请求、登录状态与登录事件
 */
object NvwaLoginManager {

    /**
     * Log tag, also passed to oneKeyLogin in place of a missing Context.
     */
    private const val Tag = "business-nvwalogin"

    /** 登录页面提交方式，见 LoginPageViewInfo */
    private const val Submit_Type_Password = 0
    /**
     * goPasswordLoginPage sends 0 and goVerifyCodeLoginPage sends 2 as the LoginIntent.Submit_Type
     * extra to the same login activity.
     */
    private const val Submit_Type_Get_Verify_Code = 2

    /**
     * Each request resolves its presenter from this class through PresenterUtils.get; it is null
     * until init.
     */
    private var loginPresenterClass: Class<out ILoginPresenter>? = null
    private var verifyPresenterClass: Class<out IVerifyPresenter>? = null
    private var oauthPresenterClass: Class<out IOauthPresenter>? = null
    /**
     * Used by passwordLogin to encrypt the password through PresenterUtils.encrypt before it is
     * sent.
     */
    private var encryptionPresenterClass: Class<out IEncryptionPresenter>? = null

    /**
     * 仅用于判断接口的实例，不发起请求
     */
    private var apiChecker: ILoginPresenter? = null

    /**
     * Each setter replaces its list's contents in full, and each getter hands out the same mutable
     * list object.
     */
    private val loginAgreements: MutableList<AgreementInfo> = ArrayList()
    private val oneKeyLoginAgreements: MutableList<AgreementInfo> = ArrayList()
    /**
     * False by default, so an offline logout shows a toast and keeps the user logged in until
     * isAbleLogoutWhenNoNetWork(true) is called.
     */
    private var ableLogoutWhenNoNetWork = false

    /**
     * Defaults to the base page views; they are replaced through initLoginPageClass and
     * initOneKeyLoginPageClass.
     */
    private var loginPageClass: Class<out NvwaLoginPageView> = NvwaLoginPageView::class.java
    private var oneKeyLoginPageClass: Class<out NvwaOneKeyLoginPageView> = NvwaOneKeyLoginPageView::class.java

    /**
     * goLoginPage 依次尝试的登录方式，一键登录不可用时尝试下一个
     */
    private var loginPagesIfNotOrder: Array<out String?> = arrayOf(LoginTypes.One_Key, LoginTypes.Verify_Code)

    /**
     * Should run before the request methods and api checks; apiChecker is rebuilt from loginClass
     * with a null context on each call.
     */
    fun init(
        loginClass: Class<out ILoginPresenter>?,
        verifyClass: Class<out IVerifyPresenter>?,
        oauthClass: Class<out IOauthPresenter>?,
        encryptionClass: Class<out IEncryptionPresenter>?
    ) {
        loginPresenterClass = loginClass
        verifyPresenterClass = verifyClass
        oauthPresenterClass = oauthClass
        encryptionPresenterClass = encryptionClass
        apiChecker = PresenterUtils.get(null, loginClass)
    }

    fun getLoginPresenterClass(): Class<out ILoginPresenter>? = loginPresenterClass
    fun getVerifyPresenterClass(): Class<out IVerifyPresenter>? = verifyPresenterClass
    fun getOauthPresenterClass(): Class<out IOauthPresenter>? = oauthPresenterClass

    /**
     * Copies the elements of infos, so later changes to the caller's list do not reach the stored
     * list.
     */
    fun setLoginAgreements(infos: List<AgreementInfo>) {
        loginAgreements.clear()
        loginAgreements.addAll(infos)
    }

    fun getLoginAgreements(): MutableList<AgreementInfo> = loginAgreements

    fun setOneKeyLoginAgreements(infos: List<AgreementInfo>) {
        oneKeyLoginAgreements.clear()
        oneKeyLoginAgreements.addAll(infos)
    }

    fun getOneKeyLoginAgreements(): MutableList<AgreementInfo> = oneKeyLoginAgreements

    /**
     * Despite the question-like name, this sets the flag that logout reads when there is no
     * network.
     */
    fun isAbleLogoutWhenNoNetWork(isAble: Boolean) {
        ableLogoutWhenNoNetWork = isAble
    }

    fun initLoginPageClass(pageClass: Class<out NvwaLoginPageView>) {
        loginPageClass = pageClass
    }

    fun getLoginPageClass(): Class<out NvwaLoginPageView> = loginPageClass

    fun initOneKeyLoginPageClass(pageClass: Class<out NvwaOneKeyLoginPageView>) {
        oneKeyLoginPageClass = pageClass
    }

    /**
     * Read from LoginMMKV, so it reflects the stored flag rather than a server check.
     */
    fun isLogin(): Boolean = LoginMMKV.isLogin()

    fun setLogin(isLogin: Boolean) {
        LoginMMKV.setLogin(isLogin)
    }

    fun isSupportOneKeyLogin(): Boolean = ThirdPlatformManager.isSupportOneKeyLogin()

    fun getUserIdentity(): String = LoginMMKV.getKdUserIdentity()

    /**
     * Replaces the order used by goLoginPage; calling it with no arguments leaves an empty order,
     * so goLoginPage falls through to the verify code page.
     */
    fun setGoLoginPagesIfNotOrder(vararg loginTypes: String?) {
        loginPagesIfNotOrder = loginTypes
    }

    fun goLoginPage(context: Context?) {
        goLoginPage(context, null)
    }

    /**
     * 按设置的顺序打开第一个可用的登录页面；登录结果由账号管理器保存的回调接收
     */
    fun goLoginPage(context: Context?, callBack: OnLoginCallback?) {
        // Example with the default order [One_Key, Verify_Code]: if one-key is unsupported, the
        // One_Key branch does nothing, and the loop moves on to Verify_Code, which opens its page
        // and returns; types with no branch here, such as Third_Party, are skipped.
        for (loginType in loginPagesIfNotOrder) {
            when (loginType) {
                LoginTypes.One_Key -> if (isSupportOneKeyLogin()) {
                    goOneKeyLoginPage(context)
                    return
                }
                LoginTypes.Verify_Code -> {
                    goVerifyCodeLoginPage(context)
                    return
                }
                LoginTypes.Password -> {
                    goPasswordLoginPage(context)
                    return
                }
            }
        }
        // Reached only when no type in the order opened a page, for example an empty order or one
        // holding only an unsupported One_Key.
        goVerifyCodeLoginPage(context)
    }

    /**
     * 未登录时打开登录页面
     *
     * @return 是否打开了登录页面
     */
    fun goLoginPageIfNot(context: Context?): Boolean {
        if (isLogin()) {
            return false
        }
        goLoginPage(context)
        return true
    }

    fun goPasswordLoginPage(context: Context?) {
        RouteManager.start(LoginRoute.LoginActivity, hashMapOf<String, Any?>(LoginIntent.Submit_Type to Submit_Type_Password), context)
    }

    fun goVerifyCodeLoginPage(context: Context?) {
        RouteManager.start(LoginRoute.LoginActivity, hashMapOf<String, Any?>(LoginIntent.Submit_Type to Submit_Type_Get_Verify_Code), context)
    }

    /**
     * 一键登录：由第三方平台取号，取号成功后以运营商凭证登录；用户选择其他方式时打开验证码登录页面
     */
    fun goOneKeyLoginPage(context: Context?) {
        // The page class is set before each one-key login, so a later initOneKeyLoginPageClass
        // takes effect on the next call.
        ThirdPlatformManager.setOneKeyLoginPageClass(oneKeyLoginPageClass)
        // When context is null, the Tag string is passed as the last argument instead.
        ThirdPlatformManager.oneKeyLogin(object : OnThirdPlatformOneKeyLoginResultListener {
            override fun onComplete(opToken: String?, token: String?, mobileOperator: Int, takeData: Any?) {
                // The OnNetWorkCallback from loginCallback is passed as
                // contextOrOnNetWorkCallBack, so the presenter and callbacks are resolved from it;
                // success then reaches disposeLoginSuccess with the One_Key type.
                oneKeyLogin(opToken, token, mobileOperator, loginCallback(LoginTypes.One_Key, context), null)
            }

            // Every error code leads to the verify code page after the throwable is logged.
            override fun onError(code: Int, throwable: Throwable?, takeData: Any?) {
                LogUtils.e(Tag, throwable)
                goVerifyCodeLoginPage(context)
            }
        }, context ?: Tag)
    }

    /**
     * 第三方平台授权成功后以授权信息登录
     */
    fun goThirdPlatformLoginPage(platformType: String?, context: Context?) {
        NvwaThirdPlatformManager.login(platformType, object : SimpleOnThirdPlatformLoginResultListener() {
            override fun onComplete(info: IPlatformInfo?, code: Int, map: HashMap<String, Any>?) {
                // A null info ends the flow with no request and no message.
                if (info == null) {
                    return
                }
                // The platform info is saved before the login request is sent.
                NvwaThirdPlatformManager.setPlatformInfo(info)
                // Token and user info exist only on the concrete PlatformInfo; any other
                // IPlatformInfo sends them as null.
                val platformInfo = info as? PlatformInfo
                thirdPlatformLogin(info.openId, info.unionId, platformInfo?.token, platformInfo?.platformUserInfo,
                    platformType, loginCallback(LoginTypes.Third_Party, context))
            }
        })
    }

    /**
     * 登录请求成功后的后续步骤：第三方平台登录的账号未绑定手机号时先去绑定；登录请求者需要认证时获取统一凭证
     *
     * @param loginType 登录方式，见 LoginTypes
     */
    fun disposeLoginSuccess(loginType: String?, data: Any?, context: Context?) {
        // Example: a third-party login whose LoginIdentityInfo has bindPhoneNumber false opens the
        // bind phone page and returns, so token authorisation is skipped for that call.
        if (LoginTypes.Third_Party == loginType && data is LoginIdentityInfo && !data.bindPhoneNumber) {
            RouteManager.start(LoginRoute.BindPhoneNumberLoginActivity, context)
            return
        }
        // Other login types, and third-party accounts with a bound phone, go on to authorisation
        // only when the login presenter asks for it.
        if (isNeedOauthWhenLoginAfter()) {
            NvwaOauthManager.authorizeToken(toAuthentication(loginType), context)
        }
    }

    /**
     * 登录请求者是否要求登录后获取统一凭证
     */
    fun isNeedOauthWhenLoginAfter(): Boolean = apiChecker?.needOauthWhenLoginAfter() ?: false

    /**
     * 登录方式对应的认证方式，见 LoginMethods
     */
    private fun toAuthentication(loginType: String?): String? = when (loginType) {
        // Password maps to the string Pass_Word; every other login type, including null, passes
        // through unchanged.
        LoginTypes.Password -> "Pass_Word"
        else -> loginType
    }

    /**
     * Shared result handler for the page flows: success continues in disposeLoginSuccess with the
     * captured login type and Context, and failure only shows the server message as a toast.
     */
    private fun loginCallback(loginType: String, context: Context?): OnNetWorkCallback =
        object : SimpleOnNetWorkCallback() {
            override fun onSuccess(api: String?, data: Any?, response: Response<*>?) {
                disposeLoginSuccess(loginType, data, context)
            }

            override fun onFailed(api: String?, code: Int, msg: String?, response: Response<*>?) {
                ToastUtils.showToast(msg)
            }
        }

    /**
     * The password is encrypted with encryptionPresenterClass before it reaches the presenter; the
     * username is sent as given.
     */
    fun passwordLogin(username: String?, password: String?, contextOrOnNetWorkCallBack: Any?) {
        PresenterUtils.get(contextOrOnNetWorkCallBack, loginPresenterClass)
            ?.passwordLogin(username, PresenterUtils.encrypt(contextOrOnNetWorkCallBack, encryptionPresenterClass, password), *PresenterUtils.callbacks(contextOrOnNetWorkCallBack))
    }

    /**
     * @param isEmail 账号为邮箱时不带区号
     */
    fun verifyCodeLogin(username: String?, verifyCode: String?, isEmail: Boolean, contextOrOnNetWorkCallBack: Any?) {
        LogUtils.d(Tag, "isEmail=$isEmail")
        PresenterUtils.get(contextOrOnNetWorkCallBack, loginPresenterClass)
            ?.verifyCodeLogin(username, verifyCode, *PresenterUtils.callbacks(contextOrOnNetWorkCallBack))
    }

    /**
     * Short form for callers without a token or user info; both are sent as null.
     */
    fun thirdPlatformLogin(openId: String?, unionId: String?, thirdPlatformType: String?, contextOrOnNetWorkCallBack: Any?) {
        thirdPlatformLogin(openId, unionId, null, null, thirdPlatformType, contextOrOnNetWorkCallBack)
    }

    fun thirdPlatformLogin(
        openId: String?,
        unionId: String?,
        token: String?,
        platformUserInfo: IPlatformUserInfo?,
        thirdPlatformType: String?,
        contextOrOnNetWorkCallBack: Any?
    ) {
        PresenterUtils.get(contextOrOnNetWorkCallBack, loginPresenterClass)
            ?.thirdPlatformLogin(openId, unionId, token, platformUserInfo, thirdPlatformType,
                *PresenterUtils.callbacks(contextOrOnNetWorkCallBack))
    }

    /**
     * Delegates to the full form with a null OnLoginCallback.
     */
    fun oneKeyLogin(opToken: String?, token: String?, mobileOperator: Int, contextOrOnNetWorkCallBack: Any?) {
        oneKeyLogin(opToken, token, mobileOperator, contextOrOnNetWorkCallBack, null)
    }

    fun oneKeyLogin(
        opToken: String?,
        token: String?,
        mobileOperator: Int,
        contextOrOnNetWorkCallBack: Any?,
        callBack: OnLoginCallback?
    ) {
        PresenterUtils.get(contextOrOnNetWorkCallBack, loginPresenterClass)
            ?.oneKeyLogin(opToken, token, mobileOperator, *PresenterUtils.callbacks(contextOrOnNetWorkCallBack))
    }

    /**
     * 无网络时：允许无网退出则只清除本地登录状态，否则提示并不退出
     */
    fun logout(contextOrOnNetWorkCallBack: Any?) {
        // Returns early when no presenter can be resolved, before the network check is made.
        val presenter = PresenterUtils.get(contextOrOnNetWorkCallBack, loginPresenterClass) ?: return
        // Offline with ableLogoutWhenNoNetWork false, the user sees a toast and stays logged in;
        // offline with it true, local state is cleared and a logout event is sent with no server
        // request.
        if (!NetStateUtils.hasNetWork()) {
            if (!ableLogoutWhenNoNetWork) {
                ToastUtils.showToast(R.string.business_nvwalogin_no_network)
                return
            }
            logoutLocal(presenter)
            return
        }
        // Online, the server logout runs and its result goes to the resolved callbacks; this
        // method does not clear local state on this path.
        presenter.logout(*PresenterUtils.callbacks(contextOrOnNetWorkCallBack))
    }

    /**
     * 凭证失效时服务端已不认当前登录，只清除本地登录状态
     */
    fun logoutBecauseTokenDisabled(contextOrOnNetWorkCallBack: Any?) {
        val presenter = PresenterUtils.get(contextOrOnNetWorkCallBack, loginPresenterClass) ?: return
        logoutLocal(presenter)
    }

    /**
     * LoginPresenter uses its own logout-status routine, while any other presenter only has the
     * stored flag cleared; either way a logout success event with null info follows, so listeners
     * react as they would to a normal logout.
     */
    private fun logoutLocal(presenter: ILoginPresenter) {
        if (presenter is LoginPresenter) {
            presenter.toLoginOutStatus()
        } else {
            LoginMMKV.setLogin(false)
        }
        LoginEventUtils.sendLogoutSuccessEvent(null)
    }

    /**
     * Each check asks apiChecker whether the api string belongs to that request, and answers false
     * when apiChecker is null, as it is before init.
     */
    fun isVerifyCodeLoginApi(api: String?): Boolean = apiChecker?.isVerifyCodeLoginApi(api) ?: false
    fun isPasswordLoginApi(api: String?): Boolean = apiChecker?.isPasswordLoginApi(api) ?: false
    fun isThirdPlatformLoginApi(api: String?): Boolean = apiChecker?.isThirdPlatformLoginApi(api) ?: false
    fun isOneKeyLoginApi(api: String?): Boolean = apiChecker?.isOneKeyLoginApi(api) ?: false
    fun isLogoutApi(api: String?): Boolean = apiChecker?.isLogoutApi(api) ?: false

    /**
     * Event checks and senders delegate to LoginEventUtils and need no presenter.
     */
    fun isPassWordLoginSuccessEvent(event: IEvent?): Boolean = LoginEventUtils.isPassWordLoginSuccessEvent(event)
    fun isVerifyCodeLoginSuccessEvent(event: IEvent?): Boolean = LoginEventUtils.isVerifyCodeLoginSuccessEvent(event)
    fun isOneKeyLoginSuccessEvent(event: IEvent?): Boolean = LoginEventUtils.isOneKeyLoginSuccessEvent(event)
    fun isThirdPlatformLoginSuccessEvent(event: IEvent?): Boolean = LoginEventUtils.isThirdPlatformLoginSuccessEvent(event)
    fun isLogoutSuccessEvent(event: IEvent?): Boolean = LoginEventUtils.isLogoutSuccessEvent(event)

    fun sendPassWordLoginSuccessEvent(info: Any?) {
        LoginEventUtils.sendPassWordLoginSuccessEvent(info)
    }

    fun sendVerifyCodeLoginSuccessEvent(info: Any?) {
        LoginEventUtils.sendVerifyCodeLoginSuccessEvent(info)
    }

    fun sendThirdPlatformLoginSuccessEvent(info: Any?) {
        LoginEventUtils.sendThirdPlatformLoginSuccessEvent(info)
    }

    fun sendOneKeyLoginSuccessEvent(info: Any?) {
        LoginEventUtils.sendOneKeyLoginSuccessEvent(info)
    }

    fun sendLogoutSuccessEvent(info: Any?) {
        LoginEventUtils.sendLogoutSuccessEvent(info)
    }
}
