/*
 * Holds the account module's configuration in one process-wide object and forwards each account
 * request to a presenter looked up per call. init stores the presenter classes and builds
 * apiChecker, and the request methods, api checks and password encryption all read that stored
 * state, so it should run before them. Each request method resolves both the presenter and its
 * spread callback array from the same contextOrOnNetWorkCallBack argument. The page methods open
 * routed activities with the configured wap addresses. Success events are sent through
 * AccountsEventUtils and recognised by comparing against the CommonAccountEvent constants.
 */
package net.kd.businessnvwaaccount

import android.content.Context
import net.kd.baseevent.IEvent
import net.kd.baselog.LogUtils
import net.kd.businessaccount.utils.PresenterUtils
import net.kd.businessnvwathirdplatform.NvwaThirdPlatformManager
import net.kd.constantevent.event.CommonAccountEvent
import net.kd.modelaccount.listener.IAccountInfo
import net.kd.modelaccount.listener.IAccountManagerInfo
import net.kd.modelnvwaaccount.bean.AccountManagerInfo
import net.kd.modelthirdplatform.listener.IPlatformInfo
import net.kd.serviceaccount.presenter.IAccountsPresenter
import net.kd.serviceaccount.utils.AccountsEventUtils
import net.kd.serviceaccount.utils.AccountsManagerMMKV
import net.kd.serviceencryption.listener.IEncryptionPresenter
import net.kd.servicenvwaperson.utils.PersonRouteUtils
import net.kd.servicethirdplatform.listener.SimpleOnThirdPlatformLoginResultListener

/**
 * 女娲账号模块管理器：账号管理信息、注销、绑定/解绑、修改密码与账号管理页面
 */
object NvwaAccountManager {

    /**
     * Log tag, used when unbinding is asked for without a platform type.
     */
    private const val Tag = "business-nvwaaccount"

    /**
     * Class from which presenter() obtains a presenter on each request; it is null until init.
     */
    private var accountPresenterClass: Class<out IAccountsPresenter>? = null
    /**
     * Passed with the raw password to PresenterUtils.encrypt in resetPassWord and changePassWord.
     */
    private var encryptionPresenterClass: Class<out IEncryptionPresenter>? = null

    /**
     * 仅用于判断接口的实例，不发起请求
     */
    private var apiChecker: IAccountsPresenter? = null

    /**
     * Passed to the account management route, and read again by AccountManagerActivity when it is
     * opened with an empty address; it is null until setAccountManagerWapUrl runs.
     */
    private var accountManagerWapUrl: String? = null
    /**
     * Passed to the cancel route, and read again by CancelAccountActivity when its intent carries
     * no address; it is null until setCancelAccountWapUrl runs.
     */
    private var cancelAccountWapUrl: String? = null

    /**
     * Calling init again replaces both classes and rebuilds apiChecker, so the checker always
     * comes from the current account class.
     */
    fun init(accountClass: Class<out IAccountsPresenter>?, encryptionClass: Class<out IEncryptionPresenter>?) {
        accountPresenterClass = accountClass
        encryptionPresenterClass = encryptionClass
        // Built once here with a null context, so every is...Api call answers from this same
        // instance until init runs again.
        apiChecker = PresenterUtils.get(null, accountClass)
    }

    fun getAccountPresenterClass(): Class<out IAccountsPresenter>? = accountPresenterClass

    fun setAccountManagerWapUrl(url: String?) {
        accountManagerWapUrl = url
    }

    fun getAccountManagerWapUrl(): String? = accountManagerWapUrl

    fun setCancelAccountWapUrl(url: String?) {
        cancelAccountWapUrl = url
    }

    fun getCancelAccountWapUrl(): String? = cancelAccountWapUrl

    /**
     * Answered from local MMKV storage, so it reflects the stored record rather than a server
     * query.
     */
    fun isBindPhoneNumber(): Boolean = AccountsManagerMMKV.hadBindPhoneNumber()

    /**
     * Reads the stored record as AccountManagerInfo, this module's implementation of
     * IAccountManagerInfo.
     */
    fun getAccountManagerInfo(): IAccountManagerInfo<out IAccountInfo>? =
        AccountsManagerMMKV.getInfo(AccountManagerInfo::class.java)

    /**
     * Logs the start of the process before routing; the second route argument is an empty string,
     * and the address comes from setCancelAccountWapUrl.
     */
    fun goCancelAccountPage(context: Context?) {
        LogUtils.processStart(this, "\u5973\u5a32\u6ce8\u9500")
        PersonRouteUtils.goCancelAccountActivity(context, "", cancelAccountWapUrl)
    }

    /**
     * Same route pattern as the cancel page, using the address from setAccountManagerWapUrl.
     */
    fun goAccountManagerPage(context: Context?) {
        PersonRouteUtils.goAccountManagerActivity(context, "", accountManagerWapUrl)
    }

