/*
 * Declares the Retrofit endpoints for official accounts: listing and searching followed accounts,
 * account info and following, tab, banner and paged content lists, content search, likes, and the
 * contact-us questionnaire with its submit, answer-details, re-answer status and share calls.
 * Every method is a suspend function, so it must be called from a coroutine, and each result
 * arrives wrapped in YshResponse with the typed payload inside. Query arguments become URL
 * parameters, while the follow, form submit and like calls send their request objects as the
 * request body. The two tab search methods hit the same path; the second takes moduleId and
 * officialId as nullable, and Retrofit leaves a null query value out of the URL, so either filter
 * can be dropped. The companion object hands out one lazily built implementation that all callers
 * share.
 */
package net.vellarex.club.commonofficialaccount.service

import net.kd.librarynetwork.NetWorkManager
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountBannerInfo
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContactUsFormBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentListInfo
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowListBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowSearchBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFormAnswerBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFormShareBean
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountTabBean
import net.vellarex.club.commonofficialaccount.header.OfficialAccountFollowRequest
import net.vellarex.club.commonofficialaccount.header.OfficialAccountFormRequest
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest
import net.vellarex.club.commonscommon.data.YshResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/*描述:官号接口*/
interface OfficialAccountService {


    /**
     * 获取关注的官号列表接口
     */
    @GET("api/ecwechat/official-user/wechatAuth/follow-official-list")
    suspend fun getFollowOfficialList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): YshResponse<OfficialAccountFollowListBean>

    /**
     * 搜索关注的官号列表接口
     */
    @GET("api/ecwechat/official-user/wechatAuth/official-list")
    suspend fun searchFollowOfficialList(@Query("name") name: String): YshResponse<MutableList<OfficialAccountFollowSearchBean>>

    /**
     * 根据官号id获取官号信息
     */
    @GET("api/ecwechat/official-user/wechat/info")
    suspend fun getOfficialAccountInfo(@Query("wxUserId") wxUserId: String): YshResponse<OfficialAccountBean>

    /**
     * 关注官号
     */
    @POST("api/ecwechat/official-user/wechatAuth/follow-official")
    suspend fun followOfficialAccount(@Body request: OfficialAccountFollowRequest): YshResponse<Any>

    /**
     * 获取官号联系表单
     */
    @GET("api/ecwechat/official-user/wechatAuth/contact-us")
    suspend fun getContactUsForm(@Query("wxUserId") wxUserId: String): YshResponse<OfficialAccountContactUsFormBean>

    /**
     * 更新表单重新答题状态
     */
    @PUT("api/ecwechat/questionnaire/reAnswer/updateStatue")
    suspend fun updateAnswerStatus(@Query("questionnaireId") questionnaireId: String): YshResponse<Boolean>

    /**
     * 提交官号联系表单
     */
    @POST("api/ecwechat/questionnaire/submitAnswer")
    suspend fun saveForm(@Body requst: OfficialAccountFormRequest): YshResponse<Boolean>

    /**
     * 获取表单提交详情
     */
    @GET("api/ecwechat/questionnaire/answerDetails")
    suspend fun getFormAnswerDetails(@Query("questionnaireId") questionnaireId: String): YshResponse<OfficialAccountFormAnswerBean>


    /**
     * 获取官号TAB列表
     */
    @GET("api/ecwechat/official-user/wechat/tab-list")
    suspend fun getTabList(@Query("wxUserId") wxUserId: String): YshResponse<MutableList<OfficialAccountTabBean>>

    /**
     * 获取Banner列表
     */
    @GET("api/ecwechat/official-user/wechat/banner-list")
    suspend fun getHomeBannerList(@Query("officialId") officialId: String): YshResponse<MutableList<OfficialAccountBannerInfo>>

    /**
     * 获取TAB内容列表
     */
    @GET("api/ecwechat/official-user/wechat/tab-content-list")
    suspend fun getTabContentList(@Query("moduleId") moduleId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): YshResponse<OfficialAccountContentListInfo>

    /**
     * 获取合辑内容列表
     */
    @GET("api/ecwechat/official-user/wechat/compilation-content-list")
    suspend fun getCompilationContentList(@Query("compilationId") compilationId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): YshResponse<OfficialAccountContentListInfo>

    /**
     * 内容点赞
     */
    @POST("api/ecwechat/wechatAuth/like/like")
    suspend fun contentLike(@Body requst: LikeAndCollectRequest): YshResponse<Any>


    /**
     * 模块内内容搜索列表
     */
    @GET("api/ecwechat/official-user/wechat/tab-content-search")
    suspend fun getTabSearchContentList(@Query("key") key: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("moduleId") moduleId: String): YshResponse<OfficialAccountContentListInfo>

    /**
     * 模块内内容搜索列表
     */
    @GET("api/ecwechat/official-user/wechat/tab-content-search")
    suspend fun getTabSearchContentListV2(@Query("key") key: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("moduleId") moduleId: String?, @Query("officialId") officialAccountId: String?): YshResponse<OfficialAccountContentListInfo>


    /**
     * 调查问卷分享信息
     */
    @GET("api/ecwechat/official-user/shareInfo")
    suspend fun shareQuestion(@Query("questionnaireId") questionnaireId: String): YshResponse<OfficialAccountFormShareBean>


    /**
     * Holds the shared page constant and the single implementation of this interface.
     */
    companion object {
        // Value 1, exposed for the page parameter of the paged calls above when the first page is
        // requested.
        const val First_Page = 1
        // Built on first access through NetWorkManager's getApi and then cached. Kotlin's lazy is
        // synchronized by default, so concurrent first calls still end up with one instance. The
        // as cast throws ClassCastException if getApi returns an object that does not implement
        // this interface.
        private val service: OfficialAccountService by lazy { NetWorkManager.getInstance().getApi(OfficialAccountService::class.java) as OfficialAccountService }

        // Returns that cached instance, so every caller works with the same implementation.
        fun getInstance(): OfficialAccountService = service
    }


}
