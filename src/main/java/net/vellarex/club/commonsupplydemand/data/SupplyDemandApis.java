/*
 * Holds the string keys that the presenters in this package pass as the first argument to
 * get(...), one key per supply-demand network operation. Most values repeat their field name
 * exactly. A few do not: Get_SupplyDemand_Type_List and Search_Demand carry different text. Code
 * that compares keys by value has to use the string value, not the field name. Keys are plain
 * constants with no state, so adding one only means choosing a string that no other constant here
 * already uses.
 */
package net.vellarex.club.commonsupplydemand.data;

/**
 * desc   : 供求 Api
 */
public interface SupplyDemandApis {
    // 获取供求分页列表api
    String Get_SupplyDemand_List = "Get_SupplyDemand_List";

    /**
     * Used by SupplyDemandListPresenter.getSupplyDemandByUserList, which sends the page, pageSize
     * and userId read from a SupplyDemandByUserRequest.
     */
    String Get_SupplyDemand_ByUser_List = "Get_SupplyDemand_ByUser_List";

    //获取商会供求分页列表api
    String Get_Supply_Demand_List = "Get_Supply_Demand_List";

    /**
     * Chosen by the getSupplyDemandList overload that takes a SupplyDemandRequest. The overload
     * that takes a SupplyDemandListRequest sends Get_SupplyDemand_List instead, so the argument
     * type decides which key a list request carries.
     */
    String Post_Supply_Demand_List = "Post_Supply_Demand_List";

    //获取供求搜索分页列表api
    String Get_Search_Supply_Demand_List = "Get_Search_Supply_Demand_List";

    /**
     * Unlike most keys here, the value is not the field name but a camel-case string.
     * getSupplyDemandTypeList sends it, and any listener matching on it must expect that text.
     */
    String Get_SupplyDemand_Type_List = "getSupplyDemandByUserList";
    //获取供求数量api
    String Get_Supply_Demand_Count = "Get_Supply_Demand_Count";

    //获取供求详情api
    String Get_SupplyDemand_Detail = "Get_SupplyDemand_Detail";

    //获取供求推荐api
    String Get_SupplyDemand_Recommend_List = "Get_SupplyDemand_Recommend_List";

    //供求点赞api
    String Supply_Demand_Like = "Supply_Demand_Like";

    //供求收藏api
    String Supply_Demand_Collect = "Supply_Demand_Collect";

    //获取供求举报列表接口
    String Get_Supply_Demand_Report_List = "Get_Supply_Demand_Report_List";

    //发布供求举报接口
    String Post_Supply_Demand_Report = "Post_Supply_Demand_Report";

    //发布供求聊天提醒接口
    String Post_Supply_Demand_Chat = "Post_Supply_Demand_Chat";

    //关闭供求
    String Post_Close_Supply_Demand = "Post_Close_Supply_Demand";

    //删除供求
    String Post_Delete_Supply_Demand = "Post_Delete_Supply_Demand";

    //获取供求记录列表数据
    String Get_Supply_Demand_Chat_List = "Get_Supply_Demand_Chat_List";

    //发布供求记录：已查看，已收藏，已联系接口
    String Post_Supply_Demand_Record = "Post_Supply_Demand_Record";

    //获取供求标签列表
    String Get_Supply_Demand_Label_List = "Get_Supply_Demand_Label_List";

    //发布供求标签
    String Post_Supply_Demand_Label = "Post_Supply_Demand_Label";

    //发布供求接口
    String Post_Supply_Demand_Release = "Post_Supply_Demand_Release";
    //保存供求草稿
    String Post_Supply_Demand_Draft = "Post_Supply_Demand_Draft";

    /**
     * Shared by two SupplyDemandPresenter methods, getSupplyDemandIndustryLabelList and
     * getSupplyDemandIndustryList. They build different api calls but report under this one key,
     * so their results cannot be told apart by key alone.
     */
    String Get_Supply_Demand_Industry_Label_List = "Get_Supply_Demand_Industry_Label_List";

    /**
     * Sent by getSupplyDemandAreaList together with a region level and a parent id.
     */
    String Get_Supply_Demand_Area_List = "Get_Supply_Demand_Area_List";

    /**
     * Sent by getSupplyDemandChamberList, which takes no arguments.
     */
    String Get_Supply_Demand_Chamber_List = "Get_Supply_Demand_Chamber_List";

    //发布内容接口
    String Pulish_Supply_Demand_Content = "Pulish_Supply_Demand_Content";

    //获取供求编辑内容
    String Get_Supply_Demand_Edit_Content = "Get_Supply_Demand_Edit_Content";

    //点亮我的
    String Demand_Of_Follow = "Demand_Of_Follow";

    //获取用户关注的所有行业和lp及商会
    String Get_Supply_User_Label_List = "Get_Supply_User_Label_List";
    /**
     * Sent by getUserEnterpriseIdentityList, which passes the given user id unchanged.
     */
    String Get_User_Enterprise_Identity_List = "Get_User_Enterprise_Identity_List";

    //获取首页供求
    String Get_Home_Hot_SupplyDemand_List = "Get_Home_Hot_SupplyDemand_List";

    //我的供求的数量
    String Get_Supply_Demand_State = "Get_Supply_Demand_State";
    //发布是否有权限
    String Get_Demand_Has_PermissionV1 = "Get_Demand_Has_PermissionV1";
    //发布编辑内容接口
    String Pulish_Supply_Demand_Edit_Content = "Pulish_Supply_Demand_Edit_Content";
    //获取供求草稿
    String Get_SupplyDemand_Draft_Detail = "Get_SupplyDemand_Draft_Detail";
    //获取供求草稿列表
    String Get_SupplyDemand_Draft_List = "Get_SupplyDemand_Draft_List";
    //删除草稿
    String Delete_Supply_Demand_Draft_Detail = "Delete_Supply_Demand_Draft_Detail";
    //供求发布引导弹窗
    String Get_Supply_Demand_Show_Guide = "Get_Supply_Demand_Show_Guide";

    //获取供求标签弹窗
    String Get_Need_labelPopUps="Get_Need_labelPopUps";
    //关闭标签弹窗
    String Post_Close_LabelPopUps="Post_Close_LabelPopUps";
    //保存标签
    String Post_Save_Labels="Post_Save_Labels";

    //卡片供求匹配
    String Get_Card_Supply_Demand_List="Get_Card_Supply_Demand_List";

    //卡片供求列表
    String Get_Card_Supply_Demand_Select_List="Get_Card_Supply_Demand_Select_List";

    //搜索供求
    String Search_Demand="Search_Supply_Demand";


    //首页热应商会的下的供求
    String Get_Chamber_Home_Hot_Supply_Demand_List="Get_Chamber_Home_Hot_Supply_Demand_List";
    //首页定向的商会的下的供求
    String Get_Chamber_Home_Supply_Demand_Match_List="Get_Chamber_Home_Supply_Demand_Match_List";
}
