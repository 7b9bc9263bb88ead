/*
 * Routes the app's account calls through one process-wide object that forwards each of them to one
 * of five sub-managers registered through init: login, OAuth, verification code, person and
 * accounts. init stores these delegates in private nullable fields, and the forwarding methods
 * read the matching field and pass their arguments through unchanged. When a field is null the
 * call does not fail: void calls do nothing, most Boolean queries answer false, most String
 * getters answer an empty string, and fluent setters still return this object. init has to run
 * before the first real call, or every call falls through to these defaults. Apart from the
 * delegates, the only state kept here is the most recent login callback.
 */
package net.kd.serviceaccount

import android.content.Context
import net.kd.baseevent.IEvent
import net.kd.baselog.LogUtils
import net.kd.modelaccount.listener.IAccountInfo
import net.kd.modelaccount.listener.IAccountManagerInfo
import net.kd.modeloauth.listener.ITokenInfo
import net.kd.modelthirdplatform.listener.IPlatformUserInfo
import net.kd.serviceaccount.listener.IAccountManager
import net.kd.serviceaccount.listener.IAccountsManager
import net.kd.servicelogin.listener.ILoginManager
import net.kd.servicelogin.listener.OnLoginCallback
import net.kd.serviceoauth.listener.IOauthManager
import net.kd.serviceperson.listener.IPersonManager
import net.kd.serviceverify.listener.IVerifyManager

/**
 * Kotlin object, so there is exactly one instance, and the delegates stored by init are shared by
 * every caller until init runs again and replaces them.
 */
object AccountManager : IAccountManager {

    /**
     * Log tag used only for the errors init reports about missing delegates.
     */
    private val Tag: String = "service-account"

    /**
     * Each of these five delegate fields stays null until init runs and is overwritten by every
     * later init. The methods below read the field on every call and never cache a delegate's
     * answer.
     */
    private var mLoginManager: ILoginManager? = null
    private var mOauthManager: IOauthManager? = null
    private var mVerifyManager: IVerifyManager? = null
    private var mPersonManager: IPersonManager? = null
    private var mAccountsManager: IAccountsManager? = null

    // The single implementation serves as every sub-manager
    fun init(accountManager: IAccountManager) : AccountManager = init(loginManager = accountManager as ILoginManager?, oauthManager = accountManager as IOauthManager?, verifyManager = accountManager as IVerifyManager?, personManager = accountManager as IPersonManager?, accountsManager = accountManager as IAccountsManager)

    /**
     * Stores each delegate as given, nulls included, then logs one error per missing delegate
     * instead of throwing. A partial setup therefore still returns a usable object, and calls for
     * the missing groups fall back to defaults. Calling it again overwrites all five fields, so a
     * delegate left out of the second call is lost. The single-argument init funnels into this
     * method by casting one object to each sub-interface, and a cast throws ClassCastException if
     * that object does not implement the interface.
     */
    @Deprecated(message = "已过时，请使用AccountManager.INSTANCE.init(accountManager: IAccountManager)")
    fun init(loginManager: ILoginManager?, oauthManager: IOauthManager?, verifyManager: IVerifyManager?, personManager: IPersonManager?, accountsManager: IAccountsManager) : AccountManager {
        mLoginManager = loginManager
        mOauthManager = oauthManager
        mVerifyManager = verifyManager
        mPersonManager = personManager
        mAccountsManager = accountsManager

        // The checks run after assignment, so they reflect the values now in force. For example,
        // init(null, oauth, verify, person, accounts) logs only the loginManager message, after
        // which isLogin() returns false and goLoginPage does nothing.
        if (mLoginManager == null) {
            LogUtils.e(Tag, "The loginManager is Null !")
        }
        if (mOauthManager == null) {
            LogUtils.e(Tag, "The oauthManager is Null !")
        }
        if (mVerifyManager == null) {
            LogUtils.e(Tag, "The verifyManager is Null !")
        }
        if (mPersonManager == null) {
            LogUtils.e(Tag, "The personManager is Null !")
        }
        if (mAccountsManager == null) {
            LogUtils.e(Tag, "The accountsManager is Null !")
        }
        // Returns this object so init can be chained straight into another call, e.g.
        // AccountManager.init(impl).isLogin().
        return this
    }

