package net.vellarex.club.commonpicturelive.bean;

/**
 * 属性	是否必填	类型		说明
 *
 * processingCount          YE      String	    修图中的图片数量
 * totalCount           YE      String	    已上传总图片

 */
public class PictureLiveBeautyImageSaveInfo {

    /**
     * Kept as a String as the server sends it; parse before doing arithmetic.
     */
    private String processingCount;

    private String totalCount;

    public String getProcessingCount() {
        return processingCount;
    }

    public void setProcessingCount(String processingCount) {
        this.processingCount = processingCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
