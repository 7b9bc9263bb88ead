/*
 * Holds the chamber module's shared configuration: a set of fixed server base addresses with one
 * switchable selection, and nested interfaces of status, type and key codes. None of these members
 * run any logic; the codes take effect only through comparisons in calling code. String codes must
 * therefore be compared with equals, and int codes with ==. Several groups reuse the same small
 * values such as "0" to "3", so a code has meaning only together with the group it belongs to.
 */
package net.vellarex.commonchamber.data;

public class Chambers {
    //路由
    public static final String Product_ServerUrl = "https://server.example/";

    public static final String Test_ServerUrl = "https://server-test.example/";

    public static final String TestS01a_ServerUrl = "https://server-test-s01a.example/";

    public static final String DevS01a_ServerUrl = "https://server-dev-s01a.example/";

    public static final String DevS02a_ServerUrl = "https://server-dev-s02a.example/";

    public static final String DevS03a_ServerUrl = "https://server-dev-s03a.example/";

    public static final String DevS03b_ServerUrl = "https://server-dev-s03b.example/";

    public static final String Test2_ServerUrl = "https://server-test2.example/";

    public static final String Test3_ServerUrl = "https://server-test3.example/";

    public static final String Test4_ServerUrl = "https://server-test4.example/";

    public static final String Test5_ServerUrl = "https://server-test5.example/";

    public static final String Dev_ServerUrl = "https://server-dev.example/";

    public static final String Dev2_ServerUrl = "https://server-dev2.example/";

    public static final String TestS03a_ServerUrl = "https://server-test-s03a.example/";

    public static final String TestS03b_ServerUrl = "https://server-test-s03b.example/";

    public static final String TestS04a_ServerUrl = "https://server-test-s04a.example/";

    /**
     * This field starts on the production address and is not final, so it can be reassigned at run
     * time to another address. Readers get whatever value was assigned last, whereas the final
     * addresses above are inlined into callers.
     */
    public static String Base_ServerUrl = Product_ServerUrl;

    /**
     * The codes are the strings "1" to "4". Each one pairs a membership or enrolment state with
     * not being enrolled.
     */
    public interface AddressBookPreviewStatus {
        String Not_Enrolled_And_Not_Member = "1";//未入会并且未入驻
        String Membership_Pending_And_Non_Member = "2";//入会待审核或者未通过并且未入驻
        String Frozen_And_Non_member = "3";//入驻冻结并且未入驻
        String Rejected_And_Non_Member = "4";//入驻驳回并且未入驻
    }

    /**
     * These codes are strings, so comparing them against a number, for example the Integer 1,
     * never matches Pass.
     */
    public interface EnterChamberStatus {
        String Audit = "0";
        String Pass = "1";
        String No_Pass = "2";
        String No_Request = "3";
    }

    public interface UserClickBtType {
        String Address_Book = "1"; //通讯录模块
    }

    /**
     * As their comments say, Available (1) and Normal (5) both mean normal. A check that tests
     * only one of them will treat a member holding the other value as not normal. Freeze is 0 and
     * Delete is 2.
     */
    public interface MemberFreezeStatus {
        int Freeze = 0;//挂失
        int Available = 1;//正常
        int Delete = 2;//删除
        int Normal = 5;//正常
    }

    /**
     * Keys are matched exactly and case matters, so lightBrown matches LightBrown's key but
     * lightbrown does not.
     */
    public interface TemplateKey {
        String Default = "default";//商会企业ID：默认
        String Party_Building = "partyBuild";//商会企业ID：党建
        String Blue = "blue";////商会企业ID：蓝色
        String Yellow = "yellow";////商会企业ID：黄色

        String Landscape = "landscape";////商会企业ID：风景
        String LightBrown = "lightBrown";////商会企业ID：浅棕
    }

    public interface BannerMode {
        String Base = "base";
        String Card = "card";
        String Slide = "slide";
    }

    public interface ComponentKey {
        String Activities = "activities";
        String Carousel = "carousel";
        String Column = "column"; //商会首页添加模块
        String Kong = "kong"; //商会首页添加模块
        String Advertising = "advertising"; //商会首页添加模块
        String Goods = "goods";
        String Demand = "demand";
    }

    /**
     * Most values here are lower case and hyphenated. Live_Playback_Comment_Img is the exception:
     * its value matches its field name.
     */
    public interface UploadImageType {
        String Type_Demand = "demand";
        String Type_Logo_System_Logo = "logo-systemlogo";
        String Type_Notification = "notification";
        String Type_User_Header = "user";
        String Live_Playback_Comment_Img = "Live_Playback_Comment_Img";//上传图片类型：直播回放评论图片
        String Wechat_Qr_Code = "wechat-qr-code"; //微信二维码
        String Type_Identity = "identity";
        String Type_License = "license";
    }

