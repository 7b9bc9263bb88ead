/*
 * Groups status and type codes for activities into nested interfaces, each mapping readable names
 * to the code values they stand for. Most sets hold Strings such as "0", "1" or "2". Seven sets
 * hold ints: InvestmentRegistrationStatus, PosterTemplateType, AttendeeType, MyVerifyType,
 * RegisterEditType, RegisterCondition and RealNameEditStatus. A value must therefore be compared
 * with equals or == to match its set's type. The same digit means different things in different
 * sets, and RegisterComponentKeyType is the only set built from another set's values.
 */
package net.vellarex.club.commonactivity.data;

/**
 * Nested interfaces inside an interface are implicitly public and static, and their fields are
 * public static final. Every value comes from a literal or another constant, so each is a
 * compile-time constant that the compiler copies into the code using it and that can serve as a
 * switch case label.
 */
public interface Activitys {

    /**
     * Values do not follow declaration order: Activity_Waiting_Start is "2" and Activity_Underway
     * is "3". By value the codes run from "1" to "9" as Apply_No_Start, Activity_Waiting_Start,
     * Activity_Underway, Activity_Finish, Apply, Audit, Reject, Live and Playback.
     */
    interface NewThirdButtonType {
        String Apply_No_Start = "1";
        String Activity_Underway = "3";
        String Activity_Waiting_Start = "2";
        String Activity_Finish = "4";
        String Apply = "5";
        String Audit = "6";
        String Reject = "7";
        String Live = "8";
        String Playback = "9";
    }

    interface Code {
        /**
         * Restricted_Privacy is a String, so it equals only the text "403"; an int holding the
         * same digits must go through String.valueOf before it is compared.
         */
        String Restricted_Privacy = "403";
    }

    //是否可关联图片直播
    interface CanAssociatePicLive {
        String Yes = "1";
        String No = "0";
    }

    interface Type {
        String Normal = "1";
        String Investment = "2";
    }

    interface InvestmentStatus {
        String NotStarted = "1";
        String Under_Way = "2";
        String complete = "3";
        String registration = "4";
    }

    /**
     * Three groups share one int range without overlap: review results 0 to 2, the codes -2 and -1
     * for no login and no registration, and registration stages 10 to 12. NewApplyStatus uses the
     * same numbers for Audit, Pass, Reject, No_Apply and No_Login, but as Strings.
     */
    interface InvestmentRegistrationStatus {
        //已报名
        int Pass = 1;
        int Reject = 2;
        int Audit = 0;
        //未登录
        int No_login = -2;
        //未报名
        int Did_Not_Sign_Up = -1;
        //阶段
        int Registration_Not_Started = 10;
        int Registration_Has_Been_Closed = 11;
        int Registration_Has_Begun = 12;
    }


    /**
     * The templates take ints 0 to 3 with Type_Default at 0, so an int field left at Java's
     * default of 0 reads as Type_Default.
     */
    interface PosterTemplateType {
        int Type_Default = 0;
        int Type_Party = 1;
        //蓝色
        int Type_Blue = 2;
        //绿色
        int Type_Green = 3;
    }

    interface SeatNumberStatus {
        //不可见
        String NotVisible = "0";
        //可见
        String Visible = "1";
    }

    interface ShowType {
        //即将发布
        String Add = "1";
        //发布中
        String Registering = "2";
        //即将开始
        String Starting_Soon = "3";
        //进行中
        String In_Progress = "4";
        //未命中
        String No_Match = "5";
    }

    interface ChannelLiveStatusType {
        String On_Live = "0";
        String Play_Back = "1";
        String Not_Start = "2";
        String Prepare = "3";
        String Finish = "4";
    }

    interface SeatType {
        //查看页：0-修改前的seacherlist数据，1-修改后的newseacherlist数据
        String Old = "0";
        String New = "1";
    }


    interface ApplyEnable {
        String Enable = "1";
        String Disabled = "2";
    }

    /**
     * Codes are assigned out of declaration order, with No_Place at "3". Chamber_Member,
     * Only_Specified_Post and Only_Specified_Department reappear in RegistrationAuthority as "1",
     * "2" and "3", so a code from one set must not be read against the other: "2" means
     * Only_Specified_Chamber here but Only_Specified_Post there.
     */
    interface ApplyNoAuthReason {
        //只开通给商会会员
        String Chamber_Member = "1";
        //只开通给某些商会名单
        String Only_Specified_Chamber = "2";
        //只开通给某些职务
        String Only_Specified_Post = "4";
        //只开通给某些部门
        String Only_Specified_Department = "5";
        //无报名地址
        String No_Place = "3";
    }

