package net.vellarex.club.commonpolicysubsidies.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesCorporateIdentityInfo;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesDetailInfo;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesHallListInfo;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesIndustryInfo;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesMyCollectionInfo;
import net.vellarex.club.commonpolicysubsidies.reqeust.PolicySubsidiesDeleteIdentityRequest;
import net.vellarex.club.commonpolicysubsidies.reqeust.PolicySubsidiesDetailCollectRequest;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 政策补贴接口
 */
public interface PolicySubsidiesApiService {

    /**
     * 政策大厅列表
     */
    @GET("api/ecwechat/api/policy/hall-list")
    Flowable<YshResponse<PolicySubsidiesHallListInfo>> queryHall(@Query("province") String province,
                                                                 @Query("city") String city,
                                                                 @Query("area") String area,
                                                                 @Query("industryCode") String industryCode,
                                                                 @Query("pageNum") Integer pageNum,
                                                                 @Query("pageSize") Integer pageSize);

    /**
     * 行业列表
     */
    @GET("api/ecwechat/api/policy/industry-list-tree")
    Flowable<YshResponse<List<PolicySubsidiesIndustryInfo>>> queryIndustry();

    /**
     * 政策详情
     */
    @GET("api/ecwechat/api/policy/detail")
    Flowable<YshResponse<PolicySubsidiesDetailInfo>> policySubsidiesDetail(@Query("id") String id);

    /**
     * 收藏/取消收藏
     */
    @POST("api/ecwechat/api/policy/collect")
    Flowable<YshResponse<Boolean>> policySubsidiesDetailCollect(@Body PolicySubsidiesDetailCollectRequest request);

    /**
     * 我的收藏列表
     */
    @GET("api/ecwechat/api/policy/collect-list")
    Flowable<YshResponse<PolicySubsidiesMyCollectionInfo>> myCollectList(@Query("pageNum") Integer pageNum,
                                                                         @Query("pageSize") Integer pageSize);

    /**
     * 清空收藏
     */
    @POST("api/ecwechat/api/policy/collect-clear")
    Flowable<YshResponse<Boolean>> clearCollect();

    /**
     * 当前企业身份
     */
    @GET("api/ecwechat/api/policy/corporate-identity")
    Flowable<YshResponse<PolicySubsidiesCorporateIdentityInfo>> corporateIdentity();

    /**
     * 企业身份列表
     */
    @GET("api/ecwechat/api/policy/corporate-identity-list")
    Flowable<YshResponse<List<PolicySubsidiesCorporateIdentityInfo>>> corporateIdentityList();

    /**
     * 保存当前企业身份
     */
    @POST("api/ecwechat/api/policy/corporate-identity-save")
    Flowable<YshResponse<Boolean>> saveCorporateIdentity(@Query("id") String id, @Query("type") String type);

    /**
     * 删除企业身份
     */
    @POST("api/ecwechat/api/policy/corporate-identity-delete")
    Flowable<YshResponse<Boolean>> deleteCorporateIdentity(@Body PolicySubsidiesDeleteIdentityRequest request);
}
