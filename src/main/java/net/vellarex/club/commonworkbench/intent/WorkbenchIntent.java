/*
 * Declares keys, each made by IntentKeyFactory.create from WorkbenchIntent.class and a label equal
 * to the field name. They are computed once, when the interface is first initialized. The existing
 * comments group them into activity and audit data, chamber and company filters, blue-book and
 * member permissions, scan-code results, principal details and sign type. Changing a label changes
 * the key that every reader of the field gets.
 */
package net.vellarex.club.commonworkbench.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface WorkbenchIntent {
    /*活动ID*/
    String Workbench_Activity_Id = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Activity_Id");
    /*商协会名字*/
    String Workbench_Chamber_Name = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Chamber_Name");
    /**
     * Workbench_Apply_Id sits with the activity keys, between the chamber name and the audit
     * status.
     */
    String Workbench_Apply_Id = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Apply_Id");
    /*审核状态*/
    String Audit_Status = IntentKeyFactory.create(WorkbenchIntent.class,"Audit_Status");
    /**
     * The activity name and the from and to date keys follow the audit status key, and they have
     * no comments of their own.
     */
    String Workbench_Activity_Name = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Activity_Name");
    String Workbench_From_Date = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_From_Date");
    String Workbench_To_Date = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_To_Date");
    /*会员企业*/
    /*商会Ckey*/
    String Workbench_Chamber_Ckey = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Chamber_Ckey");
    /**
     * The keys from here to the company name carry company lookup data: the Tyc id, city,
     * district, industry code list, province, product and name.
     */
    String Workbench_Tyc_Id = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Tyc_Id");
    String Workbench_City = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_City");
    String Workbench_District = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_District");
    String Workbench_Industry_Code_List = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Industry_Code_List");
    String Workbench_Province = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Province");
    String Workbench_Company_Product = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Company_Product");
    String Workbench_Company_Name = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Company_Name");
    /*会员企业权限*/
    String Workbench_Member_Enterprise_Permissions = IntentKeyFactory.create(WorkbenchIntent.class, "Workbench_Member_Enterprise_Permissions");
    /*是否可以领取蓝皮书*/
    String Workbench_Can_Get_Blue_Book = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Can_Get_Blue_Book");
    /**
     * Workbench_Member_Audit_Id comes after the blue-book key and has no comment of its own.
     */
    String Workbench_Member_Audit_Id = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Member_Audit_Id");

    /**
     * Workbench_Business_Source and Workbench_Is_Edit stand alone, with no section comment.
     */
    String Workbench_Business_Source = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Business_Source");

    String Workbench_Is_Edit = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Is_Edit");

    /*扫码解析结果传入参数*/
    String Sacn_Code_Info = IntentKeyFactory.create(WorkbenchIntent.class,"Sacn_Code_Info");

    /*主体承认的*/
    /*主体承认id*/
    String Workbench_Principal_Id = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Principal_Id");
    /*主体名称*/
    String Workbench_Principal_Name = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Principal_Name");
    /*主体手机号*/
    String Workbench_Principal_Phone = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Principal_Phone");

    /*跳转扫码签到 是签到还是签退*/
    String Workbench_Sign_Type = IntentKeyFactory.create(WorkbenchIntent.class,"Workbench_Sign_Type");
}
