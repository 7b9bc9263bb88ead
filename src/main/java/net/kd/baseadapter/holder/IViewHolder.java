package net.kd.baseadapter.holder;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public interface IViewHolder<V extends ViewHolder<View, V>> {


    /****
     * 获取View
     *
     * @param targetId
     * @return
     */
    View f(int targetId);

    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view:P
     * ViewHolder.class the clazz of view:V
     * @param targetId item内部id
     * @param clazz    vh的clazz对象
     * @param <P>
     * @return
     */
    <P extends View> P f(int targetId, Class<P> clazz);

    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view:P
     * ViewHolder.class the clazz of view:V
     * @param parent item的view 用于缓存用
     * @param targetId item内部id
     * @return
     */
    View f(Object parent, int targetId);

    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view:P
     * ViewHolder.class the clazz of view:V
     * @param parent item的view 用于缓存用
     * @param targetId item内部id
     * @param clazz    vh的clazz对象
     * @return
     */
    <P extends View> P f(Object parent, int targetId, Class<P> clazz);

    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view :P
     * ViewHolder.class the clazz of view :V
     * @param targetId item内部id
     * @return V
     * */
    V $(int targetId);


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
    <P extends View, V extends ViewHolder<P, V>> V $(int targetId, Class<V> clazz)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    /****
     * 获取targetId以及内部属性
     * Views.class the clazz of view :P
     * ViewHolder.class the clazz of view :V
     * @param parent
     * @param targetId item内部id
     * @return V
     * */
    V $(Object parent, int targetId);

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
    <P extends View, V extends ViewHolder<P, V>> V $(Object parent, int targetId, Class<V> clazz)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
