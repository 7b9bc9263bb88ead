/*
 * Acts as a single facade for login, verification-code, OAuth, account and third-party-platform
 * features, implementing the account and platform interfaces by forwarding almost every call to
 * the matching Nvwa sub-manager. Setup runs one way: an init overload stores the environment,
 * registers a token STO entry with the H5 bridge using the environment's pdn, then hands presenter
 * classes to each sub-manager. Optional init* methods add agreements, page classes, counters and
 * stored values afterwards. The only state held here is environmentInfo, which the full init
 * writes and initOauth reads, so init must come before initOauth. Most configuration methods
 * return this object, so calls can be chained.
 */
package net.kd.systemnvwa

import android.content.Context
import net.kd.baseevent.IEvent
import net.kd.businessaccount.bean.AgreementInfo
import net.kd.businessnvwaaccount.NvwaAccountManager
import net.kd.businessnvwalogin.NvwaLoginManager
import net.kd.businessnvwalogin.widget.NvwaLoginPageView
import net.kd.businessnvwalogin.widget.NvwaOneKeyLoginPageView
import net.kd.businessnvwaoauth.NvwaOauthManager
import net.kd.businessnvwathirdplatform.NvwaThirdPlatformManager
import net.kd.businessnvwaverify.NvwaVerifyManager
import net.kd.businessnvwaverify.widget.NvwaVerifyPageView
import net.kd.functionuh5nbridge.UH5NBridgeManager
import net.kd.modeloauth.listener.ITokenInfo
import net.kd.modelthirdplatform.listener.IPlatformInfo
import net.kd.modelthirdplatform.listener.IPlatformUserInfo
import net.kd.modeluh5nbridge.bean.StoInfo
import net.kd.serviceaccount.listener.IAccountManager
import net.kd.serviceaccount.listener.IAccountsManager
import net.kd.serviceaccount.presenter.IAccountsPresenter
import net.kd.serviceencryption.listener.IEncryptionPresenter
import net.kd.servicelogin.listener.ILoginPresenter
import net.kd.servicelogin.listener.OnLoginCallback
import net.kd.servicenvwaaccount.presenter.AccountPresenter
import net.kd.servicenvwaencryption.presenter.EncryptionPresenter
import net.kd.servicenvwalogin.presenter.LoginPresenter
import net.kd.servicenvwaoauth.presenter.OauthPresenter
import net.kd.servicenvwaverify.presenter.VerifyPresenter
import net.kd.serviceoauth.listener.IOauthPresenter
import net.kd.serviceoauth.utils.OauthMMKV
import net.kd.serviceperson.utils.PersonMMKV
import net.kd.servicethirdplatform.ThirdPlatformManager
import net.kd.servicethirdplatform.listener.IThirdPlatformInfoManager
import net.kd.servicethirdplatform.listener.IThirdPlatformLoginManager
import net.kd.servicethirdplatform.listener.OnThirdPlatformLoginResultListener
import net.kd.serviceverify.listener.IVerifyPresenter
import net.kd.systemnvwa.bean.NvwaEnvironmentInfo

/**
 * 女娲系统管理器
 */
object NvwaManager : IAccountManager, IThirdPlatformInfoManager, IThirdPlatformLoginManager {

    /**
     * 当前环境，默认正式环境
     */
    var environmentInfo: NvwaEnvironmentInfo = NvwaEnvironmentInfo.build(0)
        /**
         * Only the seven-argument init can replace the environment; other code can read it but not
         * assign it.
         */
        private set

    /****************************************************系统基础配置相关函数*****************************************************/
    /**
     * 初始化女娲系统
     */
    fun init(environmentInfo: NvwaEnvironmentInfo) =
        init(
            environmentInfo,
            LoginPresenter::class.java,
            VerifyPresenter::class.java,
            OauthPresenter::class.java,
            ThirdPlatformManager,
            AccountPresenter::class.java,
            EncryptionPresenter::class.java
        )

