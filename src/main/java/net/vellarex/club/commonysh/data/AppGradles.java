/*
 * Holds build settings as public static fields: server, web, live and video addresses, channel and
 * version, account ids and secrets for live viewing and sign-in, mini program ids, and share and
 * mall path patterns. Every field is non-final, so any code can overwrite it. The server address
 * reads its system property once, when the class is initialized, and is null if that property is
 * unset; setServerUrl replaces it later. Patterns containing %s are filled in by callers, and
 * patterns without one are used as they stand.
 */
package net.vellarex.club.commonysh.data;

/**
 * Settings that the build hands to the code: server and web addresses, channel, version, the live
 * and sign-in client accounts (placeholders here) and the mini program paths that the share and
 * open calls fill in. A format path takes as many values as it has %s, in the order that its
 * callers pass them.
 * The server address is not built in: a run sets it through the system property
 * {@link #Server_Url_Property} or {@link #setServerUrl(String)} before the application starts.
 */
public class AppGradles {
    /** System property that holds the base address of the API server, ending with '/'. */
    public static final String Server_Url_Property = "vellarex.server.url";

    /** 单模块运行 */
    public static boolean isSingleModel = false;
    /** 应用在后台，回到前台的第一个页面发送启动日志；冷启动算作回到前台 */
    public static boolean isInBackground = true;

    /** 渠道 */
    public static String channel = "ysh_devs02a";
    /**
     * channel and channelName are two independent strings, and nothing here keeps them in step.
     */
    public static String channelName = "dev";
    /** 版本 */
    public static String VersionName = "1.0.0";

    /** 服务器地址 */
    public static String serverUrl = System.getProperty(Server_Url_Property);
    /** H5地址 */
    public static String wapUrl = "https://h5.app.example/";
    /** 直播地址 */
    public static String liveVideoUrl = "https://live.app.example/watch";
    /** 直播（保利威）观看账号 */
    public static String Polyv_User_Id = "polyv_user_id";
    /**
     * The live-viewing account is split across a user id, an app id and a secret, each a plain
     * mutable string.
     */
    public static String Polyv_App_Id = "polyv_app_id";
    public static String Polyv_App_Secret = "polyv_app_secret";
    /** 女娲授权客户端 */
    public static String Nvwa_Client_Id = "club_client_id";
    /**
     * The client id and secret for sign-in are public mutable statics, so any class can read or
     * replace them.
     */
    public static String Nvwa_Client_Secret = "club_client_secret";
    /** 视频上传 */
    public static String videoServerUrl = "https://video.app.example/";
    public static String videoRegion = "cn-shanghai";
    /**
     * Ends in userId= so that callers can append the user id directly, with no separator added.
     */
    public static String Ckt_Url = "https://design.app.example/?userId=";

    /** 小程序 */
    public static int Mini_Program_Environment = 0;
    /**
     * One app id plus three original account ids, so each mini program target has its own id
     * field.
     */
    public static String Mini_Program_App_Id = "wx_app_id";
    public static String Mini_Program_Original_Account_Id = "gh_club";
    public static String Mall_Mini_Program_Original_Account_Id = "gh_mall";
    public static String Cloud_Meeting_Live_Mini_Program_Original_Account_Id = "gh_meeting";

