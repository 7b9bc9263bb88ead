/*
 * Declares one interface of String constants, each naming an activity-related request key for
 * listing, detail lookup, follow, apply, ticket purchase, sign-in, seat, form and share
 * operations, so each key is spelled in one place and other code can refer to it by name. Almost
 * every value equals its field name, so a field can be found by searching for its string. Two
 * fields differ: Change_Follow_Status holds "Change_Activity_Follow_Status" and
 * Get_Platform_Activity holds "Get_Platform_Chamber". The interface holds no state or methods, so
 * there is no call order to keep.
 */
package net.vellarex.club.commonactivity.data;

/**
 * Interface fields are implicitly public, static and final, and each is set from a string literal,
 * so each is a compile-time constant. The compiler copies its value into any class that reads it,
 * so changing a value here needs every user recompiled, and the constants can serve as case labels
 * in a switch on a String. Because the interface declares no methods, implementing it only brings
 * these names into scope.
 */
public interface ActivityApis {

    //活动分类列表
    String Activity_Classify_List = "Activity_Live_Classify";
    //首页Banner返回活动推荐类型的活动
    String Activity_Recommend_Banner = "Activity_Recommend_Banner";
    //直播方（机构）根据查询各自直播方的活动列表接口
    String Activity_Recommend_Classify_Info = "Activity_Recommend_Classify_Info";

    //获取活动列表
    String Get_Activity_Live_List_Info = "Get_Activity_Live_List_Info";
    //获取活动详情信息
    String Get_Activity_Live_Info_By_Id = "Get_Activity_Live_Info_By_Id";

    //验证用户活动录入入口
    String Activity_Form_Check_Mobile = "Activity_Form_Check_Mobile";

    //活动话题列表
    String Get_Activity_Topic_List = "Get_Activity_Topic_List";
    //关注活动话题列表
    String Get_Activity_Topic_Follow_List = "Get_Activity_Topic_Follow_List";
    //热门活动话题列表
    String Get_Activity_Topic_Hot_List = "Get_Activity_Topic_Hot_List";
    //即将开始的活动话题列表
    String Get_Activity_Topic_Coming_List = "Get_Activity_Topic_Coming_List";
    //热门活动列表
    String Get_Activity_Hot = "Get_Activity_Hot";
    //我的活动列表
    String Get_Activity_My = "Get_Activity_My";
    //关注活动列表
    String Get_Activity_Follow_List = "Get_Activity_Follow_List";
    //添加/取消添加
    String Change_Follow_Status = "Change_Activity_Follow_Status";
    //参与人列表
    String Get_Activity_Participants = "Get_Activity_Participants";
    //嘉宾列表
    String Get_Activity_Guests = "Get_Activity_Guests";
    //主办方活动列表
    String Get_Chamber_Activity = "Get_Chamber_Activity";
    //平台方活动列表
    String Get_Platform_Activity = "Get_Platform_Chamber";
    //驻场方（直播方）活动列表
    String Get_Live_Broadcast_Activity = "Get_Live_Broadcast_Activity";
    //查看活动详情
    String Get_Activity_Details = "Get_Activity_Details";
    //查看活动详情(新)
    String Activity_New_Details = "Activity_New_Details";
    //查看活动详情预览(新)
    String Activity_New_Details_Preview = "Activity_New_Details_Preview";
    //关注活动
    String Post_Follow_Activity = "Post_Follow_Activity";
    //平台活动报名
    String Platform_Apply_Activity = "Platform_Apply_Activity";
    //活动否建立过直播间
    String Get_Activity_Chamber = "Get_Activity_Chamber";
    //活动未建立直播间
    String Get_Activity_Chamber_Empty = "Get_Activity_Chamber_Empty";
    //校验观看直播
    String Check_Watch_Live = "Check_Watch_Live";
    //提交批量申请
    String Submit_Activity_Batch_Apply = "Submit_Activity_Batch_Apply";
    //提交批量申请、购买
    String Submit_Activity_Batch_Buy_Apply = "Submit_Activity_Batch_Buy_Apply";
    //提交无建立过直播间的批量申请
    String Submit_Activity_Temp_Batch_Apply = "Submit_Activity_Temp_Batch_Apply";
    //提交无建立过直播间的批量申请、购买
    String Submit_Activity_Temp_Batch_Buy_Apply = "Submit_Activity_Temp_Batch_Buy_Apply";
    //平台直播频道回放
    String Platform_Live_Channel_Playback = "Platform_Live_Channel_Playback";
    //平台直播频道直播中
    String Platform_Live_Channel_On_Live = "Platform_Live_Channel_On_Live";
    //提交审核重新申请
    String Submit_Activity_Anew_Apply = "Submit_Activity_Anew_Apply";
    //请求用户票据信息
    String User_Ticket = "User_Ticket";
    //活动签到二维码校验
    String Ticket_Check = "Ticket_Check";
    //购票提交
    String Get_Ticket_V2 = "Get_Ticket_V2";
    /**
     * Get_Ticket has no comment of its own; its value is the key without the V2 suffix, so it and
     * Get_Ticket_V2 are two distinct strings and never compare equal.
     */
    String Get_Ticket = "Get_Ticket";
    /**
     * Like most entries, Get_Ticket_Order's value equals its field name; a new entry needs a
     * string not used by any other field, or the two keys cannot be told apart by comparison.
     */
    String Get_Ticket_Order = "Get_Ticket_Order";
    //付费取消购票
    String Cancel_Buy_Ticket = "Cancel_Buy_Ticket";
    //付费继续购票
    String Buy_Activity_Ticket = "Buy_Activity_Ticket";
    //临时购票
    String Buy_Activity_Temp_Ticket = "Buy_Activity_Temp_Ticket";

