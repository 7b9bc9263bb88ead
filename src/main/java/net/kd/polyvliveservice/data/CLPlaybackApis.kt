package net.kd.polyvliveservice.data

import net.kd.basenetwork.utils.NetWorkApiFactory

/**
 * 回放相关借口
 */
object CLPlaybackApis {
    /**
     * 查询回放观看点列表
     */
    var Get_Watching_Focus_List = NetWorkApiFactory.create(CLPlaybackApis::class.java, "Get_Watching_Focus_List")
}
