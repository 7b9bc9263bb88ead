/*
 * Declares the Retrofit endpoints for the user module: real-name and OCR checks, phone rebinding,
 * profile edits, identity lists and changes, enterprise audits, school and company search, and
 * user labels. Each method returns an RxJava Flowable of YshResponse, typed where a data class is
 * named and raw where none is. Retrofit resolves a path with a leading slash from the host root
 * and one without it against the base URL's path, so the two forms differ when the base URL
 * carries a path. Some URLs serve more than one declaration, such as getUserInfo and
 * getDetailInfo, and the update path with and without its slash.
 */
package net.vellarex.club.commonuser.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonscommon.bean.CommonUserIdentityInfo;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonuser.bean.AuditDetailInfo;
import net.vellarex.club.commonuser.bean.AuditResultInfo;
import net.vellarex.club.commonuser.bean.IdCardInfo;
import net.vellarex.club.commonuser.bean.IdentityInfo;
import net.vellarex.club.commonuser.bean.IdentityListInfo;
import net.vellarex.club.commonuser.bean.InsertIdentityInfo;
import net.vellarex.club.commonuser.bean.NewIdentityInfo;
import net.vellarex.club.commonuser.bean.PersonInfo;
import net.vellarex.club.commonuser.bean.PersonalHomePageInfo;
import net.vellarex.club.commonuser.bean.PostInfo;
import net.vellarex.club.commonuser.bean.RealNameInfo;
import net.vellarex.club.commonuser.bean.SaveUserLabelInfo;
import net.vellarex.club.commonuser.bean.UserCompanyInfo;
import net.vellarex.club.commonuser.bean.UserCorporateIdentityInfo;
import net.vellarex.club.commonuser.bean.UserDetailInfo;
import net.vellarex.club.commonuser.bean.UserDetailInfoV2;
import net.vellarex.club.commonuser.bean.UserGuestInfo;
import net.vellarex.club.commonuser.bean.UserIdentityInfo;
import net.vellarex.club.commonuser.bean.UserLabelInfo;
import net.vellarex.club.commonuser.bean.UserPerfectIdentityInfo;
import net.vellarex.club.commonuser.bean.UserPerfectIdentityRevenueListInfo;
import net.vellarex.club.commonuser.bean.UserPolicyCompanyQueryInfo;
import net.vellarex.club.commonuser.bean.UserSchoolInfo;
import net.vellarex.club.commonuser.request.EditUserInfoRequest;
import net.vellarex.club.commonuser.request.IdentityRequest;
import net.vellarex.club.commonuser.request.InsertIdentityRequest;
import net.vellarex.club.commonuser.request.ModifyUserRequest;
import net.vellarex.club.commonuser.request.ModifyUserRequestV2;
import net.vellarex.club.commonuser.request.OcrRequest;
import net.vellarex.club.commonuser.request.RealNameInfoRequest;
import net.vellarex.club.commonuser.request.SubmitAuditRequest;
import net.vellarex.club.commonuser.request.UserApplyChamberRequest;
import net.vellarex.club.commonuser.request.UserCorporateIdentityRequest;
import net.vellarex.club.commonuser.request.UserFollowRequest;
import net.vellarex.club.commonuser.request.UserIdentityRequest;
import net.vellarex.club.commonuser.request.UserPerfectIdentityRequest;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Description:用户相关
 */

public interface UserApiService {

    /**
     * Posts the name, identity type, identity code, source and user id held by
     * RealNameInfoRequest. The result is an untyped YshResponse, so callers can read only the
     * common envelope, not a typed payload. The leading slash makes this path root-relative,
     * unlike idCardInfoByOcr and ocrRealName below.
     */
    @POST("/api/ecwechat/api/wechat/realname")
    Flowable<YshResponse> realNameAuthentication(@Body RealNameInfoRequest request);


    /**
     * Has no parameters at all, so nothing in this call chooses which user's audit info comes
     * back. The payload is parsed into RealNameInfo, and the path shares the realname prefix with
     * realNameAuthentication above.
     */
    @GET("/api/ecwechat/api/wechat/realname/getRealNameAuditInfo")
    Flowable<YshResponse<RealNameInfo>> getRealNameAuditInfo();

    /**
     * Sends the image URL as the imgUrl query value, which Retrofit URL-encodes by default, and
     * parses the card fields into IdCardInfo. recognizeIdCard further down uses the same query
     * name on a different path and also requires userIdentityId, so the two calls are not
     * interchangeable.
     */
    @GET("api/ecwechat/api/wechat/idCardInfoByOcr")
    Flowable<YshResponse<IdCardInfo>> idCardInfoByOcr(@Query("imgUrl") String imgUrl);

