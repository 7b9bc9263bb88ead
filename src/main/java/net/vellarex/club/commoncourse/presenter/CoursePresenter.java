/*
 * Exposes one method per course or business-school request, each a single chained call: get with
 * the CourseApis key, api with the request object produced by the matching CourseApi.get() method,
 * then start with the callback from getCallback. Parameters pass straight through to CourseApi
 * unchanged. No method keeps state, checks its arguments or returns a value, so results arrive
 * only through the callbacks. Each method pairs a key with the CourseApi method of the same name,
 * so edits must keep both in step.
 */
package net.vellarex.club.commoncourse.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.servicebossincourse.request.CourseFeedbackRequest;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.request.CourseDetailsBuyRequest;
import net.vellarex.club.commoncourse.request.CourseDetailsEvaluateRequest;
import net.vellarex.club.commoncourse.request.CourseDetailsFeedbackRequest;
import net.vellarex.club.commoncourse.request.CourseDetailsRecordRequest;
import net.vellarex.club.commoncourse.utils.CourseApi;

/**
 * Uses the inherited get and getCallback from the CommonPresenter chain, bound to CommonBindInfo.
 * To add a call, declare the key in CourseApis and the method in CourseApi, then copy the chained
 * pattern here. Argument order differs between methods: getCourseClassmateList takes pageNum and
 * pageSize before courseId, while the other paged lookups take the id or name first, so callers
 * must match each signature. Calls whose key starts with Post or Delete also go through get, the
 * same builder step as reads. Callbacks are varargs and may be left empty at the call site.
 */
