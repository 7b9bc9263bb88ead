/*
 * Loads a channel's recorded files and its playback list page by page, ten items per page. Each
 * list reads its page number from the bind entry of its own API key through
 * loadNext(reload).page(), so the paging state lives on that entry rather than in this class.
 */
package net.kd.polyvliveservice.presenter

import net.kd.appcommon.bean.CommonBindInfo
import net.kd.appcommon.presenter.CommonPresenter
import net.kd.basebinddata.bean.BindInfo
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.polyvliveservice.data.PolyvPlaybackApis
import net.kd.polyvliveservice.utils.PolyvPlaybackApi

class PolyvPlaybackPresenter : CommonPresenter<CommonBindInfo> () {

    /**
     * 获取频道录制文件列表，按页加载
     */
    fun getCacheList (
        channelId : String,
        reload : Boolean,
        vararg calls : OnNetWorkCallback?
    ) {
        val url : String = "https://live.polyv.net/v2/channel/record/list.do"
        // The entry is forced with !! and cast to BindInfo, so a missing entry throws
        // NullPointerException and a different type throws ClassCastException before any request
        // starts.
        val url2 : String = "$url?channelId=$channelId&page=${(get(PolyvPlaybackApis.Get_Cache_List)!! as BindInfo).loadNext(reload).page()}&limit=10"
        // 回放录制文件
        get(PolyvPlaybackApis.Get_Cache_List)
            ?.api(PolyvPlaybackApi.get().getCacheList(url2))
            ?.start(getCallback(*calls))
    }

    fun getPlaybackList (
        channelId : String,
        reload : Boolean,
        vararg calls : OnNetWorkCallback?
    ) {
        val url : String = "https://live.polyv.net/v2/channel/playback/list.do"
        // Besides the page, this query adds enabled=Y and listType=playback.
        val url2 : String = "$url?channelId=$channelId&enabled=Y&page=${(get(PolyvPlaybackApis.Get_Playback_List)!! as BindInfo).loadNext(reload).page()}&limit=10&listType=playback"
        // 直播回放
        get(PolyvPlaybackApis.Get_Playback_List)
            ?.api(PolyvPlaybackApi.get().getPlaybackList(url2))
            ?.start(getCallback(*calls))
    }
}
