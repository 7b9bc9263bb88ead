/*
 * Gives each membership-card request a string key. YSCardPresenter passes the key to get(...) to
 * pick the request it configures and starts, and each constant here keys exactly one presenter
 * method. Most constants are plain literals. Seven are built by NetWorkApiFactory.create from this
 * interface's class and a name, so their final text is whatever that factory returns.
 */
package net.vellarex.club.commonyscard.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 * The literal keys follow one pattern: the value repeats the field name exactly, so
 * Get_Final_Price holds "Get_Final_Price". The factory-built keys in the first block pass the same
 * kind of name together with YSCardApis.class instead.
 */
public interface YSCardApis {
    //获取会员卡等级列表
    String Get_YSCard_List = "Get_YSCard_List";
    //购买会员卡
    String Buy_YSCard = "Buy_YSCard";
    //领取免费会员卡
    String Buy_YSCard_Free = "Buy_YSCard_Free";
    //获取会员所有权益
    String Get_All_Benefit = "Get_All_Benefit";
    //订单详情
    String Get_Order_Detail = "Get_Order_Detail";
    //我的会员卡详情
    String Get_User_YSCard_Detail = "Get_User_YSCard_Detail";
    //订单列表
    String Get_Order_Record_List = "Get_Order_Record_List";
    //获取优惠券列表
    String Get_Coupon_List = "Get_Coupon_List";
    //判断是否为商会用户去会员商城接口 true 表示是  false 表示否
    String Judge_Chamber_Shop = "Judge_Chamber_Shop";
    //获取高级会员权益列表
    String Get_Popular_Benefits_List = NetWorkApiFactory.create(YSCardApis.class, "Get_Popular_Benefits_List");
    //获取用户等级权益列表-- 待领取权益
    String Get_Level_Benefits_List = NetWorkApiFactory.create(YSCardApis.class, "Get_Level_Benefits_List");
    //获取会员权益对比列表数据
    String Get_Member_Benefits_Comparison_Top_List = NetWorkApiFactory.create(YSCardApis.class, "Get_Member_Benefits_Comparison_Top_List");
    //获取会员权益对比下面列表数据
    String Get_Member_Benefits_Comparison_List = NetWorkApiFactory.create(YSCardApis.class, "Get_Member_Benefits_Comparison_List");
    //领取会员权益优惠券
    String Post_Level_Benefits_Coupon = NetWorkApiFactory.create(YSCardApis.class, "Post_Level_Benefits_Coupon");
    //会员权益组装数据,登录之后调用 card_number:会员卡号  level:大等级
    String Get_Level_Benefits = NetWorkApiFactory.create(YSCardApis.class, "Get_Level_Benefits");
    //根据会员卡号获取用户所持会员卡等级
    String Get_Level_Benefits_Card_Number = NetWorkApiFactory.create(YSCardApis.class, "Get_Level_Benefits_Card_Number");



    //**************************会员卡等级变更调整v2版接口start*******************************
    //获取会员卡列表
    String Get_User_YSCard_List_V2 = "Get_User_YSCard_List_V2";
    //获取会员卡详情
    String Get_Introduction_Detail = "Get_Introduction_Detail";
    //获取特权详情
    String Get_Privileged_Introction_Total = "Get_Privileged_Introction_Total";
    //计算支付金额
    String Get_Final_Price = "Get_Final_Price";
    //购会员卡 成成订单
    String Get_Buy_YSCard_Order_V2 = "Get_Buy_YSCard_Order_V2";
    //移除未支付的购卡记录
    String Remove_Un_Pay_YSCard_Order_V2 = "Remove_Un_Pay_YSCard_Order_V2";
    //获取订单创建参数
    String Get_Order_Record_List_V2 = "Get_Order_Record_List_V2";
    //获取入口
    String Get_YSCard_Agency_Overview = "Get_YSCard_Agency_Overview";
    //获取产品列表
    String Get_YSCard_Agency_Recommend_List = "Get_YSCard_Agency_Recommend_List";
    //获取欧分享信息
    String Get_YSCard_Share_Info = "Get_YSCard_Share_Info";
    //获取代销会员卡详情
    String Get_YSCard_Agency_Share_Info = "Get_YSCard_Agency_Share_Info";

    //获取默认身份
    String Get_Default_Identity = "Get_Default_Identity";

    //获取身份筛选菜单列表（创业入口-微应用用 根据地址筛选分享人等级)
    String Get_Venture_Entrance = "Get_Venture_Entrance";

    //获取身份筛选菜单列表（筛选高级会员身份)
    String Get_High_YSCard = "Get_High_YSCard";

    //老会员升级免费接口
    String Upgrade_YSCard_Free = "Upgrade_YSCard_Free";

    //获取用户原会员卡信息
    String Get_Upgrade_YSCard_By_Old_Card_Code = "Get_Upgrade_YSCard_By_Old_Card_Code";

    //判断是否显示提示窗
    String Check_Show_Tip_Window = "Check_Show_Tip_Window";
    //**************************会员卡等级变更调整v2版接口end*******************************

}