    /**
     * 初始化女娲系统
     */
    fun init(
        environmentInfo: NvwaEnvironmentInfo,
        oauthClass: Class<out IOauthPresenter>
    ) = init(
        environmentInfo,
        LoginPresenter::class.java,
        VerifyPresenter::class.java,
        oauthClass,
        ThirdPlatformManager,
        AccountPresenter::class.java,
        EncryptionPresenter::class.java
    )

    /**
     * 初始化女娲系统
     */
    fun init(
        environmentInfo: NvwaEnvironmentInfo,
        loginClass: Class<out ILoginPresenter>,
        verifyCLass: Class<out IVerifyPresenter>,
        oauthClass: Class<out IOauthPresenter>,
        thirdPlatformManager: IThirdPlatformLoginManager?,
        accountClass: Class<out IAccountsPresenter>,
        encryptionClass: Class<out IEncryptionPresenter>?
    ): NvwaManager {
        // Stored first so that initOauth can later read redirectUrl from it. The lines below read
        // the parameter, which shadows this property, so this assignment does not change what they
        // see.
        this.environmentInfo = environmentInfo

        // 添加 STO 信息
        UH5NBridgeManager.addSto(
            StoInfo(
                "sto1001",
                "女娲凭证",
                "",
                "nvwa_access_token",
                environmentInfo.pdn
            )
        )

        // 初始化各模块
        NvwaLoginManager.init(loginClass, verifyCLass, oauthClass, encryptionClass)
        // The verify manager gets the same login, verify and oauth classes as the login manager,
        // but no encryption class. The oauth manager on the next line gets only the oauth class.
        NvwaVerifyManager.init(loginClass, verifyCLass, oauthClass)
        NvwaOauthManager.init(oauthClass)
        // The nullable encryptionClass reaches the account manager as given. Both short overloads
        // pass EncryptionPresenter here, so only direct callers of this overload can pass null.
        NvwaAccountManager.init(accountClass, encryptionClass)
        // Both account web URLs are copied from this environment when init runs. Changing the
        // environment therefore means calling init again, or these pages keep the old addresses.
        NvwaAccountManager.setAccountManagerWapUrl(environmentInfo.accountManagerWapUrl)
        NvwaAccountManager.setCancelAccountWapUrl(environmentInfo.cancelAccountWapUrl)
        // Nullable here. The shorter overloads always pass the ThirdPlatformManager object.
        NvwaThirdPlatformManager.init(thirdPlatformManager)

        // Returning this lets the result chain straight into initLogin, initOauth and the other
        // setup calls. The expression-bodied overloads also return it.
        return this
    }

    /****************************************************登录相关函数*****************************************************/

    /**
     * 初始化密码登录、验证码登录、第三方登录协议信息
     */
    fun initLogin(infos: List<AgreementInfo>): NvwaManager {
        // Sets agreements for the normal login pages only. One-key login agreements stay unset
        // unless the two-argument overload or initOneKeyLogin is called.
        NvwaLoginManager.setLoginAgreements(infos)
        // Always writes false, so calling this overload after one that passed true turns logout
        // without a network off again.
        NvwaLoginManager.isAbleLogoutWhenNoNetWork(false)
        return this
    }

    /**
     * 初始化密码登录、验证码登录、第三方登录、一键登录协议信息
     */
    fun initLogin(
        infos: List<AgreementInfo>,
        isAbleLogoutWhenNoNetWork: Boolean
    ): NvwaManager {
        // The same list is used for both ordinary and one-key login agreements. Callers who need
        // different texts should call initOneKeyLogin afterwards, because that overwrites only the
        // one-key list.
        NvwaLoginManager.setLoginAgreements(infos)
        NvwaLoginManager.setOneKeyLoginAgreements(infos)
        NvwaLoginManager.isAbleLogoutWhenNoNetWork(isAbleLogoutWhenNoNetWork)
        return this
    }

