/*
 * Tracks one picture through upload and beauty preview. imageStatus holds one of the five string
 * stage codes, and progress holds an int progress value. It also keeps the local path, the
 * uploaded path, the preview path and its preview id. Each item can carry its own upload progress
 * listener. Every field is set from outside; nothing in this class moves an item from one stage to
 * the next.
 */
package net.vellarex.club.commonysh.bean;

import net.vellarex.club.commonupload.listener.OnUploadImageProgressListener;

public class PictureLivePreviewBeautifulItemInfo {

    //图片在哪个阶段
    public static final String Image_Await = "0";
    /**
     * Stage codes are strings, not ints, so compare them with equals rather than ==.
     */
    public static final String Image_Upload = "1";
    public static final String Image_Beauty_Preview = "2";
    public static final String Image_Fail = "3";
    public static final String Success = "4";
    private String fileName;
    /**
     * A new item starts in the Image_Await stage with progress 0.
     */
    private String imageStatus = Image_Await;
    private int progress = 0;
    private String localId;
    private String localImagePath;
    private String aLiYunImagePath;
    private String previewImagePath;
    private String meituPreviewId;
    /**
     * currentIsPreview and isSelected are independent flags, and both are false when an item is
     * created.
     */
    private boolean currentIsPreview = false;
    private boolean isSelected = false;
    /**
     * Starts as an empty string rather than null, so reading it before a scene is set never
     * returns null.
     */
    private String imgBeautySceneId = "";
    /**
     * Held per item, so each picture can report its own upload progress; this class only stores
     * the listener and never calls it.
     */
    private OnUploadImageProgressListener onUploadImageProgressListener;

    public OnUploadImageProgressListener getOnUploadImageProgressListener() {
        return onUploadImageProgressListener;
    }

    public void setOnUploadImageProgressListener(OnUploadImageProgressListener onUploadImageProgressListener) {
        this.onUploadImageProgressListener = onUploadImageProgressListener;
    }

    /**
     * Accessors for mCurrentTag, which is declared below them and starts at 0; Java allows methods
     * to refer to a field declared later in the class.
     */
    public int getmCurrentTag() {
        return mCurrentTag;
    }

    public void setmCurrentTag(int mCurrentTag) {
        this.mCurrentTag = mCurrentTag;
    }

    private int mCurrentTag = 0;



    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImgBeautySceneId() {
        return imgBeautySceneId;
    }

    public void setImgBeautySceneId(String imgBeautySceneId) {
        this.imgBeautySceneId = imgBeautySceneId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }


    public boolean isCurrentIsPreview() {
        return currentIsPreview;
    }

    public void setCurrentIsPreview(boolean currentIsPreview) {
        this.currentIsPreview = currentIsPreview;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The field is named isSelected and the parameter is named selected, so no "this." is needed;
     * the setter is still setSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * This setter sits apart from getMeituPreviewId further down, but both use the same field.
     */
    public void setMeituPreviewId(String meituPreviewId) {
        this.meituPreviewId = meituPreviewId;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public String getaLiYunImagePath() {
        return aLiYunImagePath;
    }

    public void setaLiYunImagePath(String aLiYunImagePath) {
        this.aLiYunImagePath = aLiYunImagePath;
    }

    public String getPreviewImagePath() {
        return previewImagePath;
    }

    public void setPreviewImagePath(String previewImagePath) {
        this.previewImagePath = previewImagePath;
    }

    public String getMeituPreviewId() {
        return meituPreviewId;
    }

    public String getImageStatus() {
        return imageStatus;
    }

    public void setImageStatus(String imageStatus) {
        this.imageStatus = imageStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
