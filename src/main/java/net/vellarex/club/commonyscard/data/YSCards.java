package net.vellarex.club.commonyscard.data;

/**
 * Codes used with card, coupon, benefit and order data. Each nested interface is its own code
 * space, so the same number can mean different things depending on which group is used. For
 * example, 1 is Free in MemberFree but Self_Pay in CardActivateStatus.
 */
public interface YSCards {
    interface MemberFree {
        int Not_Free = 0;//不免费
        int Free = 1;//免费
    }
    /**
     * Status codes here are strings, while StatusV2 uses ints for similar states. Compare each
     * field against the group that matches its own type.
     */
    interface CardStatus {
        String Efficient = "1";//有效
        String Invalid = "2";//无效
        String Expired = "3";//过期
        String Delete = "0";//删除

    }
    interface BenefitStatus {
        int Disable = 0;//禁用
        int Enable = 1;//启用
    }
    /**
     * V_Unkonw is 0 and V1 to V7 equal their own numbers, so a grade value can be compared or
     * ordered directly as an int.
     */
    interface Grade {
        int V_Unkonw = 0;
        int V1 = 1;
        int V2 = 2;
        int V3 = 3;
        int V4 = 4;
        int V5 = 5;
        int V6 = 6;
        int V7 = 7;
    }
    /**
     * This Wechat is 0, while PayWayV2.Wechat is 1. Mixing the two groups sends the wrong payment
     * code.
     */
    interface PayWay {
        int Wechat = 0;//微信
    }
    interface TimeType {
        int One_Year = 1;//一年
        int Half_Year = 2;//半年
        int Quarter_Year = 3;//季度
        int Month = 4;//月
        int Forever = 5;//永久
    }
    interface CouponScope {
        int All = 1;//全部
        int Partial = 2;//部分
    }
    interface CouponType {
        int Cash = 1;//现金券
        int Discount = 2;//折扣券
    }

    interface CouponStatus {
        int Get_Soon = 0;//待领取
        int Un_Used = 1;//待使用
        int Used = 2;//已使用
        int Expired = 3;//已过期
    }


    interface ServiceType {
        int Not_Promoter = 0;//非推广者
        int Ordinary_Promoter = 1;//普通推广者
        int Gold_Promoter = 2;//黄金推广者
        int New_Link = 3;//没有串码关系进入  不显示 --
    }
    interface NewLinkStatus {
        int No = 0;//没有串码关系进入
        int Have = 1;//有串码关系进入
    }
    interface CardActivateStatus {
        int Free = 0; //免费
        int Self_Pay = 1;//自费
    }
    interface RenewStatus {
        int Not = 0; //无需续费
        int Renew = 1;//提示续费
        int Expired = 2;//到期 续费新卡
        int Immediate_Renewal = 3;//立即续费
    }
    interface LinkType {
        String Custom = "1";
        String External_Link = "2";
        String Yyds = "3";
        String Img = "4";
    }
    interface ShareNormal {
        String Yes = "1";//正常
        String Not = "0";//禁用
    }
    interface ShareStatus {
        String Efficient = "1";//可用
        String Freeze = "2";//冻结
        String Delete = "0";//删除
    }
    interface IntroductionType {
        int Privileged = 1;//特权
        int Case = 2;//案例
        int Menu = 3;//套餐
    }
    interface GradeIntoType {

        int Normal = 0;//普通
        int Course = 1;//课程配送
        int Activity = 2;//活动配送
        int Supply_Demand = 3;//预约
        int Policy_Subsidies = 4;//政策补贴
    }
    /**
     * The keys run backwards against the labels: One_648 is "4" and Four is "1". Match on the
     * constant names, not on the digits.
     */
    interface MenuSizeType {
        String One_648 = "4";//648
        String One_240 = "3";//240
        String Two = "2";//再多点点一份
        String Four = "1";//再点一份+
    }
    interface Agency {
        String Yes = "1";//代销
        String No = "0";//非代销
    }
    interface LatestVersion {
        String One = "1";//国外版
        String Two = "2";//国内版
    }
    /**
     * Goes with the 15-day and 7-day dialog flags in YSCardKey.
     */
    interface RenewTips {
        int Yes = 1;//提示
        int No = 0;//非提示
    }

    //v2版-----------start
    //会员卡状态： 0:删除,1:有效,2:冻结,3:过期,
    interface StatusV2 {
        int Delete = 0;//删除
        int Effective = 1;//有效
        int Freezes = 2;//冻结
    }

    //等级：0：未知，1：V1(体验会员)，2：V2（初级会员），3：V3(中级会员)，4：V4(高级会员)，5：V5（贵宾会员）, 6:V6 (超级会员)
    interface GradeV2 {
        int V_Unkonw = 0;//未知
        int V1_Experience = 1;//体验会员
        int V2_Junior = 2;//初级会员
        int V3_Intermediate = 3;//中级会员
        int V4_Senior = 4;//高级会员
        int V5_Vip = 5;//贵宾会员
        int V6_SVip = 6;//超级会员
    }

    //支付方式：1微信/自费;2支付宝;3银联;4其它/免费
    interface PayWayV2 {
        int Wechat = 1;//微信/自费;
        int Zhi_Fu_Bao = 2;//支付宝
        int Union_Pay = 3;//银联
        int Other = 4;//其它/免费
    }

    //购买方式：1源生活小程序购卡，2源生活APP购卡，3优赢电商臻选购卡
    interface BuyWayV2 {
        int Ysh_Mini_Program = 1;//源生活小程序购卡
        int Ysh_App = 2;//源生活APP购卡
        int Yyds = 3;//优赢电商臻选购卡
        int Other = 1; //其他
    }

    //订单类型（1普通购买、2关联推荐、3代理推荐、4老卡升新卡）
    interface OrderTypeV2 {
        int Public_Domain_Purchase = 1;//公域购买
        int Associate_Recommend = 2;//关联推荐
        int Proxy_Recommend = 3;//代理推荐
        int Old_Card_Upgrade_New_Card = 4;//老卡升新卡
    }
    //权益展示  1升级中 2已兑换 3:以下活动
    interface BenefitTypesV2 {
        int UnKonw = -1;//未知
        int Un_Conversion = 0;//未升级
        int Conversioning = 1;//升级中
        int Had_Conversioned = 2;//已经历兑换
        int Below_The_Line_Activity = 3;//以下活动
    }
    /**
     * The link codes differ between groups: Custom is "1" in LinkType, "2" here and "0" in
     * PopularBenefitsLinkType. Read each value with its own group.
     */
    interface LevelBenefitsLinkType {
        String External_Link = "1";//外部链接
        String Custom = "2";//自定义
        String Mini_Program = "3";//小程序
    }
    //等级权益优惠券获取状态：0:未领取,1:已领取,
    interface LevelBenefitsCouponType {
        String Not_Redeemed = "0";//未领取
        String Redeemed = "1";//已领取
        String In_Progress = "2";//进行中
        String Expired = "3";//已过期
    }

    //等级权益优惠券限制类型 : 1无期限,2年,3日
    interface LevelBenefitsCouponEffectiveTimeType {
        String No_Limit = "1"; //无期限
        String Year = "2";// 年
        String Day = "3";// 日
    }

    interface PopularBenefitsLinkType {
        String External_Link = "1"; // 外链
        String Mini_Program = "2";//小程序
        String Custom = "0";//暂不跳转
    }


    //v2版-----------end

}
