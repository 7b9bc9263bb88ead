/*
 * Groups the string codes the home module uses for typed fields such as source_type, data_type,
 * module_type, page_type and skip_type, with one nested interface per field. Every code is a
 * String, not an int, so comparisons must use equals against these constants; "01" would never
 * match "1". The same digit recurs across interfaces. For example, "2" is BusinessCardType in
 * SearchType, Interpersonal in ModuleType and PageType, and Member_Dynamics in TabType. A code
 * therefore means nothing without knowing which field it came from.
 */
package net.vellarex.club.commonhome.data;

/**
 * Holds no state or methods; only the nested interfaces are referenced.
 */
public class Homes {

    /**
     * 搜索类型 source_type 0 = 所有类型，1 = 商会，2 = 名片，3 = 朋友，4 = 活动类型，5 = 供需信息 6=直播回放
     */
    public interface SearchType {
        public static final String All_Type = "0";
        public static final String ChamberType = "1";
        public static final String BusinessCardType = "2";
        public static final String FriendType = "3";
        public static final String ActivityType = "4";
        public static final String SupplyType = "5";

        /**
         * Declared without modifiers, but as an interface field it is just as public static final
         * as the codes above.
         */
        String Live_Playback = "6";
    }

    /**
     * 数据类型 data_type 1=推荐，2= 热点，3=平台咨询，4=关注
     */
    public interface DataType {
        public static final String Recommendation = "1";
        public static final String FeaturedNews = "2";
        public static final String PlatformConsulting = "3";
        public static final String FollowContent = "4";
    }

    /**
     * 模块类型 module_type 0= 全部 1=金刚模块 2=人脉模块 3=活动模块 4=供需模块 5=商学院模块 6=商城模块 7=tab模块(topic，select，hot) 8= 功能模块 9=banner
     * 10 = 社会组织模块
     */
    public interface ModuleType {
        /**
         * Code "0" is the all-modules value listed in the comment above, whatever the field name
         * suggests, so match on the value.
         */
        public static final String UnKonw = "0";
        public static final String King_Kong = "1";
        public static final String Interpersonal = "2";
        public static final String Live_Activity = "3";
        public static final String Supply_Demand = "4";
        public static final String Business_School = "5";
        public static final String Mall = "6";
        public static final String Tab = "7";
        public static final String Function = "8";
        public static final String Banner = "9";
        public static final String Social_Organization = "10";//社会组织
    }

    /**
     * page_type 0 = 无 1 = 社会团体 2 = 人脉通 3 = 活动 4 = AI助手 5 = 播间 6 = 商学院 7 = 商城 8 = 惠企政策补贴 9 = 十万+ 10 =
     * 直播间活动
     */
    public interface PageType {
        public static final String None = "0";
        String Organization = "1";
        String Interpersonal = "2";
        String Project = "3";
        String Ai_Assistant = "4";
        String Picture_Live = "5";
        String Business_School = "6";
        String Mall = "7";
        public static final String Policy_Subsidies = "8";
        String SDEP = "9";//十万+
        String Live_Activity = "10";
    }

    /**
     * skip_type 0 = 不跳转 1 = 跳转app内页面 2 = 跳转外链接 3 = 跳转小程序 4 = 跳转自定义链接
     */
    public interface SkipType {
        public static final String None = "0";//不跳转
        public static final String Page = "1";//跳转app内页面
        public static final String External_Link = "2";//跳转外链接
        public static final String Mini_Program = "3";//跳转小程序
        public static final String Custom = "4";//跳转自定义链接
    }

    /**
     * Tab ids mix a negative code, "-2" for the recommend tab, with positive codes 1 to 11 and 13
     * to 18. No constant here holds "12", so a tab with that id matches none of them.
     */
    public interface TabType {
        /**
         * 推荐
         */
        public static final String Recommend = "-2";
        /**
         * 资讯
         */
        public static final String Kd_News = "1";
        /**
         * 会员动态
         */
        public static final String Member_Dynamics = "2";
        /**
         * 热门活动
         */
        public static final String Popular_Activity = "3";
        /**
         * 热门供需
         */
        public static final String Popular_Supply_Demand = "4";
        /**
         * 商学院
         */
        public static final String Business_School = "5";
        /**
         * BOSS说
         */
        public static final String Boss_Say = "6";
        /**
         * 图文动态
         */
        public static final String Graphic_Dynamic = "7";
        /**
         * 视频动态
         */
        public static final String Video_Dynamic = "8";
        /**
         * 话题
         */
        public static final String Topic = "9";
        /**
         * 平台资讯
         */
        public static final String Platform_Information = "10";

