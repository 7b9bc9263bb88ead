/*
 * Holds no fields itself; its nested ListDTO describes one supply or demand entry shown on a card.
 */
package net.vellarex.club.commoncard.bean;

import java.util.List;

/**
 * 名片上的供需列表
 */
public class CardSupplyDemandInfo {
    /**
     * All fields are read-only. imgs, createdTs and tarType are Strings, so counts, times and the
     * supply/demand choice are compared as text unless parsed first.
     */
    public static class ListDTO {
        private String title;
        /** 1 供应，2 需求 */
        private String tarType;
        private String uavatar;
        /** 图片数 */
        private String imgs;
        private List<String> lableNames;
        private String createdTs;
        /**
         * Marks this entry as the final one of its list.
         */
        private boolean last;

        public String getTitle() {
            return title;
        }

        public String getTarType() {
            return tarType;
        }

        public String getUavatar() {
            return uavatar;
        }

        public String getImgs() {
            return imgs;
        }

        public List<String> getLableNames() {
            return lableNames;
        }

        public String getCreatedTs() {
            return createdTs;
        }

        public boolean isLast() {
            return last;
        }
    }
}
