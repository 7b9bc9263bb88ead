/*
 * Represents one page of tendering and bidding records: totalRows, totalPages, page and pageSize
 * as Strings, plus a list of TenderingBiddingListInfo rows. Each row holds a title, supplier,
 * purchaser, amount, province, push time and link, tied to a company through tycId and ckey.
 * Nothing is computed or validated; every field starts null and returns what was set. Callers
 * handling paging must parse the String figures before comparing them, since "10" sorts before "9"
 * as text.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchCompanyTenderingBiddingInfo {
    private String totalRows;
    private String totalPages;
    private String page;
    private String pageSize;
    /**
     * Kept by reference, not copied. A page with no rows may be set as null or as an empty list,
     * and both are stored as given.
     */
    private List<TenderingBiddingListInfo> list;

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

    public List<TenderingBiddingListInfo> getList() {
        return list;
    }

    public void setList(List<TenderingBiddingListInfo> list) {
        this.list = list;
    }

    public static class TenderingBiddingListInfo{
        private String id;
        private String tycId;
        private String ckey;
        /**
         * Free-text category; nothing here restricts it to a fixed set of values.
         */
        private String informationType;
        private String titleName;
        private String supplier;
        private String purchaser;
        /**
         * Holds the amount as text, with no currency field beside it and no parsing here. Callers
         * summing amounts must parse each one and skip null or non-numeric values.
         */
        private String biddingAmount;
        private String province;
        /**
         * Holds the time as a String in whatever format the source used; nothing here converts it
         * to a date.
         */
        private String pushTs;
        /**
         * Stores a URL string without any format check.
         */
        private String biddingUrl;

        public String getBiddingUrl() {
            return biddingUrl;
        }

        public void setBiddingUrl(String biddingUrl) {
            this.biddingUrl = biddingUrl;
        }

        public String getBiddingAmount() {
            return biddingAmount;
        }

        public void setBiddingAmount(String biddingAmount) {
            this.biddingAmount = biddingAmount;
        }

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

        public String getInformationType() {
            return informationType;
        }

        public void setInformationType(String informationType) {
            this.informationType = informationType;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getPurchaser() {
            return purchaser;
        }

        public void setPurchaser(String purchaser) {
            this.purchaser = purchaser;
        }

        public String getPushTs() {
            return pushTs;
        }

        public void setPushTs(String pushTs) {
            this.pushTs = pushTs;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getTycId() {
            return tycId;
        }

        public void setTycId(String tycId) {
            this.tycId = tycId;
        }
    }
}
