package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * Detail response for one chamber: the chamber record, its list of content tabs and whether the
 * current user follows it. The outer class keeps these three behind getters and setters. The two
 * nested classes use public fields, with most values as strings and only level, auditStatus and
 * status as ints. getTabLst returns the stored list reference, so changes made to that list show
 * in this object. The tabLst field is declared after the accessors that use it, which Java allows.
 */
public class ChamberDetailInfo {
    private ChamberInfo chamber;
    private boolean followChamber;

    public ChamberInfo getChamber() {
        return chamber;
    }

    public void setChamber(ChamberInfo chamber) {
        this.chamber = chamber;
    }

    public List<TabLstInfo> getTabLst() {
        return tabLst;
    }

    public void setTabLst(List<TabLstInfo> tabLst) {
        this.tabLst = tabLst;
    }

    public boolean isFollowChamber() {
        return followChamber;
    }

    public void setFollowChamber(boolean followChamber) {
        this.followChamber = followChamber;
    }

    /**
     * Null until setTabLst is called, so callers iterating it must check first.
     */
    private List<TabLstInfo> tabLst;

    /**
     * Chamber record with public fields; level, auditStatus and status are ints and read 0 when
     * never set, while the string fields read null.
     */
    public static class ChamberInfo {

        public String address;

        public String id;
        public String createdTs;
        public String deletedTs;
        public String operatorId;
        public String updatedTs;

        public int level;
        public String ckey;
        public String name;
        public String license; //营业执照
        public String president;
        public String phone;

        public int auditStatus;
        public String referrer;
        public String chamberCode;
        public String systemLogo;
        public String auditedTs;
        public String temporaryPass;

        public int status;
        public String rejectRemark;
        public String auditorId;
        public String userId;
        public String chamberUrl;

    }

    /**
     * One content tab of the chamber; level and status read 0 by default, and the other fields are
     * strings.
     */
    public static class TabLstInfo {

        public String id;
        public String ckey;
        public String contentModuleId;
        public String typeUrl;
        public String operatorId;
        public String updaterId;
        public String createdTs;
        public String updatedTs;
        public String deletedTs;
        public String columnName;

        public int level;
        public int status;
    }
}
