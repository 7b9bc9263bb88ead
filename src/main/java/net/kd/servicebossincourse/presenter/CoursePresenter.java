/*
 * Starts the course network calls. Each method looks up its request state with get() and a
 * CourseApis key, attaches the Flowable from CourseApi, and starts it with the callbacks wrapped
 * by getCallback. Results reach the caller only through those callbacks.
 */
package net.kd.servicebossincourse.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.servicebossincourse.data.CourseApis;
import net.kd.servicebossincourse.request.CourseFeedbackRequest;
import net.kd.servicebossincourse.request.CourseListRequest;
import net.kd.servicebossincourse.util.CourseApi;

public class CoursePresenter extends CommonPresenter<CommonBindInfo> {

    public void getCourseKind(OnNetWorkCallback... callback){
        get(CourseApis.Get_Course_Kind)
                .api(CourseApi.get().getCourseKind())
                .start(getCallback(callback));
    }

    /**
     * loadNext(isLoadNext) is applied to the Get_Course_List state before its pageSize() and
     * page() are read to build CourseListRequest. kindId is sent as its decimal string, so 12
     * becomes "12".
     */
    public void getCourseList(boolean isLoadNext, int kindId, OnNetWorkCallback... callback){
        get(CourseApis.Get_Course_List)
                .loadNext(isLoadNext)
                .api(CourseApi.get()
                        .getCourseList(new CourseListRequest(String.valueOf(kindId), get(CourseApis.Get_Course_List).pageSize(), get(CourseApis.Get_Course_List).page())))
                .start(getCallback(callback));
    }

    /**
     * The request is built by the caller and passed through as it is.
     */
    public void postFeedback(CourseFeedbackRequest request, OnNetWorkCallback... callback){
        get(CourseApis.Post_Feedback)
                .api(CourseApi.get().postFeedback(request))
                .start(getCallback(callback));
    }

    /**
     * Detail and catalogue use separate keys, so their request states stay apart even for the same
     * courseId.
     */
    public void getCourseDetail(long courseId, OnNetWorkCallback... callback){
        get(CourseApis.Get_Course_Detail)
                .api(CourseApi.get().getCourseDetail(courseId))
                .start(getCallback(callback));
    }

    public void getCourseCatalogue(long courseId, OnNetWorkCallback... callback){
        get(CourseApis.Get_Course_Catalogue)
                .api(CourseApi.get().getCourseCatalogue(courseId))
                .start(getCallback(callback));
    }
}
