/*
 * Holds a list of CompanyProductInfo entries. Each entry carries its company identifiers, a trade
 * name, a product name, content, main business, business scope and a summary. Unlike the paged
 * wrappers here, this class has no paging fields, so the list is all the data an instance holds.
 * Every field is a String stored as set.
 */
package net.vellarex.club.commonworkbench.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested CompanyProductInfo implements Serializable; this wrapper does not. Where Java
 * serialization is used, pass the entries rather than the wrapper.
 */
public class WorkbenchCompanyProductInfo{
    /**
     * Null until set; stored and returned by reference, with no copy.
     */
    private List<CompanyProductInfo> list;

    public List<CompanyProductInfo> getList() {
        return list;
    }

    public void setList(List<CompanyProductInfo> list) {
        this.list = list;
    }

    public static class CompanyProductInfo implements Serializable{
        private String id;
        private String ckey;
        private String tycId;
        private String tradeName;
        private String productName;
        private String content;
        private String businessMain;
        private String businessScope;
        /**
         * One of three free-text descriptions, alongside content and businessMain; none is derived
         * from another.
         */
        private String productSummarize;

        public String getProductSummarize() {
            return productSummarize;
        }

        public void setProductSummarize(String productSummarize) {
            this.productSummarize = productSummarize;
        }

        public String getBusinessMain() {
            return businessMain;
        }

        public void setBusinessMain(String businessMain) {
            this.businessMain = businessMain;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getTradeName() {
            return tradeName;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public String getTycId() {
            return tycId;
        }

        public void setTycId(String tycId) {
            this.tycId = tycId;
        }
    }
}
