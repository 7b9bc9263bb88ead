/*
 * Retrofit endpoints for the course feature: course kinds, a paged course list, one course's
 * detail and catalogue, and feedback submission. Every call is wrapped in a Flowable of Response
 * and carries the header Domain-Name:Bossin_Service. Detail and catalogue put a long courseId into
 * the URL path. The list and feedback calls send their request objects as the body. Callers get an
 * implementation through CourseApi.get rather than building one themselves.
 */
package net.kd.servicebossincourse.service;

import io.reactivex.Flowable;

import java.util.List;

import net.kd.basenetwork.bean.Response;
import net.kd.constantbean.PageDataInfo;
import net.kd.modelbossincourse.CourseCatalogueInfo;
import net.kd.modelbossincourse.CourseDetailInfo;
import net.kd.modelbossincourse.CourseKindInfo;
import net.kd.modelbossincourse.CourseListInfo;
import net.kd.servicebossincourse.request.CourseFeedbackRequest;
import net.kd.servicebossincourse.request.CourseListRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * postFeedback declares a raw Response, so its result carries no typed data. CourseFeedbackRequest
 * holds courseId as a String, while the path-based calls take a long.
 */
public interface CourseApiImpl {

    /**
     * 获取课程类型列表接口
     *
     * @return
     */
    @GET("content-svc/v1/contents/course/kindList")
    @Headers("Domain-Name:Bossin_Service")
    Flowable<Response<List<CourseKindInfo>>> getCourseKind();

    /**
     * 按照课程类型获取课程列表
     *
     * @return
     */
    @POST("content-svc/v1/contents/course/listByPage")
    @Headers("Domain-Name:Bossin_Service")
    Flowable<Response<PageDataInfo<CourseListInfo>>> getCourseList(@Body CourseListRequest request);

    /**
     * 获取课程详情
     *
     * @return
     */
    @GET("content-svc/v1/contents/course/detail/{courseId}")
    @Headers("Domain-Name:Bossin_Service")
    Flowable<Response<CourseDetailInfo>> getCourseDetail(@Path("courseId") long courseId);

    /**
     * 获取课程章节详情
     *
     * @return
     */
    @GET("content-svc/v1/contents/course/catalogue/{courseId}")
    @Headers("Domain-Name:Bossin_Service")
    Flowable<Response<List<CourseCatalogueInfo>>> getCourseCatalogue(@Path("courseId") long courseId);

    /**
     * 课程反馈
     *
     * @return
     */
    @POST("content-svc/v1/contents/course/feedback")
    @Headers("Domain-Name:Bossin_Service")
    Flowable<Response> postFeedback(@Body CourseFeedbackRequest request);
}
