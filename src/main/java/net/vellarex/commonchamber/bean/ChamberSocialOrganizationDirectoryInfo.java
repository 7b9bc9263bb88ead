/*
 * Combines a page of directory entries with the code constants used to classify them: data type
 * codes, an item view type, city codes grouped by region, province scope codes (1, -1 and 0) and
 * settlement status codes. The paging counters are Integer wrappers, so each can be null, unlike
 * the int counters in the product and join-list beans. Each ListDTO entry describes one
 * organization: its logos, establishment time, fans, legal and personnel details, and a public key
 * field.
 */
package net.vellarex.commonchamber.bean;

import java.io.Serializable;
import java.util.List;

public class ChamberSocialOrganizationDirectoryInfo {
    /**
     * Three distinct data type codes, 1 to 3.
     */
    public static final int Type_Of_Data_All = 1;
    public static final int Type_Of_Data_New = 2;
    public static final int Type_Of_Data_Hot = 3;

    /**
     * 99 lies outside 1 to 3, so it never equals a data type code when both are compared against
     * the same value.
     */
    public static final int Type_Item = 99;

    /**
     * 广东
     */
    public static final String City_Gz = "440100";
    /**
     * City codes are six-digit Strings, so match them with equals rather than ==. This code and
     * the three after it join City_Gz in the Guangdong group, and the five codes from City_Tj on
     * form the other-region group.
     */
    public static final String City_Dg = "441900";
    public static final String City_Fs = "440600";
    public static final String City_Jm = "440700";
    public static final String City_Hy = "441600";
    /**
     * 其它地区
     */
    public static final String City_Tj = "120100";
    public static final String City_Jn = "370100";
    public static final String City_Cs = "430100";
    public static final String City_Cd = "510100";
    public static final String City_Gy = "520100";

    /**
     * 广东省
     */
    public static final int Province_Gd = 1;
    /**
     * 全国省
     */
    public static final int Province_All = -1;
    /**
     * 其它省
     */
    public static final int Province_Other = 0;

    /**
     * 入驻状态
     */
    public static final int Settled_Status_Sending = 0;
    /**
     * Sending is 0 and Verified is 1. A settledStatus that is null, or any other number, matches
     * neither.
     */
    public static final int Settled_Status_Verified = 1;

    /**
     * Wrapper Integers, so a missing counter stays null, and unboxing it, as in page + 1, throws
     * NullPointerException.
     */
    private Integer page;
    private Integer pageSize;
    private Integer totalRows;
    private Integer totalPages;
    /**
     * Null until setList is called; check it before iterating.
     */
    private List<ListDTO> list;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Implements Serializable although the outer class does not, so a single entry can be
     * serialized on its own.
     */
    public static class ListDTO implements Serializable {
        private String chamberName;
        private String chamberId;
        private String ckey;
        private Integer customAvatar;
        private String establishTime;
        private String systemLogo;
        private String logo;
        /**
         * Compared with the Settled_Status constants. Because it is an Integer, null-check it
         * before unboxing it against those int values.
         */
        private Integer settledStatus;
        /**
         * The head list and fansNum are independent: fansNum is a String count and is not derived
         * from the list's size.
         */
        private List<String> fansHeadList;
        private String fansNum;
        private String legalPerson;
        private String personnelName;
        private String personnelAvatar;
        private String position;
        private String president;

        /* 自定义 */
        public String key;
        /**
         * Entry kind codes 0 and 1, declared on the entry type rather than on the outer class.
         */
        public static final int Type_Of_Normal = 0;
        public static final int Type_Of_Person = 1;

        public Integer getCustomAvatar() {
            return customAvatar;
        }

        public void setCustomAvatar(Integer customAvatar) {
            this.customAvatar = customAvatar;
        }

        public String getChamberName() {
            return chamberName;
        }

        public void setChamberName(String chamberName) {
            this.chamberName = chamberName;
        }

        public String getChamberId() {
            return chamberId;
        }

        public void setChamberId(String chamberId) {
            this.chamberId = chamberId;
        }

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getEstablishTime() {
            return establishTime;
        }

        public void setEstablishTime(String establishTime) {
            this.establishTime = establishTime;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSystemLogo() {
            return systemLogo;
        }

        public void setSystemLogo(String systemLogo) {
            this.systemLogo = systemLogo;
        }

        public Integer getSettledStatus() {
            return settledStatus;
        }

        public void setSettledStatus(Integer settledStatus) {
            this.settledStatus = settledStatus;
        }

        public List<String> getFansHeadList() {
            return fansHeadList;
        }

        public void setFansHeadList(List<String> fansHeadList) {
            this.fansHeadList = fansHeadList;
        }

        public String getFansNum() {
            return fansNum;
        }

        public void setFansNum(String fansNum) {
            this.fansNum = fansNum;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getPersonnelName() {
            return personnelName;
        }

        public void setPersonnelName(String personnelName) {
            this.personnelName = personnelName;
        }

        public String getPersonnelAvatar() {
            return personnelAvatar;
        }

        public void setPersonnelAvatar(String personnelAvatar) {
            this.personnelAvatar = personnelAvatar;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPresident() {
            return president;
        }

        public void setPresident(String president) {
            this.president = president;
        }
    }
}
