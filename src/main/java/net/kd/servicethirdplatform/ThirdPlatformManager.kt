/*
 * A process-wide singleton that forwards info, share, login and one-key-login calls to delegates
 * registered through init or putManager. Info, share and one-key-login each go to a single
 * delegate, and a call made before one is set does nothing or returns null or false. Login
 * managers are kept in a map, and a login call is sent to every registered one. Most setters
 * return this so calls can be chained.
 */
package net.kd.servicethirdplatform

import java.util.HashMap

import net.kd.modelshare.bean.ShareInfo
import net.kd.modelthirdplatform.listener.IOperatorInfo
import net.kd.modelthirdplatform.listener.IPlatformInfo
import net.kd.serviceshare.listener.OnShareResultListener
import net.kd.servicethirdplatform.listener.IBaseOnOneKeyLoginPageListenerData
import net.kd.servicethirdplatform.listener.IThirdPlatformInfoManager
import net.kd.servicethirdplatform.listener.IThirdPlatformLoginManager
import net.kd.servicethirdplatform.listener.IThirdPlatformManager
import net.kd.servicethirdplatform.listener.IThirdPlatformOneKeyLoginManager
import net.kd.servicethirdplatform.listener.IThirdPlatformShareManager
import net.kd.servicethirdplatform.listener.OnThirdPlatformLoginResultListener
import net.kd.servicethirdplatform.listener.OnThirdPlatformOneKeyLoginResultListener

object ThirdPlatformManager : IThirdPlatformManager{

    private var mInfoManager : IThirdPlatformInfoManager? = null

    private var mShareManager : IThirdPlatformShareManager? = null

    /**
     * Keyed by each manager's hashCode, so putting the same instance twice keeps one entry; a null
     * manager is stored under key 0, because Kotlin's nullable hashCode gives 0 for null.
     */
    private var mLoginManagers : HashMap<Int, IThirdPlatformLoginManager?> = HashMap()

    private var mOneKeyLoginManager : IThirdPlatformOneKeyLoginManager? = null

    /**
     * The same object is passed in all four roles, so it becomes the info, share, login and
     * one-key-login delegate at once.
     */
    fun init(thirdPlatformManager: IThirdPlatformManager) = init(thirdPlatformManager as IThirdPlatformInfoManager, thirdPlatformManager, thirdPlatformManager, thirdPlatformManager)

    @Deprecated("已过时，请使用ThirdPlatformManager.INSTANCE.init(thirdPlatformManager : IThirdPlatformManager)代替")
    fun init(infoManager : IThirdPlatformInfoManager?,
             shareManager : IThirdPlatformShareManager?,
             loginManager : IThirdPlatformLoginManager?,
             oneKeyLoginManager : IThirdPlatformOneKeyLoginManager?) : ThirdPlatformManager{
        // Info, share and one-key-login delegates are replaced on each call, but the login manager
        // is added to the map, so calling init again keeps earlier login managers.
        mInfoManager = infoManager
        mShareManager = shareManager
        mLoginManagers[loginManager.hashCode()] = loginManager
        mOneKeyLoginManager = oneKeyLoginManager
        return this
    }

    /**
     * Adds another login manager beside those from init; from then on it also receives every login
     * call.
     */
    fun putManager(loginManager: IThirdPlatformLoginManager?) : ThirdPlatformManager {
        mLoginManagers[loginManager.hashCode()] = loginManager
        return this
    }


    override fun getUserId(thirdPlatformType: String): String?{
        return mInfoManager?.getUserId(thirdPlatformType)
    }

    override fun getOpenId(thirdPlatformType: String): String?{
        return mInfoManager?.getOpenId(thirdPlatformType)
    }

    override fun getUnionId(thirdPlatformType: String): String?{
        return mInfoManager?.getUnionId(thirdPlatformType)
    }

    override fun getPlatformInfo(thirdPlatformType: String): IPlatformInfo?{
        return mInfoManager?.getPlatformInfo(thirdPlatformType)
    }

    /**
     * Returns this rather than the delegate's result, so chained calls stay on the singleton.
     */
    override fun setPlatformInfo(info: IPlatformInfo?): IThirdPlatformInfoManager{
        mInfoManager?.setPlatformInfo(info)
        return this
    }

    override fun removePlatformInfo(): IThirdPlatformInfoManager{
        mInfoManager?.removePlatformInfo()
        return this
    }

    override fun share(info: ShareInfo, vararg listeners: OnShareResultListener) {
        mShareManager?.share(info, *listeners)
    }

    override fun clearAll(){
        mShareManager?.clearAll()
    }

    override fun login(
        thirdPlatformType: String?,
        listener: OnThirdPlatformLoginResultListener?,
        vararg takeDatas: Any
    ){
        // onEach visits every map entry in HashMap iteration order, which need not match
        // registration order; each non-null manager gets the same type, listener and data, with
        // takeDatas spread back into separate varargs.
        mLoginManagers.onEach {
            it.value?.login(thirdPlatformType, listener, *takeDatas)
        }
    }

    override fun oneKeyLogin(
        listener: OnThirdPlatformOneKeyLoginResultListener?,
        vararg takeDatas: Any
    ){
        mOneKeyLoginManager?.oneKeyLogin(listener, *takeDatas)
    }

    override fun isSupportOneKeyLogin(): Boolean {
        // With no one-key-login delegate this reports false, not null.
        return mOneKeyLoginManager?.isSupportOneKeyLogin() ?: false
    }

    override fun setOneKeyLoginPageLayoutRes(layoutRes: Int): ThirdPlatformManager{
        mOneKeyLoginManager?.setOneKeyLoginPageLayoutRes(layoutRes)
        return this
    }

    /**
     * Returns the singleton typed as IThirdPlatformOneKeyLoginManager, whereas
     * setOneKeyLoginPageLayoutRes returns it typed as ThirdPlatformManager.
     */
    override fun setOneKeyLoginPageClass(pageClass: Class<out IBaseOnOneKeyLoginPageListenerData>): IThirdPlatformOneKeyLoginManager{
        mOneKeyLoginManager?.setOneKeyLoginPageClass(pageClass)
        return this
    }

    override fun finishOneKeyLoginPage(){
        mOneKeyLoginManager?.finishOneKeyLoginPage()
    }

    override fun getOperatorInfo(): IOperatorInfo? {
        return mOneKeyLoginManager?.getOperatorInfo()
    }

}
