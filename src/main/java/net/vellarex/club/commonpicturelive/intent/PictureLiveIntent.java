/*
 * Declares keys for passing album, image, activity, chamber, user, tab and face-recognition data
 * in intents. Each key is built by IntentKeyFactory.create from this interface's class and a name.
 * Unlike the literal constants elsewhere in the package, these are not compile-time constants.
 * They are computed once, when the interface is first initialized, and are read from the field on
 * each use.
 */
package net.vellarex.club.commonpicturelive.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

/**
 * In every entry the name argument matches the field name, and no two entries share a name. A new
 * key should follow the same pattern so that names stay distinct.
 */
public interface PictureLiveIntent {
    /**
     * 图集id
     */
    String Album_Id = IntentKeyFactory.create(PictureLiveIntent.class, "Album_Id");
    /**
     * 图集name
     */
    String Album_Name = IntentKeyFactory.create(PictureLiveIntent.class, "Album_Name");
    /**
     * 是否展示历史链接
     */
    String Picture_Live_Is_Show_History = IntentKeyFactory.create(PictureLiveIntent.class, "Picture_Live_Is_Show_History");
    /**
     * 选中的tab
     */
    String Picture_Live_Select_Tab = IntentKeyFactory.create(PictureLiveIntent.class, "Picture_Live_Select_Tab");

    /**
     * 子相册id
     */
    String Sub_Album_Id = IntentKeyFactory.create(PictureLiveIntent.class, "Sub_Album_Id");

    /**
     * 图片点击位置
     */
    String Image_Position = IntentKeyFactory.create(PictureLiveIntent.class, "Image_Position");

    /**
     * 图片集合
     */
    String Image_Picture_List = IntentKeyFactory.create(PictureLiveIntent.class, "Image_Picture_List");

    /**
     * 圈的id
     */
    String Chamber_CKey = IntentKeyFactory.create(PictureLiveIntent.class, "Chamber_CKey");
    /**
     * 更新图集
     */
    String Update_Image_List = IntentKeyFactory.create(PictureLiveIntent.class, "Update_Image_List");
    /**
     * 是否为官方图集
     */
    String Is_Official_Picture = IntentKeyFactory.create(PictureLiveIntent.class, "Is_Official_Picture");

    /**
     * 活动或者个人图片列表
     */
    String Image_List = IntentKeyFactory.create(PictureLiveIntent.class, "Image_List");
    /**
     * 是否是创建个人图片
     */
    String Is_Create_Personal = IntentKeyFactory.create(PictureLiveIntent.class, "Is_Create_Personal");

    /**
     * 活动id
     */
    String Activity_Id = IntentKeyFactory.create(PictureLiveIntent.class, "Activity_Id");
    /**
     * 活动名称
     */
    String Activity_Name = IntentKeyFactory.create(PictureLiveIntent.class, "Activity_Name");

    /**
     * The only key without a comment. Like the others, it is created from this class and a name
     * equal to its field name.
     */
    String Is_Me = IntentKeyFactory.create(PictureLiveIntent.class, "Is_Me");

    /**
     * 用户id
     */
    String UserId = IntentKeyFactory.create(PictureLiveIntent.class, "UserId");
    /**
     * 圈子信息
     */
    String Chamber_List_Info = IntentKeyFactory.create(PictureLiveIntent.class, "Chamber_List_Info");
    /**
     * 是否是创建
     */
    String Is_Create = IntentKeyFactory.create(PictureLiveIntent.class, "Is_Create");
    /**
     * 是否从创建关联
     */
    String Is_From_Associate = IntentKeyFactory.create(PictureLiveIntent.class, "Is_From_Associate");
    /**
     * 图集审核状态
     */
    String Album_Audit_Status = IntentKeyFactory.create(PictureLiveIntent.class, "Album_Audit_Status");
    /**
     * 图集状态
     */
    String Album_Status = IntentKeyFactory.create(PictureLiveIntent.class, "Album_Status");
    /**
     * 图集tab
     */
    String Album_Tab = IntentKeyFactory.create(PictureLiveIntent.class, "Album_Tab");

    /**
     * 人脸识别id
     */
    String Face_Result_Id = IntentKeyFactory.create(PictureLiveIntent.class, "Face_Result_Id");

    /**
     * 人脸数量
     */
    String Count_Face = IntentKeyFactory.create(PictureLiveIntent.class, "Count_Face");

    /**
     * 图片美颜场景id
     */
    String Scene_Id = IntentKeyFactory.create(PictureLiveIntent.class, "Scene_Id");

    /**
     * 是否是订阅
     */
    String Is_Follow = IntentKeyFactory.create(PictureLiveIntent.class, "Is_Follow");

}