    /**
     * Posts an OcrRequest body to a separate OCR real-name path. Like realNameAuthentication, it
     * declares no data type, so only the envelope is readable. Its path has no leading slash, so
     * it resolves under the base URL path, while realNameAuthentication's resolves from the host
     * root.
     */
    @POST("api/ecwechat/api/wechat/ocrRealName")
    Flowable<YshResponse> ocrRealName(@Body OcrRequest request);


    /**
     * Posts a UserFollowRequest to the follow-by-phone path under wechatAuth and returns an
     * untyped envelope. The request content is defined by that class, not by this declaration.
     */
    @POST("api/ecwechat/wechatAuth/follow-byPhone")
    Flowable<YshResponse> postFollowByPhoneNumber(@Body UserFollowRequest request);

    /**
     * Paged visitor list. The Java argument page maps to the query name pageNum and pageSize keeps
     * its name, so page 2 with size 20 becomes pageNum=2&pageSize=20. time is a String, and
     * Retrofit drops a query parameter whose value is null, so passing null omits time entirely.
     */
    @GET("api/ecwechat/wechatAuth/uv/list")
    Flowable<YshResponse<UserGuestInfo>> getGuestList(@Query("pageNum") int page,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("time") String time);

    /**
     * This is the V2 edit, and it returns updated details. modifyUserInfo below is the older "/v1" path,
     * which takes a different request type and returns no typed data.
     */
    @POST("api/ecwechat/api/wechatAuth/wxUser/editWxUserInfo")
    Flowable<YshResponse<UserDetailInfoV2>> postModifyUserInfo(@Body ModifyUserRequestV2 request);

    /**
     * Same path with a /v1 suffix. Retrofit serializes the declared ModifyUserRequest type here,
     * so a ModifyUserRequestV2 instance must go through postModifyUserInfo instead. Since no data
     * type is declared, callers get only the envelope, with no refreshed user details.
     */
    @POST("api/ecwechat/api/wechatAuth/wxUser/editWxUserInfo/v1")
    Flowable<YshResponse> modifyUserInfo(@Body ModifyUserRequest request);

    /**
     * Although this is a POST, both values travel in the query string and there is no body. The
     * Java names codeStr and phoneNumber map to the query names code and account. The payload is a
     * Boolean wrapped in YshResponse.
     */
    @POST("api/ecwechat/nvwa/change-account-bind")
    Flowable<YshResponse<Boolean>> changePhoneNumber(@Query("code") String codeStr,
                                                     @Query("account") String phoneNumber);

    /**
     * Has the same shape as changePhoneNumber: code and account go in the query with no body, and
     * the data is a Boolean. Only the path differs, check-verify-code instead of
     * change-account-bind, so swapping the two methods sends the same values to a different
     * operation.
     */
    @POST("api/ecwechat/nvwa/check-verify-code")
    Flowable<YshResponse<Boolean>> verifyPhoneNumber(@Query("code") String codeStr,
                                                     @Query("account") String phoneNumber);


    /**
     * 企业认证弹窗更新次数
     */
    @GET("api/ecwechat/api/wechatAuth/userIdentityAudit/cleanToast")
    Flowable<YshResponse<String>> getEnterpriseCertificationPopup();

    /**
     * 获取企业认证信息
     */
    @GET("/api/ecwechat/api/wechatAuth/userIdentityAudit/getAuditDetail")
    Flowable<YshResponse<AuditDetailInfo>> getAuditDetail(@Query("identityId") String identityId);

    /**
     * 用户企业信息
     */
    @GET("api/ecwechat/api/wechatAuth/company/tianYanCompanyInfo")
    Flowable<YshResponse<UserCompanyInfo>> getCompanyInfo(@Query("companyName") String companyName);

    /**
     * 提交审核信息
     */
    @POST("/api/ecwechat/api/wechatAuth/userIdentityAudit/submitAuditInfo")
    Flowable<YshResponse> submitAuditInfo(@Body SubmitAuditRequest request);

    /**
     * 提交审核信息 V2
     */
    @POST("/api/ecwechat/api/wechatAuth/userIdentityAudit/submitAuditInfoV2")
    Flowable<YshResponse> submitAuditInfoV2(@Body SubmitAuditRequest request);

    /**
     * 获去身份列表
     */
    @GET("/api/ecwechat/v2.0/user-identity/edit/list")
    Flowable<YshResponse<List<IdentityListInfo>>> userIdentityList();

    /**
     * 3.0获去身份列表
     */
    @POST("api/ecwechat/v3.0/user-identity/edit/list")
    Flowable<YshResponse<CommonUserIdentityInfo>> postUserIdentityManagementList(@Body UserIdentityRequest userIdentityRequest);

