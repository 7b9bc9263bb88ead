/*
 * Recommendation page holding a list of InterpersonalRecommendInfo rows plus totalRows. Each row
 * has user id, avatar, name, post name, a chamber-or-company name and a list of LabelInfo tags.
 * Each tag pairs an image url with a name, and all values are read-only.
 */
package net.vellarex.club.commoninterpersonal.bean;

import java.util.List;

public class InterpersonalRecommendList {
    private List<InterpersonalRecommendList.InterpersonalRecommendInfo> list;
    /**
     * Counts rows, not pages. As an int it is 0 when absent.
     */
    private int totalRows;

    public List<InterpersonalRecommendList.InterpersonalRecommendInfo> getList() {
        return list;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public static class InterpersonalRecommendInfo {
        private String userId;
        private String uavatar;
        private String uname;
        private String postName;
        private String chamberOrCompanyName;
        /**
         * Null when unset. Each label pairs a url with a name.
         */
        private List<InterpersonalRecommendList.LabelInfo> labelList;

        public String getUserId() {
            return userId;
        }

        public String getUavatar() {
            return uavatar;
        }

        public String getUname() {
            return uname;
        }

        public String getPostName() {
            return postName;
        }

        public String getChamberOrCompanyName() {
            return chamberOrCompanyName;
        }

        public List<InterpersonalRecommendList.LabelInfo> getLabelList() {
            return labelList;
        }
    }

    public static class LabelInfo {
        private String url;
        private String name;

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
