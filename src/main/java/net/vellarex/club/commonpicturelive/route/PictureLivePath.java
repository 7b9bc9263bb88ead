/*
 * Collects the ARouter path strings used to reach picture-live screens, fragments and dialogs, so
 * callers and route targets share one definition. Fields in an interface are implicitly public
 * static final, and these are compile-time String constants, so they can appear in annotation
 * values as well as in navigation calls. Each value must match the path registered on its target
 * exactly, because ARouter resolves a navigation request by that string. ARouter also takes the
 * first path segment as the default group; most entries here share one first segment, while the
 * second segment separates activity, fragment and dialog targets.
 */
package net.vellarex.club.commonpicturelive.route;

/**
 * Declares no methods, so no instance is needed to read a constant; each one is read as
 * PictureLivePath followed by the field name.
 */
public interface PictureLivePath {
    /**
     * 图片活相册列表
     */
    String PictureLiveListActivity = "/net_vellarex_picturelive/activity/PictureLiveListActivity";
    /**
     * Differs from the entry above only by the V2 suffix, so it names a separate route; a caller
     * reaches one list screen or the other solely by which of the two constants it passes.
     */
    String PictureLiveListActivityV2 = "/net_vellarex_picturelive/activity/PictureLiveListActivityV2";

    /**
     * 我的图片活相册
     */
    String PictureLiveMyActivity = "/net_vellarex_picturelive/activity/PictureLiveMyActivity";

    /**
     * 创建照片墙相册
     */
    String PictureLiveCreateActivity =  "/net_vellarex_picturelive/activity/PictureLiveCreateActivity";

    /**
     * 相册详情
     */
    String PictureLiveAlbumDetailsActivity = "/ysh_club_pirturelive/activity/PictureLiveAlbumDetailsActivity";

    /**
     * 编辑相册
     */
    String PictureLiveEditAlbumActivity = "/net_vellarex_picturelive/activity/PictureLiveEditAlbumActivity";

    /**
     * 相册标签详情内容展示界面
     */
    String PictureLiveAlbumFragment = "/net_vellarex_picturelive/fragment/PictureLiveAlbumFragmentFragment";

    /**
     * 图片活详情大图
     */
    String PictureLiveImageViewActivity = "/net_vellarex_picturelive/activity/PictureLiveImageViewActivity";

    /**
     * 图片活批量管理
     */
    String PictureLiveManagerActivity = "/net_vellarex_picturelive/activity/PictureLiveManagerActivity";

    /**
     *图片活管理内容展示界面
     */
    String PictureLiveAlbumManagerFragment = "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment";

    /**
     * 图片活管理二级页面
     */
    String PictureLiveManagerListActivity = "/net_vellarex_picturelive/activity/PictureLiveManagerListActivity";

    /**
     * 照片墙--我的喜欢
     */
    String PictureLiveMyLikeActivity = "/net_vellarex_picturelive/activity/PictureLiveMyLikeActivity";

    /**
     * 照片墙--我的喜欢相册
     */
    String PictrueLiveMyLikeAlbumActivity = "/net_vellarex_picturelive/activity/PictrueLiveMyLikeAlbumActivity";

    /**
     * 照片墙-- 关联人
     */
    String PictureLiveAssociatedPersonActivity = "/net_vellarex_picturelive/activity/PictureLiveAssociatedPersonActivity";

    /**
     * 照片墙-- 关联相册
     */
    String PictureLiveRelationActivity = "/net_vellarex_picturelive/activity/PictureLiveRelationActivity";

    /**
     * 照片墙-- 上传图片
     */
    String PictureLiveUploadImageActivity = "/net_vellarex_picturelive/activity/PictureLiveUploadImageActivity";

    /**
     * 照片墙-- 关联活动
     */
    String PictureLiveAssociatedActivity = "/net_vellarex_picturelive/activity/PictureLiveAssociatedActivity";

    /**
     * 图片活搜索
     */
    String PictureLiveSearchActivity = "/net_vellarex_picturelive/activity/PictureLiveSearchActivity";

    /**
     * 图片活创建选择
     */
    String PictureLiveCreateSelectActivity = "/net_vellarex_picturelive/activity/PictureLiveCreateSelectActivity";

    /**
     * 图片活商会列表
     */
    String PictureLiveChamberListActivity = "/net_vellarex_picturelive/activity/PictureLiveChamberListActivity";

    /**
     * 查看大图弹框
     */
    String PictureLiveViewImageDialog = "/net_vellarex_picturelive/dialog/PictureLiveViewImageDialog";

    /**
     * 人脸搜索图片
     */
    String PictureLiveFaceImageSearchActivity = "/net_vellarex_picturelive/activity/PictureLiveFaceImageSearchActivity";

    /**
     * 智能美颜图片
     */
    String PictureLiveIntelligentBeautyImageActivity = "/net_vellarex_picturelive/activity/PictureLiveIntelligentBeautyImageActivity";

    /**
     * 预览美颜图片
     */
    String PictureLivePreviewBeautifulPictureAcitivity = "/net_vellarex_picturelive/activity/PictureLivePreviewBeautifulPictureAcitivity";

    /**
     * 图片活分享弹框
     */
    String PictureListBottomShareDialog = "/net_vellarex_picturelive/dialog/PictureListBottomShareDialog";

    /**
     * 人脸信息展示页
     */
    String PictureLiveFaceInformationDisplayActivity = "/net_vellarex_picturelive/activity/PictureLiveFaceInformationDisplayActivity";
}
