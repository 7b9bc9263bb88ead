package net.kd.baseintent.listener

import android.os.Bundle

import org.json.JSONException

/**
 * T is the type the save methods return, so calls can be chained on the same object.
 */
interface IBaseBundleData<T : Any> {

    //region 暂存数据到 Bundle
    /**
     * 保存 Bundle 原始数据
     */
    fun saveBundle(key: String?, value: Any?): T

    /**
     * 保存 Bundle 原始数据
     */
    fun saveBundle(key: Class<*>?, value: Any?): T

    /**
     * 设置 Bundle 数据
     */
    fun setBundle(bundle: Bundle?)

    /**
     * 获取 Bundle 数据
     */
    fun getBundle(): Bundle?
    //endregion


    //region 从 Bundle 中取出指定数据

    /**
     * 从 Bundle 获取值
     */
    @Throws(JSONException::class)
    fun <I : Any> b(key: Class<I>, vararg args: Any?): I

    //endregion

}
