/*
 * Starts each shop-opening network request for the screens that use this module. Every method
 * follows one pattern. It calls get() with a key from MfShopApis, then .api() with the Flowable
 * built by the lazily created MfShopService, then .start() with the callbacks wrapped by
 * getCallback. The methods keep no state of their own, so they can be called in any order and more
 * than once.
 */
package net.vellarex.club.commonmfshop.presenter

import net.kd.appcommon.bean.CommonBindInfo
import net.kd.appcommon.presenter.CommonPresenter
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.vellarex.club.commonmfshop.data.MfShopApis
import net.vellarex.club.commonmfshop.service.MfShopService

class MfShopPresenter : CommonPresenter<CommonBindInfo>() {
    /**
     * callback is spread with * so getCallback receives every passed listener. Calling with none
     * passes an empty array.
     */
    fun checkUserIsJoinOrganization(vararg callback: OnNetWorkCallback) {
        get(MfShopApis.Check_User_Is_Join_Organization)
                .api(MfShopService.instance.checkUserIsJoinOrganization())
                .start(getCallback(*callback))
    }
    /**
     * organizationName is sent to the service as the chamberName query parameter.
     */
    fun checkOrganizationIsJointYsh(organizationName:String,vararg callback: OnNetWorkCallback) {
        get(MfShopApis.Check_Organization_Is_Join_Ysh)
                .api(MfShopService.instance.checkOrganizationIsJointYsh(organizationName))
                .start(getCallback(*callback))
    }
    /**
     * ckey is sent unchanged as the ckey query parameter, for example ckey=abc.
     */
    fun queryUserIdentity(ckey:String,vararg callback: OnNetWorkCallback) {
        get(MfShopApis.Query_User_Identity)
                .api(MfShopService.instance.queryUserIdentity(ckey))
                .start(getCallback(*callback))
    }

    fun checkOrganizationIsOpenShop(ckey: String,vararg callback: OnNetWorkCallback){
        get(MfShopApis.Check_Organization_Is_Open_Shop)
                .api(MfShopService.instance.queryUserIsOpenShop())
                .start(getCallback(*callback))
    }
    fun querySecretaryGenerals(ckey: String,vararg callback: OnNetWorkCallback){
        get(MfShopApis.Query_Organization_Secretary_Generals)
                .api(MfShopService.instance.querySecretaryGenerals(ckey))
                .start(getCallback(*callback))
    }
    /**
     * chamberName becomes the chamberName query of the toc/queryCompanySettled endpoint, and the
     * reply is parsed as OrganizationBean.
     */
    fun queryOrganizationInfo(chamberName: String,vararg callback: OnNetWorkCallback){
        get(MfShopApis.Query_Organization_Info)
                .api(MfShopService.instance.queryOrganizationInfo(chamberName))
                .start(getCallback(*callback))
    }
    /**
     * Per the service, the reply is YshResponse<String>, so the encrypted id arrives as plain
     * text.
     */
    fun getEncryptKdOpenId(vararg callback: OnNetWorkCallback){
        get(MfShopApis.Get_Encrypt_KdOpenId)
                .api(MfShopService.instance.getEncryptKdOpenId())
                .start(getCallback(*callback))
    }
    fun getOpenShopAgreementUrl(vararg callback: OnNetWorkCallback){
        get(MfShopApis.Get_Open_Shop_Agreement_Url)
                .api(MfShopService.instance.getOpenShopAgreementUrl())
                .start(getCallback(*callback))
    }
    fun getApplySuppliterAgreementUrl(vararg callback: OnNetWorkCallback){
        get(MfShopApis.Get_Apply_Suppliter_Agreement_Url)
                .api(MfShopService.instance.getApplySuppliterAgreementUrl())
                .start(getCallback(*callback))
    }
}
