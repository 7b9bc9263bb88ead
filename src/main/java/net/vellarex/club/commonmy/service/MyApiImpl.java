/*
 * Retrofit service interface that declares the module's HTTP endpoints: following and fans,
 * friends, likes, wallet, account logoff, service-account switching, feedback, expert profiles and
 * recommend-plan connection lists. Every method returns an RxJava Flowable that wraps a
 * YshResponse, so a Retrofit instance has to create the implementation, and no request is sent
 * until the caller subscribes. Relative paths resolve against the Retrofit base URL, while paths
 * starting with a slash replace the base URL's path. Several URLs are declared twice, either with
 * two response types or as an unversioned and a V2 form.
 */
package net.vellarex.club.commonmy.service;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import net.vellarex.club.commonmy.bean.CancellationStatusInfo;
import net.vellarex.club.commonmy.bean.CornerMarkCountInfo;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.bean.FriendAndFansInfo;
import net.vellarex.club.commonmy.bean.FriendAndFansListInfo;
import net.vellarex.club.commonmy.bean.MyAccountListInfo;
import net.vellarex.club.commonmy.bean.MyBannerInfo;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.bean.MyFanInfo;
import net.vellarex.club.commonmy.bean.MyFeedbackListInfo;
import net.vellarex.club.commonmy.bean.MyFollowInfo;
import net.vellarex.club.commonmy.bean.MyIdentityStatusInfo;
import net.vellarex.club.commonmy.bean.MyLabelGroupInfo;
import net.vellarex.club.commonmy.bean.MyLikeListInfo;
import net.vellarex.club.commonmy.bean.MyMatchingInterpersonalSupplyDemandInfo;
import net.vellarex.club.commonmy.bean.MyPersonalHomepageInfo;
import net.vellarex.club.commonmy.bean.MyPushNumAndUpdateTimeInfo;
import net.vellarex.club.commonmy.bean.MyServiceAccountChatPermissionInfo;
import net.vellarex.club.commonmy.bean.MyWalletInfo;
import net.vellarex.club.commonmy.bean.NewFriendInfo;
import net.vellarex.club.commonmy.bean.SupplyDemandCountInfo;
import net.vellarex.club.commonmy.request.MyChangeAccountRequest;
import net.vellarex.club.commonmy.request.MyConnectionServicesRequest;
import net.vellarex.club.commonmy.request.MyFeedbackAndComplaintsRequest;
import net.vellarex.club.commonmy.request.MyFeedbackRequest;
import net.vellarex.club.commonmy.request.MyFollowRequest;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The URL, the HTTP method and the parameters come only from each method's annotations; the method
 * names do not affect the request.
 */
public interface MyApiImpl {
    //删除关注
    @DELETE("api/ecwechat/wechatAuth/follow/v1/{otherId}")
    Flowable<YshResponse<FollowInfo>> unfollow(@Path("otherId") int otherId);


    //关注
    @POST("api/ecwechat/wechatAuth/follow/v1")
    Flowable<YshResponse<FollowInfo>> follow(@Body MyFollowRequest request);

    //新的朋友
    @GET("api/ecwechat/follow/get-new-friends")
    Flowable<YshResponse<ArrayList<NewFriendInfo>>> newFiend();

    /**
     * The whole list is serialized by the configured converter into a single request body, and the
     * response data is returned as a String.
     */
    @POST("api/ecwechat/card/recommend-plan/connect")
    Flowable<YshResponse<String>> postConnectionServices(@Body List<MyConnectionServicesRequest> request);

    //请求好友关系
    @GET("/api/ecwechat/wechatAuth/friend/bool/v1")
    Flowable<YshResponse<String>> getUserFriendStatus(@Query("uid") String uid);

    //企微通讯录检查权益
    @GET("api/ecwechat/wechatAuth/social/contacts-equity-status")
    Flowable<YshResponse<Boolean>> getInterpersonalEquity(@Query("otherId") String uid);

