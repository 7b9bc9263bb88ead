package net.kd.servicebossinbaike.service;

import io.reactivex.Flowable;

import net.kd.basenetwork.bean.Response;
import net.kd.constantbean.PageDataInfo;
import net.kd.modelbossinbaike.BaiKeDefaultTextInfo;
import net.kd.modelbossinbaike.BaiKeRelatedEntryListInfo;
import net.kd.modelbossinbaike.BaiKeReportByIdListInfo;
import net.kd.modelbossinbaike.BaikeCompanyAndAssociationInfo;
import net.kd.modelbossinbaike.BaikeEntryDetailInfo;
import net.kd.modelbossinbaike.BaikePageDataInfo;
import net.kd.servicebossinbaike.request.EncyclopediaReportRequest;
import net.kd.servicebossinbaike.request.RelatedEntryListRequest;
import net.kd.servicebossinbaike.request.ReportByCodeRequest;
import net.kd.servicebossinbaike.request.ReportByIdRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Description:百科Api实现类
 */
public interface BaiKeApiImpl {

    /**
     * 获取默认词条
     */
    @Headers("Domain-Name: Bossin_Service")
    @GET("content-svc/v1/contents/encyclopedia/textDetail/{textId}")
    Flowable<Response<BaiKeDefaultTextInfo>> getDefaultText(@Path("textId") long textId);

    /**
     * 百科详情页数据展示(根据百科id获取)
     * @param encyclopediaId 百科Id
     */
    @Headers("Domain-Name: Bossin_Service")
    @GET("content-svc/v1/contents/encyclopedia/encyclopediaInfoById/{encyclopediaId}")
    Flowable<Response<BaikeEntryDetailInfo>> getEntryDetailById(@Path("encyclopediaId") long encyclopediaId);

    /**
     * 百科详情页数据展示(根据百科唯一code获取)
     * @param uniqueCode 百科唯一code
     */
    @Headers("Domain-Name: Bossin_Service")
    @GET("content-svc/v1/contents/encyclopedia/encyclopediaInfoByCode/{uniqueCode}")
    Flowable<Response<BaikeEntryDetailInfo>> getEntryDetailByCode(@Path("uniqueCode") String uniqueCode);

    /**
     * 百科详情页数据展示(根据百科名称获取)
     * @param encyclopediaName 百科名字
     */
    @Headers("Domain-Name: Bossin_Service")
    @GET("content-svc/v1/contents/encyclopedia/encyclopediaInfoByName/{encyclopediaName}")
    Flowable<Response<BaikeEntryDetailInfo>> getEncyclopediaName(@Path("encyclopediaName") String encyclopediaName);

    /**
     * 百科详情页企业/商会信息展示(根据百科id获取)
     * @param encyclopediaId 百科Id
     */
    @Headers("Domain-Name: Bossin_Service")
    @GET("content-svc/v1/contents/encyclopedia/companyInfoById/{encyclopediaId}")
    Flowable<Response<BaikeCompanyAndAssociationInfo>> getCompanyAndAssociationInfoById(@Path("encyclopediaId") long encyclopediaId);

    /**
     * 百科详情页企业/商会信息展示(根据百科唯一code获取)
     * @param uniqueCode 百科唯一code
     */
    @Headers("Domain-Name: Bossin_Service")
    @GET("content-svc/v1/contents/encyclopedia/companyInfoByCode/{uniqueCode}")
    Flowable<Response<BaikeCompanyAndAssociationInfo>> getCompanyAndAssociationInfoByCode(@Path("uniqueCode") String uniqueCode);


    /**
     * 百科详情页企业/商会信息展示(使用百科id获组织code相同的Bossin组织状态和信息)
     * @param encyclopediaId 百科id
     */
    @Headers("Domain-Name: Bossin_Service")
    @GET("content-svc/v1/contents/encyclopedia/bossinCodeInfoById/{encyclopediaId}")
    Flowable<Response<BaikeCompanyAndAssociationInfo>> getCompanyAndOrganizationById(@Path("encyclopediaId") long encyclopediaId);


    /**
     * 百科相关词条
     * @param request RelatedEntryListRequest
     */
    @Headers("Domain-Name: Bossin_Service")
    @POST("content-svc/contents/encyclopedia/apply/getRelatedEntryList")
    Flowable<Response<PageDataInfo<BaiKeRelatedEntryListInfo>>> getRelatedEntryList(@Body RelatedEntryListRequest request);


    /**
     * 百科根据id获取所有报道内容
     * @param request ReportByIdRequest
     */
    @Headers("Domain-Name: Bossin_Service")
    @POST("content-svc/v1/contents/encyclopedia/reportById")
    Flowable<Response<BaikePageDataInfo<BaiKeReportByIdListInfo>>> showReportById(@Body ReportByIdRequest request);


    /**
     * 百科根据content-code获取所有报道内容
     * @param request ReportByCodeRequest
     */
    @Headers("Domain-Name: Bossin_Service")
    @POST("content-svc/v1/contents/encyclopedia/reportByCode")
    Flowable<Response<BaikePageDataInfo<BaiKeReportByIdListInfo>>> showReportByCode(@Body ReportByCodeRequest request);


    /**
     * 百科上报
     * @param request EncyclopediaReportRequest
     */
    @Headers("Domain-Name: Bossin_Service")
    @POST("content-svc/contents/encyclopedia/statistics/report")
    Flowable<Response> encyclopediaReport(@Body EncyclopediaReportRequest request);

}
