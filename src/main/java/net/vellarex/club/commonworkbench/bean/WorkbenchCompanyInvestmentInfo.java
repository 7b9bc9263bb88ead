/*
 * Wraps one page of InvestmentListInfo rows with the same four paging Strings used by the other
 * paged beans here. Values are stored and returned unchanged, and no paging figure is derived or
 * checked against list. Callers that page onward must parse page and totalPages as numbers,
 * because comparing them as text puts "10" before "9".
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchCompanyInvestmentInfo {
    private String totalRows;
    private String totalPages;
    private String page;
    private String pageSize;
    /**
     * Holds the caller's list reference directly. A null list and an empty list are kept as
     * distinct states.
     */
    private List<InvestmentListInfo> list;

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

    public List<InvestmentListInfo> getList() {
        return list;
    }

    public void setList(List<InvestmentListInfo> list) {
        this.list = list;
    }

    /**
     * Represents one investment record: id, tycId and ckey, the investmentCompany name, the
     * investmentCapital amount and an investmentTs time string, all plain Strings.
     */
    public static class InvestmentListInfo{
        private String id;
        private String tycId;
        private String ckey;
        private String investmentCompany;
        private String investmentCapital;
        /**
         * Kept as text in whatever format it was set with. Sorting rows by it as strings is only
         * correct if every value uses one fixed-width format.
         */
        private String investmentTs;

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvestmentCapital() {
            return investmentCapital;
        }

        public void setInvestmentCapital(String investmentCapital) {
            this.investmentCapital = investmentCapital;
        }

        public String getInvestmentCompany() {
            return investmentCompany;
        }

        public void setInvestmentCompany(String investmentCompany) {
            this.investmentCompany = investmentCompany;
        }

        public String getInvestmentTs() {
            return investmentTs;
        }

        public void setInvestmentTs(String investmentTs) {
            this.investmentTs = investmentTs;
        }

        public String getTycId() {
            return tycId;
        }

        public void setTycId(String tycId) {
            this.tycId = tycId;
        }
    }
}