    /**
     * Asks the same yes-or-no question as getInterpersonalEquity under the guest-pool path, and
     * both pass the id as the otherId query parameter.
     */
    @GET("api/ecwechat/ecological-topic/guest-pool/contacts-equity-status")
    Flowable<YshResponse<Boolean>> getGuestInterpersonalEquity(@Query("otherId") String uid);

    @GET("api/ecwechat/wechatAuth/social/chamber/bool")
    Flowable<YshResponse<Boolean>> getFriendship(@Query("uid") String uid);

    /**
     * Returns the same CornerMarkCountInfo type as getFriendFansFollowCount, but from a different
     * endpoint, so the two fill different fields of one type.
     */
    @GET("api/ecwechat/wechatAuth/myHome-countMessage")
    Flowable<YshResponse<CornerMarkCountInfo>> getMyHomeMessageCount();

    /**
     * The friend list is unpaged and comes back as a single ArrayList.
     */
    @GET("api/ecwechat/wechatAuth/get-friends")
    Flowable<YshResponse<ArrayList<FriendAndFansListInfo>>> getFriends();

    /**
     * Paging goes into the query string; for example, getFollowList("42", 2, 20) requests
     * follows?userId=42&pageNum=2&pageSize=20.
     */
    @GET("api/ecwechat/follow/follows")
    Flowable<YshResponse<MyFollowInfo>> getFollowList(@Query("userId") String userId,
                                                      @Query("pageNum") int pageNum,
                                                      @Query("pageSize") int pageSize);

    /**
     * Hits the same URL as getFollowList and differs only in parsing the body into
     * FriendAndFansInfo instead of MyFollowInfo.
     */
    @GET("api/ecwechat/follow/follows")
    Flowable<YshResponse<FriendAndFansInfo>> follows(@Query("userId") String userId,
                                                     @Query("pageNum") int pageNum,
                                                     @Query("pageSize") int pageSize);

    /**
     * Paged the same way as getFollowList, with userId, pageNum and pageSize sent as query
     * parameters.
     */
    @GET("api/ecwechat/follow/fans")
    Flowable<YshResponse<MyFanInfo>> getFanList(@Query("userId") String userId,
                                                @Query("pageNum") int pageNum,
                                                @Query("pageSize") int pageSize);

    /**
     * Shares its URL with getFanList and parses the same response into FriendAndFansInfo, which is
     * also the type follows() uses.
     */
    @GET("api/ecwechat/follow/fans")
    Flowable<YshResponse<FriendAndFansInfo>> fans(@Query("userId") String userId,
                                                  @Query("pageNum") int pageNum,
                                                  @Query("pageSize") int pageSize);

    /**
     * Paged like the follow and fan lists, but the request carries no user id.
     */
    @GET("api/ecwechat/wechatAuth/like/my-likes")
    Flowable<YshResponse<MyLikeListInfo>> getMyLikeList(@Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize);

    /**
     * Takes no parameters; the wallet data is parsed into MyWalletInfo.
     */
    @GET("api/ecwechat/ec/user/wallet/info")
    Flowable<YshResponse<MyWalletInfo>> getWalletInfo();

    @GET("api/ecwechat/wechatAuth/getMyDemandStatistics")
    Flowable<YshResponse<SupplyDemandCountInfo>> getGetSupplyDemandCount();

    /**
     * Another source of CornerMarkCountInfo, this one from the myHome-follow endpoint.
     */
    @GET("api/ecwechat/wechatAuth/myHome-follow")
    Flowable<YshResponse<CornerMarkCountInfo>> getFriendFansFollowCount();


    /**
     * The element type is MyFollowInfo.ListDTO, so recommended users share the item model of the
     * follow list without the paging wrapper.
     */
    @GET("api/ecwechat/wechatAuth/recommend_follow")
    Flowable<YshResponse<List<MyFollowInfo.ListDTO>>> getFollowRecommendList();

    //个人主页
    @GET("api/ecwechat/user/user-home-page")
    Flowable<YshResponse<MyPersonalHomepageInfo>> getPersonalHomepage(@Query("userId") String userId);


