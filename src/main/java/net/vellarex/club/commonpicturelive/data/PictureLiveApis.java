/*
 * Gathers string constants, one per operation named in its comment, covering albums, images,
 * sub-albums, chambers, activities, capacity and face samples. Each value is spelled exactly like
 * its field name. As interface fields they are implicitly public, static and final. As
 * compile-time constants they are copied into every class that reads them, so changing a value
 * means rebuilding those classes too.
 */
package net.vellarex.club.commonpicturelive.data;

/**
 * Values are case-sensitive and are kept exactly as written. The two album-list entries that begin
 * with a lowercase "get" keep that case in their strings, and Creat_Sub_Album keeps its spelling.
 * Any code that matches these strings must therefore compare them character for character.
 */
public interface PictureLiveApis {
    /**
     * 人脸样本列表
     */
    String Get_Face_Sample = "Get_Face_Sample";
    /**
     * 获取人脸样本
     */
    String Get_Face_Sample_Img = "Get_Face_Sample_Img";

    /**
     * 获取圈子关联活动列表
     */
    String Get_Chamber_Activity = "Get_Chamber_Activity";
    /**
     * 美图秀秀预览
     */
    String MeiTu_Preview = "MeiTu_Preview";
    /**
     * 美图秀秀预览结果
     */
    String MeiTu_Preview_Result = "MeiTu_Preview_Result";
    /**
     * 图片美颜场景
     */
    String Get_Img_Beauty_Scene = "Get_Img_Beauty_Scene";
    /**
     * 图片美颜进度
     */
    String Album_Beauty_Progress = "Album_Beauty_Progress";
    /**
     * 可发布活动列表
     */
    String Get_Releasable_Activity = "Get_Releasable_Activity";
    /**
     * 圈子列表
     */
    String Get_Chamber_List = "Get_Chamber_List";
    /**
     * 保存图集(发表)
     */
    String Save_Chamber_Album = "Save_Chamber_Album";
    /**
     * 编辑圈子图集
     */
    String Edit_Chamber_Album = "Edit_Chamber_Album";
    /**
     * 获取圈子图集(用于编辑)
     */
    String Get_Chamber_Album = "Get_Chamber_Album";
    /**
     * 选择我加入的圈子(能发图片)
     */
    String Get_Personal_Joined_Chamber = "Get_Personal_Joined_Chamber";
    /**
     * 保存个人图集
     */
    String Save_Personal_Album = "Save_Personal_Album";

    /**
     * 获得自己的图集
     */
    String get_My_Album_List = "get_My_Album_List";
    /**
     * 获得他人的图集
     */
    String get_Other_Album_List = "get_Other_Album_List";
    /**
     * 图集保存
     */
    String Save_Album_Img = "Save_Album_Img";
    /**
     * 行为接口
     */
    String Action_Post = "Action_Post";
    /**
     * 查询空间容量
     */
    String Get_Capacity_By_Ckey = "Get_Capacity_By_Ckey";

    /**
     * Has no comment of its own. It sits beside Get_Capacity_By_Ckey and has a distinct value, so
     * the two can be told apart when both are used. Like the rest, its string equals its field
     * name.
     */
    String Get_Capacity_By_Ckey_Click = "Get_Capacity_By_Ckey_Click";
    /**
     * 相册审核接口
     */
    String Album_Audit = "Album_Audit";
    /**
     * 删除图集接口
     */
    String Album_Delete = "Album_Delete";
    /**
     * 图集搜索接口
     */
    String Get_Album_Search_List = "Get_Album_Search_List";

    /**
     * Also has no comment. Its value follows the same rule of matching the field name. It is kept
     * apart from Get_Album_Search_List, which has a different value.
     */
    String Get_Choice_Album = "Get_Choice_Album";

    /**
     * 获取个人图集
     */
    String Get_Personal_Album = "Get_Personal_Album";
    /**
     * 获取官方图集
     */
    String Official_Album = "Official_Album";
    /**
     * 获取跟随图集
     */
    String Get_Follow_Album = "Get_Follow_Album";
    /**
     * 获取会员图集
     */
    String Member_Album = "Member_Album";
    /**
     * 获取我的图集
     */
    String My_Album = "My_Album";
    /**
     * 根据ckey拉取图集详情
     */
    String Get_Album_Details = "Get_Album_Details";
    /**
     * 图片点赞
     */
    String Image_Like = "Image_Like";
    /**
     * 批量保存相册图片
     */
    String Album_Img_Batch_Save = "Album_Img_Batch_Save";

    /**
     * 我的收藏图集列表单取
     */
    String Get_My_Like_Image_List_Album = "Get_My_Like_Image_List_Album";
    /**
     * 我的收藏图集列表
     */
    String Get_My_Like_Album = "Get_My_Like_Album";

    /**
     * 设置封面
     */
    String Set_Cover_Page = "Set_Cover_Page";

    /**
     * 图片删除
     */
    String Image_Delete = "Image_Delete";
    /**
     * 移动图片
     */
    String Move_Image = "Move_Image";
    /**
     * 获得子相册的列表
     */
    String Get_Sub_Album = "Get_Sub_Album";

    /**
     * 获得子相册我的列表
     */
    String Get_Sub_Album_My_Like = "Get_Sub_Album_My_Like";
    /**
     * 获得子相册图片列表
     */
    String Get_Sub_Album_Image = "Get_Sub_Album_Image";
    /**
     * 创建子相册
     */
    String Creat_Sub_Album = "Creat_Sub_Album";
    /**
     * 删除子相册
     */
    String Delete_Sub_Album = "Delete_Sub_Album";
    /**
     * 排序子相册
     */
    String Sort_Sub_Album = "Sort_Sub_Album";
    /**
     * 打开管理将相册图集
     */
    String Manager_Open = "Manager_Open";
    /**
     * 管理相册图集列表
     */
    String Manager_Album_Image_List = "Manager_Album_Image_List";
    /**
     * 排序规则
     */
    String Sort_Rule = "Sort_Rule";
    /**
     * 图集搜索圈子列表
     */
    String Get_Album_Chamber_Search_List = "Get_Album_Chamber_Search_List";
    /**
     * 图片排序
     */
    String Sort_Image = "Sort_Image";
    /**
     * 获取关联活动
     */
    String Associate_Activity = "Associate_Activity";
}
