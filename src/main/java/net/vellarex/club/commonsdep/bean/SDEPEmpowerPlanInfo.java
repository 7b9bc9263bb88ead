/*
 * Holds a project introduction and carousel settings, whose list of BannerInfo entries each carry
 * one url.
 */
package net.vellarex.club.commonsdep.bean;

import java.util.List;

public class SDEPEmpowerPlanInfo {
    private SDEPEmpowerPlanInfo.CarouselSettings carouselSettings;
    private String projectIntroduction;

    /**
     * Reaching the urls takes two null checks, one on carouselSettings and one on its list.
     */
    public SDEPEmpowerPlanInfo.CarouselSettings getCarouselSettings() {
        return carouselSettings;
    }

    public String getProjectIntroduction() {
        return projectIntroduction;
    }

    public static class BannerInfo {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class CarouselSettings {
        private List<SDEPEmpowerPlanInfo.BannerInfo> list;

        public List<SDEPEmpowerPlanInfo.BannerInfo> getList() {
            return list;
        }
    }
}
