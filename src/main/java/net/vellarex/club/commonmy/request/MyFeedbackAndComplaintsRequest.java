/*
 * Write-only request in which the caller sets content, an int type and a list of image strings;
 * there are no getters.
 */
package net.vellarex.club.commonmy.request;

import java.util.List;

/**
 * 反馈与投诉
 */
public class MyFeedbackAndComplaintsRequest {
    private String content;
    private int type;
    private List<String> imgList;

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