public class CoursePresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * 查询商学院金刚列表
     */
    public void getBusinessSchoolKingKong(OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Business_School_King_Kong).api(CourseApi.get().getBusinessSchoolKingKong()).start(getCallback(callbacks));
    }

    /**
     * 查询商学院Banner列表
     */
    public void getBusinessSchoolBanner(OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Business_School_Banner).api(CourseApi.get().getBusinessSchoolBanner()).start(getCallback(callbacks));
    }


    /**
     * 查询商学院列表
     */
    public void getBusinessSchoolList(OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Business_School_List).api(CourseApi.get().getBusinessSchoolList()).start(getCallback(callbacks));
    }


    /**
     * 查询精品课分类列表
     */
    public void getCourseClassificationList(OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_Classification_List).api(CourseApi.get().getCourseClassificationList()).start(getCallback(callbacks));
    }


    /**
     * 查询精品课列表
     */
    public void getCourseList(String courseClassificationId, int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_List).api(CourseApi.get().getCourseList(courseClassificationId, pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 查询精品课详情
     */
    public void getCourseDetailInfo(String id, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_Detail_Info).api(CourseApi.get().getCourseDetailInfo(id)).start(getCallback(callbacks));
    }

    /**
     * 查询精品课目录
     */
    public void getCourseCatalogueInfo(String id, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_Catalogue_Info).api(CourseApi.get().getCourseCatalogueInfo(id)).start(getCallback(callbacks));
    }


    /**
     * 查询精品课视频
     */
    public void getCourseVideoInfo(String id, String courseId, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_Video_Info).api(CourseApi.get().getCourseVideoInfo(id, courseId)).start(getCallback(callbacks));
    }


    /**
     * 查询标签课程列表
     */
    public void getTaggedCourseList(String id, int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Tagged_Course_List).api(CourseApi.get().getTaggedCourseList(id, pageNum, pageSize)).start(getCallback(callbacks));
    }


    /**
     * 课程反馈
     */
    public void postCourseFeedBack(CourseFeedbackRequest courseFeedbackRequest, OnNetWorkCallback... callbacks) {
        get(CourseApis.Post_Course_FeedBack).api(CourseApi.get().postCourseFeedBack(courseFeedbackRequest)).start(getCallback(callbacks));
    }

    /**
     * 商学院模块列表 -- TOP10、左侧菜单、右侧下来菜单
     */
    public void getBusinessSchoolModuleList(OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Business_School_Module_List).api(CourseApi.get().getBusinessSchoolModuleList()).start(getCallback(callbacks));
    }


    /**
     * 商学院模块列表详情
     */
    public void getBusinessSchoolModuleListDetail(String id, int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Business_School_Module_List_Detail).api(CourseApi.get().getBusinessSchoolModuleListDetail(id, pageNum, pageSize)).start(getCallback(callbacks));
    }


    /**
     * 分类列表
     */
    public void getClassificationList(String id, int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Classification_List).api(CourseApi.get().getClassificationList(id, pageNum, pageSize)).start(getCallback(callbacks));
    }


    /**
     * 查询分类页面Tab列表
     */
    public void getCourseClassificationTabList(OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_Classification_Tab_List).api(CourseApi.get().getCourseClassificationTabList()).start(getCallback(callbacks));
    }

    /**
     * 查询模块页面Tab列表
     */
    public void getModulePageTabList(String id, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Module_Page_Tab_List).api(CourseApi.get().getModulePageTabList(id)).start(getCallback(callbacks));
    }


    /**
     * 查询课程详情
     * id:Course ID
     */
    public void getCourseDetails(String id, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_Details).api(CourseApi.get().getCourseDetails(id)).start(getCallback(callbacks));
    }


    /**
     * 查询课程详情目录
     * id:Course ID
     */
    public void getCourseDetailsCatalog(String id, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_Details_Catalog).api(CourseApi.get().getCourseDetailsCatalog(id)).start(getCallback(callbacks));
    }


    /**
     * 查询我的课程列表
     */
    public void getCourseMyList(String id, int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_My_List).api(CourseApi.get().getCourseMyList(id, pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 查询指定前缀课程列表
     */
    public void getCourseListByName(String name, int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_List_By_Name).api(CourseApi.get().getCourseListByName(name, pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 查询课程同学列表
     */
    public void getCourseClassmateList(int pageNum, int pageSize, String courseId, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_Classmate_List).api(CourseApi.get().getCourseClassmateList(pageNum, pageSize, courseId)).start(getCallback(callbacks));
    }


    /**
     * 发表课程评论
     */
    public void postCourseDetailsEvaluate(CourseDetailsEvaluateRequest courseDetailsEvaluateRequest, OnNetWorkCallback... callbacks) {
        get(CourseApis.Post_Course_Details_Evaluate).api(CourseApi.get().postCourseDetailsEvaluate(courseDetailsEvaluateRequest)).start(getCallback(callbacks));
    }

    /**
     * 删除课程评论
     */
    public void deleteCourseDetailsEvaluate(String id, OnNetWorkCallback... callbacks) {
        get(CourseApis.Delete_Course_Details_Evaluate).api(CourseApi.get().deleteCourseDetailsEvaluate(id)).start(getCallback(callbacks));
    }


    /**
     * 查询课程评论列表
     */
    public void getCourseEvaluateList(String courseId, int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_Evaluate_List).api(CourseApi.get().getCourseEvaluateList(courseId, pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * Purchase courses
     */
    public void postCourseDetailsBuy(CourseDetailsBuyRequest courseDetailsBuyRequest, OnNetWorkCallback... callbacks) {
        get(CourseApis.Post_Course_Details_Buy).api(CourseApi.get().postCourseDetailsBuy(courseDetailsBuyRequest)).start(getCallback(callbacks));
    }


    /**
     * Cancel course purchase
     */
    public void postCourseDetailsCancelBuy(String orderId, OnNetWorkCallback... callbacks) {
        get(CourseApis.Post_Course_Details_Cancel_Buy).api(CourseApi.get().postCourseDetailsCancelBuy(orderId)).start(getCallback(callbacks));
    }


    /**
     * Validation of course purchase prices
     */
    public void getCourseDetailsPrice(String courseId, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_Details_Price).api(CourseApi.get().getCourseDetailsPrice(courseId)).start(getCallback(callbacks));
    }


    /**
     * Submit course playback record
     */
    public void postCourseRecord(CourseDetailsRecordRequest courseDetailsRecordRequest, OnNetWorkCallback... callbacks) {
        get(CourseApis.Post_Course_Record).api(CourseApi.get().postCourseRecord(courseDetailsRecordRequest)).start(getCallback(callbacks));
    }


    /**
     * Fan Shu course details catalogue
     */
    public void getCourseDetailsCatalogFanShu(String id, OnNetWorkCallback... callbacks) {
        get(CourseApis.Get_Course_Details_Catalog_Fan_Shu).api(CourseApi.get().getCourseDetailsCatalogFanShu(id)).start(getCallback(callbacks));
    }


    /**
     * Submit course feedback
     */
    public void postCourseDetailsFeedback(CourseDetailsFeedbackRequest courseDetailsFeedbackRequest, OnNetWorkCallback... callbacks) {
        get(CourseApis.Post_Course_Details_Feedback).api(CourseApi.get().postCourseDetailsFeedback(courseDetailsFeedbackRequest)).start(getCallback(callbacks));
    }

}
