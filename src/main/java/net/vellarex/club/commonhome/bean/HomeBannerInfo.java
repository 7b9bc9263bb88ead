/*
 * Wraps a list of nested entries, each of which carries only an image URL.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

/**
 * 首页人脉模块的头像轮播
 */
public class HomeBannerInfo {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Holds only imgUrl.
     */
    public static class ListDTO {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
