package net.kd.polyvliveservice.data

import net.kd.basenetwork.utils.NetWorkApiFactory

/**
 * 产品相关接口
 */
object CLProductApis {
    /**
     * 查询商品列表
     */
    var Get_Goods_List = NetWorkApiFactory.create(CLProductApis::class.java, "Get_Goods_List")
    /**
     * 查询商品详情
     */
    var Get_Goods_Detail = NetWorkApiFactory.create(CLProductApis::class.java, "Get_Goods_Detail")
}