    /**
     * 初始化登录页面
     */
    fun initLoginPageClass(pageClass: Class<out NvwaLoginPageView>) = apply {
        // apply returns NvwaManager, so page-class setup can be chained with the other init calls.
        NvwaLoginManager.initLoginPageClass(pageClass)
    }

    /**
     * 初始化一键登录页面
     */
    fun initOneKeyLoginPageClass(pageClass: Class<out NvwaOneKeyLoginPageView>) = apply {
        NvwaLoginManager.initOneKeyLoginPageClass(pageClass)
    }

    /**
     * Login state is read from the login manager on each call; this object keeps no copy.
     */
    override fun isLogin() = NvwaLoginManager.isLogin()
    /**
     * Wrapped in apply, so the override returns this object instead of whatever the login
     * manager's setter returns.
     */
    override fun setLogin(isLogin: Boolean) = apply { NvwaLoginManager.setLogin(isLogin) }
    override fun isSupportOneKeyLogin() = NvwaLoginManager.isSupportOneKeyLogin()
    override fun getUserIdentity() = NvwaLoginManager.getUserIdentity()

    /**
     * Opens the login page with no way to hear the result. New code should use the overload below
     * that takes a callback.
     */
    @Deprecated("已过时，请使用goLoginPage(context: Context, callback: OnLoginCallBack)")
    override fun goLoginPage(context: Context?) = NvwaLoginManager.goLoginPage(context)
    /**
     * The callback is nullable and forwarded unchanged; this facade neither checks it nor calls
     * it.
     */
    override fun goLoginPage(context: Context?, callBack: OnLoginCallback?) {
        NvwaLoginManager.goLoginPage(context, callBack)
    }

    /**
     * The spread operator re-expands the vararg array, so the login manager receives separate
     * login-type values and not a single array argument.
     */
    override fun setGoLoginPagesIfNotOrder(vararg loginType: String?) = NvwaLoginManager.setGoLoginPagesIfNotOrder(*loginType)

    /**
     * Deprecated in favour of the callback overload of goLoginPage.
     */
    @Deprecated("已废弃，请使用goLoginPage(context: Context, callback: OnLoginCallBack)")
    override fun goLoginPageIfNot(context: Context?) = NvwaLoginManager.goLoginPageIfNot(context)
    override fun goPasswordLoginPage(context: Context?) = NvwaLoginManager.goPasswordLoginPage(context)
    override fun goVerifyCodeLoginPage(context: Context?) = NvwaLoginManager.goVerifyCodeLoginPage(context)
    override fun goOneKeyLoginPage(context: Context?) = NvwaLoginManager.goOneKeyLoginPage(context)
    /**
     * The platform type is a nullable string and is passed through unchanged. Nothing here checks
     * it against a known list.
     */
    override fun goThirdPlatformLoginPage(platformType: String?, context: Context?) {
        NvwaLoginManager.goThirdPlatformLoginPage(platformType, context)
    }

    /**
     * contextOrOnNetWorkCallBack is typed Any? and forwarded as is; this facade does not check
     * which form it holds.
     */
    override fun passwordLogin(username: String?, verifyCode: String?, contextOrOnNetWorkCallBack: Any?) {
        NvwaLoginManager.passwordLogin(username, verifyCode, contextOrOnNetWorkCallBack)
    }

    override fun verifyCodeLogin(
        username: String?,
        password: String?,
        isEmail: Boolean,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaLoginManager.verifyCodeLogin(username, password, isEmail, contextOrOnNetWorkCallBack)
    }

    /**
     * The shorter third-party login sends only ids and platform type. The overload below also
     * forwards the platform token and user info.
     */
    override fun thirdPlatformLogin(
        openId: String?,
        unionId: String?,
        thirdPlatformType: String?,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaLoginManager.thirdPlatformLogin(openId, unionId, thirdPlatformType, contextOrOnNetWorkCallBack)
    }