    interface AttendeeType {
        //嘉宾
        int Layout_Type_HonoredGuset = 1;
        //参会人
        int Layout_Type_Participants = 2;
    }

    interface ApplyCountLimitStatus {
        //开启报名限制
        String Limit = "1";
        //不需要报名限制
        String No_Limit = "0";
    }

    interface ApplyCountShowStatus {
        //不屏蔽数量
        String Show = "1";
        //屏蔽数量
        String Hide = "0";
    }

    interface ApplyTimeStatus {
        String Not_Start = "0";
        String Start = "1";
        String Finish = "2";
    }

    interface InOverlapTimeStatus {
        String Overlap = "1";
        String Nonoverlapping = "2";
    }

    /**
     * The first three entries reuse the AuditStatus codes "0", "1" and "2". The negative No_Apply
     * and No_Login cover users with no application or no login.
     */
    interface NewApplyStatus {
        String Audit = "0";
        String Pass = "1";
        String Reject = "2";
        //未报名
        String No_Apply = "-1";
        //未登录
        String No_Login = "-2";
    }

    interface ShowMemberAlbum {
        String Yes = "1";
    }

    interface AuditStatus {
        String Verify_Wait = "0";
        String Verify_Pass = "1";
        String Verify_Reject = "2";
    }

    /**
     * type 1 引导页
     * type 2 报名页
     */
    interface ApplyBtJumpPageType {
        String Guide_Page = "1";
        String Apply_Page = "2";
    }

    interface MyVerifyType {
        int Activity_All = 1;
        int Activity_In_Progress = 2;
        int Activity_Rejected = 3;
        int Activity_Success = 4;
        int Activity_End = 5;
    }

    interface AgendaType {
        String Open = "1";
        String Close = "0";
    }

    interface NewType {
        //旧的 - 没有海报打卡邀请功能
        String Old_Activity = "1";
        //新的 - 有海报打卡邀请功能
        String New_Activity = "2";
        //最新的 - 有海报打卡邀请功能
        String New_Activity_V2 = "3";
    }

    interface UserType {
        //普通
        String Common = "1";
        //邀约人
        String Inviter = "2";
    }

    interface RegisterType {
        String AutoFill = "1";
        String Custom = "0";
    }

    interface FormItemType {
        //文字类型（input）
        String Component_Single_Text = "Component_Single_Text";
        //大段文字类型（textarea）
        String Component_Multiple_Text = "Component_Multiple_Text";
        //数字加减选择（计数器）
        String Component_Counter = "Component_Counter";
        //下拉选择
        String Component_Pulldown_Select = "Component_Pulldown_Select";
        //日期选择
        String Component_Date_Select = "Component_Date_Select";
        //上传文件
        String Component_Upload_File = "Component_Upload_File";
        //级联选择
        String Component_Cascade_Select = "Component_Cascade_Select";
        //多选
        String Component_Multiple_Select = "Component_Multiple_Select";
        //单选
        String Component_Single_Select = "Component_Single_Select";
        //上传图片
        String Component_Upload_Image = "Component_Upload_Image";
        //上传视频
        String Component_Upload_Video = "Component_Upload_Video";
        //上传附件
        String Component_Upload_Attachment = "Component_Upload_Attachment";
        //省市区
        String Component_Province_City_Area = "Component_Province_City_Area";
    }

    interface RegisterEditType {
        int Input = 0;
        //选项类，可能有多个值，内容在Content里获取
        int Choice = 1;
        //上传类，可能上传多个，内容在Content里获取
        int Upload_File = 2;
    }

