/*
 * Carries one encyclopedia view-count report as the body of BaiKeApiImpl.encyclopediaReport. The
 * constructor sets every field. The string constants list the accepted codes for type, platform
 * and pageType, and each code is sent as text rather than as a number.
 */
package net.kd.servicebossinbaike.request;

import net.kd.librarynetwork.bean.SignRequest;

/**
 * Description:百科上报请求Request(访问量)
 */
public class EncyclopediaReportRequest extends SignRequest {


    /**
     * Key sent with the report; the class sets no default, so the caller must supply it.
     */
    public String accessKey; //  唯一的Key值
    public String encyclopediaId; // 	百科id
    public String pageType; // 	页面类型（1：首页 2:列表页 3:详情页）
    public String platform; // 	访问设备（1：pc,2:小程序）
    public String type; //	统计类型 1：pv,2:uv,3:pv+uv
    public String times; // 		pv或者uv增加的量

    /**
     * 统计类型 pv
     */
    public static final String Type_PV = "1";
    /**
     * 统计类型 uv
     */
    public static final String Type_UV = "2";
    /**
     * 统计类型 pv+uv
     */
    public static final String Type_PV_UV = "3";

    /**
     * 访问设备1
     */
    public static final String Platform_1 = "1";
    /**
     * 访问设备2
     */
    public static final String Platform_2 = "2";

    /**
     * 页面类型1
     */
    public static final String Page_Type_1 = "1";
    /**
     * 页面类型2
     */
    public static final String Page_Type_2 = "2";
    /**
     * 页面类型3
     */
    public static final String Page_Type_3 = "3";

    /**
     * Arguments are assigned by position, and five of them are Strings, so swapping pageType,
     * platform or type still compiles; callers must follow this parameter order.
     */
    public EncyclopediaReportRequest(String accessKey,
                                     String encyclopediaId,
                                     String pageType,
                                     String platform,
                                     String type,
                                     String times) {
        this.accessKey = accessKey;
        this.encyclopediaId = encyclopediaId;
        this.pageType = pageType;
        this.platform = platform;
        this.type = type;
        this.times = times;
    }


}
