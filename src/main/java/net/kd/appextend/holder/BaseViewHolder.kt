package net.kd.appextend.holder

import android.annotation.SuppressLint
import android.view.View
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.Job
import net.kd.appbase.activity.BaseActivity
import net.kd.baseadapter.holder.BaseViewHolder
import net.kd.baseadapter.holder.ViewHolder
import net.kd.librarycoroutines.bean.Coroutines

/**
 * 根据视图ID获取ViewHolder
 */
@Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
inline fun<H: ViewHolder<*, *>, P: View, reified V: ViewHolder<P, V> >
        BaseViewHolder<H>.s(targetId: Int, clazz: Class<V>): V?{
    return `$`(targetId, clazz)
}

/**
 * 根据父视图ID查找ViewHolder
 */
@Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
inline fun<H: ViewHolder<*, *>, P: View, reified V: ViewHolder<P, V> >
        BaseViewHolder<H>.s(parentId: Int, targetId: Int, clazz: Class<V>): V?{
    return `$`(parentId, targetId, clazz)
}

/**
 * 在父视图中根据类型查找ViewHolder
 */
@Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
inline fun<H: ViewHolder<*, *>, P: View, reified V: ViewHolder<P, V> >
        BaseViewHolder<H>.s(parent: View?, targetId: Int, clazz: Class<V>): V?{
    return `$`(parent, targetId, clazz)
}

/**
 * 根据视图ID获取ViewHolder
 */
inline fun<H: ViewHolder<*, *>> BaseViewHolder<H>.s(targetId: Int): H?{
    return `$`(targetId)
}

/**
 * 根据父视图ID查找ViewHolder
 */
inline fun<H: ViewHolder<*, *>> BaseViewHolder<H>.s(parentId: Int, targetId: Int): H?{
    return `$`(parentId, targetId)
}

/**
 * 在父视图中查找ViewHolder
 */
inline fun<H: ViewHolder<*, *>> BaseViewHolder<H>.s(parent: View?, targetId: Int): H?{
    return `$`(parent, targetId)
}

/**
 * Activity扩展Coroutines
 */
@SuppressLint("CheckResult")
inline fun<V: ViewHolder<View, V> >
        BaseActivity<V>.coroutines(crossinline init: Coroutines.() -> Job) : Coroutines?{
    val coroutines = `$`(Coroutines::class.java)
    return coroutines?.apply {
        init()
    }
}
