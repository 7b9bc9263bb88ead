package net.kd.polyvliveservice.data

import net.kd.basenetwork.utils.NetWorkApiFactory

/**
 * 直播间设置 - （页面装饰）相关接口
 */
object PolyvPageDecorationApis {
    /**获取装修设置详情*/
    val Get_Setting_Detail = NetWorkApiFactory.create(PolyvPageDecorationApis::class.java, "Get_Decoration_Detail")
}
