package net.kd.baseadapter.listener

import android.view.View

/**
 * onBindViewHolder viewType
 * Object data 设置数据
 * bindTakeData 自己绑定了数据
 * 返回V本身自己
 * */
interface IBindTakeData<out V, in D> {

    /****
     * 逐一为每个视图设置数据
     * 如果为isOnCreateViewHolder 则从设置视图属性，
     * 否则重设属性数据
     * 这里是对外开放的api
     * @return V
     **/
    fun bindTakeData(
        takeData: D,
        viewType: Int,
        itemView: View?,
        isOnCreateViewHolder: Boolean,
    ): V

}
