/*
 * Builds H5 page URLs for four pages: opening a shop, applying as a supplier, secretary-general
 * shop data and supplier data. Each page has a private map from build channel key to a full URL on
 * one of four base hosts. A lookup uses AppGradles.channel, falls back to the "ysh_product" entry
 * and then to "". The parameterised getters then append kdOpenId, ckey and roles through
 * URLUtils.appendParam, in that order. getOpenShopWapNoneParams returns the channel URL with any
 * query string removed. The three image constants are fixed background URLs that nothing in these
 * getters reads.
 */
package net.vellarex.club.appmfshop.data

import net.kd.baseutils.utils.URLUtils
import net.vellarex.club.commonysh.data.AppGradles

object MfShopResuources {

    /**
     * In every map, ysh_devs02a points at the Dev host, ysh_tests02a at Test, ysh_sit at Sit and
     * ysh_product at Product.
     */
    const val Yyds_Product_Base_Url = "https://prod.example"
    const val Yyds_Sit_Base_Url = "https://sit.example"
    const val Yyds_Test_s01b_Base_Url = "https://test.example"
    const val Yyds_Dev_s01b_Base_Url = "https://dev.example"

    /**
     * h5地址
     * 开通小店的wap
     */
    private val Open_Shop_Waps = hashMapOf<String, String>().apply {
        this["ysh_devs02a"] = "${Yyds_Dev_s01b_Base_Url}/yy_h5/yyshop/new-shop-apply"
        this["ysh_tests02a"] = "${Yyds_Test_s01b_Base_Url}/yy_h5/yyshop/new-shop-apply"
        this["ysh_sit"] = "${Yyds_Sit_Base_Url}/yy_h5/yyshop/new-shop-apply"
        this["ysh_product"] = "${Yyds_Product_Base_Url}/yy_h5/yyshop/new-shop-apply"
    }

    /**
     * 申请供应商的h5
     */
    private val Apply_Suppliter_Waps = hashMapOf<String, String>().apply {
        this["ysh_devs02a"] = "${Yyds_Dev_s01b_Base_Url}/yy_h5/supplier-apply"
        this["ysh_tests02a"] = "${Yyds_Test_s01b_Base_Url}/yy_h5/supplier-apply"
        this["ysh_sit"] = "${Yyds_Sit_Base_Url}/yy_h5/supplier-apply"
        this["ysh_product"] = "${Yyds_Product_Base_Url}/yy_h5/supplier-apply"
    }

    /**
     * 秘书长店铺数据分析
     */
    private val Secretary_General_Shop_Data_Wap = hashMapOf<String, String>().apply {
        this["ysh_devs02a"] =
            "${Yyds_Dev_s01b_Base_Url}/yy_h5/yyshop/secretary-shop"
        this["ysh_tests02a"] =
            "${Yyds_Test_s01b_Base_Url}/yy_h5/yyshop/secretary-shop"
        this["ysh_sit"] = "${Yyds_Sit_Base_Url}/yy_h5/yyshop/secretary-shop"
        this["ysh_product"] = "${Yyds_Product_Base_Url}/yy_h5/yyshop/secretary-shop"
    }

    /**
     *   供应商数据
     */
    private val Suppliter_Data_Wap = hashMapOf<String, String>().apply {
        this["ysh_devs02a"] =
            "${Yyds_Dev_s01b_Base_Url}/yy_h5/yyshop/supplier-shop"
        this["ysh_tests02a"] =
            "${Yyds_Test_s01b_Base_Url}/yy_h5/yyshop/supplier-shop"
        this["ysh_sit"] = "${Yyds_Sit_Base_Url}/yy_h5/yyshop/supplier-shop"
        this["ysh_product"] = "${Yyds_Product_Base_Url}/yy_h5/yyshop/supplier-shop"
    }

    //图片地址
    const val Open_Shop_Bg =
        "https://cdn.example/test/shop/2024/05/14/12f295d509f847309f2d95a9140e0642.jpg"
    const val Become_Supplier_Bg =
        "https://cdn.example/test/shop/2024/05/14/3d59b24b123f44488c84b2fc8d39762a.jpg"
    const val Business_Data_Bg =
        "https://cdn.example/app/shop/mf_auto_shop_landing_page_look_data.png"

    /**
     * 申请开店
     */
    fun getOpenShopWap(encriypKdOpenId: String?, ckey: String?, yydsRoles: Int): String {
        // An unknown or unlisted channel falls back to the product URL. The final "" would apply
        // only without a "ysh_product" entry, and this private map is filled once with it.
        val base = Open_Shop_Waps.get(AppGradles.channel) ?: Open_Shop_Waps
            .get("ysh_product") ?: ""
        // Each append takes the previous result, so the URL ends with kdOpenId, ckey and roles in
        // that order. roles is the Int as decimal text, so 3 becomes "3".
        val url = URLUtils.appendParam(base, "kdOpenId", encriypKdOpenId)
        val url1 = URLUtils.appendParam(url, "ckey", ckey)
        return URLUtils.appendParam(url1, "roles", yydsRoles.toString())
    }


    /**
     * 申请开店
     */
    fun getOpenShopWapNoneParams(): String {
        val base = Open_Shop_Waps.get(AppGradles.channel) ?: Open_Shop_Waps
            .get("ysh_product") ?: ""
        //排除参数
        val index = base.indexOf("?")
        if (index != -1) {
            return base.substring(0, index)
        }
        return base
    }

    /**
     * 申请供应商
     */
    fun getApplySuppliterWap(encriypKdOpenId: String?, ckey: String?, yydsRoles: Int): String {
        // Uses the same channel lookup, product fallback and parameter order as getOpenShopWap,
        // but reads the supplier-application map.
        val base = Apply_Suppliter_Waps.get(AppGradles.channel) ?: Apply_Suppliter_Waps
            .get("ysh_product") ?: ""
        val url = URLUtils.appendParam(base, "kdOpenId", encriypKdOpenId)
        val url1 = URLUtils.appendParam(url, "ckey", ckey)
        return URLUtils.appendParam(url1, "roles", yydsRoles.toString())
    }

    /**
     * 秘书长店铺数据分析
     */
    fun getSecretaryGeneralShopDataWap(
        encriypKdOpenId: String?, ckey: String?, yydsRoles: Int
    ): String {
        // Uses the same channel-then-product fallback, reading the secretary-shop map before
        // appending the three parameters.
        val base = Secretary_General_Shop_Data_Wap.get(AppGradles.channel)
            ?: Secretary_General_Shop_Data_Wap
                .get("ysh_product") ?: ""
        val url = URLUtils.appendParam(base, "kdOpenId", encriypKdOpenId)
        val url1 = URLUtils.appendParam(url, "ckey", ckey)
        return URLUtils.appendParam(url1, "roles", yydsRoles.toString())
    }

    /**
     * 供应商数据
     */
    fun getSuppliterDataWap(encriypKdOpenId: String?, ckey: String?, yydsRoles: Int): String {
        // Uses the same lookup and three-step append as the getters above, reading the
        // supplier-shop map.
        val base = Suppliter_Data_Wap.get(AppGradles.channel) ?: Suppliter_Data_Wap
            .get("ysh_product") ?: ""
        val url = URLUtils.appendParam(base, "kdOpenId", encriypKdOpenId)
        val url1 = URLUtils.appendParam(url, "ckey", ckey)
        return URLUtils.appendParam(url1, "roles", yydsRoles.toString())
    }


}
