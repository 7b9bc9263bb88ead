/*
 * Holds the path strings that identify app pages inside a USLink. The router in this package
 * compares a parsed link's resource path against these with String.contains, so a link's path only
 * has to include one of them. The values are plain public static fields that are read at routing
 * time.
 */
package net.vellarex.club.commonysh.uslink;

/**
 * Each constant names one destination. If two constants could both occur in one path, the order of
 * the router's else-if chain decides which page opens, not anything in this class.
 */
public class USLinkPath {

    public static String Chamber_Enter = "/chamber/enter"; //商会入驻指南页
    public static String Chamber_Apply = "/chamber/apply"; //商会入驻页
    public static String Chamber_Cooperation = "/chamber/cooperation"; //商协会合作
    public static String Chamber_Homepage= "/chamber/homepage";   //跳转商会主页
    public static String Chamber_Invitation= "/chamber/invitation";//邀请入驻
    public static String Chamber_Join= "/chamber/join";  //我要入会

    public static String Social_Organization_Directory="/chamber/social_organization";//社会组织名录



    public static String User_Homepage= "/user/homepage";  //个人主页
    public static String Message_Center = "/message/center";   //消息首页
    public static String News_Detail = "/news/detail";   //资讯详情页
    public static String Business_Community = "/chamber/business_community"; //商会商务社区
    public static String Investment = "/chamber/investment"; //投资促进
    public static String Ip_Business_Card = "/business_card/home"; //跳转智会名片中心首页
    public static String Course_training = "/bossin/course_training"; //课程培训
    public static String Interpersonal_Business_Opportunity = "/interpersonal/business"; //人脉-商机
    public static String Supply_Demand = "/chamber/supply_demand";//供需市场
    public static String Interpersonal_Dynamic = "/interpersonal/dynamic"; //人脉-动态
    /**
     * This path is routed by sending the interpersonal event rather than by opening a screen
     * directly.
     */
    public static String Interpersonal_Professional_Network = "/interpersonal/professional_network";
    public static String Hot_Activity = "/activity/hot";//活动列表-热门活动
    public static String Ai_Assistant = "/message/ai_assistant";  //ai 助手

    public static String Activity_Detail = "/activity/detail"; //活动详情

    public static String Yun_Shang_Card = "/yscard/introduce"; //云商卡介绍


    public static String Picture_Live="/picturelive/album_list";   //跳转观点相册列表页

    public static String Digitalzation = "/chamber/digitalzation"; //数字化平台首页

    /**
     * This path is routed to the shop landing page together with the currently cached chamber key.
     */
    public static String YYDS_Auto_Store = "/yyds/autoStore";

    public static String Home_My = "/home/mine";   //首页 -我;

    public static String Winning_Business_Category = "/winning_business/category";   //跳转致胜营销商学院分类列表页
    public static String Web_Web = "/web/web";   //跳转h5页面(入参为title:标题；url:链接地址)

    public static String SDEP = "/chamber/sdep";
    /**
     * This path is routed to the same hot-activity event as Hot_Activity.
     */
    public static String Topic_List = "/topic/list";

    public static String Mini_Program = "/mini/program"; // 跳转小程序
    public static String Policy_Subsidies = "/policy/subsidies";

    public static String Official_Account_Service_Center = "/officialAccount/serviceCenter";
    public static String Blue_Book = "/blue/book";

}