    override fun thirdPlatformLogin(
        openId: String?,
        unionId: String?,
        token: String?,
        platformUserInfo: IPlatformUserInfo?,
        thirdPlatformType: String?,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaLoginManager.thirdPlatformLogin(
            openId, unionId, token, platformUserInfo,
            thirdPlatformType, contextOrOnNetWorkCallBack
        )
    }

    /**
     * This form gets no login callback. The five-argument overload below adds an OnLoginCallback
     * and otherwise passes the same values.
     */
    @Deprecated("已过时，请使用oneKeyLogin(opToken: String?, token: String?, mobOperator: Int, context: Context, callback: OnLoginCallBack)")
    override fun oneKeyLogin(
        opToken: String?,
        token: String?,
        mobOperator: Int,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaLoginManager.oneKeyLogin(opToken, token, mobOperator, contextOrOnNetWorkCallBack)
    }

    override fun oneKeyLogin(
        opToken: String?,
        token: String?,
        mobileOperator: Int,
        contextOrOnNetWorkCallBack: Any?,
        callBack: OnLoginCallback?
    ) {
        NvwaLoginManager.oneKeyLogin(opToken, token, mobileOperator, contextOrOnNetWorkCallBack, callBack)
    }

    /**
     * Ordinary logout. The separate method below is for the case where the token has been
     * disabled, so callers should pick the one that matches the reason.
     */
    override fun logout(contextOrOnNetWorkCallBack: Any?) {
        NvwaLoginManager.logout(contextOrOnNetWorkCallBack)
    }

    /**
     * Forwarded as a separate entry point, which lets the login manager handle a forced logout
     * apart from one the user asked for.
     */
    override fun logoutBecauseTokenDisabled(contextOrOnNetWorkCallBack: Any?) {
        NvwaLoginManager.logoutBecauseTokenDisabled(contextOrOnNetWorkCallBack)
    }

    /**
     * These predicates take an API string, for example from a network response handler, and
     * forward it unchanged to the login manager to classify.
     */
    override fun isVerifyCodeLoginApi(api: String?) = NvwaLoginManager.isVerifyCodeLoginApi(api)
    override fun isPasswordLoginApi(api: String?) = NvwaLoginManager.isPasswordLoginApi(api)
    override fun isThirdPlatformLoginApi(api: String?) = NvwaLoginManager.isThirdPlatformLoginApi(api)
    override fun isOneKeyLoginApi(api: String?) = NvwaLoginManager.isOneKeyLoginApi(api)
    override fun isLogoutApi(api: String?) = NvwaLoginManager.isLogoutApi(api)
    override fun isPassWordLoginSuccessEvent(event: IEvent?) = NvwaLoginManager.isPassWordLoginSuccessEvent(event)
    override fun isVerifyCodeLoginSuccessEvent(event: IEvent?) = NvwaLoginManager.isVerifyCodeLoginSuccessEvent(event)
    override fun isOneKeyLoginSuccessEvent(event: IEvent?) = NvwaLoginManager.isOneKeyLoginSuccessEvent(event)
    override fun isThirdPlatformLoginSuccessEvent(event: IEvent?) = NvwaLoginManager.isThirdPlatformLoginSuccessEvent(event)

    /**
     * A logical OR of the four login-type checks that stops at the first match. Example: for a
     * one-key success event, the password and verify-code checks return false, the one-key check
     * returns true, and the third-party check is never called. Logout events are not included; use
     * isLogoutSuccessEvent for those.
     */
    override fun isLoginSuccessEvent(event: IEvent?) =
        isPassWordLoginSuccessEvent(event) ||
                isVerifyCodeLoginSuccessEvent(event) ||
                isOneKeyLoginSuccessEvent(event) ||
                isThirdPlatformLoginSuccessEvent(event)

