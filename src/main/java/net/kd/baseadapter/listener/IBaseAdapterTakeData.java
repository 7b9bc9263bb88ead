package net.kd.baseadapter.listener;

import java.util.HashMap;

/**
 * 绑定数据
 */
public interface IBaseAdapterTakeData<T> {

    /***
     * 绑定数据key value形式
     **/
    HashMap<Integer, Object> getTakeDataMaps();

    /***
     * 逐一为每个视图设置数据
     *
     * return Any?
     **/
    Object takeData(Object takeData, int... viewTypes);


}
