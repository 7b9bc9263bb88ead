/*
 * Holds a private list of ContentBannerInfo that is reached only through a getter and setter,
 * which store and return the same reference.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

public class ContentHomeBannerInfo {
    private List<ContentBannerInfo> bannerLst;

    public List<ContentBannerInfo> getBannerLst() {
        return bannerLst;
    }

    public void setBannerLst(List<ContentBannerInfo> bannerLst) {
        this.bannerLst = bannerLst;
    }



}