    /**
     * 先在第三方平台授权，授权成功后以其 unionId 绑定
     */
    fun goBindingThirdPlatformAccountPage(thirdPlatformType: String, context: Context?) {
        // Only onComplete is overridden, so the bind request goes out only from that callback; a
        // null info still reaches it, with a null unionId.
        NvwaThirdPlatformManager.login(thirdPlatformType, object : SimpleOnThirdPlatformLoginResultListener() {
            override fun onComplete(info: IPlatformInfo?, code: Int, map: HashMap<String, Any>?) {
                // The Context is passed as contextOrOnNetWorkCallBack, so the presenter and the
                // callbacks are both derived from it.
                bindingThirdPlatformAccount(thirdPlatformType, info?.unionId, context)
            }
        })
    }

    /**
     * 以保存的该平台 unionId 解绑
     */
    fun goUnbindThirdPlatformAccountPage(thirdPlatformType: String?, context: Context?) {
        // A null type is logged and ignored, because the saved unionId can only be looked up by
        // type.
        if (thirdPlatformType == null) {
            LogUtils.e(Tag, "The thirdPlatformType must cannot be Null !")
            return
        }
        // The unionId comes from NvwaThirdPlatformManager's saved value for this type, with no new
        // authorisation.
        unbindThirdPlatformAccount(thirdPlatformType, NvwaThirdPlatformManager.getUnionId(thirdPlatformType), context)
    }

    /**
     * contextOrOnNetWorkCallBack is typed Any so that callers can pass either a Context or a
     * network callback; the same value chooses both the presenter and the spread callback array.
     */
    fun queryAccountManagerInfo(contextOrOnNetWorkCallBack: Any?) {
        presenter(contextOrOnNetWorkCallBack)?.queryAccountManagerInfo(*callbacks(contextOrOnNetWorkCallBack))
    }

    /**
     * When presenter() yields null, the ?. call skips the request and no callback is invoked from
     * here; the same holds for every request method below.
     */
    fun cancelAccount(verifyCode: String?, contextOrOnNetWorkCallBack: Any?) {
        presenter(contextOrOnNetWorkCallBack)?.cancelAccount(verifyCode, *callbacks(contextOrOnNetWorkCallBack))
    }

    fun closeCancelAccount(contextOrOnNetWorkCallBack: Any?) {
        presenter(contextOrOnNetWorkCallBack)?.closeCancelAccount(*callbacks(contextOrOnNetWorkCallBack))
    }

    fun bindingThirdPlatformAccount(thirdPlatformType: String?, unionId: String?, contextOrOnNetWorkCallBack: Any?) {
        presenter(contextOrOnNetWorkCallBack)
            ?.bindingThirdPlatformAccount(thirdPlatformType, unionId, *callbacks(contextOrOnNetWorkCallBack))
    }

    fun unbindThirdPlatformAccount(thirdPlatformType: String?, unionId: String?, contextOrOnNetWorkCallBack: Any?) {
        presenter(contextOrOnNetWorkCallBack)
            ?.unbindThirdPlatformAccount(thirdPlatformType, unionId, *callbacks(contextOrOnNetWorkCallBack))
    }

    fun oneKeyBinding(opToken: String?, token: String?, mobileOperator: Int, contextOrOnNetWorkCallBack: Any?) {
        presenter(contextOrOnNetWorkCallBack)
            ?.oneKeyBinding(opToken, token, mobileOperator, *callbacks(contextOrOnNetWorkCallBack))
    }

    fun bindPhoneNumber(phoneNumber: String?, verifyCode: String?, contextOrOnNetWorkCallBack: Any?) {
        presenter(contextOrOnNetWorkCallBack)
            ?.bindPhoneNumber(phoneNumber, verifyCode, *callbacks(contextOrOnNetWorkCallBack))
    }

    fun bindPhoneNumberWhenThirdPlatformLogin(phoneNumber: String?, verifyCode: String?, contextOrOnNetWorkCallBack: Any?) {
        presenter(contextOrOnNetWorkCallBack)
            ?.bindPhoneNumberWhenThirdPlatformLogin(phoneNumber, verifyCode, *callbacks(contextOrOnNetWorkCallBack))
    }

    fun changePhoneNumber(phoneNumber: String?, verifyCode: String?, contextOrOnNetWorkCallBack: Any?) {
        presenter(contextOrOnNetWorkCallBack)
            ?.changePhoneNumber(phoneNumber, verifyCode, *callbacks(contextOrOnNetWorkCallBack))
    }

    fun bindEmail(email: String?, verifyCode: String?, contextOrOnNetWorkCallBack: Any?) {
        presenter(contextOrOnNetWorkCallBack)?.bindEmail(email, verifyCode, *callbacks(contextOrOnNetWorkCallBack))
    }

