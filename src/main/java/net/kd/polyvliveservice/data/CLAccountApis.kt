package net.kd.polyvliveservice.data

import net.kd.basenetwork.utils.NetWorkApiFactory

/**
 * 账号相关接口
 */
object CLAccountApis {
    /**
     * 更新临时昵称
     */
    var Update_Temporary_Nick_Name = NetWorkApiFactory.create(CLAccountApis::class.java, "Update_Temporary_Nick_Name")
    /**
     * 获取临时昵称
     */
    var Get_Temporary_Nick_Name = NetWorkApiFactory.create(CLAccountApis::class.java, "Get_Temporary_Nick_Name")
}
