/*
 * Singleton around the configured oauth presenter class and the values kept in OauthMMKV. init
 * stores the class and builds a callback-less presenter used only to recognise api names; the api
 * checks return false until that exists. authorizeToken requests the unified credential. An
 * account already authenticated trades its stored identity directly. Otherwise an authorize call
 * must succeed before a token call with the code read from OauthMMKV, and only that second success
 * marks the account authenticated.
 */
package net.kd.businessnvwaoauth

import net.kd.appcommon.listener.SimpleOnNetWorkCallback
import net.kd.baseevent.IEvent
import net.kd.baselog.LogUtils
import net.kd.basenetwork.bean.Response
import net.kd.businessaccount.utils.PresenterUtils
import net.kd.modeloauth.listener.ITokenInfo
import net.kd.servicelogin.utils.LoginMMKV
import net.kd.serviceoauth.listener.IOauthPresenter
import net.kd.serviceoauth.utils.OauthEventUtils
import net.kd.serviceoauth.utils.OauthMMKV

/**
 * 女娲认证模块管理器：认证码、统一凭证与客户端信息
 */
object NvwaOauthManager {

    private const val Tag = "business-nvwaoauth"

    private var oauthPresenterClass: Class<out IOauthPresenter>? = null

    /**
     * 仅用于判断接口的实例，不发起请求
     */
    private var apiChecker: IOauthPresenter? = null

    fun init(oauthClass: Class<out IOauthPresenter>?) {
        oauthPresenterClass = oauthClass
        // The instance is built with a null target; a null class is logged, but init still
        // completes.
        apiChecker = PresenterUtils.get(null, oauthClass)
        if (oauthClass == null) {
            LogUtils.e(Tag, "The oauthClass is Null !")
        }
    }

    fun getOauthPresenterClass(): Class<out IOauthPresenter>? = oauthPresenterClass

    fun getCode(): String = OauthMMKV.getCode()
    fun getClientId(): String = OauthMMKV.getClientId()
    fun getClientSecret(): String = OauthMMKV.getClientSecret()
    fun getAccessToken(): String = OauthMMKV.getAccessToken()

    fun setAccessToken(token: String?) {
        OauthMMKV.setAccessToken(token)
    }

    /**
     * 获取统一凭证：已认证过的账号直接以用户身份换取凭证；未认证的先获取认证码，再以认证码换取凭证，
     * 成功后记为已认证。结果交给 contextOrOnNetWorkCallBack（界面或网络回调）
     */
    fun authorizeToken(loginType: String?, contextOrOnNetWorkCallBack: Any?) {
        // Without a presenter for this target, nothing is requested and no callback fires.
        val presenter = PresenterUtils.get(contextOrOnNetWorkCallBack, oauthPresenterClass) ?: return
        // The same callbacks receive the result of whichever path runs.
        val callbacks = PresenterUtils.callbacks(contextOrOnNetWorkCallBack)
        // Authenticated accounts skip the two-step exchange entirely.
        if (LoginMMKV.hadAuthentication()) {
            presenter.identityToken(LoginMMKV.getKdUserIdentity(), loginType, *callbacks)
            return
        }
        presenter.authorize(loginType, object : SimpleOnNetWorkCallback() {
            override fun onSuccess(api: String?, data: Any?, response: Response<*>?) {
                // The code is read from storage only after authorize succeeds.
                presenter.token(OauthMMKV.getCode(), loginType, object : SimpleOnNetWorkCallback() {
                    override fun onSuccess(api: String?, data: Any?, response: Response<*>?) {
                        // The flag is set before notifying, so the next call takes the identity
                        // path.
                        OauthMMKV.setAuthentication(true)
                        callbacks.forEach { it.onSuccess(api, data, response) }
                    }

                    override fun onFailed(api: String?, code: Int, msg: String?, response: Response<*>?) {
                        callbacks.forEach { it.onFailed(api, code, msg, response) }
                    }
                })
            }

            // An authorize failure goes to the same callbacks, and no token call is made.
            override fun onFailed(api: String?, code: Int, msg: String?, response: Response<*>?) {
                callbacks.forEach { it.onFailed(api, code, msg, response) }
            }
        })
    }

    /**
     * Each check returns false when apiChecker is absent.
     */
    fun isAuthorizeApi(api: String?): Boolean = apiChecker?.isAuthorizeApi(api) ?: false
    fun isTokenApi(api: String?): Boolean = apiChecker?.isTokenApi(api) ?: false
    fun isIdentityTokenApi(api: String?): Boolean = apiChecker?.isIdentityTokenApi(api) ?: false
    fun isParseIdTokenApi(api: String?): Boolean = apiChecker?.isParseIdTokenApi(api) ?: false

    fun isTokenSuccessEvent(event: IEvent?): Boolean = OauthEventUtils.isTokenSuccessEvent(event)

    fun sendTokenSuccessEvent(tokenInfo: ITokenInfo?) {
        OauthEventUtils.sendTokenSuccessEvent(tokenInfo)
    }

    fun sendParseIdTokenSuccessEvent(parseIdTokenInfo: ITokenInfo?) {
        OauthEventUtils.sendParseIdTokenSuccessEvent(parseIdTokenInfo)
    }
}
