/*
 * Defines string keys for course requests, each built by NetWorkApiFactory from this interface and
 * the constant's own name. CoursePresenter passes them to get() to choose which request's state,
 * such as paging, to use.
 */
package net.kd.servicebossincourse.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

public interface CourseApis {

    /**
     * Every name argument matches its constant's name, so no two keys share an argument.
     */
    String Get_Course_Kind = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Kind");
    String Get_Course_List = NetWorkApiFactory.create(CourseApis.class, "Get_Course_List");
    String Post_Feedback = NetWorkApiFactory.create(CourseApis.class, "Post_Feedback");
    String Get_Course_Detail = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Detail");
    String Get_Course_Catalogue = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Catalogue");
}
