/*
 * Maps shop identity data to numeric role codes and copies organization beans into chamber
 * directory list entries.
 */
package net.vellarex.club.appmfshop.utils

import net.vellarex.club.commonmfshop.bean.OrganizationBean
import net.vellarex.club.commonmfshop.bean.UserIdentityBean
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo.ListDTO

object MfShopBeanUtils {
    /**
     * @param mfRole Secretary_General为秘书长 Suppliter 对应是供应商
     * 注意：bean == null时是非供应商身份，优先判断是否供应商，其次判断是否加入商会
     */
    fun transformToYYDSRole(mfRole: String?, bean: UserIdentityBean?) = when {
        // The order decides ties: the role string wins, then the supplier flag, then chamber
        // membership. For example, a null role with both flags true gives 2, and a null bean gives
        // 3.
        mfRole == "Secretary_General" -> 1
        mfRole == "Suppliter" -> 2
        bean?.supplier == true -> 2
        bean?.joinChamber == true -> 4// 加入商会身份，返回4
        else -> 3
    }

    @JvmStatic
    fun transformToListDTO(item: OrganizationBean?): ListDTO {
        val bean = ListDTO()
        bean.chamberName = item?.name
        bean.ckey = item?.ckey
        // A null item yields the string "null" here, because toString is called on a nullable
        // Long.
        bean.chamberId = (item?.id).toString()
        bean.systemLogo = item?.systemLogo
        return bean
    }
}