    /** 分享 */
    public static String Share_Url = "https://share.app.example/";
    public static String Share_Activity_Url = "https://share.app.example/activity/";
    public static String Share_Album_Url = "https://album.app.example/";
    /**
     * Two %s sit side by side, so String.format(Share_Path, "a/", "b") gives
     * pages/web/index?url=a/b, with no encoding or separator added.
     */
    public static String Share_Path = "pages/web/index?url=%s%s";
    /**
     * Three values: the two url parts, then the id.
     */
    public static String Share_With_Id_Path = "pages/web/index?url=%s%s&id=%s";
    /**
     * Five values in order: two url parts, then id, ip and name; passing fewer makes String.format
     * throw MissingFormatArgumentException.
     */
    public static String Share_Chamber_Activity_Path = "pages/web/index?url=%s%s&id=%s&ip=%s&name=%s";
    public static String Share_Article_Path = "pages/article/detail?id=%s";
    public static String Share_PGC_Article_Path = "pages/article/pgc?id=%s";
    public static String Share_Supply_Demand_Path = "pages/demand/detail?id=%s";
    /**
     * Takes code, name and scene in that order.
     */
    public static String Share_Invite_Friends_Path = "pages/invite/index?code=%s&name=%s&scene=%s";
    public static String Share_Chamber_Path = "pages/chamber/home?name=%s&scene=%s";
    public static String Share_Chamber_Social_Organization_Path = "pages/organization/index";
    /**
     * Three values: id, department and scene.
     */
    public static String Share_Social_Organization_Directory_Chamber_Path = "pages/organization/directory?id=%s&department=%s&scene=%s";
    public static String Social_Organization_Join_Path = "pages/organization/join";
    public static String Share_Personal_Homepage_Path = "pages/user/home?id=%s";
    public static String Share_Ip_Business_Card_Details_Path = "pages/card/detail?id=%s";
    public static String Share_Bossin_Entry_Path = "pages/entry/detail?id=%s";
    public static String Share_Report_Path = "pages/report/detail?id=%s";
    public static String Share_Investment_Promotion_Information_Path = "pages/investment/information?id=%s";
    public static String Share_Investment_Promotion_Activities_Path = "pages/investment/activity?id=%s";
    public static String Share_Home_Video_Path = "pages/video/detail?id=%s";
    public static String Share_Dynamic_Path = "pages/dynamic/detail?id=%s";
    public static String Share_Policy_Subsidies_Path = "pages/policy/detail?id=%s";
    /**
     * The same page as the line above without its id parameter, so it takes no values.
     */
    public static String Share_Policy_Subsidies_Path_Normal = "pages/policy/detail";
    public static String Share_Ai_Human_Path = "pages/ai/human?appId=%s";
    public static String Share_Activity_List_Path = "pages/activity/list";
    /**
     * A bare fragment with no page prefix and no %s.
     */
    public static String Share_Picture_Live_Url = "picture-live";
    public static String Share_Picture_Live_Album = "pages/picture/album?id=%s";
    /**
     * Takes channelId, then state.
     */
    public static String Share_Live_Room_Url = "pages/live/room?channelId=%s&state=%s";
    public static String Share_Official_Account_Contact_Us_Path = "pages/official/contact?id=%s";
    public static String Share_Course_Details_Path = "pages/course/detail?id=%s";
    public static String Share_Slice_List_Path = "pages/live/slice?id=%s";
    /**
     * These three are relative fragments, not mini program pages; the last one takes ckey and then
     * name.
     */
    public static String Share_Work_Bench_Blue_H5_Url = "workbench/blue";
    public static String Share_Work_Bench_Blue_Enter_Url = "workbench/blue/enter";
    public static String Share_Work_Bench_Blue_Enter_Url_Chamber = "workbench/blue/enter?ckey=%s&name=%s";
    /**
     * Takes level, then interval; the invite path below takes one id.
     */
    public static String Member_Settlement_Path = "pages/member/settlement?level=%s&interval=%s";
    public static String Invite_Members_Path = "pages/member/invite?id=%s";
    public static String Interpersonal_Path = "pages/connections/index";
    public static String Aigc_Introduce = "pages/aigc/introduce";
    public static String Digtal_Human_Callback_Path = "pages/ai/feedback";
    public static String Ip_Business_Card_Path = "pages/card/index";
    public static String Create_Ip_Business_Card_Path = "pages/card/create";

    /** 商城 */
    public static String Mall_Home_Path = "pages/mall/index";
    /**
     * Takes id, promoter and wxUser in that order.
     */
    public static String Mall_Goods_Detail_Path = "pages/mall/goods?id=%s&promoter=%s&wxUser=%s";
    public static String Mall_Chamber_Shop = "pages/mall/chamber?ckey=%s";
    /**
     * Takes card, then level; the coupon-use path below takes id, then type.
     */
    public static String Mall_Card_Coupon_List = "pages/mall/coupons?card=%s&level=%s";
    public static String Mall_Card_Coupon_To_Use_Path = "pages/mall/coupon?id=%s&type=%s";
    public static String Mall_New_Link_Card = "pages/mall/card";
    public static String Mall_To_Open_Promoters_Path = "pages/mall/promoter";
    public static String Mall_Fee_Withdrawal_History_Path = "pages/mall/withdrawals";
    public static String Mall_Fee_Go_Withdraw_Path = "pages/mall/withdraw";
    public static String Open_Mall_Gift = "pages/mall/gift";

    /** 设置服务器地址，应用启动前调用 */
    public static void setServerUrl(String url) {
        // Stores the url as given, null included, with no check for the trailing '/', and replaces
        // whatever the system property supplied.
        serverUrl = url;
    }
}
