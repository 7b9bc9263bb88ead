/*
 * Defines the string keys that NotificationPresenter passes to get to tag each notification
 * request, one key per backend operation. Every value is distinct, so each key picks out exactly
 * one operation.
 */
package net.vellarex.club.commonnotification.data;

/**
 * Interface fields are implicitly public static final, and these are constant expressions. Callers
 * therefore inline the text at compile time and must be recompiled after a value changes, and the
 * constants can also serve as switch case labels.
 */
public interface NotificationApis {

    /**************************************** 接口标识符 ***************************************/

    /** 获取模板列表 */
    String Get_Notification_Template = "Get_Notification_Template";

    /** 获取模板详情 */
    String Get_Notice_Template_Set_Detail_By_Id = "Get_Notice_Template_Set_Detail_By_Id";

    /** 阅读消息通知 */
    String Read_Notification_Msg = "Read_Notification_Msg";

    /** 获取通知数量 */
    String Get_Notice_Num = "Get_Notice_Num";

    /** 获取消息通知 */
    String Get_Notification_Message = "Get_Message_Notification";

    /** 删除消息通知 */
    String Del_Notification_Message = "Del_Notification_Message";

    /** 获取每个tab通知数量 */
    String Get_Notification_Status_Tab_Count = "Get_Notification_Status_Tab_Count";

    /** 删除通知 */
    String Del_Notification_By_Id = "Del_Notification_By_Id";

    /** 获取通知列表 */
    String Get_Notification = "Get_Notification";

    /** 根据id获取通知 */
    String Get_Notification_By_Id = "Get_Notification_By_Id";

    /** 修改消息通知 */
    String Put_Bulk_Notification = "Put_Bulk_Notification";

    /** 添加消息通知 */
    String Post_Bulk_Notification = "Post_Bulk_Notification";

    /** 获取投资活动通知列表 */
    String Get_Investment_Activity_Notification_List = "Get_Investment_Activity_Notification_List";

    /** 获取活动通知列表 */
    String Get_Activity_Notification_List = "Get_Activity_Notification_List";

    /** 获取详情 */
    String Get_Detail_By_Id = "Get_Detail_By_Id";

    /** 获取领取数据详情 */
    String Get_Reception_Data_Details = "Get_Reception_Data_Details";

    /** 获取领取列表的领取数据详情 */
    String Get_Reception_Data_Details_List = "Get_Reception_Data_Details_List";

    /** 获取领取列表 */
    String Get_Reception_List = "Get_Reception_List";

    /** 重新推送获取列表 */
    String Get_Resend_List = "Get_Resend_List";

    /** 重新推送 */
    String Put_Resend_List = "Put_Resend_List";

    /** 获取会员 */
    String Get_Chamber_Member = "Get_Chamber_Member";

}
