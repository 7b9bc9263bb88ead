/*
 * Declares the supply/demand HTTP API as a Retrofit interface: each method maps to one relative
 * endpoint, and Retrofit builds the call from the method's annotations. Every method returns an
 * RxJava Flowable of YshResponse, so no request is sent until something subscribes, and each
 * subscription sends its own request. Request objects travel as @Body, and ids and paging travel
 * as @Query or @Path; postSupplyDemandLabel instead sends a form-encoded name field. Methods
 * declared with the raw YshResponse type give callers no compile-time payload type. Query-paged
 * calls send page and pageSize, except the draft and chat listings, which send pageNum.
 */
package net.vellarex.club.commonsupplydemand.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonsupplydemand.bean.DemandNumInfo;
import net.vellarex.club.commonsupplydemand.bean.EditSupplyDemandInfo;
import net.vellarex.club.commonsupplydemand.bean.PulishSupplyDemandRequestInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandChamber;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandChatInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandCity;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDetailInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDraftDetailInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDraftInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIdentityInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandLabel;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandOfFollowTabInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandReport;
import net.vellarex.club.commonsupplydemand.bean.SupplyUserIndustryLabelInfo;
import net.vellarex.club.commonsupplydemand.request.SaveLabelsRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandChatRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandCloseRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandListRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandRecordRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandReleaseRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandReportRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandTypeListRequest;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SupplyDemandApiService2 {
    /**
     * 供需列表接口
     */
    @POST("api/ecwechat/v2.0/contacts/demand/_search")
    Flowable<YshResponse<SupplyDemandRecommendInfo>> getSupplyDemandList(@Body SupplyDemandRequest request);
    /**
     * 根据用户ID获取供需列表
     */
    @GET("api/ecwechat/wechat/demand/getMyDemandList")
    Flowable<YshResponse<SupplyDemandRecommendInfo>> getSupplyDemandByUserList(@Query("page") int page,
                                                                                    @Query("pageSize") int pageSize,
                                                                                    @Query("userId") String userId);
    /**
     * 获取我的关注供需列表
     */
    @POST("api/ecwechat/wechatAuth/myDemand/follow")
    Flowable<YshResponse<SupplyDemandOfFollowTabInfo>> myDemandOfFollowTab(@Query("page") int page,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * 供需列表接口
     */
    @POST("api/ecwechat/v1.0/demand/iddex/_search")
    Flowable<YshResponse<SupplyDemandRecommendInfo>> getSupplyDemandList(@Body SupplyDemandListRequest request);

    /**
     * 供需列表接口
     */
    @POST("api/ecwechat/v1.0/contacts/demand/_search")
    Flowable<YshResponse<SupplyDemandRecommendInfo>> getSupplyDemandListByQueryGroup(@Body SupplyDemandListRequest request);

    /**
     * 供需推荐接口
     */
    @GET("api/ecwechat/v1.0/demand/other/_search")
    Flowable<YshResponse<SupplyDemandRecommendInfo>> getSupplyDemandRecommendList(@Query("page") int page,
                                                                                  @Query("pageSize") int pageSize,
                                                                                  @Query("uid") String uid);

    /**
     * 查询供给需求今日发布数量
     */
    @GET("api/ecwechat/wechatAuth/myDemandCount")
    Flowable<YshResponse<Integer>> getSupplyDemandCount();

    /**
     * 供需草稿列表
     * */
    @GET("api/ecwechat/api/wechatAuth/demand-draft-list")
    Flowable<YshResponse<SupplyDemandDraftInfo>> getSupplyDemandDraftList(@Query("pageNum") int pageNum,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 供需草稿删除接口
     */
    @DELETE("api/ecwechat/api/wechatAuth/demand-draft")
    Flowable<YshResponse<String>> deleteSupplyDemandDraft(@Query("id") String id);

    /**
     * 获取供需草稿详情
     */
    @GET("api/ecwechat/api/wechatAuth/demand-draft")
    Flowable<YshResponse<SupplyDemandDraftDetailInfo>> getSupplyDemandDraftDetail(@Query("id") String id);

    /**
     * 获取编辑供需详情
     */
    @GET("api/ecwechat/wechatAuth/details/{id}")
    Flowable<YshResponse<EditSupplyDemandInfo>> editSupplyDemandDetails(@Path("id") String id);

    /**
     * 发布供需接口
     */
    @POST("api/ecwechat/api/wechatAuth/demand")
    Flowable<YshResponse> pulishSupplyDemand(@Body PulishSupplyDemandRequestInfo requestInfo);

    /**
     * 编辑供需接口
     */
    @PUT("api/ecwechat/api/wechatAuth/demand")
    Flowable<YshResponse> pulishEditSupplyDemand(@Body PulishSupplyDemandRequestInfo requestInfo);

    /***
     * 键入关键字获取供需列表
     */
    @GET("api/ecwechat/v1.0/demand/_search")
    Flowable<YshResponse<SupplyDemandRecommendInfo>> searchDemand(@Query("page") int page,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("key") String key);

    /**
     * 按关键字搜索供需列表
     */
    @GET("api/ecwechat/v1.0/demand/_search")
    Flowable<YshResponse<SupplyDemandRecommendInfo>> getSearchSupplyDemandList(@Query("key") String key,
                                                                               @Query("page") int page,
                                                                               @Query("pageSize") int pageSize);

    /**
     * 获取供需详情
     */
    @GET("api/ecwechat/wechatAuth/demand/getDetailById")
    Flowable<YshResponse<SupplyDemandDetailInfo>> getSupplyDemandDetail(@Query("id") String id);

    /**
     * 获取供需商会列表
     */
    @GET("api/ecwechat/chamber/get-can-synchronize-list")
    Flowable<YshResponse<List<SupplyDemandChamber>>> getSupplyDemandChamberList();

    /**
     * 获取供需行业标签列表
     */
    @GET("api/ecwechat/wechat/chamber-member-tradeList")
    Flowable<YshResponse<SupplyDemandIndustryLabel>> getSupplyDemandIndustryLabelList();

    /**
     * 获取供需行业列表
     */
    @GET("api/ecwechat/api/policy/industry-list-tree")
    Flowable<YshResponse<List<SupplyDemandIndustryInfo>>> getSupplyDemandIndustryList();

    /**
     * 获取供需城市列表
     */
    @GET("api/ecwechat/ysh-area-code/list")
    Flowable<YshResponse<List<SupplyDemandCity>>> getSupplyDemandAreaList(@Query("level") int level, @Query("pcode") String pcode);

    /**
     * 获取供需标签列表
     */
    @GET("api/ecwechat/api/wechat/label/wechatLabelList")
    Flowable<YshResponse<List<SupplyDemandLabel>>> getSupplyDemandLabelList();

    /**
     * 自定义标签
     */
    @FormUrlEncoded
    @POST("api/ecwechat/api/wechatAuth/labelCustom/customLabel")
    Flowable<YshResponse<SupplyDemandLabel>> postSupplyDemandLabel(@Field("name") String name);

    /**
     * 获取举报列表
     */
    @GET("api/ecwechat/wechat/report/reasonList")
    Flowable<YshResponse<SupplyDemandReport>> getSupplyDemandReportList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * 获取用户企业身份列表
     */
    @GET("api/ecwechat/api/wechatAuth/user-identity/company")
    Flowable<YshResponse<List<SupplyDemandIdentityInfo>>> getUserEnterpriseIdentityList(@Query("userId") String userId);


    /**
     * 获取卡片联想可选择的供需
     * @param page 页码
     * @param pageSize 每页数量
     * @param userId 当前用户id
     * @param type 卡片类型
     */
    @GET("api/ecwechat/wechat/demand/cardDemandList")
    Flowable<YshResponse<SupplyDemandRecommendInfo>> getCardSelectSupplyDemandList(@Query("page") int page,
                                                                                   @Query("pageSize") int pageSize,
                                                                                   @Query("userId") String userId,
                                                                                   @Query("type") int type);

    /**
     * 收藏供需接口
     * */
    @POST("api/ecwechat/wechatAuth/collect/collect")
    Flowable<YshResponse> supplyDemandCollect(@Body LikeAndCollectRequest request);

    /**
     * 点赞供需接口
     * */
    @POST("api/ecwechat/wechatAuth/like/like")
    Flowable<YshResponse> supplyDemandLike(@Body LikeAndCollectRequest request);

    /**
     * 供需沟通接口
     * */
    @POST("api/ecwechat/wechatAuth/demand-chat")
    Flowable<YshResponse> postSupplyDemandChat(@Body SupplyDemandChatRequest request);

    /**
     * 供需沟通意愿获取
     * */
    @GET("api/ecwechat/wechatAuth/demand-chat-list")
    Flowable<YshResponse<SupplyDemandChatInfo>> getSupplyDemandChatList(@Query("pageNum") int pageNum,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("tarId") String id,
                                                                         @Query("type") int type);

    /**
     * 保存标签（添加行业标签）
     * */
    @POST("api/ecwechat/api/wechat/label/saveUserInterestedLabel")
    Flowable<YshResponse> postSaveLabels(@Body SaveLabelsRequest request);

    /**
     * 上报供需记录
     * */
    @POST("api/ecwechat/api/wechatAuth/demand/browse")
    Flowable<YshResponse<String>> postSupplyDemandRecord(@Body SupplyDemandRecordRequest request);

    /**
     * 发布供需接口
     */
    @POST("api/ecwechat/api/wechatAuth/demand/v1")
    Flowable<YshResponse<String>> postSupplyDemandRelease(@Body SupplyDemandReleaseRequest request);


    /**
     * 保存供需草稿接口
     */
    @POST("api/ecwechat/api/wechatAuth/demand-draft")
    Flowable<YshResponse<String>> postSupplyDemandDraft(@Body SupplyDemandReleaseRequest request);

    /**
     * 供需指引
     * */
    @GET("api/ecwechat/wechatAuth/isDemandToast")
    Flowable<YshResponse<Boolean>> getSupplyDemandShowGuide();

    /**
     * 删除供需
     */
    @DELETE("api/ecwechat/wechatAuth/demand/{id}")
    Flowable<YshResponse> deleteSupplyDemand(@Path("id") String id);

    /**
     * 关闭供需
     */
    @POST("api/ecwechat/wechatAuth/demand/close")
    Flowable<YshResponse> postCloseSupplyDemand(@Body SupplyDemandCloseRequest request);

    /**
     *我的供需数量接口
     */
    @GET("api/ecwechat/wechatAuth/myDemand/num")
    Flowable<YshResponse<DemandNumInfo>> getMyDemandNum(@Query("type") int type);

    /**
     * 举报供需
     * */
    @POST("api/ecwechat/wechatAuth/report/report")
    Flowable<YshResponse<Boolean>> postSupplyDemandReport(@Body SupplyDemandReportRequest requestBean);
    /**
     * 我的供需类型查询
     * */
    @POST("api/ecwechat/wechatAuth/myDemand")
    Flowable<YshResponse<SupplyDemandRecommendInfo>> getSupplyDemandTypeList(@Body SupplyDemandTypeListRequest typeListRequest);

    /**
     * 获取用户行业标签接口
     * */
    @GET("api/ecwechat/api/policy/industry-list-tree")
    Flowable<YshResponse<List<SupplyUserIndustryLabelInfo>>> getUserIndustryLabelList();

    /**
     * 关闭添加标签弹窗
     * */
    @POST("api/ecwechat/api/wechat/label/closeLabelPopUps")
    Flowable<YshResponse> postCloseLabelPopUps();

    /**
     * 是否需要标签弹窗
     * */
    @GET("api/ecwechat/api/wechat/label/labelPopUps")
    Flowable<YshResponse<Boolean>> getGetNeedLabelPopUps();

    /**
     * 获取发布供需权限
     * */
    @GET("api/ecwechat/api/wechatAuth/demandHasPermissionV1")
    Flowable<YshResponse<String>> getDemandHasPermissionV1();

    /**
     * 商会详情供需热度匹配榜
     * */
    @GET("api/ecwechat/wechat/demandHot/getChamberHomePageList")
    Flowable<YshResponse<SupplyDemandRecommendInfo>> getChamberHomeHotSupplyDemandList(@Query("ckey") String ckey,@Query("page") int page,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 商会详情供需匹配列表
     * */
    @GET("api/ecwechat/v1.0/ckey/{chamberId}/demands")
    Flowable<YshResponse<SupplyDemandRecommendInfo>> getChamberHomeSupplyDemandMatchList(@Path("chamberId") String chamberId,@Query("page") int page,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 首页热度匹配榜
     * */
    @GET("api/ecwechat/wechat/demandHot/getHomePageList")
    Flowable<YshResponse<SupplyDemandRecommendInfo>> getHomeHotSupplyDemandList(@Query("ckey") String ckey,@Query("page") int page,
                                                                                                     @Query("pageSize") int pageSize);

    /**
     * 名片-卡片-关联供需接口
     * */
    @GET("api/ecwechat/v1.0/wechatAuth/cardBridge/cardDemandList")
    Flowable<YshResponse<List<SupplyDemandRecommendListInfo>>> getCardSupplyDemandList(@Query("cardId") String cardId);
}
