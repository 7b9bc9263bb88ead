/*
 * Starts the request for a replay file's watching-focus list, keyed by CLPlaybackApis, with
 * callbacks merged by getCallback, and returns the bind info under that key.
 */
package net.kd.polyvliveservice.presenter

import android.text.TextUtils

import net.kd.appcommon.bean.CommonBindInfo
import net.kd.appcommon.presenter.CommonPresenter
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.polyvliveservice.data.CLPlaybackApis
import net.kd.polyvliveservice.utils.CLPlaybackApi

/**回放相关接口*/
class CLPlaybackPresenter : CommonPresenter<CommonBindInfo>() {
    /**查询回放观看点列表*/
    fun getWatchingFocusList(
        channelId: String?,
        fileId: String?,
        vararg calls: OnNetWorkCallback
    ): CommonBindInfo? {
        // TextUtils.isEmpty is true for both null and "", so without a file id no request starts
        // and the bind info is returned as is.
        if (TextUtils.isEmpty(fileId)) return get(CLPlaybackApis.Get_Watching_Focus_List)
        get(CLPlaybackApis.Get_Watching_Focus_List)!!.api(
            CLPlaybackApi.get().getWatchingFocusList(
                channelId,
                fileId
            )
        )
            .start(getCallback(*calls))
        return get(CLPlaybackApis.Get_Watching_Focus_List)
    }
}
