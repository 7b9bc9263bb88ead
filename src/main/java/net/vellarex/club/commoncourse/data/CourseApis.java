/*
 * Declares string keys for each course and business-school network call, one constant per call,
 * each built by NetWorkApiFactory.create from this interface's class and a name that matches the
 * field name exactly. CoursePresenter hands a key to its request builder's get step and pairs it
 * with the CourseApi method of the same name, so a key and its endpoint method travel together
 * through one request. As interface fields, the constants are implicitly public, static and final
 * and are computed once, when the interface is initialised.
 */
package net.vellarex.club.commoncourse.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 * To add a call, add a constant here whose name string is identical to the field name, as every
 * existing entry is, then add the CourseApi method and a CoursePresenter method that pairs them.
 * Two feedback keys coexist: Post_Course_FeedBack is used with a request type from the
 * servicebossincourse package, while Post_Course_Details_Feedback is used with this module's
 * CourseDetailsFeedbackRequest. Callers must pick the key that matches the request they build.
 * Get_Course_Details_Catalog and Get_Course_Details_Catalog_Fan_Shu are likewise separate keys for
 * two catalogue lookups.
 */
public interface CourseApis {

    /**
     * 商学院金刚
     */
    String Get_Business_School_King_Kong = NetWorkApiFactory.create(CourseApis.class, "Get_Business_School_King_Kong");

    /**
     * 商学院banner
     */
    String Get_Business_School_Banner = NetWorkApiFactory.create(CourseApis.class, "Get_Business_School_Banner");

    /**
     * 商学院列表
     */
    String Get_Business_School_List = NetWorkApiFactory.create(CourseApis.class, "Get_Business_School_List");


    /**
     * 精品课分类列表
     */
    String Get_Course_Classification_List = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Classification_List");


    /**
     * 精品课列表
     */
    String Get_Course_List = NetWorkApiFactory.create(CourseApis.class, "Get_Course_List");


    /**
     * 课程详情
     */
    String Get_Course_Detail_Info = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Detail_Info");


    /**
     * 课程目录
     */
    String Get_Course_Catalogue_Info = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Catalogue_Info");


    /**
     * 课程视频
     */
    String Get_Course_Video_Info = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Video_Info");


    /**
     * 标签课程列表
     */
    String Get_Tagged_Course_List = NetWorkApiFactory.create(CourseApis.class, "Get_Tagged_Course_List");

    /**
     * 课程反馈
     */
    String Post_Course_FeedBack = NetWorkApiFactory.create(CourseApis.class, "Post_Course_FeedBack");

    /**
     * 商学院模块列表 -- TOP10、左侧菜单、右侧下来菜单
     */
    String Get_Business_School_Module_List = NetWorkApiFactory.create(CourseApis.class, "Get_Business_School_Module_List");

    /**
     * 商学院模块列表详情
     */
    String Get_Business_School_Module_List_Detail = NetWorkApiFactory.create(CourseApis.class, "Get_Business_School_Module_List_Detail");

    /**
     * 分类列表
     */
    String Get_Classification_List = NetWorkApiFactory.create(CourseApis.class, "Get_Classification_List");


    /**
     * 分类页面Tab列表
     */
    String Get_Course_Classification_Tab_List = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Classification_Tab_List");


    /**
     * 查询模块页面TAB列表
     */
    String Get_Module_Page_Tab_List = NetWorkApiFactory.create(CourseApis.class, "Get_Module_Page_Tab_List");

    /**
     * 查询课程详情
     * */
    String Get_Course_Details = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Details");

    /**
     * 查询课程详情目录
     */
    String Get_Course_Details_Catalog = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Details_Catalog");

    /**
     * 查询我的课程列表
     */
    String Get_Course_My_List = NetWorkApiFactory.create(CourseApis.class, "Get_Course_My_List");

    /**
     * 查询指定前缀课程列表
     */
    String Get_Course_List_By_Name = NetWorkApiFactory.create(CourseApis.class, "Get_Course_List_By_Name");

    /**
     * 查询课程同学列表
     */
    String Get_Course_Classmate_List = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Classmate_List");

    /**
     * 发表课程评论
     */
    String Post_Course_Details_Evaluate = NetWorkApiFactory.create(CourseApis.class, "Post_Course_Details_Evaluate");

    /**
     * 删除课程评论
     */
    String Delete_Course_Details_Evaluate = NetWorkApiFactory.create(CourseApis.class, "Delete_Course_Details_Evaluate");


    /**
     * 查询课程评论列表
     */
    String Get_Course_Evaluate_List = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Evaluate_List");

    /**
     * 购买课程（创建订单）
     * */
    String Post_Course_Details_Buy = NetWorkApiFactory.create(CourseApis.class, "Post_Course_Details_Buy");


    /**
     * 取消购买课程（取消订单）
     * */
    String Post_Course_Details_Cancel_Buy = NetWorkApiFactory.create(CourseApis.class, "Post_Course_Details_Cancel_Buy");

    /**
     * 购买课程进行价格校验
     * */
    String Get_Course_Details_Price = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Details_Price");

    /**
     * 提交课程最后播放记录
     */
    String Post_Course_Record = NetWorkApiFactory.create(CourseApis.class, "Post_Course_Record");

    /**
     * 饭书课程详情目录
     * */
    String Get_Course_Details_Catalog_Fan_Shu = NetWorkApiFactory.create(CourseApis.class, "Get_Course_Details_Catalog_Fan_Shu");

    /**
     * 提交课程反馈
     * */
    String Post_Course_Details_Feedback = NetWorkApiFactory.create(CourseApis.class, "Post_Course_Details_Feedback");
}
