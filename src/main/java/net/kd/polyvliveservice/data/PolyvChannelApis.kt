package net.kd.polyvliveservice.data

import net.kd.basenetwork.utils.NetWorkApiFactory

/**
 * 频道页相关接口
 */
object PolyvChannelApis {
    /**获取直播基本信息*/
    val Get_Live_Basic = NetWorkApiFactory.create(PolyvChannelApis::class.java, "Get_Live_Basic")
    /**获取频道整体信息*/
    val Get_Channel_Accounts = NetWorkApiFactory.create(PolyvChannelApis::class.java, "Get_Channel_Accounts")
    /**获取老师信息*/
    val Get_Teacher = NetWorkApiFactory.create(PolyvChannelApis::class.java, "Get_Teacher")
}
