/*
 * Response holder for a list of tab records, each a ChamberTabInfo with plain accessors. The outer
 * list is null until setTabLst is called, and getTabLst returns the stored list itself, so edits
 * made through it change this object. Tab records keep numeric fields as primitive int and
 * timestamps as String, with no parsing or validation.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

public class ChamberListTabInfo {

    private List<ChamberTabInfo> tabLst;

    public List<ChamberTabInfo> getTabLst() {
        return tabLst;
    }

    public void setTabLst(List<ChamberTabInfo> tabLst) {
        this.tabLst = tabLst;
    }

    /**
     * Numeric fields are primitive int, so a missing value reads as 0 and cannot be told apart
     * from a real 0; string fields stay null when unset.
     */
    public static class ChamberTabInfo {

        private int id;
        private String columnName;
        private int contentModuleId;
        private String ckey;
        private int level;
        private int status;
        private int operatorId;
        private int updaterId;
        /**
         * Timestamps stay as unparsed Strings, so ordering or comparing them depends on the format
         * the source supplies.
         */
        private String createdTs;
        private String updatedTs;
        private String deletedTs;
        private int typeUrl;

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public int getContentModuleId() {
            return contentModuleId;
        }

        public void setContentModuleId(int contentModuleId) {
            this.contentModuleId = contentModuleId;
        }

        public String getCreatedTs() {
            return createdTs;
        }

        public void setCreatedTs(String createdTs) {
            this.createdTs = createdTs;
        }

        public String getDeletedTs() {
            return deletedTs;
        }

        public void setDeletedTs(String deletedTs) {
            this.deletedTs = deletedTs;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(int operatorId) {
            this.operatorId = operatorId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTypeUrl() {
            return typeUrl;
        }

        public void setTypeUrl(int typeUrl) {
            this.typeUrl = typeUrl;
        }

        public String getUpdatedTs() {
            return updatedTs;
        }

        public void setUpdatedTs(String updatedTs) {
            this.updatedTs = updatedTs;
        }

        public int getUpdaterId() {
            return updaterId;
        }

        public void setUpdaterId(int updaterId) {
            this.updaterId = updaterId;
        }
    }
}
