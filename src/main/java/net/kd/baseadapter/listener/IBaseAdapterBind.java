package net.kd.baseadapter.listener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 条目类型对应的布局(布局id、View的类等)
 */
public interface IBaseAdapterBind<T> {

    /**
     * 设置条目类型对应的布局，不传类型时为默认布局
     */
    IBaseAdapterBind<T> layout(Object bindObject, int... viewTypes);

    /**
     * 按位置一一对应设置多个类型的布局
     */
    Object layout(ArrayList<Object> bindObjects, ArrayList<Integer> viewTypes);

    /**
     * 类型 -> 布局
     */
    HashMap<Integer, Object> getBindMaps();
}
