package net.kd.baseadapter.holder

import android.util.ArrayMap
import android.view.View

/**
 * BaseQuickAdapter的ViewHolder
 * */
@Deprecated("已废弃")
abstract class BaseViewHolder<H : ViewHolder<*, *>>(itemView: View?) :
    com.chad.library.adapter.base.viewholder.BaseViewHolder(itemView!!) {
    protected val holders = ArrayMap<String, ViewHolder<*, *>>()


    /****
     * 获取缓存View
     *
     * @param targetId
     * @param <P>
     * @return
     * */
    fun <P : View?> f(targetId: Int): P? {
        return f<P>(itemView, targetId)
    }

    /****
     * 获取缓存View
     *
     * @param parentId itemView中parent的id
     * @param targetId
     * */
    fun <P : View?> f(parentId: Int, targetId: Int): P? {
        return f<P>(itemView.findViewById<View>(parentId), targetId)
    }

    /****
     * 这里会有两个id，一个是parent的id用于缓存的唯一key值。一个是targetId的id
     * */
    open fun <P : View?> f(parent: View?, targetId: Int): P? {
        val cacheTag: String
        if (parent == null || parent.id == View.NO_ID) {
            cacheTag = targetId.toString()
        } else {
            cacheTag = "" + parent.id + targetId
        }

        var view: View? = null
        if (holders[cacheTag] == null) {
            view = parent?.findViewById(targetId)
            view?.let { holders[cacheTag] = createHolder(it) }
        } else {
            holders[cacheTag]?.let {
                view = it.view
            }
        }
        return view as P?
    }

    open fun <P : View> f(targetId: Int, clazz: Class<P>): P? {
        return f(targetId)
    }


    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view :P
     * ViewHolder.class the clazz of view :V
     * */
    fun <P : View, V : ViewHolder<P, V>> `$`(
        targetId: Int,
        clazz: Class<V>
    ): V {
        return `$`(itemView, targetId, clazz)
    }

    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view :P
     * ViewHolder.class the clazz of view :V
     * @param parentId item的id
     * @param targetId item内部id
     * @param clazz vh的clazz对象
     * @param <P>
     * @param <V>
     * @return
     * */
    fun <P : View, V : ViewHolder<P, V>> `$`(
        parentId: Int,
        targetId: Int,
        clazz: Class<V>
    ): V {
        return `$`(itemView.findViewById<View>(parentId), targetId, clazz)
    }

    /****
     * 这里会有两个id，一个是parent的id用于缓存的唯一key值。一个是targetId的id
     * */
    fun <P : View, V : ViewHolder<P, V>> `$`(
        parent: View?,
        targetId: Int,
        clazz: Class<V>
    ): V {
        val cacheTag: String = clazz.name + "#" + if (null == parent || parent.id == View.NO_ID) {
            targetId.toString()
        } else {
            "" + parent.id + targetId
        }
        return if (holders[cacheTag] == null) {
            val view = parent?.findViewById<View>(targetId)
            clazz
                .getDeclaredConstructor(View::class.java)
                .newInstance(view)
                .apply {
                    this@BaseViewHolder.holders[cacheTag] = this
                }
        } else {
            holders[cacheTag] as V
        }
    }


    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view :H
     * ViewHolder.class the clazz of view :V
     * @param targetId item内部id
     * @return H
     * */
    open fun `$`(targetId: Int): H {
        return `$`(itemView, targetId)
    }


    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view :H
     * ViewHolder.class the clazz of view :V
     * @param parentId item的id
     * @param targetId item内部id
     * @return H
     * */
    open fun `$`(parentId: Int, targetId: Int): H {
        return `$`(itemView.findViewById<View>(parentId), targetId)
    }

    /****
     * 这里会有两个id，一个是parent的id用于缓存的唯一key值。一个是targetId的id
     * */
    open fun `$`(parent: View?, targetId: Int): H {
        val cacheTag: String
        if (parent == null || parent.id == View.NO_ID) {
            cacheTag = targetId.toString()
        } else {
            cacheTag = "" + parent.id + targetId
        }
        return if (holders[cacheTag] == null) {
            val view = parent?.findViewById<View>(targetId)
            createHolder(view!!).apply {
                this@BaseViewHolder.holders[cacheTag] = this
            }
        } else {
            holders[cacheTag] as H
        }
    }

    /**
     * targetId对应的Holder，同 `$`(targetId)
     */
    fun getHolder(targetId: Int): H {
        return `$`(targetId)
    }

    /**
     * targetId对应的View，同 f(targetId, clazz)
     */
    fun <P : View> findViewAs(targetId: Int, clazz: Class<P>): P? {
        return f(targetId, clazz)
    }

    abstract fun createHolder(view: View): H

    /**
     * 子Holder清除：丢弃缓存的子Holder
     */
    open fun disposeHoldersViewClear() {
        holders.clear()
    }


}