    /**
     * The count arrives as a String, not a number.
     */
    @GET("api/ecwechat/card/recommend-plan/connect-count")
    Flowable<YshResponse<String>> getMyConnectionServiceNum();

    @GET("api/ecwechat/api/app/banner/list")
    Flowable<YshResponse<List<MyBannerInfo>>> getMyBannerInfo();

    //取消注册
    @GET("api/ecwechat/account/logoff-code")
    Flowable<YshResponse<String>> getVerificationCode(@Query("area") String area,
                                                      @Query("phone") String phone);

    @FormUrlEncoded
    @POST("api/ecwechat/account/logoff")
    Flowable<YshResponse> cancellationAccount(@Field("code") String code);

    /**
     * Reads the logoff state as CancellationStatusInfo.
     */
    @GET("api/ecwechat/account/logoff-flag")
    Flowable<YshResponse<CancellationStatusInfo>> getCancellationAccountStatus();

    /**
     * This POST has no body parameter, so Retrofit sends an empty request body.
     */
    @POST("api/ecwechat/account/un-logoff")
    Flowable<YshResponse> cancelCancellationAccount();//取消注销,重新激活

    @GET("api/ecwechat/api/wechatAuth/userIdentityAudit/homepageIdentity")
    Flowable<YshResponse<MyIdentityStatusInfo>> getMyIdentityStatus();

    /**
     * The type query parameter filters the list; a null type is left out of the URL.
     */
    @GET("api/ecwechat/card/recommend-plan/connect-list")
    Flowable<YshResponse<MyMatchingInterpersonalSupplyDemandInfo>> getConnectionServicesList(@Query("pageNum") int pageNum,
                                                                                             @Query("pageSize") int pageSize,
                                                                                             @Query("type") String type);

    /**
     * Same paging parameters as getConnectionServicesList, but without a type filter.
     */
    @GET("api/ecwechat/card/recommend-plan/content-list")
    Flowable<YshResponse<MyMatchingInterpersonalSupplyDemandInfo>> getMyMatchingInterpersonalSupplyDemandList(@Query("pageNum") int pageNum,
                                                                                                              @Query("pageSize") int pageSize);

    /**
     * The data is a single String.
     */
    @GET("api/ecwechat/system-config/business-img")
    Flowable<YshResponse<String>> getBusinessCooperation();

    /**
     * Returns every service account as a list; switchServiceAccount takes the id of one of them.
     */
    @GET("api/ecwechat/wechatAuth/service-provider/my-list")
    Flowable<YshResponse<List<MyAccountListInfo>>> myAccountList();

    /**
     * Sends the account id wrapped in MyChangeAccountRequest, and the reply data is a String.
     */
    @POST("api/ecwechat//wechatAuth/service-provider/switch")
    Flowable<YshResponse<String>> switchServiceAccount(@Body MyChangeAccountRequest request);

    /**
     * The leading slash makes Retrofit replace the base URL's path with this one. Both ids are
     * sent as separate query parameters.
     */
    @GET("/api/ecwechat/wechatAuth/service-provider/checkChat")
    Flowable<YshResponse<MyServiceAccountChatPermissionInfo>> serviceAccountChatPermission(@Query("serviceWxId") String serviceWxId, @Query("visitWxId") String visitWxId);

    /**
     * Leading-slash path like the one above, returning a raw YshResponse with no declared data
     * type.
     */
    @GET("/api/ecwechat/wechatAuth/service-provider/info")
    Flowable<YshResponse> serviceAccountInfo();//获取服务号信息

//服务号结束///////////////////////////////////////////////////////////

    //投诉和反馈
    @POST("api/ecwechat/api/wechat/suggestion")
    Flowable<YshResponse<String>> postFeedbackAndComplaints(@Body MyFeedbackAndComplaintsRequest request);

    /**
     * 推送记录
     */
    @GET("api/ecwechat/card/recommend-plan/card-plan-sum")
    Flowable<YshResponse<MyPushNumAndUpdateTimeInfo>> getMyPushNumAndUpdateTime();

