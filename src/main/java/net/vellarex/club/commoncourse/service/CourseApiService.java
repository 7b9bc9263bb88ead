/*
 * Declares the course HTTP endpoints as a Retrofit interface, whose implementation callers get
 * through CourseApi.get(). Each method pairs an HTTP verb with a relative path and returns a
 * Flowable wrapping YshResponse, so no request is sent until a caller subscribes. Query and form
 * values come straight from the parameters. Request bodies come from request classes such as
 * CourseDetailsEvaluateRequest and CourseDetailsFeedbackRequest. Ordering, commenting, pricing,
 * course records and the user's own course list use paths under wechatAuth, while public lists and
 * details use the wechat and bossin-course paths.
 */
package net.vellarex.club.commoncourse.service;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import java.util.List;

import net.kd.servicebossincourse.request.CourseFeedbackRequest;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolBannerInfo;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolContentModuleInfo;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolInfo;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolKingKongInfo;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolModuleListInfo;
import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;
import net.vellarex.club.commoncourse.bean.CourseClassificationKindListInfo;
import net.vellarex.club.commoncourse.bean.CourseClassificationListInfo;
import net.vellarex.club.commoncourse.bean.CourseEvaluateInfo;
import net.vellarex.club.commoncourse.bean.CourseListInfo;
import net.vellarex.club.commoncourse.request.CourseDetailsBuyRequest;
import net.vellarex.club.commoncourse.request.CourseDetailsEvaluateRequest;
import net.vellarex.club.commoncourse.request.CourseDetailsFeedbackRequest;
import net.vellarex.club.commoncourse.request.CourseDetailsRecordRequest;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonscommon.bean.CourseClassmateInfo;
import net.vellarex.club.commonscommon.bean.CourseMyInfo;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CourseApiService {
    /**
     * 商学院开课栏目列表
     *
     * @return
     */
    @GET("api/ecwechat/bossin-course/group-by-Kind")
    Flowable<YshResponse<List<CourseBusinessSchoolInfo>>> getBusinessSchoolList();

    /**
     * 课程分类列表（包含分类下的课程）
     *
     * @return
     */
    @GET("api/ecwechat/bossin-course/kind-list")
    Flowable<YshResponse<List<CourseClassificationKindListInfo>>> getCourseClassificationList();

    /**
     * 课程分类列表（包含分类下的课程）
     *
     * @return
     */
    @GET("api/ecwechat/api/course/wechat/kind-list")
    Flowable<YshResponse<List<CourseClassificationKindListInfo>>> getCourseClassificationTabList();


    /**
     * 商学院模块的 tab
     *
     * @param id
     * @return
     */
    @GET("api/ecwechat/api/course/wechat/component-kind-by-course")
    Flowable<YshResponse<List<CourseClassificationKindListInfo>>> getModulePageTabList(@Query("id") String id);

    /**
     * -------------------  新版商学院 start ---------------------
     */
    /**
     * 金刚区列表
     *
     * @return
     */
    @GET("api/ecwechat/bossin-course/kongs")
    Flowable<YshResponse<List<CourseBusinessSchoolKingKongInfo>>> getBusinessSchoolKingKong();

    /**
     * Fetches the banner list for the new business school page and takes no parameters. Like the
     * KingKong and module configuration lists, the whole list comes back in one response instead
     * of in pages.
     */
    @GET("api/ecwechat/bossin-course/banners")
    Flowable<YshResponse<List<CourseBusinessSchoolBannerInfo>>> getBusinessSchoolBanner();

    /**
     * 模块配置列表
     *
     * @return
     */
    @GET("api/ecwechat/api/course/wechat/component-list")
    Flowable<YshResponse<List<CourseBusinessSchoolContentModuleInfo>>> getBusinessSchoolModuleList();

    /**
     * 模块配置课程列表
     *
     * @return
     */
    @GET("api/ecwechat/api/course/wechat/component-detail")
    Flowable<YshResponse<CourseBusinessSchoolModuleListInfo>> getBusinessSchoolModuleListDetail(@Query("id") String id,
                                                                                                @Query("page") int pageNum,
                                                                                                @Query("pageSize") int pageSize);

    /**
     * 获取课程介绍目录列表
     *
     * @return
     */
    @GET("api/ecwechat/bossin-course/catalogue")
    Flowable<YshResponse<List<CourseCatalogueInfo>>> getCourseCatalogueInfo(@Query("id") String courseId);

    /**
     * 获取课程Video信息（含vid）
     *
     * @return
     */
    @GET("api/ecwechat/bossin-course/catalogue-video")
    Flowable<YshResponse<String>> getCourseVideoInfo(@Query("id") String id, @Query("vid") String vid);

    /**
     * 提交课件反馈问题
     *
     * @return
     */
    @POST("api/ecwechat/bossin-course/v1/course-feedback")
    Flowable<YshResponse> postCourseDetailsFeedback(@Body CourseDetailsFeedbackRequest data);

    /**
     * -------------------  新版商学院 end ---------------------
     */

    /**
     * -------------------  课程接口 start ---------------------
     */
    /**
     * 按照商学院栏目 查询课程
     *
     * @param courseKindId 课程类别id
     * @param pageNum      第几页
     * @param pageSize     每页条目数
     * @return
     */
    @GET("api/ecwechat/bossin-course/courses-by-kind")
    Flowable<YshResponse<CourseListInfo>> getCourseList(@Query("courseKindId") String courseKindId,
                                                        @Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize);

    /**
     * 按照分类查询课程
     *
     * @param courseKindId 课程类别id
     * @param pageNum      第几页
     * @param pageSize     每页条目数
     * @return
     */
    @GET("api/ecwechat/api/course/courses-by-kind")
    Flowable<YshResponse<CourseClassificationListInfo>> getClassificationList(@Query("courseKindId") String courseKindId,
                                                                              @Query("pageNum") int pageNum,
                                                                              @Query("pageSize") int pageSize);

    /**
     * 按照标签查询课程
     *
     * @param labelId  标签
     * @param pageNum  第几页
     * @param pageSize 每页条目数
     * @return
     */
    @GET("api/ecwechat/bossin-course/courses-by-label")
    Flowable<YshResponse<CourseListInfo>> getTaggedCourseList(@Query("labelId") String labelId,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize);

    /**
     * 根据课程Id获取课程信息详情
     *
     * @param id
     * @return
     */
    @GET("api/ecwechat/bossin-course/detail")
    Flowable<YshResponse<CommonCourseInfo>> getCourseDetailInfo(@Query("id") String id);


    /**
     * 根据课程Id获取课程信息详情
     *
     * @param courseId
     * @return
     */
    @GET("api/ecwechat/api/course/wechat/detail")
    Flowable<YshResponse<CommonCourseInfo>> getCourseDetails(@Query("id") String courseId);

    /**
     * 获取课程的大纲和相关课程
     *
     * @param id
     * @return
     */
    @GET("api/ecwechat/api/course/wechat/catalogue")
    Flowable<YshResponse<List<CourseCatalogueInfo>>> getCourseDetailsCatalog(@Query("id") String id);

    /**
     * 获取基层课程的视频信息
     *
     * @param programThrid
     * @return
     */
    @GET("api/ecwechat/api/course/wechat/catalogue/link")
    Flowable<YshResponse<CourseCatalogueInfo>> getCourseDetailsCatalogFanShu(@Query("programThrid") String programThrid);

    /**
     * -------------------  课程接口 end ---------------------
     */

    /**
     * -------------------  课程筛选 start ---------------------
     */
    /**
     * 按照名字搜索课程
     *
     * @param courseName
     * @return
     */
    @GET("api/ecwechat/api/course/wechat/search")
    Flowable<YshResponse<CourseClassificationListInfo>> getCourseListByName(@Query("name") String courseName,
                                                                            @Query("page") int pageNum,
                                                                            @Query("pageSize") int pageSize);

    /**
     * -------------------  课程筛选 end ---------------------
     */


    /**
     * -------------------  课程购买 start ---------------------
     */
    /**
     * 取消订单
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api/ecwechat/api/course/wechatAuth/clear-order")
    Flowable<YshResponse> postCourseDetailsCancelBuy(@Field("orderId") String orderId);

    /**
     * 加入购物地址获取订单id
     *
     * @param data
     * @return
     */
    @POST("api/ecwechat/api/course/wechatAuth/add-order")
    Flowable<YshResponse<JsonObject>> postCourseDetailsBuy(@Body CourseDetailsBuyRequest data);

    /**
     * -------------------  课程购买 end ---------------------
     */

    /**
     * -------------------  课程评价  start ---------------------
     */
    /**
     * 获取课程评价列表
     *
     * @param courseId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("api/ecwechat/api/course/wechat/course-comment-list")
    Flowable<YshResponse<CourseEvaluateInfo>> getCourseEvaluateList(@Query("tarId") String courseId,
                                                                    @Query("page") int pageNum,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 课程评价
     *
     * @param data
     * @return
     */
    @POST("api/ecwechat/api/course/wechatAuth/course-comment")
    Flowable<YshResponse> postCourseDetailsEvaluate(@Body CourseDetailsEvaluateRequest data);

    /**
     * 删除课程评价
     *
     * @param evaluateId
     * @return
     */
    @DELETE("api/ecwechat/api/course/wechatAuth/course-comment-del")
    Flowable<YshResponse> deleteCourseDetailsEvaluate(@Query("id") String evaluateId);


    /**
     * 课程人数以及用户头像
     *
     * @param courseId
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("api/ecwechat/api/course/wechat/course-learner")

    Flowable<YshResponse<CourseClassmateInfo>> getCourseClassmateList(@Query("page") int pageNo, @Query("pageSize") int pageSize,
                                                                      @Query("courseId") String courseId);


    /**
     * 提交课程反馈
     *
     * @return
     */
    @POST("api/ecwechat/bossin-course/course-feedback")
    Flowable<YshResponse<String>> postCourseFeedBack(@Body CourseFeedbackRequest data);


    /**
     * Returns the course price as a String payload, looked up by the courseId query key under the
     * wechatAuth path group. Nothing here parses it, so a caller that needs a number must convert
     * it and handle a value that does not parse.
     */
    @GET("api/ecwechat/api/course/wechatAuth/get-course-price")
    Flowable<YshResponse<String>> getCourseDetailsPrice(@Query("courseId") String courseId);

    /**
     * 保存我的课程记录
     *
     * @param data
     * @return
     */
    @POST("api/ecwechat/api/course/wechatAuth/save-my-course")
    Flowable<YshResponse> postCourseRecord(@Body CourseDetailsRecordRequest data);

    /**
     * ------------------- 我的课程 start ---------------------
     */
    /**
     * 我的课程列表
     *
     * @return
     */
    @GET("api/ecwechat/api/course/wechatAuth/my-course")
    Flowable<YshResponse<CourseMyInfo>> getCourseMyList(@Query("type") String type,
                                                        @Query("page") int pageNum,
                                                        @Query("pageSize") int pageSize);

    /**
     * -------------------  我的课程 end ---------------------
     */
}