    override fun isLogoutSuccessEvent(event: IEvent?) = NvwaLoginManager.isLogoutSuccessEvent(event)
    /**
     * Each send* method posts through the login manager and then returns this object, so further
     * calls can be chained.
     */
    override fun sendPassWordLoginSuccessEvent(info: Any?) = apply { NvwaLoginManager.sendPassWordLoginSuccessEvent(info) }
    override fun sendVerifyCodeLoginSuccessEvent(info: Any?) = apply { NvwaLoginManager.sendVerifyCodeLoginSuccessEvent(info) }
    override fun sendThirdPlatformLoginSuccessEvent(info: Any?) = apply { NvwaLoginManager.sendThirdPlatformLoginSuccessEvent(info) }
    override fun sendOneKeyLoginSuccessEvent(info: Any?) = apply { NvwaLoginManager.sendOneKeyLoginSuccessEvent(info) }
    override fun sendLogoutSuccessEvent(info: Any?) = apply { NvwaLoginManager.sendLogoutSuccessEvent(info) }

    /****************************************************第三方授权相关函数*****************************************************/

    /**
     * 初始化授权客户端信息
     */
    fun initOauth(client_id: String?, client_secret: String?) = apply {
        // Client credentials are written straight into OauthMMKV storage, not through
        // NvwaOauthManager.
        OauthMMKV.setClientId(client_id)
        OauthMMKV.setClientSecret(client_secret)
        // Reads the redirect URL of the environment stored at this moment. Called before init, it
        // stores the default environment's redirect, and later init calls do not update it.
        OauthMMKV.setRedirectUri(environmentInfo.redirectUrl)
    }

    /**
     * Getters read through the oauth manager on each call, so they reflect values written by
     * initOauth or setAccessToken.
     */
    override fun getCode() = NvwaOauthManager.getCode()
    override fun getClientId() = NvwaOauthManager.getClientId()
    override fun getClientSecret() = NvwaOauthManager.getClientSecret()
    override fun getAccessToken() = NvwaOauthManager.getAccessToken()
    /**
     * Starts token authorization for the given login type and returns this object right away,
     * without waiting for the outcome.
     */
    override fun authorizeToken(loginType: String?, contextOrOnNetWorkCallBack: Any?) = apply {
        NvwaOauthManager.authorizeToken(loginType, contextOrOnNetWorkCallBack)
    }

    /**
     * API classifiers for the authorize, token, identity-token and parse-id-token requests. Each
     * forwards the string to the oauth manager unchanged.
     */
    override fun isAuthorizeApi(api: String?) = NvwaOauthManager.isAuthorizeApi(api)
    override fun isTokenApi(api: String?) = NvwaOauthManager.isTokenApi(api)
    override fun isIdentityTokenApi(api: String?) = NvwaOauthManager.isIdentityTokenApi(api)
    override fun isParseIdTokenApi(api: String?) = NvwaOauthManager.isParseIdTokenApi(api)
    /**
     * Forwards the token to the oauth manager and returns this object. Storing it is up to that
     * manager.
     */
    override fun setAccessToken(token: String?) = apply { NvwaOauthManager.setAccessToken(token) }
    override fun isTokenSuccessEvent(event: IEvent?) = NvwaOauthManager.isTokenSuccessEvent(event)
    /**
     * Posts a token success event carrying the given token info. isTokenSuccessEvent above is the
     * matching check.
     */
    override fun sendTokenSuccessEvent(tokenIndo: ITokenInfo?) = apply { NvwaOauthManager.sendTokenSuccessEvent(tokenIndo) }
    override fun sendParseIdTokenSuccessEvent(parseIdTokenInfo: ITokenInfo?) = apply {
        NvwaOauthManager.sendParseIdTokenSuccessEvent(parseIdTokenInfo)
    }

    /****************************************************验证码相关函数*****************************************************/