    //中奖弹窗
    String Winning_PopUp = "Winning_PopUp";
    //获取中奖记录
    String Activity_Winning_Record = "Activity_Winning_Record";
    //查看票
    String Get_User_Ticket_By_Phone = "Get_User_Ticket_By_Phone";
    //票核销 扫码
    String Ticket_Check_Detail = "Ticket_Check_Detail";

    /**
     * Get_Ticket_Order_Status equals its field name and begins with the whole of
     * Get_Ticket_Order's value, so these two keys are told apart only by full string equality, not
     * by a prefix match.
     */
    String Get_Ticket_Order_Status = "Get_Ticket_Order_Status";
    //个人活动报名列表
    String Activity_Apply_List = "Activity_Apply_List";
    //活动报名审核
    String Activity_Applies_Verifies = "Activity_Applies_Verifies";
    //新版活动节目单列表
    String Activity_Program_Outline = "Activity_Program_Outline";
    //获取直播链接(会员端)
    String Get_Activity_Link_V1 = "Get_Activity_Link_V1";

    //签到列表
    String Acitivity_Sign_List = "Acitivity_Sign_List";
    //工作人员扫码签到
    String Activity_Worker_Scan_Sign = "Activity_Worker_Scan_Sign";
    //活动签到
    String Activity_Signin = "Activity_Signin";
    //活动签退
    String Activity_Sign_Out = "Activity_Sign_Out";
    //检票签到（扫码）
    String Activity_Scan_User = "Activity_Scan_User";
    //签到状态查询
    String Sign_In_Status = "Sign_In_Status";
    //发放卡号
    String Activity_Ip_Card_Delivery = "Activity_Ip_Card_Delivery";
    //获取活动座位号
    String Activity_Seat_Tab_Show = "Activity_Seat_Tab_Show";
    //提交活动座位号
    String Activity_New_Seat_Number = "Activity_New_Seat_Number";
    //签到校验
    String Activity_Check_Signin = "Activity_Check_Signin";
    //报名阶段
    String Activity_Form_Register_Tab_List = "Activity_Form_Register_Tab_List";
    //报名详情
    String Activity_Form_One = "Activity_Form_One";
    //报名表单
    String Activity_Form_Register = "Activity_Form_Register";
    //新活动报名详情
    String Get_New_Activity_Apply = "Get_New_Activity_Apply";
    //新活动签到前置信息
    String New_Activity_Sign_PrefixInfo = "New_Activity_Sign_PrefixInfo";
    //新活动报签到
    String New_Activity_Sign_in = "New_Activity_Sign_in";
    //新活动报签退
    String New_Activity_Sign_Out = "New_Activity_Sign_Out";
    //获取票信息
    String Get_Ticket_Check = "Get_Ticket_Check";

    //新分享二维码
    String Get_Activity_Share_Qr_Code = "Get_Activity_Share_Qr_Code";
    //新分享二维码自定义
    String Get_Activity_Share_Qr_Code_Custom = "Get_Activity_Share_Qr_Code_Custom";
    //平台分享次数
    String Post_Share_Activity = "Post_Share_Activity";
    //报名用户信息
    String Get_User_Info = "Get_User_Info";
    //添加订阅名单
    String Add_Card = "Add_Card";
    //修改订阅名单
    String Change_Card = "Change_Card";
    //填写订阅名单限时
    String Get_Upload_Card_Permission = "Get_Upload_Card_Permission";

    //一次性订阅邀约人(预设人数)
    String Preset_Number_Of_People = "Preset_Number_Of_People";
    //邀约人调用
    String Get_Invite_Url = "Get_Invite_Url";
    //身份列表
    String Get_Activity_Poster_Share_Identity_List = "Get_Activity_Poster_Share_Identity_List";
    //检票记录列表
    String Get_Ticket_Sign_List = "Get_Ticket_Sign_List";
    //活动报名列表
    String Get_Activity_Registered_List = "Get_Activity_Registered_List";
    //平台报名列表
    String Get_Activity_Ticket_Register_List = "Get_Activity_Ticket_Register_List";
    //实名参会人信息
    String Get_Real_Name_Participant_List = "Get_Real_Name_Participant_List";
    //删除实名参会人信息
    String Delete_Real_Name_Participant = "Delete_Real_Name_Participant";
    //编辑实名参会人信息
    String Edit_Real_Name_Participant = "Edit_Real_Name_Participant";
    //获取活动未支付/支付中订单
    String Get_Ticket_UnPaid_Order = "Get_Ticket_UnPaid_Order";
}
