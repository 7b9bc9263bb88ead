/*
 * Models one page of DiffclutyListInfo rows together with the paging figures totalRows,
 * totalPages, page and pageSize. The paging values are Strings stored as set. The class neither
 * computes totalPages from totalRows and pageSize nor checks that list holds at most pageSize
 * rows. Callers that fetch further pages must parse page and totalPages themselves to decide
 * whether another request is needed; for example, page "3" with totalPages "3" means the last page
 * is loaded.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchCompanyDiffclutyInfo {
    private String totalRows;
    private String totalPages;
    private String page;
    private String pageSize;
    /**
     * Null until setList is called; the same list reference is kept and returned, with no copy.
     */
    private List<DiffclutyListInfo> list;

    public List<DiffclutyListInfo> getList() {
        return list;
    }

    public void setList(List<DiffclutyListInfo> list) {
        this.list = list;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    /**
     * Represents one row, tied to a company by tycId and ckey. It carries the
     * difficultRequirements text, the assistanceNeeded text, a link in tycUrl and a handleStatus
     * string, all stored as given.
     */
    public static class DiffclutyListInfo{
        private String id;
        private String tycId;
        private String ckey;
        private String difficultRequirements;
        private String assistanceNeeded;
        private String tycUrl;
        private String handleStatus;

        public String getHandleStatus() {
            return handleStatus;
        }

        public void setHandleStatus(String handleStatus) {
            this.handleStatus = handleStatus;
        }

        public String getTycUrl() {
            return tycUrl;
        }

        public void setTycUrl(String tycUrl) {
            this.tycUrl = tycUrl;
        }

        public String getAssistanceNeeded() {
            return assistanceNeeded;
        }

        public void setAssistanceNeeded(String assistanceNeeded) {
            this.assistanceNeeded = assistanceNeeded;
        }

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getDifficultRequirements() {
            return difficultRequirements;
        }

        public void setDifficultRequirements(String difficultRequirements) {
            this.difficultRequirements = difficultRequirements;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTycId() {
            return tycId;
        }

        public void setTycId(String tycId) {
            this.tycId = tycId;
        }
    }
}