    /**
     * 初始化验证码计数
     */
    fun initVerifyCodeCount(count: Int) = apply { NvwaVerifyManager.initVerifyCodeCount(count) }

    /**
     * 初始化验证页面
     */
    fun initVerifyPageClass(pageClass: Class<out NvwaVerifyPageView>) = apply {
        // Registers the page class used for verification screens. apply keeps chaining possible.
        NvwaVerifyManager.initVerifyPageClass(pageClass)
    }

    /**
     * Requests a code for the account in the given area code. verifyCodeType is an Int passed
     * through without range checks.
     */
    override fun getVerifyCode(
        areaCode: String?,
        account: String?,
        verifyCodeType: Int,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaVerifyManager.getVerifyCode(areaCode, account, verifyCodeType, contextOrOnNetWorkCallBack)
    }

    /**
     * Checks a code entered by the user against the same kind of verifyCodeType used when it was
     * requested.
     */
    override fun checkVerifyCode(
        account: String?,
        verifyCode: String?,
        verifyCodeType: Int,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaVerifyManager.checkVerifyCode(account, verifyCode, verifyCodeType, contextOrOnNetWorkCallBack)
    }

    /**
     * Classifies API strings for the get-code and check-code requests.
     */
    override fun isGetVerifyCodeApi(api: String?) = NvwaVerifyManager.isGetVerifyCodeApi(api)
    override fun isCheckVerifyCodeApi(api: String?) = NvwaVerifyManager.isCheckVerifyCodeApi(api)

    @Deprecated("暂未实现")
    override fun isGetVerifyCodeSuccessEvent(event: IEvent?) =
        NvwaVerifyManager.isGetVerifyCodeSuccessEvent(event)

    /****************************************************用户管理相关函数*****************************************************/

    /**
     * 初始化用户管理信息
     */
    fun initPerson(appTag: String?) = apply { PersonMMKV.setAppTag(appTag) }

    /**
     * Reads the account manager's current answer directly; nothing is cached in this object.
     */
    override fun isBindPhoneNumber() = NvwaAccountManager.isBindPhoneNumber()
    override fun getAccountManagerInfo() = NvwaAccountManager.getAccountManagerInfo()
    /**
     * Both page openers use the web URLs given to the account manager during init.
     */
    override fun goCancelAccountPage(context: Context?) = NvwaAccountManager.goCancelAccountPage(context)
    override fun goAccountManagerPage(context: Context?) = NvwaAccountManager.goAccountManagerPage(context)
    /**
     * Unlike the unbind page below, binding requires a non-null platform type at this interface.
     */
    override fun goBindingThirdPlatformAccountPage(thirdPlatformType: String, context: Context?) {
        NvwaAccountManager.goBindingThirdPlatformAccountPage(thirdPlatformType, context)
    }

    override fun goUnbindThirdPlatformAccountPage(thirdPlatformType: String?, context: Context?) {
        NvwaAccountManager.goUnbindThirdPlatformAccountPage(thirdPlatformType, context)
    }

    /**
     * Queries account info from the server. Results go through the context or network callback
     * argument, not through a return value.
     */
    override fun queryAccountManagerInfo(contextOrOnNetWorkCallBack: Any?) {
        NvwaAccountManager.queryAccountManagerInfo(contextOrOnNetWorkCallBack)
    }

    /**
     * Cancelling the account needs a verification code. closeCancelAccount below is a separate
     * request that goes through the same manager.
     */
    override fun cancelAccount(verifyCode: String?, contextOrOnNetWorkCallBack: Any?) {
        NvwaAccountManager.cancelAccount(verifyCode, contextOrOnNetWorkCallBack)
    }

    override fun closeCancelAccount(contextOrOnNetWorkCallBack: Any?) {
        NvwaAccountManager.closeCancelAccount(contextOrOnNetWorkCallBack)
    }

