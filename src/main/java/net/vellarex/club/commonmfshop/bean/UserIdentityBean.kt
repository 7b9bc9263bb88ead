/*
 * Nullable identity flags that all start null; the role mapping treats null like false.
 */
package net.vellarex.club.commonmfshop.bean

data class UserIdentityBean(
        var chamberSecretary: Boolean? = null,// 是否秘书长
        var joinChamber: Boolean? = null,// 是否加入商会
        var openShop: Boolean? = null, // 是否开通商铺
        var recommend: Boolean? = null, // 是否推荐人
        var supplier: Boolean? = null, // 是否供应商
        var vendor: Boolean? = null // 是否个人开通商铺
)
