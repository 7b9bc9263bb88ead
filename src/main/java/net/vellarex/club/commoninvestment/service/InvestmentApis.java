/*
 * Holds string key constants for the investment calls, each set equal to its own field name, so
 * the keys stay distinct as long as the names do. Interface fields are implicitly public static
 * final, so any class can use them as compile-time constants, for example as switch case labels.
 */
package net.vellarex.club.commoninvestment.service;

/**
 * Nothing implements this interface in the shown code; it serves only as a namespace for the keys.
 */
public interface InvestmentApis {

    /**
     * 邀请招商活动列表
     */
    String Get_Investment_Promotion_Activities_List = "Get_Investment_Promotion_Activities_List";

    /**
     * 邀请招商活动详情
     */
    String Get_Activity_Details = "Get_Activity_Details";

    /**
     * 业务名片列表
     */
    String Get_Business_Card_List = "Get_Business_Card_List";

    /**
     * 活动报名页面详情
     */
    String Registration_Template = "Registration_Template";

    /**
     * 活动报名页面详情
     */
    String Registration_Template_Activity = "Registration_Template_Activity";

    /**
     * 获取招商活动报名登记-登记详情
     */
    String Registration_Details = "Registration_Details";

    /**
     * 获取招商活动报名登记-登记详情
     */
    String Registration_Details_Activity = "Registration_Details_Activity";

    /**
     * 招商活动报名登记-提交报名信息
     */
    String Registration_Submit = "Registration_Submit";

    /**
     * 招商活动报名登记-提交报名信息
     */
    String Registration_Submit_Activity = "Registration_Submit_Activity";

    /**
     * 查询招商活动席位
     */
    String Invite_Invesment_Seat_Number = "Invite_Invesment_Seat_Number";

    /**
     * Undocumented key that sits beside Invite_Invesment_Seat_Number. Its value differs from that
     * key, so anything keyed on the two keeps them apart.
     */
    String Activity_Seat_Number = "Activity_Seat_Number";

    /**
     * 获取分享招商活动
     */
    String Get_Share_Investment_Promotion_Activities = "Get_Share_Investment_Promotion_Activities";

    /**
     * 获取招商信息分类列表
     */
    String Get_Investment_Promotion_Information_Category_List = "Get_Investment_Promotion_Information_Category_List";

    /**
     * 获取招商信息列表
     */
    String Get_Investment_Promotion_Information_List = "Get_Investment_Promotion_Information_List";

    /**
     * 根据选中的招商信息标签获取数量
     */
    String Get_Investment_Promotion_Information_Select_Category_Size = "Get_Investment_Promotion_Information_Select_Category_Size";

    /**
     * 获取当前登录的区级可见的信息
     */
    String Get_Investment_Promotion_Information_Region_List = "Get_Investment_Promotion_Information_Region_List";

    /**
     * 获取招商信息详情
     */
    String Get_Investment_Details = "Get_Investment_Details";

    /**
     * 获取招商信息详情
     */
    String Get_Investment_Information_Details = "Get_Investment_Information_Details";

    /**
     * 我要入会-填写代理人登记申请
     */
    String Activity_Agent_Apply_Info = "Activity_Agent_Apply_Info";

    /**
     * 我要入会-提交代理人登记申请
     */
    String Activity_Submit_Agent_Apply_Info = "Activity_Submit_Agent_Apply_Info";

    /**
     * 发送 我要兑换
     */
    String Exchange_Card = "Exchange_Card";

    /**
     * 获取 我要兑换 的状态
     */
    String Exchange_Card_State = "Exchange_Card_State";

}
