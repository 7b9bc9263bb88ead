package net.kd.polyvlivebase.listener

import android.app.Activity
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult
import com.plv.livescenes.feature.login.model.PLVLoginVO

/**
 * @Desc      : 主播观看直播登录成功回调接口
 */
interface OnLoginStreamer {

    /**
     * 启动主播页面
     *
     * @param params 直播间所需参数
     * @param loginVO 主播登录成功后信息
     * @param result 失败原因及结果标识（参见PLVLoginResult）
     */
    fun launchStreamer(activity: Activity, params: IStreamerParams, loginVO: PLVLoginVO?, result: PLVLaunchResult)
}
