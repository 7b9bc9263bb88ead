package net.kd.baseadapter.holder

import android.view.View
import java.lang.reflect.InvocationTargetException

@Deprecated("已废弃")
interface IViewHolder<V : ViewHolder<View, V>> {


    /****
     * 获取View
     *
     * @param targetId
     * @return
     */
    fun f(targetId: Int): View?

    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view:P
     * ViewHolder.class the clazz of view:V
     * @param targetId item内部id
     * @param clazz    vh的clazz对象
     * @param <P>
     * @return
     */
    fun <P : View> f(targetId: Int, clazz: Class<P>): P?

    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view:P
     * ViewHolder.class the clazz of view:V
     * @param parent item的view 用于缓存用
     * @param targetId item内部id
     * @return
     */
    fun f(parent: Any?, targetId: Int): View?

    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view:P
     * ViewHolder.class the clazz of view:V
     * @param parent item的view 用于缓存用
     * @param targetId item内部id
     * @param clazz    vh的clazz对象
     * @return
     */
    fun <P : View> f(parent: Any?, targetId: Int, clazz: Class<P>): P?

    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view :P
     * ViewHolder.class the clazz of view :V
     * @param targetId item内部id
     * @return V
     * */
    fun `$`(targetId: Int): V


    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view :P
     * ViewHolder.class the clazz of view :V
     * @param targetId item内部id
     * @param clazz vh的clazz对象
     * @param <P>
     * @param <V>
     * @return
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun <P : View, V : ViewHolder<P, V>> `$`(targetId: Int, clazz: Class<V>): V

    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view :P
     * ViewHolder.class the clazz of view :V
     * @param parent
     * @param targetId item内部id
     * @return V
     * */
    fun `$`(parent: Any?, targetId: Int): V

    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view :P
     * ViewHolder.class the clazz of view :V
     * @param parent item的view 用于缓存用
     * @param targetId item内部id
     * @param clazz vh的clazz对象
     * @param <P>
     * @param <V>
     * @return
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun <P : View, V : ViewHolder<P, V>> `$`(
        parent: Any?,
        targetId: Int,
        clazz: Class<V>
    ): V
}
