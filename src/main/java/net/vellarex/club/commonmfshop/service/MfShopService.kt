/*
 * Declares the Retrofit GET endpoints behind the shop-opening checks. Each returns an RxJava
 * Flowable of YshResponse wrapping the payload type. Retrofit turns each @Query argument into a
 * query string entry. For example, queryOrganizationInfo("A") requests
 * api/ecwechat/mfOpenShop/toc/queryCompanySettled?chamberName=A. The presenter reaches these
 * methods through instance. No request is sent until the returned Flowable is subscribed.
 */
package net.vellarex.club.commonmfshop.service

import io.reactivex.Flowable

import net.kd.librarynetwork.NetWorkManager
import net.vellarex.club.commonmfshop.bean.OrganizationBean
import net.vellarex.club.commonmfshop.bean.SecretaryGeneralsBean
import net.vellarex.club.commonmfshop.bean.UserIdentityBean
import net.vellarex.club.commonmfshop.bean.UserIsOpenShopBean
import net.vellarex.club.commonscommon.data.YshResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface MfShopService {
    companion object {
        /**
         * by lazy delays NetWorkManager.getInstance().getApi until instance is first read. In
         * Kotlin's default synchronized mode it computes the value once and reuses it. The as cast
         * throws ClassCastException if getApi returns any other type.
         */
        val instance by lazy { NetWorkManager.getInstance().getApi(MfShopService::class.java) as MfShopService }
    }
    /**
     * 校验用户是否加入过商会
     */
    @GET("api/ecwechat/mfOpenShop/toc/checkUserJoinChamber")
    fun checkUserIsJoinOrganization(): Flowable<YshResponse<Boolean>>

    /**
     * 校验商会是否使用了友上货服务
     * @param chamberName 商会名称
     */
    @GET("api/ecwechat/mfOpenShop/toc/checkCompanySettled")
    fun checkOrganizationIsJointYsh(@Query("chamberName") chamberName:String): Flowable<YshResponse<Boolean>>

    /**
     * 查询类型
     * @param ckey CKey
     */
    @GET("api/ecwechat/mfOpenShop/queryUserIdentity")
    fun queryUserIdentity(@Query("ckey") ckey:String): Flowable<YshResponse<UserIdentityBean>>

    /**
     * 检查组织是否开通了店铺
     */
    @GET("api/ecwechat/mfOpenShop/queryUserIsOpenShop")
    fun queryUserIsOpenShop(): Flowable<YshResponse<UserIsOpenShopBean>>

    /**
     * 查询商会秘书长
     * @param ckey CKey
     */
    @GET("api/ecwechat/mfOpenShop/querySecretaryByCkey")
    fun querySecretaryGenerals(@Query("ckey") ckey: String): Flowable<YshResponse<MutableList<SecretaryGeneralsBean>>>

    /**
     * 查询商会信息
     */
    @GET("api/ecwechat/mfOpenShop/toc/queryCompanySettled")
    fun queryOrganizationInfo(@Query("chamberName") chamberName: String): Flowable<YshResponse<OrganizationBean>>

    /**
     * 获取加密的openId
     */
    @GET("api/ecwechat/mfOpenShop/encrypt/kdOpenId")
    fun getEncryptKdOpenId(): Flowable<YshResponse<String>>

    /**
     * 获取开店协议
     */
    @GET("api/ecwechat/mfOpenShop/get/openShopAgreement")
    fun getOpenShopAgreementUrl(): Flowable<YshResponse<String>>

    /**
     * 获取申请供货商协议
     */
    @GET("api/ecwechat/mfOpenShop/get/openShopAgreement")
    fun getApplySuppliterAgreementUrl(): Flowable<YshResponse<String>>
}
