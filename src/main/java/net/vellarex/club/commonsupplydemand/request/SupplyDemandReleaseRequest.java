/*
 * Gathers the data for one release request as a single Serializable object: text fields, money,
 * province and city, validity settings, trade codes, attachments, company details, chamber ids and
 * an address. The nested AttachmentsInfo and CompanyDTOInfo, with its TradeListInfo list, are
 * built only through setters and then stored in the outer request. Each nested type also
 * implements Serializable, so the nested objects can be serialized together with the request.
 */
package net.vellarex.club.commonsupplydemand.request;

import net.vellarex.club.commonscommon.bean.CommonAddressInfo;

import java.io.Serializable;
import java.util.List;

public class SupplyDemandReleaseRequest implements Serializable {
    private String coverUrl;
    private String userId;
    private String type;
    private String contentType;
    /**
     * This tarType is an int, while AttachmentsInfo.tarType is a String, so a value has to be
     * converted when it is copied between them.
     */
    private int tarType;
    /**
     * The setter stores the caller's list itself rather than a copy, so later edits to that list
     * change this request.
     */
    private List<String> tradeCodes;
    /**
     * money is kept as text, so no numeric range or format is checked here.
     */
    private String money;
    private String province;
    private String city;
    /**
     * validType is an int and validEndTs is a String; nothing here checks one against the other.
     */
    private int validType;
    private String validEndTs;
    private String title;
    private String intro;
    private String content;
    /**
     * The same rule as for tradeCodes applies: the list object passed to setAttachments is stored
     * as it is.
     */
    private List<SupplyDemandReleaseRequest.AttachmentsInfo> attachments;
    private SupplyDemandReleaseRequest.CompanyDTOInfo companyDTO;
    /**
     * This field is write-only: setChamberIds exists but there is no getter, and the same holds
     * for id, page and addressDTO.
     */
    private List<String> chamberIds;
    private String id;
    /**
     * page is an int, so an unset value reads as zero rather than null.
     */
    private int page;
    /**
     * This is set only through setAddressDTO, and the object is stored by reference.
     */
    private CommonAddressInfo addressDTO;

    public void setAddressDTO(CommonAddressInfo addressDTO) {
        this.addressDTO = addressDTO;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getTarType() {
        return tarType;
    }

    public void setTarType(int tarType) {
        this.tarType = tarType;
    }

    public List<String> getTradeCodes() {
        return tradeCodes;
    }

    public void setTradeCodes(List<String> tradeCodes) {
        this.tradeCodes = tradeCodes;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getValidType() {
        return validType;
    }

    public void setValidType(int validType) {
        this.validType = validType;
    }

    public String getValidEndTs() {
        return validEndTs;
    }

    public void setValidEndTs(String validEndTs) {
        this.validEndTs = validEndTs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<SupplyDemandReleaseRequest.AttachmentsInfo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<SupplyDemandReleaseRequest.AttachmentsInfo> attachments) {
        this.attachments = attachments;
    }

    public SupplyDemandReleaseRequest.CompanyDTOInfo getCompanyDTO() {
        return companyDTO;
    }

    public void setCompanyDTO(SupplyDemandReleaseRequest.CompanyDTOInfo companyDTO) {
        this.companyDTO = companyDTO;
    }

    public void setChamberIds(List<String> chamberIds) {
        this.chamberIds = chamberIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * This type is built only through setters; none of its five fields has a getter, so outside
     * code can reach its contents only through serialization or reflection.
     */
    public static class AttachmentsInfo implements Serializable {
        /**
         * This tarType is a String, unlike the int tarType on the outer request.
         */
        private String tarType;
        private String fileName;
        private String attachment;
        private String id;
        private String tarId;

        public void setTarType(String tarType) {
            this.tarType = tarType;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTarId(String tarId) {
            this.tarId = tarId;
        }
    }

    /**
     * Holds the company details for the request and is likewise setter-only; tradeList holds
     * TradeListInfo entries, each pairing a tradeName with a tradeCode.
     */
    public static class CompanyDTOInfo implements Serializable {
        private String phone;
        private String license;
        private String unit;
        private String post;
        /**
         * This list is stored by reference, like the outer lists.
         */
        private List<SupplyDemandReleaseRequest.CompanyDTOInfo.TradeListInfo> tradeList;

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setTradeList(List<SupplyDemandReleaseRequest.CompanyDTOInfo.TradeListInfo> tradeList) {
            this.tradeList = tradeList;
        }

        /**
         * Each entry pairs one tradeName with one tradeCode; nothing here checks the pair against
         * the outer tradeCodes list.
         */
        public static class TradeListInfo implements Serializable {
            private String tradeName;
            private String tradeCode;

            public void setTradeName(String tradeName) {
                this.tradeName = tradeName;
            }

            public void setTradeCode(String tradeCode) {
                this.tradeCode = tradeCode;
            }
        }
    }
}