    fun changeEmail(email: String?, verifyCode: String?, contextOrOnNetWorkCallBack: Any?) {
        presenter(contextOrOnNetWorkCallBack)?.changeEmail(email, verifyCode, *callbacks(contextOrOnNetWorkCallBack))
    }

    /**
     * The account comes first here, then the encrypted password, then the code; changePassWord
     * passes the password before the account.
     */
    fun resetPassWord(account: String?, verifyCode: String?, password: String?, contextOrOnNetWorkCallBack: Any?) {
        presenter(contextOrOnNetWorkCallBack)?.resetPassWord(account, PresenterUtils.encrypt(contextOrOnNetWorkCallBack, encryptionPresenterClass, password),
            verifyCode, *callbacks(contextOrOnNetWorkCallBack))
    }

    /**
     * The encrypted password is passed before the account in this call, the reverse of
     * resetPassWord's order.
     */
    fun changePassWord(account: String?, verifyCode: String?, password: String?, contextOrOnNetWorkCallBack: Any?) {
        presenter(contextOrOnNetWorkCallBack)?.changePassWord(PresenterUtils.encrypt(contextOrOnNetWorkCallBack, encryptionPresenterClass, password), account,
            verifyCode, *callbacks(contextOrOnNetWorkCallBack))
    }

    /**
     * Each check asks apiChecker whether a response's api string belongs to that request, and
     * answers false when apiChecker is null, as it is before init.
     */
    fun isQueryAccountManagerInfoApi(api: String?): Boolean = apiChecker?.isQueryAccountManagerInfoApi(api) ?: false
    fun isCancelAccountApi(api: String?): Boolean = apiChecker?.isCancelAccountApi(api) ?: false
    fun isCloseCancelAccountApi(api: String?): Boolean = apiChecker?.isCloseCancelAccountApi(api) ?: false
    fun isBindingThirdPlatformAccountApi(api: String?): Boolean = apiChecker?.isBindingThirdPlatformAccountApi(api) ?: false
    fun isUnbindThirdPlatformAccountApi(api: String?): Boolean = apiChecker?.isUnbindThirdPlatformAccountApi(api) ?: false
    fun isBindPhoneNumberWhenThirdPlatformLoginApi(api: String?): Boolean =
        apiChecker?.isBindPhoneNumberWhenThirdPlatformLoginApi(api) ?: false
    fun isOneKeyBindingApi(api: String?): Boolean = apiChecker?.isOneKeyBindingApi(api) ?: false
    fun isBindPhoneNumberApi(api: String?): Boolean = apiChecker?.isBindPhoneNumberApi(api) ?: false
    fun isChangePhoneNumberApi(api: String?): Boolean = apiChecker?.isChangePhoneNumberApi(api) ?: false
    fun isBindEmailApi(api: String?): Boolean = apiChecker?.isBindEmailApi(api) ?: false
    fun isChangeEmailApi(api: String?): Boolean = apiChecker?.isChangeEmailApi(api) ?: false
    fun isResetPassWordApi(api: String?): Boolean = apiChecker?.isResetPassWordApi(api) ?: false
    fun isChangePassWordApi(api: String?): Boolean = apiChecker?.isChangePassWordApi(api) ?: false

    /**
     * Event checks need no presenter; a null event answers false.
     */
    fun isCancelAccountSuccessEvent(event: IEvent?): Boolean = event?.isIt(CommonAccountEvent.Cancel_Account) ?: false
    fun isBindingThirdPlatformAccountSuccessEvent(event: IEvent?): Boolean =
        event?.isIt(CommonAccountEvent.Binding_Third_Party_Account) ?: false
    fun isUnBindThirdPlatformAccountSuccessEvent(event: IEvent?): Boolean =
        event?.isIt(CommonAccountEvent.Unbind_Third_Party_Account) ?: false

    /**
     * Senders hand info to AccountsEventUtils; CancelAccountActivity finishes when it receives a
     * Cancel_Account event.
     */
    fun sendCancelAccountSuccessEvent(info: Any?) {
        AccountsEventUtils.sendCancelAccountEvent(info)
    }

    fun sendBindingThirdPlatformAccountSuccessEvent(info: Any?) {
        AccountsEventUtils.sendBindingThirdPlatformAccountEvent(info)
    }

    fun sendUnBindThirdPlatformAccountSuccessEvent(info: Any?) {
        AccountsEventUtils.sendUnBindThirdPlatformAccountSuccessEvent(info)
    }

    /**
     * The single lookup behind every request method, so all of them use the class given to init.
     */
    private fun presenter(contextOrOnNetWorkCallBack: Any?): IAccountsPresenter? =
        PresenterUtils.get(contextOrOnNetWorkCallBack, accountPresenterClass)

    /**
     * Turns the same argument into the vararg callback array that each request spreads.
     */
    private fun callbacks(contextOrOnNetWorkCallBack: Any?) = PresenterUtils.callbacks(contextOrOnNetWorkCallBack)
}
