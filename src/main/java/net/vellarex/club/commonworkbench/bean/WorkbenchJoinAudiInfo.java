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
    }
}
