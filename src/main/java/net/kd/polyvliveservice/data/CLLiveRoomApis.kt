package net.kd.polyvliveservice.data

import net.kd.basenetwork.utils.NetWorkApiFactory

/**
 * 直播间详情相关接口
 */
object CLLiveRoomApis {
    /**
     * 查询直播间ChannelId AppId Sign
     */
    var Get_ChannelId_AppId_Sign = NetWorkApiFactory.create(CLLiveRoomApis::class.java, "Get_ChannelId_AppId_Sign")
    /**
     * 查询直播间详情
     */
    var Get_Live_Detail = NetWorkApiFactory.create(CLLiveRoomApis::class.java, "Get_Live_Detail")
    /**
     * 查询直播间聊天室配置
     */
    var Get_Chat_Room_Setting = NetWorkApiFactory.create(CLLiveRoomApis::class.java, "Get_Chat_Room_Setting")
    /**
     * 查询直播间绑定信息
     */
    var Get_Live_Bind = NetWorkApiFactory.create(CLLiveRoomApis::class.java, "Get_Live_Bind")
    /**
     * 查询直播间热度
     */
    var Get_Live_Hot = NetWorkApiFactory.create(CLLiveRoomApis::class.java, "Get_Live_Hot")
}
