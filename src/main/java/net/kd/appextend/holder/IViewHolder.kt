package net.kd.appextend.holder

import android.view.View
import java.lang.reflect.InvocationTargetException
import net.kd.baseadapter.holder.IViewHolder
import net.kd.baseadapter.holder.ViewHolder

/**
 *  根据视图ID查找ViewHolder
 */
fun<V: ViewHolder<View, V> >
        IViewHolder<V>.s(targetId: Int):V? = `$`(targetId)

/**
 *  根据父视图查找ViewHolder
 *
 *  @param parent 当前视图的内的父视图
 *  @param targetId 目标视图ID
 *  @return 视图holder
 */
fun<V: ViewHolder<View, V> >
        IViewHolder<V>.s(parent: Any?, targetId: Int):V? = `$`(parent, targetId)

/**
 *  根据类型查询子界面
 */
@Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun<P: View, V: ViewHolder<P, V> >
        IViewHolder<*>.s(
    targetId: Int,
    clazz: Class<V>
): V? = `$`(targetId, clazz)

/**
 *  根据类型查询父视图中的子界面
 */
@Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun<P: View, V: ViewHolder<P, V> >
        IViewHolder<*>.s(parent: Any?, targetId: Int, clazz: Class<V>): V?{
    return `$`(parent, targetId, clazz)
}
