/*
 * Defines string keys naming the dynamic module's remote operations: lists, drafts, likes, saving,
 * deleting, friend and organization lookup, permission checks, and AI text and image generation.
 * Every constant's value equals its own name, so a key reads back as its identifier. Interface
 * fields are implicitly public static final, and these are compile-time constants, so Java inlines
 * them into callers; a changed value takes effect there only after recompiling.
 */
package net.vellarex.club.commondynamic.data;

public interface DynamicApis {
    public static final String Get_Card_Dynamic_List = "Get_Card_Dynamic_List";
    /**
     * 动态列表
     */
    public static final String Get_Dynamic_List = "Get_Dynamic_List";
    public static final String Get_Interest_Active_List = "Get_Interest_Active_List";
    public static final String Get_Interest_Content_List = "Get_Interest_Content_List";
    public static final String Get_Interest_Interpersonal_List = "Get_Interest_Interpersonal_List";
    public static final String Get_Dynamic_Draft = "Get_Dynamic_Draft";
    /**
     * 用户动态列表
     */
    public static final String Get_Picture_Dynamic_By_User_Id = "Get_Picture_Dynamic_By_User_Id";
    public static final String Delete_Dynamic_By_Id = "Delete_Dynamic_By_Id";
    /**
     * 通过id获取动态
     */
    public static final String Get_Dynamic_By_Id = "Get_Dynamic_By_Id";
    /**
     * 动态点赞
     */
    public static final String Post_Dynamic_Like = "Post_Dynamic_Like";
    /**
     * 动态草稿保存
     */
    public static final String Post_Dynamic_Draft = "Post_Dynamic_Draft";
    /**
     * 保存动态
     */
    public static final String Post_Save_Dynamic = "Post_Save_Dynamic";
    public static final String Get_My_Dynamic_List = "Get_My_Dynamic_List";
    /**
     * 动态机构列表
     */
    public static final String Get_Dynamic_Organization_List = "Get_Dynamic_Organization_List";
    public static final String Get_Dynamic_Friend_List = "Get_Dynamic_Friend_List";
    /**
     * 动态搜索成员列表
     */
    public static final String Get_Dynamic_Search_Friend_List = "Get_Dynamic_Search_Friend_List";
    /**
     * 生成ai
     */
    public static final String Get_Image_Task_Code = "Get_Image_Task_Code";
    /**
     * 生成ai结果
     */
    public static final String Image_Task_Code_Result = "Image_Task_Code_Result";


    /**
     * Text counterparts of the image task keys, again split into a code key and a result key,
     * followed by the two generate keys.
     */
    public static final String Get_Text_Task_Code = "Get_Text_Task_Code";
    public static final String Text_Task_Code_Result = "Text_Task_Code_Result";
    public static final String Generate_Text = "Generate_Text";
    public static final String Generate_Image = "Generate_Image";

    public static final String Dynamic_Has_Permission = "Dynamic_Has_Permission";

    public static final String Share_Aigc = "Share_Aigc";
    public static final String Get_Video_List = "Get_Video_List";
    /**
     * 是否有aigc权限
     */
    public static final String Aigc_Switch = "Aigc_Switch";
    public static final String Aigc_Remain_Count = "Aigc_Remain_Count";
    public static final String Aigc_Topic_List = "Aigc_Topic_List";
    /**
     * Aigc_Pormpt has that spelling in both its name and its value, and callers must match the key
     * exactly as written.
     */
    public static final String Aigc_Pormpt = "Aigc_Pormpt";
    public static final String Share_Aigc_Get_Count = "Share_Aigc_Get_Count";

    /**
     * Dynamic_Has_Permission_V1 is a distinct string from Dynamic_Has_Permission, so a lookup
     * keyed by one never matches the other.
     */
    public static final String Dynamic_Has_Permission_V1 = "Dynamic_Has_Permission_V1";
    public static final String Post_Save_Interest = "Post_Save_Interest";
}
