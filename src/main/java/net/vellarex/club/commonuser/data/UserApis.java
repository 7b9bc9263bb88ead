/*
 * Names the user-module network requests as String constants used as keys. Most are literals equal
 * to their own field names. Two are built when the interface is first initialized, through
 * NetWorkApiFactory.create, which receives this interface's class and a name. For those two the
 * value is whatever the factory returns for that pair, so code must use the constant itself and
 * never the bare name. Being interface fields, all are implicitly public static final.
 */
package net.vellarex.club.commonuser.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

public interface UserApis {

    /**
     * Literal keys like this are compile-time constants, so they can appear as switch case labels
     * and are inlined into callers; the factory-built keys below are not constants and can't be
     * used that way.
     */
    String Ent_Element_Verify = "Ent_Element_Verify";
    String Get_User_Info = "Get_User_Info";
    String Get_Identity_List = "Get_Identity_List";
    /**
     * Kept as a separate key from Get_User_Detail_Info; each names its own request, so choosing
     * one never falls back to the other.
     */
    String Get_User_Detail_Info_V2 = "Get_User_Detail_Info_V2";
    String Get_User_Detail_Info = "Get_User_Detail_Info";
    String Get_Identity_Info = "Get_Identity_Info";
    String Get_Identity_By_Id = "Get_Identity_By_Id";
    String Id_Card_Info_By_Ocr = "Id_Card_Info_By_Ocr";
    String Ocr_Real_Name = "Ocr_Real_Name";
    String Real_Name_Authentication = "Real_Name_Authentication";
    String Get_User_By_Id_Identity_Info = "Get_User_By_Id_Identity_Info";
    String Get_Real_Name_Audit_Info = "Get_Real_Name_Audit_Info";
    String User_Identity_List = "User_Identity_List";
    String User_Identity_Update = "User_Identity_Update";
    String Modify_User_Detail_Info = "Modify_User_Detail_Info";
    String Get_Tian_Yan_Company_Info = "Get_Tian_Yan_Company_Info";
    String Get_User_Chamber_Does_Info = "Get_User_Chamber_Does_Info";
    String Get_User_Identity_Info = "Get_User_Identity_Info";
    String Post_Company_Identity = "Post_Company_Identity";
    String Post_Identity = "Post_Identity";
    String Put_Identity = "Put_Identity";
    String Recognize_Id_Card = "Recognize_Id_Card";
    /**
     * Value comes from a method call, so it is fixed only when this interface is initialized and
     * is not inlined into other classes; compare it with equals against this field.
     */
    String Verify_Phone_Number = NetWorkApiFactory.create(UserApis.class, "Verify_Phone_Number");
    String Get_Company_Extend_Query = "Get_Company_Extend_Query";
    String Get_Company_Position_List = "Get_Company_Position_List";
    String Get_Policy_Company_Query = "Get_Policy_Company_Query";
    /**
     * Built the same way as Verify_Phone_Number; its run-time value may differ from the literal
     * "Change_Phone_Number", so code matching on that bare string would miss it.
     */
    String Change_Phone_Number = NetWorkApiFactory.create(UserApis.class, "Change_Phone_Number");
    String Delete_Identity = "Delete_Identity";
    String Insert_Identity = "Insert_Identity";
    String Get_Guest_List = "Get_Guest_List";
    String Post_Apply_Chamber = "Post_Apply_Chamber";
    String Post_Modify_Default_Identity = "Post_Modify_Default_Identity";
    String Get_Personal_HomePage_Info = "Get_Personal_HomePage_Info";
    String Whether_User_Label = "Whether_User_Label";
    String Save_User_Label = "Save_User_Label";
    String Get_User_Identity_Label = "Get_User_Identity_Label";
    String Get_User_Label_Options = "Get_User_Label_Options";
    String Get_Audit_Identity_Info = "Get_Audit_Identity_Info";
    String Get_Enterprise_Certification_Popup = "Get_Enterprise_Certification_Popup";
    String Post_User_Chamber_Does_Info = "Post_User_Chamber_Does_Info";
    String Post_User_Identity_Label = "Post_User_Identity_Label";
    String Post_User_Identity_Management_List = "Post_User_Identity_Management_List";
    String Get_User_Activate_Promotion_Phone_Number = "Get_User_Activate_Promotion_Phone_Number";
    String Post_Modify_User_Info = "Post_Modify_User_Info";
    String Post_Follow_By_Phone_Number = "Post_Follow_By_Phone_Number";
    String Get_User_Perfect_Identity = "Get_User_Perfect_Identity";
    String Get_User_Perfect_Identity_Revenue_List = "Get_User_Perfect_Identity_Revenue_List";
    String Get_User_Perfect_Identity_Person_List = "Get_User_Perfect_Identity_Person_List";
    String User_Perfect_Identity_Submit = "User_Perfect_Identity_Submit";
    String Submit_Audit_Info = "Submit_Audit_Info";
    String Get_Audit_Detail = "Get_Audit_Detail";
    /**
     * A separate key from Delete_Identity despite the shared prefix; mixing the two up sends a
     * different request.
     */
    String Delete_Identity_By_Ids = "Delete_Identity_By_Ids";
    String Get_Search_School_List = "Get_Search_School_List";
}