    /**
     * Each entry aliases the same-named FormItemType constant, so comparing against either
     * interface gives the same result, and changing a FormItemType value also changes its alias.
     * It covers ten of FormItemType's thirteen types and leaves out Component_Multiple_Text,
     * Component_Upload_File and Component_Cascade_Select.
     */
    interface RegisterComponentKeyType {
        //年龄
        String Component_Counter = Activitys.FormItemType.Component_Counter;
        //所在城市
        String Component_Province_City_Area = Activitys.FormItemType.Component_Province_City_Area;
        //性别
        String Component_Single_Select = Activitys.FormItemType.Component_Single_Select;
        //个人爱好
        String Component_Multiple_Select = Activitys.FormItemType.Component_Multiple_Select;
        //学历
        String Component_Pulldown_Select = Activitys.FormItemType.Component_Pulldown_Select;
        //生日
        String Component_Date_Select = Activitys.FormItemType.Component_Date_Select;
        //文字/手机号
        String Component_Single_Text = Activitys.FormItemType.Component_Single_Text;
        //工作经历
        String Component_Upload_Attachment = Activitys.FormItemType.Component_Upload_Attachment;
        //照片上传
        String Component_Upload_Image = Activitys.FormItemType.Component_Upload_Image;
        //视频上传
        String Component_Upload_Video = Activitys.FormItemType.Component_Upload_Video;

    }

    interface RegisterCondition {
        int Minimize = 1;
        int MaxUser = 99;
    }


    interface RegisterAutoFillType {
        String Column_1 = "column_1";
        String Column_2 = "column_2";
    }

    interface RegisterSignNeedCardType {
        //不需要证件签到
        String Do_without = "0";
        //需要证件签到
        String Need = "1";
    }

    /**
     * The sense here is the reverse of ApplyCountLimitStatus: here "0" means restricted and "1"
     * unrestricted, while there "1" turns the limit on and "0" needs none.
     */
    interface ApplyPowerStatus {
        //限制
        String Restricted = "0";
        //无限制
        String Unstinted = "1";
    }

    interface SignType {
        String Sign = "1";
        String Sign_Out = "2";
        String Temporary_Sign_Up = "3";
    }

    interface CheckSignType {
        String Unregistered = "0";
        String Sign = "1";
        String Signed_In = "2";
        String No_Check_In_Time = "3";
    }

    interface RegistrationAuthority {
        String Chamber_Member = "1";
        String Only_Specified_Post = "2";
        String Only_Specified_Department = "3";
    }

    interface RealNameEditStatus {
        //可选状态，默认状态
        int Normal = 0;
        //已选状态
        int Select = 1;
        //其他已选择
        int Other_Select = 2;
        //不可选择
        int Unable_Select = 3;
    }


    interface IsOpenActivitySign {
        String Yes = "1";
        String Not = "0";
    }

    interface IsOpenElectronicTicket {
        String Open = "1";
        String Close = "0";
    }

    interface IsEarlyBirdTicket {
        String Yes = "1";
        String No = "0";
    }

    interface IsOpenRealNameTicket {
        String Yes = "1";
        String No = "0";
    }

    interface TicketType {
        String Member = "2";
        String Free = "1";
    }

    /**
     * Unfollow is "2" rather than "0", unlike the yes/no sets such as IsEarlyBirdTicket, so a
     * check written for those sets does not carry over to this one.
     */
    interface FollowStatus {
        String Follow = "1";
        String Unfollow = "2";
    }

    interface TicketAudit {
        String Yes = "1";
        String No = "0";
    }

    interface ActivityTicketFormType {
        //参会人
        String Participant_Name = "29";
        //参会人手机号
        String Participant_Phone = "30";
    }

    interface ActivityTicketUnpaidOrderType {
        //正常购票
        String Normal_Buy = "1";
        //临时购票
        String Provisional_Buy = "2";
    }

    interface BuyTicketButtonStatus {
        //默认状态
        String Default = "0";
        //显示购票按钮
        String Show_Buy_Ticket = "1";
        //可以购票
        String Buy_Ticket_No_Limit = "2";
        //不可以购票
        String Buy_Ticket_Limited = "3";
        //不显示购票按钮
        String Not_Show_Buy_Ticket_No_Nuy = "4";
        //已购买了票
        String Not_Show_Buy_Ticket_Bought = "5";
    }

    interface TicketOrderStatus {
        //待支付
        String Wait_Pay = "0";
        //支付成功
        String Pay_Success = "1";
        //支付失败
        String Pay_Fail = "2";
        //取消支付
        String Cancel_Pay = "3";
        //超时关闭
        String Timeout_Close = "4";
        //订单退款
        String Refund = "5";
    }

    /**
     * No code "4" is defined: the values jump from User "3" to Third_Platform "5", so a "4" in
     * this field matches none of the names.
     */
    interface ActivityPublishPlatformType {
        String Chamber = "1";
        String Platform = "2";
        String User = "3";
        String Third_Platform = "5";
    }
}
