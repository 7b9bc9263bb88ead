package net.kd.polyvlivebase.listener

import android.app.Activity
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult

/**
 * @Desc      : 无泛型的 OnLoginWatcher 实现
 */
interface OnLoginWatcher2 {

    /**
     * 无泛型的启动接口
     */
    fun launchWatcher(activity: Activity, params: IWatcherParams, loginResult: Any?, result: PLVLaunchResult)
}
