/*
 * Tracks one picture or video attachment and its upload state. A type code and a URL identify the
 * media, and the video fields add a cover URL, an id, a time string, a local path and a decoded
 * Bitmap cover. Three booleans and an int progress describe the upload, and setters let callers
 * update that state in place as the upload moves on.
 */
package net.vellarex.club.commondynamic.bean;

import android.graphics.Bitmap;

public class DynamicPictureVideoInfo {
    private int type;
    private String url;
    private String videoCoverUrl;
    private String videoId;
    private String videoTime;
    private String videoPath;
    /**
     * Holds a live android Bitmap, so while this object stays reachable its pixel data stays in
     * memory.
     */
    private Bitmap cover;
    private boolean uploadingSuccess;
    private boolean uploadingError;
    private int progress;
    /**
     * uploading, uploadingSuccess and uploadingError are independent. Nothing here keeps only one
     * of them true, so callers must set them consistently.
     */
    private boolean uploading;

    /**
     * Leaves every field at its default: type and progress are 0, the flags are false, and the
     * strings and cover are null.
     */
    public DynamicPictureVideoInfo() {
    }

    /**
     * Sets only url and type. The video and upload fields keep their defaults.
     */
    public DynamicPictureVideoInfo(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public Bitmap getCover() {
        return cover;
    }

    public void setCover(Bitmap cover) {
        this.cover = cover;
    }

    public boolean isUploadingSuccess() {
        return uploadingSuccess;
    }

    public void setUploadingSuccess(boolean uploadingSuccess) {
        this.uploadingSuccess = uploadingSuccess;
    }

    public boolean isUploadingError() {
        return uploadingError;
    }

    public void setUploadingError(boolean uploadingError) {
        this.uploadingError = uploadingError;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }
}