    /**
     * Empty string when no login manager is set, so a missing delegate yields "" rather than null.
     */
    override fun getUserIdentity(): String = mLoginManager?.getUserIdentity()?:""

    /**
     * Holds the OnLoginCallback handed to the most recent goLoginPage or oneKeyLogin call that
     * takes one. It stays set after that call until removeCurrentOnLoginCallback clears it or
     * another such call replaces it.
     */
    private var mCurrentCallback: OnLoginCallback? = null
    /**
     * Lets other code reach the stored login callback without it being passed along. Returns null
     * before any callback-taking call, or after removal.
     */
    fun getCurrentOnLoginCallback() = mCurrentCallback
    /**
     * Clears the stored callback. The only other way to clear it is to pass null to one of the
     * overloads that store it.
     */
    fun removeCurrentOnLoginCallback() { mCurrentCallback = null }

    /**
     * Forwards without a callback and leaves the stored callback untouched, so a callback from an
     * earlier call stays visible through getCurrentOnLoginCallback.
     */
    @Deprecated(message = "已过时，goLoginPage(context: Context?, callBack: OnLoginCallback?)")
    override fun goLoginPage(context: Context?) {mLoginManager?.goLoginPage(context)}
    override fun goLoginPage(context: Context?, callBack: OnLoginCallback?) {
        // Stored before forwarding, so the callback is kept even when no login manager is
        // registered and nothing else happens. Passing null here clears any earlier callback.
        this.mCurrentCallback = callBack
        mLoginManager?.goLoginPage(context, callBack)
    }
    /**
     * The vararg is re-spread with *, so the delegate receives the same individual strings rather
     * than one array element.
     */
    override fun setGoLoginPagesIfNotOrder(vararg loginTypes: String) {mLoginManager?.setGoLoginPagesIfNotOrder(*loginTypes)}
    /**
     * Unlike the other Boolean forwards, this one answers true when no login manager is set.
     */
    @Deprecated(message = "已废弃，请使用goLoginPage(context: Context?, callBack: OnLoginCallback?)")
    override fun goLoginPageIfNot(context: Context?): Boolean = if(mLoginManager != null) mLoginManager!!.goLoginPageIfNot(context) else true
    /**
     * Answers false when no login manager is set, so a missing delegate reads as logged out.
     */
    override fun isLogin(): Boolean = if(mLoginManager != null) mLoginManager!!.isLogin() else false
    /**
     * Returns this object even when nothing was forwarded, so chains such as
     * setLogin(true).setAccessToken(t) carry on either way.
     */
    override fun setLogin(isLogin: Boolean): AccountManager {mLoginManager?.setLogin(isLogin);return this}
    override fun goPasswordLoginPage(context: Context?) {mLoginManager?.goPasswordLoginPage(context)}
    override fun goVerifyCodeLoginPage(context: Context?) {mLoginManager?.goVerifyCodeLoginPage(context)}
    override fun goOneKeyLoginPage(context: Context?) {mLoginManager?.goOneKeyLoginPage(context)}
    override fun goThirdPlatformLoginPage(thirdPlatformType: String, context: Context?) {mLoginManager?.goThirdPlatformLoginPage(thirdPlatformType, context)}
    /**
     * The contextOrOnNetWorkCallback argument is passed through untouched as Any?, and this object
     * never inspects it. Without a login manager the request is dropped with no error.
     */
    override fun passwordLogin(username: String?, password: String?, contextOrOnNetWorkCallback: Any?) {mLoginManager?.passwordLogin(username, password, contextOrOnNetWorkCallback)}
    override fun verifyCodeLogin(username: String?, verifyCode: String?, isEmail: Boolean, contextOrOnNetWorkCallback: Any?) {mLoginManager?.verifyCodeLogin(username, verifyCode, isEmail, contextOrOnNetWorkCallback)}
    override fun thirdPlatformLogin(openId: String?, unionId: String?, thirdPlatformType: String?, contextOrOnNetWorkCallback: Any?) {mLoginManager?.thirdPlatformLogin(openId, unionId, thirdPlatformType, contextOrOnNetWorkCallback)}
    override fun thirdPlatformLogin(openId: String?, unionId: String?, token: String?, platformUserInfo: IPlatformUserInfo?, thirdPlatformType: String?, contextOrOnNetWorkCallback: Any?) {mLoginManager?.thirdPlatformLogin(openId, unionId, token, platformUserInfo, thirdPlatformType, contextOrOnNetWorkCallback)}
    @Deprecated(message = "已过时，请使用oneKeyLogin(opToken: String?, token: String?, mobileOperator: Int, contextOrOnNetWorkCallback: Any?, callBack: OnLoginCallback?)")
    override fun oneKeyLogin(opToken: String?, token: String?, mobileOperator: Int, contextOrOnNetWorkCallback: Any?) {mLoginManager?.oneKeyLogin(opToken, token, mobileOperator, contextOrOnNetWorkCallback)}
    /**
     * Follows the same storage rule as goLoginPage with a callback: the callback is recorded
     * first, then forwarded. The deprecated overload above forwards without touching the stored
     * callback.
     */
    override fun oneKeyLogin(opToken: String?, token: String?, mobileOperator: Int, contextOrOnNetWorkCallBack: Any?, callBack: OnLoginCallback?) {
        this.mCurrentCallback = callBack
        mLoginManager?.oneKeyLogin(opToken, token, mobileOperator, contextOrOnNetWorkCallBack, callBack)
    }
    /**
     * Logout does not clear the stored login callback. Only removeCurrentOnLoginCallback or a new
     * callback-taking call changes it.
     */
    override fun logout(contextOrOnNetWorkCallback: Any?) {mLoginManager?.logout(contextOrOnNetWorkCallback)}
    override fun logoutBecauseTokenDisabled(contextOrOnNetWorkCallback: Any?) {mLoginManager?.logoutBecauseTokenDisabled(contextOrOnNetWorkCallback)}
    /**
     * Each is...Api check asks the delegate whether an API identifier belongs to a given request.
     * Each answers false when its delegate is missing, so no identifier matches.
     */
    override fun isVerifyCodeLoginApi(api: String?): Boolean = if(mLoginManager != null) mLoginManager!!.isVerifyCodeLoginApi(api) else false
    override fun isPasswordLoginApi(api: String?): Boolean = if(mLoginManager != null) mLoginManager!!.isPasswordLoginApi(api) else false
    override fun isThirdPlatformLoginApi(api: String?): Boolean = if(mLoginManager != null) mLoginManager!!.isThirdPlatformLoginApi(api) else false
    override fun isOneKeyLoginApi(api: String?): Boolean = if(mLoginManager != null) mLoginManager!!.isOneKeyLoginApi(api) else false
    override fun isLogoutApi(api: String?): Boolean = if(mLoginManager != null) mLoginManager!!.isLogoutApi(api) else false
    /**
     * The success-event checks follow the same rule: without a login manager, no event is
     * recognised as a login or logout success.
     */
    override fun isPassWordLoginSuccessEvent(event: IEvent?): Boolean = if(mLoginManager != null) mLoginManager!!.isPassWordLoginSuccessEvent(event) else false
    override fun isVerifyCodeLoginSuccessEvent(event: IEvent?): Boolean = if(mLoginManager != null) mLoginManager!!.isVerifyCodeLoginSuccessEvent(event) else false
    override fun isOneKeyLoginSuccessEvent(event: IEvent?): Boolean = if(mLoginManager != null) mLoginManager!!.isOneKeyLoginSuccessEvent(event) else false
    override fun isThirdPlatformLoginSuccessEvent(event: IEvent?): Boolean = if(mLoginManager != null) mLoginManager!!.isThirdPlatformLoginSuccessEvent(event) else false
    override fun isLoginSuccessEvent(event: IEvent?): Boolean = if(mLoginManager != null) mLoginManager!!.isLoginSuccessEvent(event) else false
    override fun isLogoutSuccessEvent(event: IEvent?): Boolean = if(mLoginManager != null) mLoginManager!!.isLogoutSuccessEvent(event) else false
    override fun isSupportOneKeyLogin(): Boolean = if(mLoginManager != null) mLoginManager!!.isSupportOneKeyLogin() else false
    /**
     * The send...SuccessEvent methods forward the payload and return this object. With no login
     * manager no event is sent, yet the caller still gets this back and cannot tell the
     * difference.
     */
    override fun sendPassWordLoginSuccessEvent(info: Any?) : AccountManager {mLoginManager?.sendPassWordLoginSuccessEvent(info);return this}
    override fun sendVerifyCodeLoginSuccessEvent(info: Any?) : AccountManager {mLoginManager?.sendVerifyCodeLoginSuccessEvent(info);return this}
    override fun sendThirdPlatformLoginSuccessEvent(info: Any?) : AccountManager {mLoginManager?.sendThirdPlatformLoginSuccessEvent(info);return this}
    override fun sendOneKeyLoginSuccessEvent(info: Any?) : AccountManager {mLoginManager?.sendOneKeyLoginSuccessEvent(info);return this}
    override fun sendLogoutSuccessEvent(info: Any?) : AccountManager {mLoginManager?.sendLogoutSuccessEvent(info);return this}

