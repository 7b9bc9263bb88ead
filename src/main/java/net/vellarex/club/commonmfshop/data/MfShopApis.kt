/*
 * Holds the keys that MfShopPresenter passes to get(), so each shop-opening request is registered
 * under its own name. Each value is built once, when the companion object is first touched, by
 * calling NetWorkApiFactory.create with this interface's class and a string name. The strings are
 * passed exactly as written, so a key's name can differ from its field name. The Chinese comments
 * give the check or query each key belongs to.
 */
package net.vellarex.club.commonmfshop.data

import net.kd.basenetwork.utils.NetWorkApiFactory

interface MfShopApis {
    companion object{
        val Check_User_Is_Join_Organization = NetWorkApiFactory.create(MfShopApis::class.java,"Check_User_Is_Join_Organization")//校验用户是否加入商会
        val Check_Organization_Is_Join_Ysh = NetWorkApiFactory.create(MfShopApis::class.java,"Check_Organization_Is_Join_Ysh")//校验商会是否使用了友上货服务
        val Query_User_Identity = NetWorkApiFactory.create(MfShopApis::class.java,"QueryUserIdentity")//查询用户身份
        val Check_Organization_Is_Open_Shop = NetWorkApiFactory.create(MfShopApis::class.java,"Check_Organization_Is_Open_Shop")//校验组织是否开通了店铺
        val Query_Organization_Secretary_Generals = NetWorkApiFactory.create(MfShopApis::class.java,"Check_Organization_Secretary_Generals")//查询商会秘书长
        val Query_Organization_Info = NetWorkApiFactory.create(MfShopApis::class.java,"Check_Organization_Info")//查询商会信息
        val Get_Encrypt_KdOpenId = NetWorkApiFactory.create(MfShopApis::class.java,"Get_Encrypt_KdOpenId")//获取加密的KdOpenId
        val Get_Open_Shop_Agreement_Url = NetWorkApiFactory.create(MfShopApis::class.java,"Get_Open_Shop_Agreement_Url")//获取开通店铺协议地址
        val Get_Apply_Suppliter_Agreement_Url = NetWorkApiFactory.create(MfShopApis::class.java,"Get_Apply_Suppliter_Agreement_Url")//获取开通供货商协议地址
    }
}
