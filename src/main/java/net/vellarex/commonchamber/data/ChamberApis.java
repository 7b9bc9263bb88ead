/*
 * Names the server-side actions of the chamber module as String constants, so callers pick an
 * action by field rather than by typing its name. The first group is built by
 * NetWorkApiFactory.create, which is given this interface and an action name. Every later field is
 * a plain literal, which the Java compiler copies into each caller. Most literals equal their
 * field names, but a few fields hold a different name, and two fields share one value.
 */
package net.vellarex.commonchamber.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 * Fields made by NetWorkApiFactory.create are not compile-time constants. They are evaluated in
 * declaration order when the interface is initialized, which reading a literal field does not
 * trigger. Get_Organization_Map_Search_List is one of them, and it passes
 * Get_Chamber_Organization_Map_Search_List rather than its own name.
 */
public interface ChamberApis {
    //获取社会组织目录路径列表--新
    public static final String Get_Social_Organization_Directory_List = NetWorkApiFactory.create(ChamberApis.class, "Get_Social_Organization_Directory_List");
    //获取社会组织目录路径列表--老
    public static final String Get_Organization_Map_List = NetWorkApiFactory.create(ChamberApis.class, "Get_Organization_Map_List");
    //获取商会主席、副主席列表
    public static final String Get_Chamber_President_List = NetWorkApiFactory.create(ChamberApis.class, "Get_Chamber_President_List");
    //获取社会组织搜索列表
    public static final String Get_Organization_Map_Search_List = NetWorkApiFactory.create(ChamberApis.class, "Get_Chamber_Organization_Map_Search_List");
    //合资分享
    public static final String Joint_Venture_Share = NetWorkApiFactory.create(ChamberApis.class, "Joint_Venture_Share");
    //合资邀请介绍
    public static final String Invite_Join_Overview = NetWorkApiFactory.create(ChamberApis.class, "Invite_Join_Overview");

    // 校验是否关联云商通account_type =7 的时候，只需要手机号就可以,account_type=8的时候需要调用该接口返回子账号信息
    public static final String Is_Associate = NetWorkApiFactory.create(ChamberApis.class, "Is_Associate");
    // 合资活动页面介绍-餐厅模板
    public static final String Get_YSCard_Venture_Introduction = NetWorkApiFactory.create(ChamberApis.class, "Get_YSCard_Venture_Introduction");
    // 获取云商卡合资跑者任务详情
    public static final String Get_Novice_Task_Detail = NetWorkApiFactory.create(ChamberApis.class, "Get_Novice_Task_Detail");
    // 邀请分享图
    public static final String Invite_Get_Share_Images = NetWorkApiFactory.create(ChamberApis.class, "Invite_Get_Share_Images");
    // 如何成为合衣跑者
    public static final String Get_Runner_Information = NetWorkApiFactory.create(ChamberApis.class, "Get_Runner_Information");
    // 加盟 邀请详情
    public static final String Get_Affiliate_Invitation = NetWorkApiFactory.create(ChamberApis.class, "Get_Affiliate_Invitation");


