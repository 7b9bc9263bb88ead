package net.kd.baseintent.listener;

import android.os.Bundle;

import org.json.JSONException;

/**
 * T is the type the save methods return, so calls can be chained on the same object.
 */
public interface IBaseBundleData<T> {

    //region 暂存数据到 Bundle

    /**
     * 保存 Bundle 原始数据
     */
    T saveBundle(String key, Object value);

    /**
     * 保存 Bundle 原始数据
     */
    T saveBundle(Class<?> key, Object value);

    /**
     * 设置 Bundle 数据
     */
    void setBundle(Bundle bundle);

    /**
     * 获取 Bundle 数据
     */
    Bundle getBundle();

    //endregion

    //region 从 Bundle 中取出指定数据

    /**
     * 从 Bundle 获取值
     */
    <I> I b(Class<I> key, Object... args) throws JSONException;

    //endregion
}
