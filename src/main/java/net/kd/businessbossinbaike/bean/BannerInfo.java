/*
 * Holds one banner item for the XBanner library: a picture, an optional jump link, a title and a
 * vid, filled by three constructors that set more fields in turn. getXBannerUrl returns the jump
 * link, not the picture.
 */
package net.kd.businessbossinbaike.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class BannerInfo implements BaseBannerInfo {

    public String picture;
    /**
     * 跳转链接
     */
    public String jumpUrl;


    public String title;


    public String vid;

    public BannerInfo(String picture) {

        this.picture = picture;
    }

    public BannerInfo(String picture, String jumpUrl, String title) {
        this.picture = picture;
        this.jumpUrl = jumpUrl;
        this.title = title;
    }

    public BannerInfo(String picture, String jumpUrl, String title, String vid) {
        this.picture = picture;
        this.jumpUrl = jumpUrl;
        this.title = title;
        this.vid = vid;
    }

    @Override
    public Object getXBannerUrl() {
        return jumpUrl;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }
}
