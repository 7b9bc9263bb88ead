package net.kd.appextend.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import kotlinx.coroutines.Job
import net.kd.basedata.IBaseData
import net.kd.baseutils.utils.ActivityUtils
import net.kd.baseview.IView
import net.kd.librarycoroutines.bean.Coroutines

/**
 * 添加协程
 * @param init 与协程关联的业务异步处理
 * @return 协程对象
 */
@SuppressLint("CheckResult")

inline fun View.coroutines(crossinline init: Coroutines.() -> Job) : Coroutines{
    val coroutines: Coroutines? = when {
        this is IBaseData -> {
            `$`(Coroutines::class.java) ?: Coroutines()
        }
        this is IView<*> && (this as IView<*>).holder is IBaseData -> {
            (this.holder as IBaseData).`$`(Coroutines::class.java) ?: Coroutines()
        }
        else -> {
            val activity: Activity? = ActivityUtils.getActivity(this)
            if (activity is IBaseData)
                activity.`$`(Coroutines::class.java) ?: Coroutines()
            else Coroutines()
        }
    }
    return coroutines!!.apply {
        init()
    }
}
