package net.kd.polyvliveservice.data

import net.kd.basecache.utls.CacheKeyFactory

/**
 * 直播间缓存接口
 */
object PolyvLiveRoomApis {
    /**获取直播间的直播状态*/
    var Get_Live_Status = CacheKeyFactory.create(PolyvLiveRoomApis::class.java, "Get_Live_Status")
}
