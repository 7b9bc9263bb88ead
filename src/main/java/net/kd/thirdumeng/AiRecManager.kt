/*
 * Wraps the RecAgent recommendation SDK. initAiRec sets its debug mode and starts it, and
 * setAiRecUser marks a user as logged in. aiRecEvent fills in the fixed trace, item and scene
 * constants and a two-entry attribute map, then calls onRecEvent. onRecEvent passes every argument
 * to RecAgent.onRecEvent unchanged.
 */
package net.kd.thirdumeng

import android.content.Context
import com.umeng.airec.RecAgent
import net.kd.baselog.LogUtils

object AiRecManager {

    //PVID 唯一跟踪标识(必填)
    const val traceId = "RecAgent.TRACE_ID.Selfhold"

    //推荐日志(可选)
    const val traceInfo = "TraceInfo_123"

    //物品/文章ID(必填)
    const val itemId = "ItemId_123"

    //物品/文章分类(可选)
    const val itemType = "ItemType_123"

    //分类ID(必填)
    const val sceneId = "123"

    enum class AiRec_BizId {
        Recommend101,
        Detail103
    }


    /**
     * 初始化深度推荐
     */
    @JvmStatic
    fun initAiRec(isLog: Boolean = false) {
        // Debug mode is set before RecAgent.init runs; a false result from init is only logged,
        // and nothing is thrown or retried.
        RecAgent.setDebugMode(isLog)
        if (!RecAgent.init()) {
            LogUtils.i(this, "AIRec SDK initialization failed.")
        }
    }

    /**
     * 设置深度推荐用户ID
     */
    @JvmStatic
    fun setAiRecUser(userId: String) {
        // The user id is set first, then the login flag is set to true; nothing in this object
        // ever sets it back to false.
        RecAgent.setUserId(userId)
        RecAgent.setLogin(true)
    }

    /**
     * 深度推荐全支持埋点
     *
     */
    @JvmStatic
    fun onRecEvent(context: Context, traceIdStr: String, traceInfo: String, itemId: String, itemType: String, attribute: Map<String, String>,
                   bhvType: RecAgent.BHV_EVT_TYPE,
                   bhvValue: String,
                   bizId: String,
                   sceneId: String) {
        RecAgent.onRecEvent(context,
                traceIdStr,
                traceInfo,
                itemId,
                itemType,
                attribute,
                bhvType, bhvValue, bizId, sceneId
        )
    }

    /**
     * 深度推荐常用埋点
     */
    @JvmStatic
    fun aiRecEvent(context: Context, bhvType: RecAgent.BHV_EVT_TYPE,
                   bhvValue: String,
                   bizId: String) {
        // Every event sent through here carries the same page_id and module_id values and the same
        // object-level constants, so only bhvType, bhvValue and bizId differ between calls.
        val attribute: MutableMap<String, String> = HashMap()
        attribute["page_id"] = "12345" //页面id
        attribute["module_id"] = "23456" //模块id
        onRecEvent(context,
                traceId,
                traceInfo,
                itemId,
                itemType,
                attribute,
                bhvType,
                bhvValue,
                bizId,
                sceneId
        )
    }

}