    /**
     * Binding and unbinding both identify the platform account by its union id.
     */
    override fun bindingThirdPlatformAccount(
        thirdPlatformType: String?,
        unionId: String?,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaAccountManager.bindingThirdPlatformAccount(thirdPlatformType, unionId, contextOrOnNetWorkCallBack)
    }

    override fun unbindThirdPlatformAccount(
        thirdPlatformType: String?,
        unionId: String?,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaAccountManager.unbindThirdPlatformAccount(thirdPlatformType, unionId, contextOrOnNetWorkCallBack)
    }

    /**
     * Binds a number through the one-key operator tokens, like oneKeyLogin but routed to the
     * account manager.
     */
    override fun oneKeyBinding(
        opToken: String?,
        token: String?,
        mobileOperator: Int,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaAccountManager.oneKeyBinding(opToken, token, mobileOperator, contextOrOnNetWorkCallBack)
    }

    /**
     * Normal phone binding. The next method is a separate route used during third-party login and
     * has its own API check.
     */
    override fun bindPhoneNumber(
        phoneNumber: String?,
        verifyCode: String?,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaAccountManager.bindPhoneNumber(phoneNumber, verifyCode, contextOrOnNetWorkCallBack)
    }

    override fun bindPhoneNumberWhenThirdPlatformLogin(
        phoneNumber: String?,
        verifyCode: String?,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaAccountManager.bindPhoneNumberWhenThirdPlatformLogin(
            phoneNumber, verifyCode, contextOrOnNetWorkCallBack
        )
    }

    /**
     * Changing a phone number takes the same arguments as binding one, but goes to a different
     * account-manager call.
     */
    override fun changePhoneNumber(
        phoneNumber: String?,
        verifyCode: String?,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaAccountManager.changePhoneNumber(phoneNumber, verifyCode, contextOrOnNetWorkCallBack)
    }

    /**
     * The email bind and change methods mirror the phone ones, each with its own API predicate
     * further down.
     */
    override fun bindEmail(
        email: String?,
        verifyCode: String?,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaAccountManager.bindEmail(email, verifyCode, contextOrOnNetWorkCallBack)
    }

    override fun changeEmail(
        email: String?,
        verifyCode: String?,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaAccountManager.changeEmail(email, verifyCode, contextOrOnNetWorkCallBack)
    }

    /**
     * Reset and change password take the same four arguments and forward them in the same order;
     * they differ only in the account-manager method called.
     */
    override fun resetPassWord(
        account: String?,
        verifyCode: String?,
        password: String?,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaAccountManager.resetPassWord(account, verifyCode, password, contextOrOnNetWorkCallBack)
    }

    override fun changePassWord(
        account: String?,
        verifyCode: String?,
        password: String?,
        contextOrOnNetWorkCallBack: Any?
    ) {
        NvwaAccountManager.changePassWord(account, verifyCode, password, contextOrOnNetWorkCallBack)
    }

    /**
     * The account API predicates map one to one onto the request methods above.
     */
    override fun isQueryAccountManagerInfoApi(api: String?) =
        NvwaAccountManager.isQueryAccountManagerInfoApi(api)

    override fun isCancelAccountApi(api: String?) = NvwaAccountManager.isCancelAccountApi(api)
    override fun isCloseCancelAccountApi(api: String?) =
        NvwaAccountManager.isCloseCancelAccountApi(api)

    override fun isBindingThirdPlatformAccountApi(api: String?) =
        NvwaAccountManager.isBindingThirdPlatformAccountApi(api)

    override fun isUnbindThirdPlatformAccountApi(api: String?) =
        NvwaAccountManager.isUnbindThirdPlatformAccountApi(api)

    override fun isBindPhoneNumberWhenThirdPlatformLoginApi(api: String?) =
        NvwaAccountManager.isBindPhoneNumberWhenThirdPlatformLoginApi(api)