    /**
     * 修改默认身份信息
     */
    @POST("api/ecwechat/api/wechatAuth/user-identity/update")
    Flowable<YshResponse> postModifyDefaultIdentity(@Body UserIdentityRequest userIdentityRequest);

    /**
     * 修改或新增用户身份信息
     */
    @POST("/api/ecwechat/api/wechatAuth/user-identity/update")
    Flowable<YshResponse<NewIdentityInfo>> userIdentityUpdate(@Body InsertIdentityRequest request);

    /**
     * 获取用户名片信息
     */
    @GET("api/ecwechat/user/{userId}/detail-info")
    Flowable<YshResponse<PersonInfo>> getUserInfo(@Path("userId") String userId);

    /**
     * 获取用户详情信息
     */
    @GET("api/ecwechat/user/{userId}/detail-info")
    Flowable<YshResponse<UserDetailInfo>> getDetailInfo(@Path("userId") String userId);

    /**
     * 申请加入商会
     */
    @POST("api/ecwechat/wechatAuth/member")
    Flowable<YshResponse<String>> postApplyChamber(@Body UserApplyChamberRequest request);

    /**
     * 用户新身份
     */
    @GET("api/ecwechat/api/wechatAuth/user-identity/latest")
    Flowable<YshResponse<UserIdentityInfo>> getUserByIdIdentityInfo(@Query("sourceType") String sourceType,
                                                                    @Query("ckey") String ckey,
                                                                    @Query("companyName") String companyName);

    /**
     * 编辑用户详情信息
     */
    @POST("api/ecwechat/user")
    Flowable<YshResponse> postEditUserInfo(@Body EditUserInfoRequest request);

    /**
     * 获取身份认证弹窗任务
     */
    @GET("api/ecwechat/api/wechatAuth/user-identity/hasAuditIdentity")
    Flowable<YshResponse<Boolean>> getAuditIdentityInfo();

    /**
     * 获取身份列表
     */
    @GET("api/ecwechat/identity/identities")
    Flowable<YshResponse<List<IdentityListInfo>>> getIdentityList(@Query("id") String userId);

    /**
     * 修改身份（默认身份）
     */
    @POST("api/ecwechat/identity")
    Flowable<YshResponse> postIdentity(@Body IdentityRequest request);

    /**
     * 修改身份
     */
    @PUT("api/ecwechat/identity")
    Flowable<YshResponse> putIdentity(@Body IdentityRequest request);

    /**
     * 获取个人主页信息
     */
    @GET("api/ecwechat/user/user-home-page")
    Flowable<YshResponse<PersonalHomePageInfo>> getPersonalHomePageInfo(@Query("userId") String userId);

    /**
     * 身份详情
     */
    @GET("api/ecwechat/identity/{id}/identities")
    Flowable<YshResponse<IdentityInfo>> getIdentityById(@Path("id") String id);

    /**
     * 删除身份
     */
    @DELETE("api/ecwechat/identity/{id}")
    Flowable<YshResponse> deleteIdentity(@Path("id") String id);

    /**
     * Company search by name, paged with the query names page and pageSize. Note page here, while
     * getGuestList uses pageNum. Items come wrapped in PageDataListInfo, and the path resolves
     * under the base URL path because it has no leading slash.
     */
    @GET("api/ecwechat/api/policy/company-query")
    Flowable<YshResponse<PageDataListInfo<UserPolicyCompanyQueryInfo>>> getPolicyCompanyQuery(@Query("name") String name,
                                                                                              @Query("page") int page,
                                                                                              @Query("pageSize") int pageSize);

    /**
     * 获取身份信息
     */
    @GET("/api/ecwechat/identity/{id}/identities")
    Flowable<YshResponse<NewIdentityInfo>> getIdentityInfo(@Path("id") String id);

    /**
     * 企业要素核验
     */
    @GET("api/ecwechat/api/wechatAuth/userIdentityAudit/entElementVerify")
    Flowable<YshResponse<AuditResultInfo>> entElementVerify(@Query("licenseUrl") String licenseUrl,
                                                            @Query("userIdentityId") String userIdentityId);

    /**
     * Takes one image URL and userIdentityId, like entElementVerify above takes a license URL, and
     * both return AuditResultInfo. This path has a leading slash but entElementVerify's does not,
     * so they resolve to different prefixes when the base URL includes a path, even though both
     * sit under userIdentityAudit.
     */
    @GET("/api/ecwechat/api/wechatAuth/userIdentityAudit/recognizeIdCard")
    Flowable<YshResponse<AuditResultInfo>> recognizeIdCard(@Query("imgUrl") String imgUrl,
                                                           @Query("userIdentityId") String userIdentityId);

