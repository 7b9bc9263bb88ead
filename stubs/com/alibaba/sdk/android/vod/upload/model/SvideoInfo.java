// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload): the uploaded video's details.
package com.alibaba.sdk.android.vod.upload.model;

/**
 * Holds only a title, user data and category id.
 */
public class SvideoInfo {

    private String title;
    private String userData;
    private Integer cateId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserData() {
        return userData;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public Integer getCateId() {
        return cateId;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }
}
