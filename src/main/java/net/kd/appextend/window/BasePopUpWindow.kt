package net.kd.appextend.window

import android.annotation.SuppressLint
import android.view.View
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.Job
import net.kd.appbase.window.BasePopUpWindow
import net.kd.baseadapter.holder.ViewHolder
import net.kd.librarycoroutines.bean.Coroutines

/**
 *  根据类型创建实例
 */
fun <P, V: ViewHolder<View, V> >
        BasePopUpWindow<V>.s(clazz: Class<P>, vararg args: Any?): P{
    return `$`(clazz, *args)!!
}

/**
 *  创建个无参构造的实例
 */
fun<P, V: ViewHolder<View, V> >
        BasePopUpWindow<V>.s(clazz: Class<P>): P{
    return `$`(clazz)!!
}

/**
 *  获取当前PopupWindow的视图ViewHolder
 */
fun <V: ViewHolder<View, V> >
        BasePopUpWindow<V>.s(targetId: Int):V?{
    return `$`(targetId)
}

/**
 *  获取当前PopupWindow视图中的父ViewHolder的子视图
 *
 * @param parent 当前视图的内的父视图
 * @param targetId 目标视图ID
 */
fun<V: ViewHolder<View, V> >
        BasePopUpWindow<V>.s(parent: Any?, targetId: Int):V?{
    return `$`(parent, targetId)
}

/**
 *  获取当前PopupWindow的视图ViewHolder
 */
@Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun <P: View, V: ViewHolder<View, V> >
        BasePopUpWindow<V>.s(targetId: Int, clazz: Class<V>):V?{
    return `$`(targetId, clazz)
}

/**
 *  获取当前PopupWindow视图中的父ViewHolder的子视图
 *
 * @param parent 当前视图的内的父视图
 * @param targetId 目标视图ID
 */
@Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun<P: View, V: ViewHolder<View, V> >
        BasePopUpWindow<V>.s(parent: Any?, targetId: Int, clazz: Class<V>):V?{
    return `$`(parent, targetId, clazz)
}

/**
 * BasePopupWindow扩展Coroutines
 */
@SuppressLint("CheckResult")
inline fun<V: ViewHolder<View, V> >
        BasePopUpWindow<V>.coroutines(crossinline init: Coroutines.() -> Job) : Coroutines?{
    return `$`(Coroutines::class.java)?.apply {
        init()
    }
}