    /**
     * From here on each literal is inlined into the classes that use it, so changing a value only
     * reaches a caller once that caller is recompiled. The type values listed in this comment are
     * the strings in Chambers.Type, where each value equals its field name: for example,
     * Type_My_Follow is "Type_My_Follow".
     */
    public static final String Get_Chamber_List = "Get_Chamber_List";//获取商会组织列表，type:Type_All(全部)/Type_My_Follow(我的关注)/Type_My_Join（我的加入）/Type_New_Enter(新加入)/Type_Recommend(推荐)/Type_Apply_For_Membership(申请入会)
    /**
     * This field and the next carry the same comment, but they send different action names,
     * Get_All_Chamber_List and Get_Own_Chamber_List, so they cannot be swapped for each other.
     */
    public static final String Get_All_Chamber_List = "Get_All_Chamber_List";//获取套餐订购商会列表
    public static final String Get_Own_Chamber_List = "Get_Own_Chamber_List";//获取套餐订购商会列表
    public static final String Get_New_Enter_Chamber_List = "Get_New_Enter_Chamber_List";//获取新进商会列表：type:Type_All(全部)/Type_My_Follow(我的关注)/Type_My_Join（我的加入）/Type_New_Enter(新加入)/Type_Recommend(推荐)
    public static final String Get_Recommend_Chamber_List = "Get_Recommend_Chamber_List";//获取推荐商会列表：type:Type_All(全部)/Type_My_Follow(我的关注)/Type_My_Join（我的加入）/Type_New_Enter(新加入)/Type_Recommend(推荐)
    public static final String My_Passable_Chamber_List = "My_Passable_Chamber_List";//获取我入驻商会列表(包括驳回的商会)
    public static final String Get_Search_Chamber_List = "Get_Search_Chamber_List";//通过商会名称或关键字模糊搜索，搜索成功后，列表页显示搜索商会列表
    public static final String Home_Top_Chamber = "Home_Top_Chamber";//获取首页顶部显示商会
    public static final String Get_Recently_Used_Chamber = "Get_Recently_Used_Chamber";//获取最近使用的商会列表
    public static final String Post_Recently_Used_Chamber = "Post_Recently_Used_Chamber";//添加我的最近使用商会
    public static final String Get_Chamber_Permission = "Get_Chamber_Permission";//获取商会的权限
    public static final String Get_Chamber_Member = "Get_Chamber_Member";//获取商会下会员列表,type:Type_All(全部)/Type_My_Follow(我的关注)/Type_My_Join（我的加入）/Type_New_Enter(新加入)/Type_Recommend(推荐)/Type_Apply_For_Membership(申请入会)
    public static final String Get_Chamber_Member_Post = "Get_Chamber_Member_Post";//获取商会成员职位列表(用于筛选)
    public static final String Get_Contact_Us = "Get_Contact_Us";//获取商会下联系我们信息
    public static final String Get_Chamber_Tabs = "Get_Chamber_Tabs";//获取商会下的栏目列表
    /**
     * The field name and the value differ. Anything that logs or matches the action string will
     * see Get_Chamber_Home_Dynamic_Layout_Setting, not Get_Chamber_Home_Layout_Info.
     */
    public static final String Get_Chamber_Home_Layout_Info = "Get_Chamber_Home_Dynamic_Layout_Setting";//获取商会首页动态布局信息
    /**
     * Pull, Push and Del are the read, add and delete actions used while editing the chamber home
     * layout, as their comments say. Only the verb in each name differs.
     */
    public static final String Chamber_Home_Pull_Info = "Chamber_Home_Pull_Info";//商会首页修改布局拿去数据
    public static final String Chamber_Home_Push_Info = "Chamber_Home_Push_Info";//商会首页修改布局添加数据
    public static final String Chamber_Home_Del_Info = "Chamber_Home_Del_Info";//商会首页修改布局删除数据
    public static final String Chamber_Task_Info = "Chamber_Task_Info";


    public static final String Add_Clue = "Add_Clue";//权限管理，添加线索
    public static final String Get_Social_Organization_Area_List = "Get_Social_Organization_Area_List";//地区列表
    public static final String Get_Social_Org_Personnel_List = "Get_Social_Org_Personnel_List";//人员库列表
    public static final String Get_Social_Org_Join_List_Audited_List = "Get_Social_Org_Join_List_Audited_List";//查看审批列表
    public static final String Get_Yun_Shang_Card = "Get_Yun_Shang_Card";//云商卡

    public static final String Get_Chamber_Code = "Get_Chamber_Code";//地图
    public static final String Get_Social_Organization_Directory_Home = "Get_Social_Organization_Directory_Home";//组织目录首页
    public static final String Get_My_Join_Social_Organization_Directory_List = "Get_My_Join_Social_Organization_Directory_List";
    public static final String Recommended_Organiztion_Directory = "Recommended_Organiztion_Directory";
    public static final String Get_Qr_Code_List = "Get_Qr_Code_List";//二维码列表


    public static final String Search_Chamber = "Search_Chamber";

    /**
     * As with the layout action above, the value sent is Get_Chamber_Home_Tab_Info and not the
     * field's own name.
     */
    public static final String Get_Chamber_Home_Info = "Get_Chamber_Home_Tab_Info";//商会商店信息

    public static final String Get_Live_Activity_List = "Get_Live_Activity_List";//直播列表

    /**
     * As its comment says, the answer is 1 when the join flow exists and 0 when it does not. This
     * pair of codes is separate from Chambers.EnterChamberStatus, where "0" means under audit.
     */
    public static final String Get_Join_Chamber_Status = "Get_Join_Chamber_Status";//获取加入商会流程 1有这个流程   0 没有这个流程


    public static final String Type_Company_Post = "Type_Company_Post";//商会信息修改（岗位）
    public static final String Type_Chamber_Save = "Type_Chamber_Save";//商家新增
    public static final String Type_Query_Chamber_Save = "Type_Query_Chamber_Save";//商家查询修改
    /**
     * This string is the same as Chambers.Type.Type_Apply_For_Membership. Code that keys on the
     * string alone cannot tell this action from that list type.
     */
    public static final String Type_Apply_For_Membership = "Type_Apply_For_Membership";//商──申请入会管理
    public static final String Type_Chamber_Honner = "Type_Chamber_Honner";//商会人员荣誉
    public static final String Type_Member_Post = "Type_Member_Post";//人员岗位管理
    public static final String Type_About_Chamber_Content = "Type_About_Chamber_Content";//关于商会内容信息


    public static final String Get_Chamber_Online_Users = "Get_Chamber_Online_Users";//获取商会连线成功商会留言列表
    public static final String Get_User_Info = "Get_User_Info";//获取用户信息

