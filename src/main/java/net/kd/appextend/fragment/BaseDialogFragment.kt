package net.kd.appextend.fragment

import android.view.View
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.Job
import net.kd.appbase.fragment.BaseDialogFragment
import net.kd.baseadapter.holder.ViewHolder
import net.kd.librarycoroutines.bean.Coroutines

/**
 * 获取{@link BaseDialogFragment}中的组件
 * @param clazz 组件类
 * @return 组件实例
 */
fun <P,V : ViewHolder<View, V>> BaseDialogFragment<V>.s(clazz: Class<P>): P? {
    return `$`(clazz)
}

/**
 * 创建{@link BaseDialogFragment}组件
 * @param clazz 组件类
 * @param args 组件参数
 * @return 组件实例
 */
fun <P,V : ViewHolder<View, V>> BaseDialogFragment<V>.s(clazz: Class<P>, vararg args: Any?): P? {
    // the argument array is spread into the call
    return `$`(clazz, *args)
}

/**
 * 查找{@link BaseDialogFragment}中的{@link View}
 * @param targetId 查找的View的ID
 * @return 所查找的View的ViewHolder
 */
fun <V : ViewHolder<View, V>> BaseDialogFragment<V>.s(targetId: Int): V{
    return `$`(targetId)!!
}

/**
 * 查找{@link BaseDialogFragment}中的{@link View}
 * @param parent 父View或者父ViewHolder或者View ID
 * @param targetId 查找的View的ID
 * @return 所查找的View的ViewHolder
 */
fun <V : ViewHolder<View, V>> BaseDialogFragment<V>.s(parent: Any, targetId: Int): V{
    return `$`(parent, targetId)!!
}

/**
 * 创建View的ViewHolder
 * @param targetId View ID
 * @param clazz 目标View的ViewHolder的Class
 * @return 目标View的ViewHolder
 */
@Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun <P: View, V: ViewHolder<View, V>> BaseDialogFragment<V>.s(targetId: Int, clazz: Class<V>): V{
    return `$`(targetId, clazz)!!
}

/**
 * 创建View的ViewHolder
 * @param parent 父View或者父ViewHolder或者父View ID
 * @param targetId View ID
 * @param clazz 要创建的ViewHolder的Class
 * @return 目标View的ViewHolder
 */
@Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun <P: View, V: ViewHolder<View, V>> BaseDialogFragment<V>.s(parent: Any, targetId: Int, clazz: Class<V>): V{
    return `$`(parent, targetId, clazz)!!
}

fun <V : ViewHolder<View, V>> BaseDialogFragment<V>.coroutines(init: Coroutines.() -> Job?): Coroutines? {
    return `$`(Coroutines::class.java)?.run {
        init()
        this
    }
}
