/*
 * Contract for starting a share with result listeners and for clearing all share data.
 */
package net.kd.serviceshare.listener

import net.kd.modelshare.bean.ShareInfo

interface IShareSDKManager {

    /**
     * 分享的入口
     *
     * @param info 分享的信息
     */
    fun share(info: ShareInfo, vararg listeners: OnShareResultListener)

    /**
     * 清空所有数据
     */
    fun clearAll()
}
