package net.kd.polyvliveservice.data

import net.kd.basenetwork.utils.NetWorkApiFactory

/**
 * 回放相关接口
 */
object PolyvPlaybackApis {
    /**获取缓存列表*/
    val Get_Cache_List = NetWorkApiFactory.create(PolyvPlaybackApis::class.java, "Get_Cache_List")
    /**获取回放列表*/
    val Get_Playback_List = NetWorkApiFactory.create(PolyvPlaybackApis::class.java, "Get_Playback_List")
}
