/*
 * Serializable record of a local image's path and size plus its upload outcome, all written
 * through setters.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;

/**
 * 选中的本地图片及其上传状态
 */
public class CommonImageInfo implements Serializable {
    private String path;
    private long size;
    /**
     * Starts at 0 for a new object; this code gives no meaning to particular values.
     */
    private int uploadStatus;
    private String failureReason;
    private String failureCode;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public void setFailureCode(String failureCode) {
        this.failureCode = failureCode;
    }
}
