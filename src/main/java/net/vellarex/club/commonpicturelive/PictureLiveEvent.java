/*
 * Defines the notify action strings that picture-live screens send and listen for after albums or
 * images change, such as deletion, audit, sorting, moving, adding and likes. Each constant is
 * built once, when the interface is first initialized, by EventActionFactory.createNotify from
 * this class and a name. A sender and a receiver therefore match only when both use the same
 * constant.
 */
package net.vellarex.club.commonpicturelive;

import net.kd.baseevent.util.EventActionFactory;

/**
 * The name passed to createNotify, not the field name, goes into the action, so Move_Album_Image
 * is built from Move_Album_Image_Remove. Create_Page_End_2 is a separate action from
 * Create_Page_End, covering a wider set of pages to close. Album_Creat_And_Modigy_Name serves both
 * creating an album and renaming one, because a single page does both.
 */
public interface PictureLiveEvent {
    /**
     * 删除成功，刷新相册
     */
    String Refresh_Delete = EventActionFactory.createNotify(PictureLiveEvent.class, "Refresh_Delete");
    /**
     * 审核(或申请)成功，刷新相册
     */
    String Refresh_Audit = EventActionFactory.createNotify(PictureLiveEvent.class, "Refresh_Audit");
    /**
     * 创建成功，回退
     */
    String Create_Page_End = EventActionFactory.createNotify(PictureLiveEvent.class, "Create_Page_End");

    /**
     * 关闭页面范围扩大
     */
    String Create_Page_End_2 = EventActionFactory.createNotify(PictureLiveEvent.class, "Create_Page_End_2");

    /**
     * 相册排序更新 （刷新页面，拖动相册位置时用的）
     */
    String Album_Sort = EventActionFactory.createNotify(PictureLiveEvent.class, "Album_Sort");
    /**
     * 相册删除
     */
    String Album_Delete = EventActionFactory.createNotify(PictureLiveEvent.class, "Album_Delete");
    /**
     * 新建相册和修改相册名称，同一个事件（因为页面是同一个）
     */
    String Album_Creat_And_Modigy_Name = EventActionFactory.createNotify(PictureLiveEvent.class, "Album_Creat_And_Modigy_Name");
    /**
     * 图片排序
     */
    String Sort_Album_Image = EventActionFactory.createNotify(PictureLiveEvent.class, "Sort_Album_Image");
    /**
     * 图片转移 （转移后删除图片）
     */
    String Move_Album_Image = EventActionFactory.createNotify(PictureLiveEvent.class, "Move_Album_Image_Remove");
    /**
     * 图片删除
     */
    String Delete_Album_Image = EventActionFactory.createNotify(PictureLiveEvent.class, "Delete_Album_Image");
    /**
     * 图片添加
     */
    String Add_Album_Image = EventActionFactory.createNotify(PictureLiveEvent.class, "Add_Album_Image");

    /**
     * 智能美图
     */
    String Intelligent_Beauty_Image = EventActionFactory.createNotify(PictureLiveEvent.class, "Intelligent_Beauty_Image");
    /**
     * 刷新美图页面
     */
    String Beauty_Image_Upload = EventActionFactory.createNotify(PictureLiveEvent.class, "Beauty_Image_Upload");
    /**
     * 人脸信息查看视图中，点击收藏
     */
    String Face_Information_Display_Collect = EventActionFactory.createNotify(PictureLiveEvent.class, "Face_Information_Display_Collect");
    /**
     * 刷新我的点赞
     */
    String Album_Image_List_Like = EventActionFactory.createNotify(PictureLiveEvent.class, "Album_Image_List_Like");


}
