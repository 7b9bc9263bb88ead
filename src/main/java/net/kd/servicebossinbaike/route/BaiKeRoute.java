package net.kd.servicebossinbaike.route;

/**
 * Description:百科相关路由
 */
public interface BaiKeRoute {

    /**
     * 路由服务
     */
    static final String BaikePeopleEntryDetailActivity = "/kd_servicebaike/activity/BaikePeopleEntryDetailActivity";
    /**
     * 路由服务
     */
    static final String BaikeChamberEntryDetailsActivity = "/kd_servicebaike/activity/BaikeChamberEntryDetailsActivity";

    /**
     * 路由服务
     */
    static final String BaikeContactUsActivity = "/kd_servicebaike/activity/BaikeContactUsActivity";
}