    //意见反馈
    @POST("api/ecwechat/api/wechat/suggestion")
    Flowable<YshResponse<String>> postFeedback(@Body MyFeedbackRequest request);

    //意见反馈列表
    @GET("api/ecwechat/api/wechat/suggestion/list")
    Flowable<YshResponse<MyFeedbackListInfo>> getMyFeedbackList(@Query("page") int pageNum,
                                                                @Query("pageSize") int pageSize);

    /**
     * Returns true or false for the given userId.
     */
    @GET("api/ecwechat/user-guide-label/whetherUserLabel")
    Flowable<YshResponse<Boolean>> getUserLabelStatus(@Query("userId") String userId);//判断用户是否有添加标签

    /**
     * The expert information comes back as a String, not a parsed object.
     */
    @GET("api/ecwechat/ysh-experts/getExperts")
    Flowable<YshResponse<String>> isExistExpertIdentity();//获取专家认证信息

    /**
     * The userId query parameter selects whose expert detail is returned as MyExpertDetailInfo.
     */
    @GET("api/ecwechat/ysh-experts/detail")
    Flowable<YshResponse<MyExpertDetailInfo>> getExpertDetailInfo(@Query("userId") String userId);//获取专家认证的详细信息

    /**
     * dataSource is sent as an int query parameter, and the groups come back as a list.
     */
    @GET("api/ecwechat/ysh-experts/label-group-list")
    Flowable<YshResponse<List<MyLabelGroupInfo>>> getLabelGroupList(@Query("dataSource") int dataSource);//获取专家认证标签列表

    /**
     * Posts the same MyExpertDetailInfo type that getExpertDetailInfo returns, so a fetched object
     * can be edited and sent back. The reply data is an untyped Object.
     */
    @POST("api/ecwechat/ysh-experts/edit")
    Flowable<YshResponse<Object>> editExpertDetailInfo(@Body MyExpertDetailInfo request);//专家认证信息编辑

    /**
     * Uses the same body type and reply type as editExpertDetailInfo and differs only in the add
     * path.
     */
    @POST("api/ecwechat/ysh-experts/add")
    Flowable<YshResponse<Object>> addExpertDetailInfo(@Body MyExpertDetailInfo request);//专家认证添加

    /**
     * Each V2 method mirrors an unversioned recommend-plan method with the same parameters and
     * types; only the V2 segment in the path differs.
     */
    @GET("api/ecwechat/card/recommend-plan/V2/connect-count")
    Flowable<YshResponse<String>> getMyConnectionServiceNumV2();//V2

    /**
     * V2 form of getConnectionServicesList, with the same pageNum, pageSize and type query
     * parameters.
     */
    @GET("api/ecwechat/card/recommend-plan/V2/connect-list")
    Flowable<YshResponse<MyMatchingInterpersonalSupplyDemandInfo>> getConnectionServicesListV2(@Query("pageNum") int pageNum,
                                                                                               @Query("pageSize") int pageSize,
                                                                                               @Query("type") String type);

    /**
     * V2 form of postConnectionServices; the list is sent as the body, and the reply data is a
     * String.
     */
    @POST("api/ecwechat/card/recommend-plan/V2/connect")
    Flowable<YshResponse<String>> postConnectionServicesV2(@Body List<MyConnectionServicesRequest> request);

    /**
     * V2 form of getMyMatchingInterpersonalSupplyDemandList, paged with pageNum and pageSize.
     */
    @GET("api/ecwechat/card/recommend-plan/V2/content-list")
    Flowable<YshResponse<MyMatchingInterpersonalSupplyDemandInfo>> getMyMatchingInterpersonalSupplyDemandListV2(@Query("pageNum") int pageNum,
                                                                                                                @Query("pageSize") int pageSize);

    /**
     * V2 form of getMyPushNumAndUpdateTime; it returns the same MyPushNumAndUpdateTimeInfo type.
     */
    @GET("api/ecwechat/card/recommend-plan/V2/card-plan-sum")
    Flowable<YshResponse<MyPushNumAndUpdateTimeInfo>> getMyPushNumAndUpdateTimeV2();
}