    /**
     * 获取用户身份认证信息
     */
    @GET("api/ecwechat/api/wechatAuth/user-identity/{id}")
    Flowable<YshResponse<NewIdentityInfo>> getUserIdentityInfo(@Path("id") String id);

    /**
     * 新增用户身份信息
     */
    @POST("/api/ecwechat/api/wechatAuth/user-identity/insertV1")
    Flowable<YshResponse<InsertIdentityInfo>> insertIdentity(@Body InsertIdentityRequest request);

    /**
     * 新增企业身份信息
     */
    @POST("api/ecwechat/api/wechatAuth/user-identity/insertCompanyIdentity")
    Flowable<YshResponse<UserCorporateIdentityInfo>> insertCompanyIdentity(@Body UserCorporateIdentityRequest request);

    /**
     * 删除用户身份信息
     */
    @HTTP(method = "DELETE", path = "api/ecwechat/wechatAuth/identity/deleteBatch", hasBody = true)
    Flowable<YshResponse> deleteIdentity(@Body UserIdentityRequest request);

    /**
     * 获取持证人身份列表
     */
    @GET("/api/ecwechat/wechatAuth/getCompanyPositionList")
    Flowable<YshResponse<List<PostInfo>>> getCompanyPositionList();


    /**
     * 搜索学校列表
     */
    @GET("api/ecwechat/wechatAuth/social/university-query")
    Flowable<YshResponse<UserSchoolInfo>> getSearchSchoolList(@Query("page") int page,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("name") String name);

    /**
     * 获取用户激活商会提示列表
     */
    @GET("api/ecwechat/wechat/activation/payload")
    Flowable<YshResponse<String>> getUserActivatePromotionPhoneNumber(@Query("apdId") String id);

    /**
     * 获取用户详情信息
     */
    @GET("api/ecwechat/wechat/1.0/userHomePage")
    Flowable<YshResponse<UserDetailInfoV2>> getUserDetailInfo(@Query("userId") String userId);

    /**
     * 获取用户公示商会信息
     */
    @GET("api/ecwechat/wechat/userHomePage/platformInfo/v1/query")
    Flowable<YshResponse<String>> getUserChamberDoesInfo();

    /**
     * 保存用户公示商会信息
     */
    @FormUrlEncoded
    @POST("api/ecwechat/wechat/userHomePage/platformInfo/v1/save")
    Flowable<YshResponse<Boolean>> postUserChamberDoesInfo(@Field("content") String info);

    /**
     * 获取用户完善身份信息
     */
    @GET("api/ecwechat/api/wechat/user-identity/get-improve-identity")
    Flowable<YshResponse<UserPerfectIdentityInfo>> getUserPerfectIdentity(@Query("id") String id);

    /**
     * 完善工商注册信息提交
     */
    @POST("/api/ecwechat/api/wechat/user-identity/improve-identity")
    Flowable<YshResponse<Boolean>> userPerfectIdentitySubmit(@Body UserPerfectIdentityRequest request);

    /**
     * 查询企业扩展信息
     */
    @GET("api/ecwechat/api/policy/company-extend-query")
    Flowable<YshResponse<UserPerfectIdentityInfo>> getCompanyExtendQuery(@Query("name") String name);

    /**
     * 获取用户完善身份信息（营收列表）
     */
    @GET("api/ecwechat/api/wechat/user-identity/revenue-type-list")
    Flowable<YshResponse<List<UserPerfectIdentityRevenueListInfo>>> getUserPerfectIdentityRevenueList();

    /**
     * 获取用户完善身份信息（人员规模列表）
     */
    @GET("api/ecwechat/api/wechat/user-identity/person-type-list")
    Flowable<YshResponse<List<UserPerfectIdentityRevenueListInfo>>> getUserPerfectIdentityPersonList();


    /**
     * 获取用户标签是否存在
     */
    @GET("/api/ecwechat/user-guide-label/whetherUserLabel")
    Flowable<YshResponse<Boolean>> whetherUserLabel(@Query("userId") String userId);

    /**
     * 获取用户标签列表
     */
    @GET("/api/ecwechat/user-guide-label/getUserLabelOptions")
    Flowable<YshResponse<List<UserLabelInfo>>> getUserLabelOptions(@Query("labelName") String labelName,
                                                                   @Query("relLabelId") String relLabelId);

    /**
     * 保存用户标签
     */
    @POST("/api/ecwechat/user-guide-label/saveUserLabel")
    Flowable<YshResponse> saveUserLabel(@Body SaveUserLabelInfo info);

}
