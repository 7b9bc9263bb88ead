/*
 * Starts the two channel nickname requests, each by looking up the bind info stored under its
 * CLAccountApis key, attaching the call built by CLAccountApi and starting it with the callbacks
 * merged by getCallback. The `!!` throws if no bind info is held for that key.
 */
package net.kd.polyvliveservice.presenter

import net.kd.appcommon.bean.CommonBindInfo
import net.kd.appcommon.presenter.CommonPresenter
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.polyvliveservice.data.CLAccountApis
import net.kd.polyvliveservice.request.CLUpdateNickNameRequest
import net.kd.polyvliveservice.utils.CLAccountApi

/**
 * 账号相关接口
 */
class CLAccountPresenter : CommonPresenter<CommonBindInfo>() {
    /**
     * 获取临时昵称
     */
    fun getTemporaryNickName(channelId:String, vararg calls : OnNetWorkCallback ) : CommonBindInfo? {
        get(CLAccountApis.Get_Temporary_Nick_Name)!!.api(
            CLAccountApi.get()
                .getTemporaryNickName(channelId)
        ).start(getCallback(*calls))
        // Returns the bind info held under the key, not a value built from the response.
        return get(CLAccountApis.Get_Temporary_Nick_Name)
    }

    /**
     * 更新临时昵称
     */
    fun updateTemporaryNickName(channelId: String, nickName: String, vararg calls : OnNetWorkCallback ) : CommonBindInfo? {
        // Both fields are filled before the request object is handed to the call.
        var request = CLUpdateNickNameRequest().also {
            it.channelId = channelId
            it.nickName = nickName
        }
        get(CLAccountApis.Update_Temporary_Nick_Name)!!.api(
            CLAccountApi.get()
                .updateTemporaryNickName(request)
        ).start(getCallback(*calls))
        return get(CLAccountApis.Update_Temporary_Nick_Name)
    }
}
