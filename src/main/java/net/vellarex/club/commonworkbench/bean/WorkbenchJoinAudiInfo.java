/*
 * A page of join entries: totalRows gives the overall count as a String, and list holds the
 * entries, each with id, wxUserId, uname, uavatar and an IdentityVO of unit and post.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchJoinAudiInfo {
    private String totalRows;
    private List<WorkbenchJoinAudiInfo.WorkbenchJoinAudiListInfo> list;

    public String getTotalRows() {
        return totalRows;
    }

    public List<WorkbenchJoinAudiInfo.WorkbenchJoinAudiListInfo> getList() {
        return list;
    }

    /**
     * Declared beside the entry class rather than inside it, and reached through getIdentityVO on
     * an entry.
     */
    public static class IdentityVO {
        private String unit;
        private String post;

        public String getUnit() {
            return unit;
        }

        public String getPost() {
            return post;
        }
    }

    public static class WorkbenchJoinAudiListInfo {
        private String id;
        private String wxUserId;
        private String uname;
        private String uavatar;
        /**
         * May be null, so check it before reading unit or post.
         */
        private WorkbenchJoinAudiInfo.IdentityVO identityVO;

        public String getId() {
            return id;
        }

        public String getWxUserId() {
            return wxUserId;
        }

        public String getUname() {
            return uname;
        }

        public String getUavatar() {
            return uavatar;
        }

        public WorkbenchJoinAudiInfo.IdentityVO getIdentityVO() {
            return identityVO;
        }
    }
}
