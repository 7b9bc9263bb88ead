/*
 * Names for the interpersonal network calls, one String constant per call, and most methods of
 * InterpersonalService have a key named after them. All but one are compile-time constants whose
 * value is their own name, so the compiler inlines them into callers and reading them never
 * initializes this interface. Get_User_Latitude_Longitude instead holds whatever
 * NetWorkApiFactory.create returns for this interface and that name. That value is computed once,
 * when the interface is initialized on the first read of that field. Its value therefore need not
 * equal its name, so code that needs this key must read the field rather than write the literal.
 */
package net.vellarex.club.commoninterpersonal.service;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 * Fields of an interface are implicitly public static final, so every key is fixed once set and
 * shared by all code that reads the name. Get_Recommend_Member_New_Tag and
 * Has_New_Recommend_Member are separate keys, although the service methods named after them
 * request the same path, recommend-members-new.
 */
public interface InterpersonalApis {
    //查询是否需要弹框
    String Get_Interpersonal_Dialog = "Get_Interpersonal_Dialog";
    //查询快捷联系数
    String Get_Fast_Contact_Number = "Get_Fast_Contact_Number";
    //快捷联系
    String Fast_Contact = "Fast_Contact";
    //快捷联系前置校验
    String Check_Fast_Contact = "Check_Fast_Contact";
    //获取人脉
    String Get_Interpersonal = "Get_Interpersonal";
    //获取人脉列表
    String Get_Interpersonal_List = "Get_Interpersonal_List";
    //获取人脉标签列表
    String Get_Interpersonal_Tab_List = "Get_Interpersonal_Tab_List";
    //获取人脉推荐列表
    String Get_Interpersonal_Recommend_List = "Get_Interpersonal_Recommend_List";
    //获取个人好友汇总
    String Get_Interpersonal_Friend = "Get_Interpersonal_Friend";
    //获取人脉通讯录列表
    String Get_Interpersonal_Directory_List = "Get_Interpersonal_Directory_List";
    //获取黑名单列表
    String Get_Black_List = "Get_Black_List";
    //获取领导风格列表
    String Get_Leadership_Style_List = "Get_Leadership_Style_List";
    //获取添加好友模版
    String Get_Add_Friend_Template = "Get_Add_Friend_Template";
    //保存添加好友模版
    String Save_Template = "Save_Template";
    //添加好友预处理
    String Post_Add_Friend_Preprocessing = "Post_Add_Friend_Preprocessing";
    //获取好友列表
    String Get_User_Friend_List = "Get_User_Friend_List";
    //申请添加好友数量
    String Get_Friend_Request_Count = "Get_Friend_Request_Count";
    //申请添加好友列表
    String Get_Friend_Application_List = "Get_Friend_Application_List";
    //处理申请添加好友请求
    String Post_Process_Friend_Requests = "Post_Process_Friend_Requests";
    //查询是否弹出添加好友提示
    String Get_User_Info_States = "Get_User_Info_States";
    //根据手机号查询好友信息
    String Get_Search_Friend_List = "Get_Search_Friend_List";
    //查询我的好友列表
    String Get_My_Friend_List = "Get_My_Friend_List";
    //查询通讯录好友列表
    String Post_Address_Book_Friends = "Post_Address_Book_Friends";
    //获取新增朋友数量
    String Get_New_Friend_Count = "Get_New_Friend_Count";
    //获取推荐好友列表
    String Get_Recommend_Friend_List = "Get_Recommend_Friend_List";
    //获取我的访客列表
    String Get_My_Guest_List = "Get_My_Guest_List";
    //获取人脉连接服务列表
    String Get_My_Connection_Services_List = "Get_My_Connection_Services_List";
    //获取新增的朋友列表
    String Get_New_Friend_List = "Get_New_Friend_List";
    //查询用户企业身份状态
    String Get_My_Enterprise_Identity_Status = "Get_My_Enterprise_Identity_Status";
    //获取用户名片二维码
    String Get_User_Business_Card_Qr_Code = "Get_User_Business_Card_Qr_Code";
    //获取最近申请记录
    String Get_Recently_Applied_List = "Get_Recently_Applied_List";
    //查询推荐成员新标识
    String Get_Recommend_Member_New_Tag = "Get_Recommend_Member_New_Tag";
    //获取用户IP地址
    String Post_User_Ip_Address = "Post_User_Ip_Address";
    //根据经纬度获取地区编码
    String Get_User_Latitude_Longitude = NetWorkApiFactory.create(InterpersonalApis.class,
            "Get_User_Latitude_Longitude");
    //获取在线成员列表
    String Get_Online_Member_List = "Get_Online_Member_List";
    //获取推荐成员列表
    String Get_Recommend_Member_List = "Get_Recommend_Member_List";
    //查询是否有新的推荐成员
    String Has_New_Recommend_Member = "Has_New_Recommend_Member";
    //删除新推荐成员标识
    String Del_New_Recommend_Member = "Del_New_Recommend_Member";
    //搜索我的好友
    String Get_Search_My_Friend_List = "Get_Search_My_Friend_List";
    //添加好友
    String Post_Add_Friend = "Post_Add_Friend";
    //搜索人脉
    String Get_Search_Interpersonal_Info = "Get_Search_Interpersonal_Info";
    //查询契约列表
    String Get_Contract_Detail_List = "Get_Contract_Detail_List";
    //查询契约详情
    String Get_Contract_One_Detail = "Get_Contract_One_Detail";
    //查询我的契约分数
    String Get_Contract_Score = "Get_Contract_Score";
    //触发契约汇总
    String Trigger_Contract = "Trigger_Contract";
    //获取新成员列表
    String Get_Contacts_New_Member_List = "Get_Contacts_New_Member_List";
}
