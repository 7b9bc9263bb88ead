package net.kd.appextend.activity

import android.view.View
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.Job
import net.kd.appbase.activity.BaseActivity
import net.kd.baseadapter.holder.ViewHolder
import net.kd.librarycoroutines.bean.Coroutines

/**
 * 获取{@link BaseActivity}中的组件
 * @param clazz 组件类
 * @return 组件实例
 */
fun <P,V : ViewHolder<View, V>> BaseActivity<V>.s(clazz: Class<P>): P? {
    return `$`(clazz)
}

/**
 * 创建{@link BaseActivity}组件
 * @param clazz 组件类
 * @param args 组件参数
 * @return 组件实例
 */
fun <P,V : ViewHolder<View, V>> BaseActivity<V>.s(clazz: Class<P>, vararg args: Any?): P? {
    // the argument array is spread into the call
    return `$`(clazz, *args)
}

/**
 * 查找{@link BaseActivity}中的{@link View}
 * @param targetId {@link View}id
 * @return {@link View}的ViewHolder
 */
fun <V : ViewHolder<View, V>> BaseActivity<V>.s(targetId: Int): V{
    return `$`(targetId)!!
}

/**
 * 查找{@link BaseActivity}中的{@link View}
 * @param parent 父{@link View}的id或者{@link ViewHolder}
 * @param targetId 子{@link View}的id
 * @return {@link View}的ViewHolder
 */
fun <V : ViewHolder<View, V>> BaseActivity<V>.s(parent: Any, targetId: Int): V{
    return `$`(parent, targetId)!!
}

/**
 * 获取{@link BaseActivity}中的{@link View}的{@link ViewHolder}
 * @param targetId {@link View}的id
 * @param clazz {@link ViewHolder}.class
 * @return {@link View}的ViewHolder
 */
@Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun <P: View, V: ViewHolder<View, V>> BaseActivity<V>.s(targetId: Int, clazz: Class<V>): V{
    return `$`(targetId, clazz)!!
}

/**
 * 获取{@link BaseActivity}中的{@link View}的{@link ViewHolder}
 * @param parent 父{@link View}的id或者{@link ViewHolder}
 * @param targetId 子{@link View}的ID
 * @param clazz {@link ViewHolder}.class
 * @return 子{@link View}的ViewHolder
 */
@Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun <P: View, V: ViewHolder<View, V>> BaseActivity<V>.s(parent: Any, targetId: Int, clazz: Class<V>): V{
    return `$`(parent, targetId, clazz)!!
}

fun <V : ViewHolder<View, V>> BaseActivity<V>.coroutines(init: Coroutines.() -> Job?): Coroutines? {
    return `$`(Coroutines::class.java)?.run {
        init()
        this
    }
}
