/*
 * Holds the workbench's interface names as string constants, and each value spells exactly the
 * name of the field that holds it. Fields of an interface are implicitly public, static and final,
 * so callers read them as WorkbenchApis.X without creating anything. The existing Chinese comments
 * group the constants into workbench and permission checks, chamber office work, company
 * watchtower data, scan-code sign-in, dashboard overviews and principal members. There are no
 * methods, so nothing here shares state or needs calls in a set order.
 */
package net.vellarex.club.commonworkbench.data;

public interface WorkbenchApis {
    /**
     * Renaming a value changes the string that every reader of the constant receives, while
     * renaming only the field leaves that string unchanged.
     */
    String Get_Workbench_ChamberForm = "Get_Workbench_ChamberForm";
    String Get_Chamber_Workbench_List = "Get_Chamber_Workbench_List";
    String Check_Workbench_Permission = "Check_Workbench_Permission";
    String Check_Work_Permission = "Check_Work_Permission";
    String Check_Chamber_Workbench_Permission = "Check_Chamber_Workbench_Permission";
    String Check_Chamber_Score  = "Check_Chamber_Score";
    //商协会办公
    String Get_App_Work_Activity_List = "Get_App_Work_Activity_List";
    /*活动审批*/
    String Activity_Audit = "Activity_Audit";
    /*获取审核的报名列表*/
    String Activity_Audit_Apply_List = "Activity_Audit_Apply_List";
    /*App商会秘书权限*/
    String App_Secretariat_Permissions = "App_Secretariat_Permissions";
    /*体委入会准入设置*/
    String Chamber_Audit_Time = "Chamber_Audit_Time";
    /*核发商会蓝皮书*/
    String Get_Blue_Book_File = "Get_Blue_Book_File";
    /*会员总览*/
    String Chamber_Member_Overview = "Chamber_Member_Overview";
    /*会员审核通过*/
    String Member_Audit_Pass = "Member_Audit_Pass";
    /*会员审核拒绝*/
    String Member_Audit_Reject = "Member_Audit_Reject";
    /*会员数*/
    String Member_Num = "Member_Num";
    /*会员企业行业分布*/
    String Member_Company_Industry_Distribution = "Member_Company_Industry_Distribution";
    /**
     * Generate_Url and the two Dash_Board entries after it sit in the office-work group without
     * comments of their own, and they keep the rule that the value equals the name.
     */
    String Generate_Url = "Generate_Url";
    String Dash_Board_Demand_Overview = "Dash_Board_Demand_Overview";
    String Dash_Board_Chamber_Publish_Overview = "Dash_Board_Chamber_Publish_Overview";
    /*入会邀请*/
    String Get_Inviting_Info = "Get_Inviting_Info";
    /**
     * These two invitation lists come after the invitation-info entry above and have no comment of
     * their own.
     */
    String Invite_User_List = "Invite_User_List";
    String Invite_User_Details_List = "Invite_User_Details_List";

    /**
     * The company, blue-book and trade entries fall between the invitation and watchtower groups.
     */
    String Get_Company_List = "Get_Company_List";
    String Check_Use_Blue_Book = "Check_Use_Blue_Book";
    String Get_Trade_List = "Get_Trade_List";

    String User_Blue_Book_Add = "User_Blue_Book_Add";
    /**
     * 公司瞭望塔
     */
    /*贸易品*/
    String Company_Product = "Company_Product";
    /*商机概览*/
    String Company_Business_Page = "Company_Business_Page";
    /*商机状态占比*/
    String Company_Business_Percentage = "Company_Business_Percentage";
    /*本企业的投标中标*/
    String Company_Tendering_Bidding = "Company_Tendering_Bidding";
    /*借款融资*/
    String Company_Financing = "Company_Financing";
    /*SRD政策*/
    String Company_Srd_Policy = "Company_Srd_Policy";
    /*董监高近30日变动信息*/
    String Company_Diffcluty = "Company_Diffcluty";
    /*企业动态*/
    String Company_News_List = "Company_News_List";
    /*核心人员*/
    String Company_Core = "Company_Core";
    /*对外投资*/
    String Company_Investment = "Company_Investment";
    /*商机列表*/
    String Company_Business_Detail = "Company_Business_Detail";
    /**
     * Company_Operational_Edit closes the watchtower group and has no comment of its own.
     */
    String Company_Operational_Edit = "Company_Operational_Edit";

    /*扫码签到相关接口*/
    /*授权列表*/
    String Get_Auth_List = "Get_Auth_List";
    /*微信获取活动*/
    String Get_Pic_Live_List = "Get_Pic_Live_List";
    /**
     * The sign-count, sign-list and scan-user add, delete, list and edit names, plus
     * Is_Join_Chamber, belong to the scan-code sign-in section opened above.
     */
    String Get_Sign_Count_Info = "Get_Sign_Count_Info";
    String Get_Sign_List = "Get_Sign_List";
    String Add_Scan_User = "Add_Scan_User";
    String Del_Scan_User = "Del_Scan_User";
    String Get_Scan_User_List = "Get_Scan_User_List";
    String Edit_Scan_User = "Edit_Scan_User";
    String Is_Join_Chamber = "Is_Join_Chamber";

    /*工作台数据概览*/

    /*是否是商会会员*/
    String Is_Chambe_Member = "Is_Chambe_Member";
    /*动态概览*/
    String Dash_Board_Dynamic_Overview = "Dash_Board_Dynamic_Overview";
    /*相册概览*/
    String Dash_Board_Album_Overview = "Dash_Board_Album_Overview";
    /*图文概览*/
    String Dash_Board_Article_Overview = "Dash_Board_Article_Overview";
    /*活动概览*/
    String Dash_Board_Activity_Overview = "Dash_Board_Activity_Overview";
    /*会员动态概览*/
    String Dash_Board_Member_Active_Overview = "Dash_Board_Member_Active_Overview";
    /**
     * The festival poster entry closes the dashboard overview group.
     */
    String Dash_Board_Festival_Poster_Overview = "Dash_Board_Festival_Poster_Overview";

    /*主体承认相关接口*/
    /*添加主体成员*/
    String Add_Principal_User = "Add_Principal_User";
    /**
     * Edit, delete and list complete the principal-member group that Add_Principal_User starts.
     */
    String Edit_Principal_User = "Edit_Principal_User";
    String Delete_Principal_User = "Delete_Principal_User";
    String Principal_User_List = "Principal_User_List";

}
