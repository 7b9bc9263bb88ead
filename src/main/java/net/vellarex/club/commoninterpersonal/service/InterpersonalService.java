/*
 * Retrofit interface for the interpersonal HTTP calls; each method returns an RxJava Flowable that
 * emits the parsed YshResponse, and the request goes out only once that Flowable is subscribed.
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL and keeps its
 * path prefix. GET calls send their arguments as @Query parameters: int ones are always present,
 * while a null String is left out of the URL. POST calls send one request object as @Body,
 * serialized by the converter the Retrofit instance holds. Methods typed with raw YshResponse
 * carry no typed payload.
 */
package net.vellarex.club.commoninterpersonal.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commoninterpersonal.bean.InterpersonalAddFriendTemplateInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalContractDetailInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalContractScoreInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalDirectoryInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalFriendApplicationInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalGuestInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfoV2;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalLeadershipStyleInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMemberInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMyFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalNewFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalNewFriendListInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalPreFastContactInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalRecommendFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalRecommendList;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalSearchFriendListInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalSendFastContactInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalTabInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserQrCodeInfo;
import net.vellarex.club.commoninterpersonal.request.InterpersonalAddressBookFriendsRequest;
import net.vellarex.club.commoninterpersonal.request.InterpersonalApplyAddFriendRequest;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InterpersonalService {
    @GET("api/ecwechat/wechat/social-toast")
    Flowable<YshResponse<Boolean>> getInterpersonalDialog();

    /**
     * The contact count arrives as a String payload, not a number, so callers parse it themselves.
     */
    @GET("api/ecwechat/wechatAuth/friend/fastContactNum")
    Flowable<YshResponse<String>> getFastContactNum();

    @POST("api/ecwechat/wechatAuth/friend/fastContact")
    Flowable<YshResponse> fastContact(@Body InterpersonalSendFastContactInfo params);

    /**
     * The pre-check takes InterpersonalPreFastContactInfo, a different body type from
     * fastContact's, so the check and the send each need their own request object.
     */
    @POST("api/ecwechat/wechatAuth/friend/preFastContact")
    Flowable<YshResponse> checkFastContact(@Body InterpersonalPreFastContactInfo params);

    @GET("api/ecwechat/wechatAuth/social/list")
    Flowable<YshResponse<InterpersonalInfo>> getInterpersonal();

    /**
     * v3 endpoints page with pageNum, while older ones such as recommend/list use page, so the key
     * must match each path: pageNum=1&pageSize=20 here versus page=1&pageSize=20 there.
     */
    @GET("api/ecwechat/wechatAuth/social/v3/contacts-page")
    Flowable<YshResponse<InterpersonalInfoV2>> getInterpersonalList(@Query("code") String code, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("api/ecwechat/wechatAuth/social/v3/tab-list")
    Flowable<YshResponse<List<InterpersonalTabInfo>>> getInterpersonalTabList();

    /**
     * Coordinates are passed as Strings, so a null lat or lng drops that parameter from the URL
     * rather than failing.
     */
    @GET("api/ecwechat/user-guide-login-records/getCodeByLocation")
    Flowable<YshResponse> getUserLatitudeLongitude(@Query("lat") String lat, @Query("lng") String lng);

    /**
     * Overload of getInterpersonal(): the parameter list, not the name, selects this
     * app/social/list path, and a null type or searchContent is omitted from the query.
     */
    @GET("api/ecwechat/wechatAuth/app/social/list")
    Flowable<YshResponse<InterpersonalInfo>> getInterpersonal(@Query("type") String type, @Query("searchContent") String searchContent);

    @GET("api/ecwechat/usertacit/recommend/list")
    Flowable<YshResponse<InterpersonalRecommendList>> getInterpersonalRecommendList(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("api/ecwechat/wechatAuth/social/v3/friend-summary")
    Flowable<YshResponse<InterpersonalFriendInfo>> getInterpersonalFriend();

    @GET("api/ecwechat/wechatAuth/social/contacts-directory-list")
    Flowable<YshResponse<InterpersonalDirectoryInfo>> getInterpersonalDirectoryList(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("api/ecwechat/wechatAuth/social/leader-style")
    Flowable<YshResponse<InterpersonalLeadershipStyleInfo>> getLeadershipStyleList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Third getInterpersonal overload, picked by its five arguments; it hits contactPersonList and
     * returns InterpersonalMyFriendInfo rather than InterpersonalInfo.
     */
    @GET("api/ecwechat/wechatAuth/app/social/contactPersonList")
    Flowable<YshResponse<InterpersonalMyFriendInfo>> getInterpersonal(@Query("ckeyOrUnit") String ckeyOrUnit, @Query("contactType") String contactType, @Query("memberName") String memberName, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Unlike the paged lists, the blacklist takes no arguments and returns the whole list in one
     * response.
     */
    @GET("api/ecwechat/wechatAuth/friend/black/list")
    Flowable<YshResponse<List<InterpersonalMyFriendInfo>>> blackList();

    @GET("api/ecwechat/ysh-friend-template/list")
    Flowable<YshResponse<InterpersonalAddFriendTemplateInfo>> getAddFriendTemplate();

    @GET("api/ecwechat/wechat/add-friends-toast")
    Flowable<YshResponse<Boolean>> getUserInfoStates();

    @GET("api/ecwechat/wechatAuth/friend/list")
    Flowable<YshResponse<List<InterpersonalUserFriendInfo>>> getUserFriendList();

    /**
     * Old audit count with an Integer payload; getNewFriendCount uses the v2.0 path and returns an
     * InterpersonalNewFriendInfo object instead.
     */
    @GET("api/ecwechat/wechatAuth/friend/newFriend/audit/count")
    Flowable<YshResponse<Integer>> getFriendRequestCount();

    @GET("api/ecwechat/wechatAuth/friend/audit/list")
    Flowable<YshResponse<List<InterpersonalFriendApplicationInfo>>> getFriendApplicationList();

    @GET("api/ecwechat/wechatAuth/friend/search")
    Flowable<YshResponse<List<InterpersonalUserFriendInfo>>> getSearchFriendList(@Query("phone") String phone);

    /**
     * The only POST whose payload is a list of friends, returned for the contact data sent in the
     * body.
     */
    @POST("api/ecwechat/wechatAuth/friend/contactsFriends")
    Flowable<YshResponse<List<InterpersonalUserFriendInfo>>> postAddressBookFriends(@Body InterpersonalAddressBookFriendsRequest params);

    /**
     * Returns a List of InterpersonalNewFriendListInfo, while the paged connection, new-friend and
     * recently-applied calls return a single such object.
     */
    @GET("api/ecwechat/wechatAuth/relationship/myFriends/list")
    Flowable<YshResponse<List<InterpersonalNewFriendListInfo>>> getMyFriendList();

    @GET("api/ecwechat/wechatAuth/friend/v2.0/audit/count")
    Flowable<YshResponse<InterpersonalNewFriendInfo>> getNewFriendCount();

    @GET("api/ecwechat/guess/user/v1.0/interestedUser/list")
    Flowable<YshResponse<List<InterpersonalRecommendFriendInfo>>> getRecommendFriendList(@Query("amount") int amount, @Query("showFixedRecommend") int showFixedRecommend);

    @GET("api/ecwechat/wechatAuth/uv/list/v2")
    Flowable<YshResponse<InterpersonalGuestInfo>> getMyGuestList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The Java parameter recommendType is sent under the query key type.
     */
    @GET("api/ecwechat/card/recommend-plan/connect-list")
    Flowable<YshResponse<InterpersonalNewFriendListInfo>> getConnectionServicesList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") String recommendType);

    @GET("api/ecwechat/wechatAuth/relationship/newFridens/listByPage")
    Flowable<YshResponse<InterpersonalNewFriendListInfo>> getNewFriendList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("api/ecwechat/wechatAuth/relationship/identity/check")
    Flowable<YshResponse<String>> getMyEnterpriseIdentityStatus();

    /**
     * defaultQrcode goes out as a number, e.g. defaultQrcode=1, since the parameter is an int.
     */
    @GET("api/ecwechat/v1.0/card/qrCodes")
    Flowable<YshResponse<List<InterpersonalUserQrCodeInfo>>> getUserBusinessCardQrCode(@Query("defaultQrcode") int defaultQrcode);

    /**
     * Same paging keys as getNewFriendList, plus a type string that is omitted when null.
     */
    @GET("api/ecwechat/wechatAuth/relationship/friendsApply/listByPage")
    Flowable<YshResponse<InterpersonalNewFriendListInfo>> getRecentlyAppliedList(@Query("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Sends the same GET to recommend-members-new as hasNewRecommendMember, with the same String
     * payload type, so the two methods make identical requests.
     */
    @GET("api/ecwechat/wechatAuth/social/recommend-members-new")
    Flowable<YshResponse<String>> getRecommendMemberNewTag();

    @POST("api/ecwechat/user-guide-login-records/getUserIP")
    Flowable<YshResponse<String>> postUserIpAddress();

    @GET("api/ecwechat/wechatAuth/social/online-members")
    Flowable<YshResponse<InterpersonalMemberInfo>> getOnlineMemberList(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("api/ecwechat/wechatAuth/social/recommend-members")
    Flowable<YshResponse<InterpersonalMemberInfo>> getRecommendMemberList(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("api/ecwechat/wechatAuth/social/recommend-members-new")
    Flowable<YshResponse<String>> hasNewRecommendMember();

    /**
     * The delete is issued as a GET with no arguments, and only the raw YshResponse comes back.
     */
    @GET("api/ecwechat/wechatAuth/social/recommend-members-new-del")
    Flowable<YshResponse> delNewRecommendMember();

    /**
     * The body is the nested TemplateInfo type of InterpersonalAddFriendTemplateInfo, the type
     * getAddFriendTemplate returns.
     */
    @POST("api/ecwechat/ysh-friend-template/saveTemplate")
    Flowable<YshResponse> saveTemplate(@Body InterpersonalAddFriendTemplateInfo.TemplateInfo params);

    /**
     * This pre-add, its v2, the check and the add all take InterpersonalApplyAddFriendRequest as
     * body; only the v2 pre-add returns a raw YshResponse, while the others return a String
     * payload.
     */
    @POST("api/ecwechat/wechatAuth/friend/pre-add-friend")
    Flowable<YshResponse<String>> postAddFriendPreprocessing(@Body InterpersonalApplyAddFriendRequest params);

    @POST("api/ecwechat/wechatAuth/friend/pre-add-friend-v2")
    Flowable<YshResponse> postAddFriendPreprocessingV2(@Body InterpersonalApplyAddFriendRequest params);

    @POST("api/ecwechat/wechatAuth/friend/check")
    Flowable<YshResponse<String>> postProcessFriendRequests(@Body InterpersonalApplyAddFriendRequest params);

    @POST("api/ecwechat/wechatAuth/friend")
    Flowable<YshResponse<String>> postAddFriend(@Body InterpersonalApplyAddFriendRequest params);

    /**
     * Returns a plain List even though it is paged, unlike the v3 contacts search, which wraps its
     * results in InterpersonalInfoV2.
     */
    @GET("api/ecwechat/wechatAuth/relationship/myFriends/search")
    Flowable<YshResponse<List<InterpersonalSearchFriendListInfo>>> getSearchMyFriendList(@Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("api/ecwechat/wechatAuth/social/v3/contacts-search")
    Flowable<YshResponse<InterpersonalInfoV2>> getSearchInterpersonalInfo(@Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The contract calls key on otherId; this list call also sends a type string.
     */
    @GET("api/ecwechat/wechatAuth/tacit/getTacitList")
    Flowable<YshResponse<List<InterpersonalContractDetailInfo>>> getContractDetailList(@Query("otherId") String otherId, @Query("type") String type);

    @GET("api/ecwechat/wechatAuth/tacit/getOneTacit")
    Flowable<YshResponse<InterpersonalContractDetailInfo>> getContractOneDetail(@Query("otherId") String otherId);

    @GET("api/ecwechat/wechatAuth/tacit/getScore")
    Flowable<YshResponse<InterpersonalContractScoreInfo>> getContractScore(@Query("otherId") String otherId);

    /**
     * Triggers the contract summary with a GET keyed by userId rather than otherId, returning only
     * the raw YshResponse.
     */
    @GET("api/ecwechat/wechatAuth/tacit/summaryTacit")
    Flowable<YshResponse> triggerContract(@Query("userId") String userId);

    /**
     * Paged with page, not pageNum, yet returns the same InterpersonalInfoV2 type as the v3
     * contacts calls.
     */
    @GET("api/ecwechat/wechatAuth/member/new-member-list")
    Flowable<YshResponse<InterpersonalInfoV2>> getContactsNewMemberList(@Query("ckey") String ckey, @Query("page") int page, @Query("pageSize") int pageSize);
}
