package net.kd.baseintent.listener

import org.json.JSONException

/**
 * T is the type the save methods return, letting several saves chain in one expression.
 */
interface IBaseIntentData<T : Any> {

    //region 暂存数据到 Intent
    /**
     * 保存 Intent 原始数据
     */
    fun saveIntent(key: String?, value: Any?): T

    /**
     * 保存 Intent 原始数据
     */
    fun saveIntent(key: Class<*>?, value: Any?): T
    //endregion

    //region 从 Intent 中取出指定数据

    /**
     * 从 Intent 获取值
     */
    @Throws(JSONException::class)
    fun <I : Any> i(key: Class<I>, vararg args: Any?): I
    //endregion

}