    override fun isOneKeyBindingApi(api: String?) = NvwaAccountManager.isOneKeyBindingApi(api)
    override fun isBindPhoneNumberApi(api: String?) = NvwaAccountManager.isBindPhoneNumberApi(api)
    override fun isChangePhoneNumberApi(api: String?) =
        NvwaAccountManager.isChangePhoneNumberApi(api)

    override fun isBindEmailApi(api: String?) = NvwaAccountManager.isBindEmailApi(api)
    override fun isChangeEmailApi(api: String?) = NvwaAccountManager.isChangeEmailApi(api)
    override fun isResetPassWordApi(api: String?) = NvwaAccountManager.isResetPassWordApi(api)
    override fun isChangePassWordApi(api: String?) = NvwaAccountManager.isChangePassWordApi(api)
    /**
     * Account success-event checks cover cancel, bind and unbind only.
     */
    override fun isCancelAccountSuccessEvent(event: IEvent?) =
        NvwaAccountManager.isCancelAccountSuccessEvent(event)

    override fun isBindingThirdPlatformAccountSuccessEvent(event: IEvent?) =
        NvwaAccountManager.isBindingThirdPlatformAccountSuccessEvent(event)

    override fun isUnBindThirdPlatformAccountSuccessEvent(event: IEvent?) =
        NvwaAccountManager.isUnBindThirdPlatformAccountSuccessEvent(event)

    /**
     * The return type is inferred from apply as NvwaManager. The two methods below declare
     * IAccountsManager explicitly but still return this same object.
     */
    override fun sendCancelAccountSuccessEvent(info: Any?) =
        apply { NvwaAccountManager.sendCancelAccountSuccessEvent(info) }

    override fun sendBindingThirdPlatformAccountSuccessEvent(info: Any?): IAccountsManager =
        apply { NvwaAccountManager.sendBindingThirdPlatformAccountSuccessEvent(info) }

    override fun sendUnBindThirdPlatformAccountSuccessEvent(info: Any?): IAccountsManager =
        apply { NvwaAccountManager.sendUnBindThirdPlatformAccountSuccessEvent(info) }

    /****************************************************第三方平台相关函数*****************************************************/

    override fun getPlatformInfo(thirdPlatformType: String) =
        NvwaThirdPlatformManager.getPlatformInfo(thirdPlatformType)

    /**
     * Stores platform info through the third-party platform manager. removePlatformInfo below
     * clears it via the same manager.
     */
    override fun setPlatformInfo(info: IPlatformInfo?) =
        apply { NvwaThirdPlatformManager.setPlatformInfo(info) }

    override fun removePlatformInfo(): IThirdPlatformInfoManager = apply { NvwaThirdPlatformManager.removePlatformInfo() }
    /**
     * User id, union id and open id are looked up per platform type, and this facade requires a
     * non-null type for each.
     */
    override fun getUserId(thirdPlatformType: String) =
        NvwaThirdPlatformManager.getUserId(thirdPlatformType)

    override fun getUnionId(thirdPlatformType: String) =
        NvwaThirdPlatformManager.getUnionId(thirdPlatformType)

    override fun getOpenId(thirdPlatformType: String) =
        NvwaThirdPlatformManager.getOpenId(thirdPlatformType)

    /**
     * Starts third-party login. The result goes to the listener, not to a return value.
     */
    override fun login(
        thirdPlatformType: String?,
        listener: OnThirdPlatformLoginResultListener?,
        vararg takeDatas: Any?
    ) {
        // The spread operator passes each extra datum as its own vararg element, not as one array.
        NvwaThirdPlatformManager.login(thirdPlatformType, listener, *takeDatas)
    }

    /**
     * 初始化一键登录协议信息
     */
    fun initOneKeyLogin(infos: List<AgreementInfo>) = apply {
        // Sets only the one-key agreements, so it can follow the single-argument initLogin, which
        // leaves them unset.
        NvwaLoginManager.setOneKeyLoginAgreements(infos)
    }

}
