/*
 * Starts the goods list and goods detail requests for a channel, each by looking up the bind info
 * under its CLProductApis key, attaching the call from CLProductApi and starting it with callbacks
 * merged by getCallback.
 */
package net.kd.polyvliveservice.presenter

import net.kd.appcommon.bean.CommonBindInfo
import net.kd.appcommon.presenter.CommonPresenter
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.polyvliveservice.data.CLProductApis
import net.kd.polyvliveservice.utils.CLProductApi

/**
 * 商品相关接口
 */
class CLProductPresenter: CommonPresenter<CommonBindInfo>(){
    /**查询商品列表*/
    fun getGoodsList(channelId: String, current: Int, size: Int, vararg calls: OnNetWorkCallback): CommonBindInfo? {
        get(CLProductApis.Get_Goods_List)!!.api(CLProductApi.get().getGoodsList(channelId, current, size)).start(
            getCallback(*calls)
        )
        // current and size are passed on without range checks; the return is the bind info under
        // the key, not the page of goods.
        return get(CLProductApis.Get_Goods_List)
    }
    /**查询商品详情*/
    fun getGoodsDetail(channelId: String, productId: Int, vararg calls: OnNetWorkCallback): CommonBindInfo? {
        get(CLProductApis.Get_Goods_Detail)!!.api(CLProductApi.get().getGoodsDetail(channelId, productId)).start(
            getCallback(*calls)
        )
        return get(CLProductApis.Get_Goods_Detail)
    }
}
