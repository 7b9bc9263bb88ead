package net.kd.baseintent.listener;

import org.json.JSONException;

/**
 * T is the type the save methods return, letting several saves chain in one expression.
 */
public interface IBaseIntentData<T> {

    //region 暂存数据到 Intent

    /**
     * 保存 Intent 原始数据
     */
    T saveIntent(String key, Object value);

    /**
     * 保存 Intent 原始数据
     */
    T saveIntent(Class<?> key, Object value);

    //endregion

    //region 从 Intent 中取出指定数据

    /**
     * 从 Intent 获取值
     */
    <I> I i(Class<I> key, Object... args) throws JSONException;

    //endregion
}
