/*
 * Gives a custom view a lazily built view binding, inflated by reflection into the view itself.
 * The binding is cached in a view tag, so only the first getViewBinding call pays for reflection
 * and inflation.
 */
package net.kd.appjetpack.listener

import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import net.kd.appjetpack.R

/**
 * 自定义View的初始化
 */
interface IView2b<V : ViewBinding, P : View> {
    fun initViews(attrs: AttributeSet?)

    fun getViewBinding(): V {
        val view = this as View
        //获取上次创建好的对象
        var binding = view.getTag(R.id.app_jetpack_widget_viewbinding) as V?
        if (binding == null) {
            // The type arguments come from the implementing class's generic superclass, not from
            // this interface: the first must be the binding class and the second the parent view
            // class.
            val superclass = javaClass.genericSuperclass as ParameterizedType
            val viewClazz = superclass.actualTypeArguments[0] as Class<*>
            val viewGroupClazz = superclass.actualTypeArguments[1] as Class<*>

            // Looks up the binding's static inflate(LayoutInflater, parent, Boolean) method for
            // a parent type that accepts the given parent class.
            val method = viewClazz.declaredMethods.first {
                it.name == "inflate" && it.parameterTypes.size == 3 &&
                    it.parameterTypes[0] == LayoutInflater::class.java &&
                    it.parameterTypes[1].isAssignableFrom(viewGroupClazz) &&
                    it.parameterTypes[2] == Boolean::class.java
            }

            // This is a static call with this view as parent and attachToRoot true, so the
            // binding's layout becomes a child of this view.
            binding = method.invoke(null, LayoutInflater.from(view.context), this, true) as V

            //将对象设置给rootView
            view.setTag(R.id.app_jetpack_widget_viewbinding, binding)
        }
        return binding
    }
}
