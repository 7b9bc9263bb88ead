package net.kd.businessnvwaperson

import android.app.Activity
import android.content.Context
import net.kd.basedata.IBaseData
import net.kd.baselog.LogUtils
import net.kd.baselog.bean.LogArgumentsInfo
import net.kd.baseevent.IEvent
import net.kd.businessnvwaperson.activity.AccountManagerActivity
import net.kd.constantevent.event.CommonPersonEvent
import net.kd.modelperson.listener.IPersonInfo
import net.kd.modelthirdplatform.listener.IPlatformInfo
import net.kd.servicenvwalogin.data.ThirdPlatformTargetTypeMaps
import net.kd.servicenvwaperson.utils.PersonRouteUtils
import net.kd.serviceperson.listener.IPersonManager
import net.kd.serviceperson.listener.IPersonPresenter
import net.kd.serviceperson.utils.PersonEventUtils
import net.kd.serviceperson.utils.PersonMMKV
import net.kd.servicethirdplatform.ThirdPlatformManager
import net.kd.servicethirdplatform.listener.SimpleOnThirdPlatformLoginResultListener

object NvwaPersonManager : IPersonManager {

    @JvmStatic
    fun init(personClass: Class<out IPersonPresenter>) {
        NvwaPersonManager.personPresenterClass = personClass
        AccountManagerActivity.setPresenterClasses(personClass)
    }

    private var personPresenterClass: Class<out IPersonPresenter>? = null
    var accountManagerWapUrl: String = ""
    var cancelAccountWapUrl: String = ""

    // Third-platform display names mapped to the account type sent when binding
    private val accountTypeMap: Map<String, String> = hashMapOf(
        "微信" to "weChat",
        "QQ" to "QQ",
        "新浪微博" to "weiBo",
    )

    override fun getPersonId(): String = PersonMMKV.getId()
    override fun getAvatar(): String = PersonMMKV.getAvatar()
    override fun getNickName(): String = PersonMMKV.getNickName()
    override fun getPhone(): String = PersonMMKV.getPhone()
    override fun getEmail(): String = PersonMMKV.getEmail()
    override fun getPersonInfo(clazz: Class<out IPersonInfo>): IPersonInfo? = PersonMMKV.getInfo(clazz)

    override fun setPersonInfo(info: IPersonInfo): NvwaPersonManager {
        PersonMMKV.setInfo(info)
        return this
    }

    override fun goCancelAccountPage(context: Context) {
        LogUtils.processStart(this, "女娲注销")
        PersonRouteUtils.goCancelAccountActivity(context, "", "")
    }

    override fun goAccountManagerPage(context: Context) {
        PersonRouteUtils.goAccountManagerActivity(context, "", "")
    }

    override fun cancelAccount(context: Context) {

        val presenterClass = personPresenterClass
        if (presenterClass == null) {
            LogUtils.e(
                "business-nvwaperson",
                "PersonPresenterClass is Null，Are you call NvwaPersonManager.init()！"
            )
            return
        }

        if (context is IBaseData) {
            context.`$`(presenterClass)?.cancelAccount()
        } else {
            presenterClass?.newInstance()?.cancelAccount()
        }
    }

    override fun bindingThirdPlatformAccount(platformType: String?, context: Context) {
        if (platformType == null) {
            LogUtils.e(
                "business-nvwaperson",
                "The platformType must cannot be Null !"
            )
            return
        }

        ThirdPlatformManager.login(
            platformType,
            object : SimpleOnThirdPlatformLoginResultListener() {
                override fun onComplete(info: IPlatformInfo?, code: Int, map: HashMap<String, Any>?) {

                    if (context !is Activity) {
                        LogUtils.e(
                            "business-nvwaperson",
                            "The context must is Activity !"
                        )
                        return
                    }

                    if (personPresenterClass == null) {
                        LogUtils.e(
                            "",
                            "PersonPresenterClass is Null，Are you call NvwaPersonManager.init()！"
                        )
                        return
                    }

                    context.runOnUiThread(
                        object : Runnable {
                            override fun run() {

                                val targetType =
                                    ThirdPlatformTargetTypeMaps.TargetType_Map[info?.platformType]
                                LogUtils.d(
                                    "business-nvwaperson",
                                    LogArgumentsInfo.build()
                                        .put("info", info)
                                        .put("targetType", targetType)
                                )

                                if (context is IBaseData) {
                                    context.`$`(personPresenterClass!!)?.bindingThirdPartyAccount(
                                        accountTypeMap[platformType],
                                        PersonMMKV.getAppTag(),
                                        info?.unionId
                                    )
                                } else {
                                    personPresenterClass?.newInstance()?.bindingThirdPartyAccount(
                                        accountTypeMap[platformType],
                                        PersonMMKV.getAppTag(),
                                        info?.unionId
                                    )
                                }
                            }
                        }
                    )
                }

                override fun onCancel(platformInfo: IPlatformInfo?, code: Int) {
                    super.onCancel(platformInfo, code)
                }

                override fun onError(
                    platformInfo: IPlatformInfo?,
                    code: Int,
                    throwable: Throwable?
                ) {
                    super.onError(platformInfo, code, throwable)
                }
            })
    }

    override fun isCancelAccountEvent(event: IEvent?): Boolean =
        event?.isIt(CommonPersonEvent.Cancel_Account) ?: false

    override fun isBindingThirdPlatformAccountEvent(event: IEvent?): Boolean =
        event?.isIt(CommonPersonEvent.Binding_Third_Party_Account) ?: false

    override fun sendCancelAccountEvent(info: Any?): NvwaPersonManager {
        PersonEventUtils.sendCancelAccountEvent(info)
        return this
    }

    override fun sendBindingThirdPartyAccountEvent(info: Any?): IPersonManager {
        PersonEventUtils.sendBindingThirdPartyAccountEvent(info)
        return this
    }
}
