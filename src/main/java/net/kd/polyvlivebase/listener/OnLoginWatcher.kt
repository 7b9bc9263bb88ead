package net.kd.polyvlivebase.listener

import android.app.Activity
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult

/**
 * @Desc      : 观众登录结果解耦回调
 */
interface OnLoginWatcher<T> {

    /**
     * 启动观众页面
     * @param params 入场参数信息
     * @param loginResult 登录结果（泛型解决类型问题）
     * @param result 失败原因及结果标识（参见PLVLoginResult）
     */
    fun launchWatcher(activity: Activity, params: IWatcherParams, loginResult: T?, result: PLVLaunchResult)
}