    /**
     * Verification-code requests go only to the verify manager. If it is missing, the request is
     * dropped and the checks below answer false.
     */
    override fun getVerifyCode(areaCode: String?, account: String?, verifyCodeType: Int, contextOrOnNetWorkCallback: Any?) {mVerifyManager?.getVerifyCode(areaCode, account, verifyCodeType, contextOrOnNetWorkCallback)}
    override fun checkVerifyCode(account: String?, verifyCode: String?, verifyCodeType: Int, contextOrOnNetWorkCallback: Any?) {mVerifyManager?.checkVerifyCode(account, verifyCode, verifyCodeType, contextOrOnNetWorkCallback)}
    override fun isGetVerifyCodeApi(api: String?): Boolean = if(mVerifyManager != null) mVerifyManager!!.isGetVerifyCodeApi(api) else false
    override fun isCheckVerifyCodeApi(api: String?): Boolean = if(mVerifyManager != null) mVerifyManager!!.isCheckVerifyCodeApi(api) else false
    override fun isGetVerifyCodeSuccessEvent(event: IEvent?): Boolean = if(mVerifyManager != null) mVerifyManager!!.isGetVerifyCodeSuccessEvent(event) else false

    /**
     * Empty string when no OAuth manager is set.
     */
    override fun getCode(): String = mOauthManager?.getCode()?:""
    /**
     * Unlike the other OAuth getters, this one returns null when no OAuth manager is set, so
     * callers must handle null here.
     */
    override fun getAccessToken(): String? = mOauthManager?.getAccessToken()
    /**
     * Client id and secret both fall back to an empty string when no OAuth manager is set.
     */
    override fun getClientId(): String = mOauthManager?.getClientId()?:""
    override fun getClientSecret(): String = mOauthManager?.getClientSecret()?:""
    /**
     * Passes the token, null included, to the OAuth manager. Nothing is cached here, so
     * getAccessToken asks the delegate again each time.
     */
    override fun setAccessToken(token: String?) : AccountManager {mOauthManager?.setAccessToken(token);return this}
    /**
     * Returns this object as soon as the delegate call returns, without waiting for any result.
     */
    override fun authorizeToken(loginType: String?, contextOrOnNetWorkCallback: Any?) : AccountManager {mOauthManager?.authorizeToken(loginType, contextOrOnNetWorkCallback);return this}
    override fun isAuthorizeApi(api: String?): Boolean = if(mOauthManager != null) mOauthManager!!.isAuthorizeApi(api) else false
    override fun isTokenApi(api: String?): Boolean = if(mOauthManager != null) mOauthManager!!.isTokenApi(api) else false
    override fun isIdentityTokenApi(api: String?): Boolean = if(mOauthManager != null) mOauthManager!!.isIdentityTokenApi(api) else false
    override fun isParseIdTokenApi(api: String?): Boolean = if(mOauthManager != null) mOauthManager!!.isParseIdTokenApi(api) else false
    override fun isTokenSuccessEvent(event: IEvent?): Boolean = if(mOauthManager != null) mOauthManager!!.isTokenSuccessEvent(event) else false
    /**
     * Forwards the token info and returns this object for chaining.
     */
    override fun sendTokenSuccessEvent(tokenInfo: ITokenInfo?) : AccountManager {mOauthManager?.sendTokenSuccessEvent(tokenInfo);return this}
    override fun sendParseIdTokenSuccessEvent(parseIdTokenInfo: ITokenInfo?) : AccountManager {mOauthManager?.sendParseIdTokenSuccessEvent(parseIdTokenInfo);return this}

