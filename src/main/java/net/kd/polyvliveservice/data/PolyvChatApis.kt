package net.kd.polyvliveservice.data

import net.kd.basenetwork.utils.NetWorkApiFactory

/**
 * 直播间聊天相关接口
 */
object PolyvChatApis {
    /**获取问答列表*/
    val Get_Question_List = NetWorkApiFactory.create(PolyvChatApis::class.java, "Get_Question_List")
    /**获取在线用户列表*/
    val Get_Online_User_List = NetWorkApiFactory.create(PolyvChatApis::class.java, "Get_Online_User_List")
}
