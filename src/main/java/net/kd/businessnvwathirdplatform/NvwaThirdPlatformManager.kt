/*
 * Singleton that routes third-party login to the login manager given to init and forwards platform
 * info reads and writes to ThirdPlatformManager. Before init, or after init with null, login does
 * nothing and no listener is called. The info getters still work because they don't use the stored
 * manager.
 */
package net.kd.businessnvwathirdplatform

import net.kd.baselog.LogUtils
import net.kd.modelthirdplatform.listener.IPlatformInfo
import net.kd.servicethirdplatform.ThirdPlatformManager
import net.kd.servicethirdplatform.listener.IThirdPlatformLoginManager
import net.kd.servicethirdplatform.listener.OnThirdPlatformLoginResultListener

/**
 * 女娲第三方平台模块管理器：授权登录交给初始化时传入的登录者，授权信息由第三方平台服务保存
 */
object NvwaThirdPlatformManager {

    private var loginManager: IThirdPlatformLoginManager? = null

    fun init(thirdPlatformManager: IThirdPlatformLoginManager?) {
        // A null manager is still stored and only logged.
        loginManager = thirdPlatformManager
        if (thirdPlatformManager == null) {
            LogUtils.e("business-nvwathirdplatform", "The thirdPlatformManager is Null !")
        }
    }

    fun getPlatformInfo(thirdPlatformType: String): IPlatformInfo? = ThirdPlatformManager.getPlatformInfo(thirdPlatformType)

    fun setPlatformInfo(info: IPlatformInfo?) {
        ThirdPlatformManager.setPlatformInfo(info)
    }

    fun removePlatformInfo() {
        ThirdPlatformManager.removePlatformInfo()
    }

    fun getUserId(thirdPlatformType: String): String? = ThirdPlatformManager.getUserId(thirdPlatformType)
    fun getUnionId(thirdPlatformType: String): String? = ThirdPlatformManager.getUnionId(thirdPlatformType)
    fun getOpenId(thirdPlatformType: String): String? = ThirdPlatformManager.getOpenId(thirdPlatformType)

    fun login(thirdPlatformType: String?, listener: OnThirdPlatformLoginResultListener?, vararg takeDatas: Any?) {
        // Extra data is spread through to the login manager unchanged.
        loginManager?.login(thirdPlatformType, listener, *takeDatas)
    }
}
