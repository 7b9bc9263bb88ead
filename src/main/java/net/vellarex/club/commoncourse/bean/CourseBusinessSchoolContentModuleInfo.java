/*
 * One content module: a type string plus a list of DetailListElement entries, all read-only.
 */
package net.vellarex.club.commoncourse.bean;

import java.util.List;

public class CourseBusinessSchoolContentModuleInfo {
    private String type;
    private List<CourseBusinessSchoolContentModuleInfo.DetailListElement> detailList;

    public String getType() {
        return type;
    }

    public List<CourseBusinessSchoolContentModuleInfo.DetailListElement> getDetailList() {
        return detailList;
    }

    /**
     * Each element carries its own type and a separate jumpType, so the entry's kind and its jump
     * kind are two independent strings. title, id and logo have no setters either.
     */
    public static class DetailListElement {
        private String jumpType;
        private String title;
        private String id;
        private String logo;
        private String type;

        public String getJumpType() {
            return jumpType;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getType() {
            return type;
        }
    }
}
