/*
 * One banner on the My page: image, content, and switchFrequence as a string, so using it as a
 * number needs parsing.
 */
package net.vellarex.club.commonmy.bean;

/**
 * 我的页面的轮播图
 */
public class MyBannerInfo {
    private String appContent;
    private String img;
    private String switchFrequence;

    public String getAppContent() {
        return appContent;
    }

    public String getImg() {
        return img;
    }

    public String getSwitchFrequence() {
        return switchFrequence;
    }
}