    /**
     * Each of the codes 1 to 13 is used exactly once, but not in declaration order: 6 (video), 7
     * (cascade) and 9 (province, city and area) come last. A switch over this set needs all
     * thirteen cases to cover every code.
     */
    public interface FormType {
        //单选
        int Component_Single_Select = 1;
        //    多选
        int Component_Multiple_Select = 2;
        //    下拉
        int Component_Pulldown_Select = 3;
        //    单行文本
        int Component_Single_Text = 4;
        //    上传文件
        int Component_Upload_File = 5;
        //    多行文本
        int Component_Multiple_Text = 8;
        //    上传图片
        int Component_Upload_Image = 10;
        //    数字计数器
        int Component_Counter = 11;
        //    上传附件
        int Component_Upload_Attachment = 12;
        //    日期
        int Component_Date_Select = 13;
        //    上传视频
        int Component_Upload_Video = 6;
        //    行政区/数据选择器
        int Component_Cascade_Select = 7;//级联选择
    //    省市区街道
    int Component_Province_City_Area = 9;

    }

    /**
     * The codes are 1, 3 and 4. Code 3 is routed by the client, as its comment describes: there is
     * no jump when the activity is off or not configured, the invite page opens while it is
     * underway, and Invite_List opens once it has ended.
     */
    public interface BannerUrlType {
        int Article = 1;//文章
        int H5_Page = 4;//H5 页面
        int Get_Reward_For_Inviting_Others = 3; //邀请有赏-跳路由前端固定   1、 活动启动时间未开启  或者没有活动配置 或者活动已关闭   banner点击不跳转  2、 活动进行中-跳转到活动邀请页对应的邀请码  {路由}reward_for_inviting_others_page  {路由}Inviting_Activities_Info&invite_code=邀请码   3、 活动已结束   -跳转活动到【我了解的】页面  {路由}Invite_List
    }


    /**
     * Show is 1 and Hide is 0.
     */
    public interface ComponentVisible {
        int Show = 1;
        int Hide = 0;
    }

    /**
     * The codes are 1 for a fixed list, 2 for options supplied by the backend and 3 for options
     * produced by the frontend.
     */
    public interface FormSelectDataSource {
        int Fixed =  1;//固定列表
        int Backend = 2;//后台提供
        int Frontend = 3;//前端出具
    }
    public interface YSCardVentureActivityStatus {
        //活动试图显示状态：       0未到活动启用时间：无活动
        String No_Activity = "0";
//        1未到活动启用时间    显示活动未开始
        String No_Start = "1";
//        2在任务启用到禁用时间  显示活动确认有效时为开启（即toast为 活动开启时间）
        String Underway = "2";
//        3在任务已禁用
        String End = "3";
    }

    /**
     * This set holds the same four codes, "0" to "3", with the same meanings as
     * YSCardVentureActivityStatus, so a value from either group matches the other group's
     * constants.
     */
    public interface InviteActivityStatus {
        String No_Activity = "0";
        String No_Start = "1";
        String Underway = "2";
        String End = "3";
    }

    /**
     * Only Yes is defined, so a comparison against it is false for every other value, including a
     * missing one.
     */
    public interface InviteTaskCompletionStatus {
        String Yes =  "1";
    }

    /**
     * Each value equals its field name. These are the type strings listed in the ChamberApis
     * comments.
     */
    public interface Type {
        String Type_New_Enter = "Type_New_Enter";
        String Type_All = "Type_All";
        String Type_My_Join = "Type_My_Join";
        String Type_My_Follow = "Type_My_Follow";
        String Type_Recommend = "Type_Recommend";
        String Type_Apply_For_Membership = "Type_Apply_For_Membership";//该查询条件主要用于人员查询，查询该商会已申请待审批的成员列表，需携带admin、chamber_id接口返回member_id与前端无关
    }

    public interface FormComponentBusinessKey {
        //        等级
        String Member_Level = "member_level";
    }

    public interface FormValidationRule {
        String Member_Phone = "member_phone";
    }

    public interface ActivityRuleKey {
        String INVITING_ACTIVITIES_RULE = "INVITING_ACTIVITIES_RULE";
        String YSK_ACTIVITIES_RULE = "YSK_ACTIVITIES_RULE";
    }
}