        /**
         * 强企容智
         */
        public static final String Strengthen_Enterprises = "11";

        /**
         * Custom and External_Link use "13" and "14" here, while SkipType codes the same ideas as
         * "4" and "2". A tab type and a skip type for the same behaviour are therefore different
         * strings.
         */
        String Custom = "13";

        String External_Link = "14";

        String Platform_Articles = "15";//平台文章

        String Chamber = "16";//商会

        String Interpersonal = "17";//人脉

        String Picture_Live = "18";//图片直播
    }

    /**
     * 直播活动类型
     */
    public interface LiveActivityType {
        /**
         * 即将发布
         */
        public static final String Announce_Advance = "1";
        /**
         * 报名中
         */
        public static final String Registering = "2";
        /**
         * 已满额
         */
        public static final String Hot = "3";
        /**
         * 进行中
         */
        public static final String Progress = "4";
        /**
         * 直播中
         */
        public static final String Live_Streaming = "5";
        /**
         * 已结束
         */
        public static final String Gone = "6";

        /**
         * Hot_Heat adds code "7" after the six documented statuses; it is a separate value from
         * Hot at "3".
         */
        String Hot_Heat = "7";
    }

    /**
     * Codes run "1" to "6" in order, and the field names carry only the number, so the meaning
     * rests on the comments attached to One and Five.
     */
    public interface ActivitySkinType {
        /**
         * 皮肤类型
         */
        public static final String One = "1";
        public static final String Two = "2";
        public static final String Three = "3";
        public static final String Four = "4";
        /**
         * 创新价值
         */
        public static final String Five = "5";

        public static final String Six = "6";
    }

    /**
     * Unlike SearchType, these codes are words rather than digits, so a SearchType value such as
     * "1" never equals any of them. Chambe is spelled exactly as shown and must be matched that
     * way.
     */
    public interface SearchType2 {
        String Chambe = "Chambe";
        String Business_Card = "Business_Card";
        String Activity = "Activity";
        String Supply = "Supply";
        String Chamber_Friend="Chamber_Friend";
    }

    /**
     * 推荐位相关
     */
    public interface PageRecommendType {
        /**
         * 平台活动
         */
        String Platform_Activity = "1";
        /**
         * 课程
         */
        String Course = "2";
        /**
         * 图文动态
         */
        String Image_Dynamic = "3";
        /**
         * 视频动态
         */
        String Video_Dynamic = "4";
        /**
         * 平台内容
         */
        String Platform_Content = "5";
        /**
         * 投资活动
         */
        String Investment_Activity = "6";

        /**
         * Topic follows the six documented codes. Bossin sits apart at "99" and Unknown at "0", so
         * the range is not contiguous.
         */
        String Topic = "7";

        /**
         * BOSS 说
         */
        String Bossin = "99";

        /**
         * 未知
         */
        String Unknown = "0";
    }

    /**
     * Codes skip "4", jumping from Activity at "3" to Suppliyer_Ranking at "5", so an incoming "4"
     * maps to none of these.
     */
    public interface Relevancy {

        /**
         * 商品
         */
        String Goods = "1";
        /**
         * 专题
         */
        String Topic = "2";
        /**
         * 活动
         */
        String Activity = "3";

        /**
         * 供货排行
         */
        String Suppliyer_Ranking = "5";
        /**
         * 商品排行
         */
        String Goods_Ranking = "6";

        /**
         * 有赞小程序(YSVIP)
         */
        String YSCard = "7";
        /**
         * 有赞小程序
         */
        String Yyds_Mini_Program = "8";
        /**
         * 其他小程序
         */
        String Other_Mini_Program = "9";
    }
}
