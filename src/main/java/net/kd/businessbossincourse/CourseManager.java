/*
 * Process-wide singleton for the course module: init forwards the release flag to
 * CourseApiConfigs, and setProxy stores the ICourseProxy that screens later read through getProxy.
 * Both setters return the same instance, so calls can be chained. getProxy returns null until
 * setProxy has run.
 */
package net.kd.businessbossincourse;

import net.kd.servicebossincourse.data.CourseApiConfigs;
import net.kd.servicebossincourse.proxy.ICourseProxy;

public class CourseManager {
    private static final CourseManager mCourseManager = new CourseManager();
    private ICourseProxy mCourseProxy;

    private CourseManager(){}

    public static CourseManager getInstance(){
        return mCourseManager;
    }

    public CourseManager init(boolean isRelease){
        CourseApiConfigs.setIsRelease(isRelease);
        return mCourseManager;
    }

    public CourseManager setProxy(ICourseProxy proxy){
        mCourseProxy = proxy;
        return mCourseManager;
    }

    public ICourseProxy getProxy(){
        return mCourseProxy;
    }
}