    /**
     * Answers false when no accounts manager is set, so a missing delegate reads as no phone
     * number bound.
     */
    override fun isBindPhoneNumber(): Boolean = if(mAccountsManager != null) mAccountsManager!!.isBindPhoneNumber() else false
    /**
     * Null when no accounts manager is set, otherwise the delegate's answer. This getter starts no
     * request; queryAccountManagerInfo is the separate call for that.
     */
    override fun getAccountManagerInfo(): IAccountManagerInfo<out IAccountInfo>? = mAccountsManager?.getAccountManagerInfo()
    /**
     * Account page navigation goes to the accounts manager, and with none set the call does
     * nothing.
     */
    override fun goCancelAccountPage(context: Context?) {mAccountsManager?.goCancelAccountPage(context)}
    override fun goAccountManagerPage(context: Context?) {mAccountsManager?.goAccountManagerPage(context)}
    override fun goBindingThirdPlatformAccountPage(thirdPlatformType: String, context: Context?) {mAccountsManager?.goBindingThirdPlatformAccountPage(thirdPlatformType, context)}
    override fun goUnbindThirdPlatformAccountPage(thirdPlatformType: String?, context: Context?) {mAccountsManager?.goUnbindThirdPlatformAccountPage(thirdPlatformType, context)}
    /**
     * Requests to the accounts manager are forwarded with their arguments unchanged and dropped
     * without error when the delegate is missing.
     */
    override fun queryAccountManagerInfo(contextOrOnNetWorkCallback: Any?) {mAccountsManager?.queryAccountManagerInfo(contextOrOnNetWorkCallback)}
    override fun cancelAccount(verifyCode: String?, contextOrOnNetWorkCallback: Any?) {mAccountsManager?.cancelAccount(verifyCode, contextOrOnNetWorkCallback)}
    override fun closeCancelAccount(contextOrOnNetWorkCallback: Any?) {mAccountsManager?.closeCancelAccount(contextOrOnNetWorkCallback)}
    override fun bindPhoneNumberWhenThirdPlatformLogin(phoneNumber: String?, verifyCode: String?, contextOrOnNetWorkCallback: Any?) {mAccountsManager?.bindPhoneNumberWhenThirdPlatformLogin(phoneNumber, verifyCode, contextOrOnNetWorkCallback)}
    override fun bindingThirdPlatformAccount(thirdPlatformType: String?, unionId: String?, contextOrOnNetWorkCallback: Any?) {mAccountsManager?.bindingThirdPlatformAccount(thirdPlatformType, unionId, contextOrOnNetWorkCallback)}
    override fun unbindThirdPlatformAccount(thirdPlatformType: String?, unionId: String?, contextOrOnNetWorkCallback: Any?) {mAccountsManager?.unbindThirdPlatformAccount(thirdPlatformType, unionId, contextOrOnNetWorkCallback)}
    override fun oneKeyBinding(opToken: String?, token: String?, mobileOperator: Int, contextOrOnNetWorkCallback: Any?) {mAccountsManager?.oneKeyBinding(opToken, token, mobileOperator, contextOrOnNetWorkCallback)}
    override fun bindPhoneNumber(phoneNumber: String?, verifyCode: String?, contextOrOnNetWorkCallback: Any?) {mAccountsManager?.bindPhoneNumber(phoneNumber, verifyCode, contextOrOnNetWorkCallback)}
    override fun changePhoneNumber(phoneNumber: String?, verifyCode: String?, contextOrOnNetWorkCallback: Any?) {mAccountsManager?.changePhoneNumber(phoneNumber, verifyCode, contextOrOnNetWorkCallback)}
    override fun bindEmail(email: String?, verifyCode: String?, contextOrOnNetWorkCallback: Any?) {mAccountsManager?.bindEmail(email, verifyCode, contextOrOnNetWorkCallback)}
    override fun changeEmail(email: String?, verifyCode: String?, contextOrOnNetWorkCallback: Any?) {mAccountsManager?.changeEmail(email, verifyCode, contextOrOnNetWorkCallback)}
    override fun resetPassWord(account: String?, verifyCode: String?, password: String?, contextOrOnNetWorkCallback: Any?) {mAccountsManager?.resetPassWord(account, verifyCode, password, contextOrOnNetWorkCallback)}
    /**
     * The first parameter, ccount, is forwarded as the delegate's first argument.
     */
    override fun changePassWord(ccount: String?, verifyCode: String?, password: String?, contextOrOnNetWorkCallback: Any?) {mAccountsManager?.changePassWord(ccount, verifyCode, password, contextOrOnNetWorkCallback)}
    /**
     * The accounts API checks answer false when no accounts manager is set.
     */
    override fun isQueryAccountManagerInfoApi(api: String?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isQueryAccountManagerInfoApi(api) else false
    override fun isCancelAccountApi(api: String?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isCancelAccountApi(api) else false
    override fun isCloseCancelAccountApi(api: String?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isCloseCancelAccountApi(api) else false
    override fun isBindingThirdPlatformAccountApi(api: String?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isBindingThirdPlatformAccountApi(api) else false
    override fun isUnbindThirdPlatformAccountApi(api: String?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isUnbindThirdPlatformAccountApi(api) else false
    override fun isBindPhoneNumberWhenThirdPlatformLoginApi(api: String?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isBindPhoneNumberWhenThirdPlatformLoginApi(api) else false
    override fun isOneKeyBindingApi(api: String?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isOneKeyBindingApi(api) else false
    override fun isBindPhoneNumberApi(api: String?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isBindPhoneNumberApi(api) else false
    override fun isChangePhoneNumberApi(api: String?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isChangePhoneNumberApi(api) else false
    override fun isBindEmailApi(api: String?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isBindEmailApi(api) else false
    override fun isChangeEmailApi(api: String?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isChangeEmailApi(api) else false
    override fun isResetPassWordApi(api: String?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isResetPassWordApi(api) else false
    override fun isChangePassWordApi(api: String?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isChangePassWordApi(api) else false
    /**
     * The accounts success-event checks answer false when no accounts manager is set.
     */
    override fun isCancelAccountSuccessEvent(event: IEvent?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isCancelAccountSuccessEvent(event) else false
    override fun isBindingThirdPlatformAccountSuccessEvent(event: IEvent?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isBindingThirdPlatformAccountSuccessEvent(event) else false
    override fun isUnBindThirdPlatformAccountSuccessEvent(event: IEvent?): Boolean = if(mAccountsManager != null) mAccountsManager!!.isUnBindThirdPlatformAccountSuccessEvent(event) else false
    /**
     * Returns this object typed as AccountManager, so callers can chain any further call of this
     * object.
     */
    override fun sendCancelAccountSuccessEvent(info: Any?) : AccountManager {mAccountsManager?.sendCancelAccountSuccessEvent(info);return this}
    /**
     * Declared to return IAccountsManager, so a call chained after this one sees only that
     * interface's members, even though the same object is returned.
     */
    override fun sendBindingThirdPlatformAccountSuccessEvent(info: Any?) : IAccountsManager {mAccountsManager?.sendBindingThirdPlatformAccountSuccessEvent(info);return this}
    override fun sendUnBindThirdPlatformAccountSuccessEvent(info: Any?) : IAccountsManager {mAccountsManager?.sendUnBindThirdPlatformAccountSuccessEvent(info);return this}
}
