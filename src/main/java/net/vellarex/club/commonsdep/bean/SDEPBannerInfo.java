/*
 * Holds a list of banners, each with an image and an appContent String, plus a rotationRate kept
 * as text that must be parsed before numeric use.
 */
package net.vellarex.club.commonsdep.bean;

import java.util.List;

public class SDEPBannerInfo {
    private List<SDEPBannerInfo.BannerListInfo> banners;
    private String rotationRate;

    /**
     * Returns the stored list directly; it is null when no banners were set.
     */
    public List<SDEPBannerInfo.BannerListInfo> getBanners() {
        return banners;
    }

    public String getRotationRate() {
        return rotationRate;
    }

    public static class BannerListInfo {
        private String image;
        private String appContent;

        public String getImage() {
            return image;
        }

        public String getAppContent() {
            return appContent;
        }
    }
}
