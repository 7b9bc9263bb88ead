/*
 * Collects the request keys used by this module's network calls as String constants in one
 * interface. Most are literal strings, while a few are built at run time by
 * NetWorkApiFactory.create from MyApis.class and a name. Constants are grouped by feature, and
 * some features have a V2 key next to the first one.
 */
package net.vellarex.club.commonmy.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 * Interface fields are implicitly public static final. The literal ones are compile-time constants
 * that Java copies into calling code, so reading them does not load this interface. The fields set
 * from NetWorkApiFactory.create are not constants, so the first read of any of them initializes
 * MyApis and runs every create call in declaration order.
 */
public interface MyApis {

    /* 个人中心 */
    /* 根据登录的ID获取个人主页头部布局 */
    String Get_Personal_Homepage = "Get_Personal_Homepage";
    /* 查询当前登录用户好友数量、粉丝数量、关注数量 */
    String Get_Friend_Fans_Follow_Count = "Get_Friend_Fans_Follow_Count";
    /* 获取当前登录用户好友信息 */
    String Get_Friend_Info = "Get_Friend_Info";
    /* 获取当前登录用户关注信息 */
    String Get_Follow_Info = "Get_Follow_Info";
    /* 获取当前登录用户粉丝信息 */
    String Get_Fans_Info = "Get_Fans_Info";
    /* 获取用户标签组列表信息 */
    String Label_Group_List = NetWorkApiFactory.create(MyApis.class, "Label_Group_List");
    /* 获取用户标签成功状态 */
    String Get_User_Label_Status = "Get_User_Label_Status";
    /* 获取用户好友状态 */
    String Get_User_Friend_Status = "Get_User_Friend_Status";
    /* 服务号 */
    /* 获取关联服务号列表 */
    String Get_Connection_Services_List = "Get_Connection_Services_List";
    /* 获取当前用户进行关联的服务号数量 */
    String Get_My_Connection_Service_Num = "Get_My_Connection_Service_Num";
    /**
     * This is a separate key from Get_My_Connection_Service_Num, and changing one does not affect
     * the other, so callers choose the version explicitly.
     */
    String Get_My_Connection_Service_Num_V2 = "Get_My_Connection_Service_Num_V2";
    /* 申请关联服务号 */
    String Post_Connection_Service = "Post_Connection_Service";
    /* 关注 */
    String Follow = "Follow";
    /* 取关 */
    String Unfollow = "Unfollow";
    /* 获取用户的关注列表 */
    String Get_Follow_List = "Get_Follow_List";
    /* 获取推荐关注列表 */
    String Get_Follow_Recommend_List = "Get_Follow_Recommend_List";
    /* 获取用户的粉丝列表 */
    String Get_Fan_List = "Get_Fan_List";
    /* 我的界面banner */
    String Get_My_Banner_Info = "Get_My_Banner_Info";
    /* 用户切换是否可切换的服务号列表 */
    String My_Account_List = "My_Account_List";
    /* 我的反馈列表 */
    String Get_My_Feedback_List = "Get_My_Feedback_List";
    /* 是否存在专家身份 */
    String Is_Exist_Expert_Identity = NetWorkApiFactory.create(MyApis.class, "Is_Exist_Expert_Identity");
    /* 浏览专家认证详情信息 */
    String Get_Expert_Detail_Info = NetWorkApiFactory.create(MyApis.class, "Get_Expert_Detail_Info");
    /* 当用户填写完数据后回传服务器进行专家认证 */
    String Add_Expert_Detail_Info = NetWorkApiFactory.create(MyApis.class, "Add_Expert_Detail_Info");
    /* 用户在浏览专家认证的列表进行修改信息回传服务器单条信息 */
    String Edit_Expert_Detail_Info = NetWorkApiFactory.create(MyApis.class, "Edit_Expert_Detail_Info");

    /**
     * This is a plain literal key like its neighbours. Unlike the expert keys above, it does not
     * go through NetWorkApiFactory.create, so changing it means recompiling every class that reads
     * it.
     */
    String Get_Supply_Demand_Count = "Get_Supply_Demand_Count";
    /* 查询人脉权益 */
    String Get_Interpersonal_Equity = "Get_Interpersonal_Equity";
    String Get_Guest_Interpersonal_Equity = "Get_Interpersonal_Equity";
    /**
     * Like the other literals, this key is inlined into callers at compile time.
     */
    String Get_Message_Count = "Get_Message_Count";
    /* 获取当前快捷服务号数量和最新更新时间 */
    String Get_My_Push_Num_And_Update_Time = "Get_My_Push_Num_And_Update_Time";
    /**
     * This is the V2 counterpart of the key above, and its value carries the _V2 suffix, so the
     * two keys are distinct strings.
     */
    String Get_My_Push_Num_And_Update_Time_V2 = "Get_My_Push_Num_And_Update_Time_V2";
    /* 获取关联服务号列表 V2 */
    String Get_Connection_Services_List_V2 = "Get_Connection_Services_List_V2";
    /* 申请关联服务号 V2 */
    String Post_Connection_Service_V2 = "Post_Connection_Service_V2";
    /* 切换登录的服务号 */
    String Switch_Service_Account = "Switch_Service_Account";
    /* 服务号聊天对象设置，返回详情 */
    String Service_Account_Chat_Permission = "Service_Account_Chat_Permission";
    /* 获取账号注销状态 */
    String Get_Cancellation_Account_Status = "Get_Cancellation_Account_Status";
    /* 申请注销账号 */
    String Cancellation_Account = "Cancellation_Account";
    /* 撤销注销账号 */
    String Cancel_Cancellation_Account = "Cancel_Cancellation_Account";
    /* 获取我的身份认证状态 */
    String Get_My_Identity_Status = "Get_My_Identity_Status";
    /* 获取我的钱包相关信息 */
    String Get_Wallet_Info = "Get_Wallet_Info";
    /* 获取验证码 */
    String Get_Verification_Code = "Get_Verification_Code";
    /* 提交用户反馈 */
    String Post_FeedBack = "Post_FeedBack";
    /* 我的点赞列表 */
    String Get_My_Like_List = "Get_My_Like_List";
    /* 获取对方与当前登录ID的朋友关系 */
    String Get_Friendship = "Get_Friendship";

    /**
     * <pre>
     *     desc   : 新的朋友相关
     * </pre>
     */
    /* 获取新的朋友列表 */
    String Get_New_Friends = "Get_New_Friends";

    /**
     * <pre>
     *     desc   : 商业合作相关
     * </pre>
     */
    /* 获取商业合作信息 */
    String Get_Business_Cooperation = "Get_Business_Cooperation";

    /**
     * <pre>
     *     desc   : 互动消息相关
     * </pre>
     */
    /* 获取供需匹配信息 */
    String Get_My_Matching_Interpersonal_Supply_Demand_Info = "Get_My_Matching_Interpersonal_Supply_Demand_Info";

    /* 获取供需匹配信息 V2 */
    String Get_My_Matching_Interpersonal_Supply_Demand_Info_V2 = "Get_My_Matching_Interpersonal_Supply_Demand_Info_V2";

    /**
     * <pre>
     *     desc   : 反馈与投诉相关
     * </pre>
     */
    /* 提交反馈与投诉 */
    String Post_Feedback_And_Complaints = "Post_Feedback_And_Complaints";
}