    public static final String Get_Pending_Chamber_Person = "Get_Pending_Chamber_Person";
    public static final String Modify_Member_Info = "Modify_Member_Info";
    public static final String Get_Chamber_Demand_List = "Get_Chamber_Demand_List";
    public static final String Get_Chamber_Supply_List = "Get_Chamber_Supply_List";
    public static final String Get_Mmeber_Post = "Get_Mmeber_Post";

    public static final String Get_About_Chamber_Tabs = "Get_About_Chamber_Tabs";

    public static final String Get_Agreement_List = "Get_Agreement_List";
    public static final String Get_Agreement_Details = "Get_Agreement_Details";
    public static final String Get_Application_Form = "Get_Application_Form";
    public static final String Get_Member_Join_List = "Get_Member_Join_List";
    public static final String Get_Member_Info = "Get_Member_Info";
    /**
     * This field holds the same value as Get_Member_Info, so both fields send the Get_Member_Info
     * action, and a lookup keyed on the string sees only one entry.
     */
    public static final String Get_User_Member_Info = "Get_Member_Info";
    public static final String Enter_Chamber_Commit_Base_Info = "Enter_Chamber_Commit_Base_Info";//入驻商会暂存
    public static final String Get_Member_Freeze_Status = "Get_Member_Freeze_Status";

    public static final String Get_My_Joined_Chamber = "Get_My_Joined_Chamber";//类别权重：默认传admin类别：列表所有记录前端传admin类别：仅admin返回后台标签:列表所有记录前端传admin类别：仅admin可添加；关注排序由mobile前端排序。
    public static final String Get_My_Follow_Chamber = "Get_My_Follow_Chamber";
    /**
     * Remove_My_Joined_Not_Followed_Chamber, further down, is the removal action for the entries
     * this list returns.
     */
    public static final String Get_My_Joined_Not_Followed_Chamber = "Get_My_Joined_Not_Followed_Chamber";//获取我入驻未关注的商会列表，我的关注页面提示功能
    public static final String Apply_Chamber = "Apply_Chamber";
    public static final String Save_Apply_Chamber = "Save_Apply_Chamber";
    /**
     * This follow and unfollow pair is distinct from Activity_Post_Follow_Chamber and
     * Activity_Post_Unfollow_Chamber below, which send their own action names.
     */
    public static final String Post_Unfollow_Chamber = "Post_Unfollow_Chamber";
    public static final String Post_Follow_Chamber = "Post_Follow_Chamber";
    public static final String Get_Chamber_Product_List = "Get_Chamber_Product_List";
    public static final String Check_Phone_Apply = "Check_Phone_Apply";

    public static final String Guide_Follow_Chamber = "Guide_Follow_Chamber";
    public static final String Un_Guide_Follow_Chamber = "Un_Guide_Follow_Chamber";

    public static final String Get_Form_Type_List = "Get_Form_Type_List";
    public static final String Get_Join_Chamber_Num = "Get_Join_Chamber_Num";

    public static final String Is_Settle_In_Chamber = "Is_Settle_In_Chamber";

    public static final String Remove_My_Joined_Not_Followed_Chamber = "Remove_My_Joined_Not_Followed_Chamber";//获取我入驻未关注的商会列表-移除功能

    public static final String Get_Chamber_Numbs = "Get_Chamber_Numbs";//获取商会数量

    /**
     * This field and Get_Leadership_Style_List share the same comment, but they send different
     * action names, so they are not interchangeable.
     */
    public static final String Get_Leadership_Profile = "Get_Leadership_Profile";//获取领导风采

    public static final String Get_Leadership_Style_List = "Get_Leadership_Style_List";//获取领导风采

    public static final String Inviting_Activities_RuleList = "Inviting_Activities_RuleList";//邀请字典




    public static final String Rankings_Score_List= "Rankings_Score_List";//云商积分


    public static final String  Rankings_Grade_List= "Rankings_Grade_List";//云商等级排名
    public static final String  Joint_Venture_Info= "Joint_Venture_Info";//业务合资领取
    /**
     * The banner comment for Chambers.BannerUrlType code 3 routes to this action with an
     * invite_code while the invite activity is underway, and to Invite_List once it has ended.
     */
    public static final String  Inviting_Activities_Info= "Inviting_Activities_Info";//许短期业务增加888活动详情
    public static final String  Invite_List= "Invite_List";//列表查询

    public static final String  Get_Form_Content_Type= "Get_Form_Content_Type";//加盟表单字段






    public static final String  Top_Entrance_Chamber_Home= "Top_Entrance_Chamber_Home";
    public static final String  Join_List= "Join_List";




    /**
     * These are the activity variants of follow and unfollow. Their strings differ from
     * Post_Follow_Chamber and Post_Unfollow_Chamber, so each pair reaches a different action.
     */
    public static final String Activity_Post_Follow_Chamber = "Activity_Post_Follow_Chamber";//普通关注
    public static final String Activity_Post_Unfollow_Chamber = "Activity_Post_Unfollow_Chamber";//普通的取消关注

    public static final String Settled_Activity_Rule_Info = "Settled_Activity_Rule_Info";

}
