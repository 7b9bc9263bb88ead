/*
 * Holds an edit record as a tree of nested classes: a user record with a wxUserId, an edit record
 * with the content fields, and a list of chamber id and name pairs. The edit record nests province
 * and city code pairs, trade bridges, attachments, a company record with its own trade list, and a
 * CommonAddressInfo address. Every class here implements Serializable, so the whole tree can go
 * through Java serialization, which also needs a non-null address to be Serializable. All fields
 * are read-only through getters.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.io.Serializable;
import java.util.List;
import net.vellarex.club.commonscommon.bean.CommonAddressInfo;

public class SupplyDemandDraftDetailInfo implements Serializable {
    private SupplyDemandDraftDetailInfo.DynamicWxUserVOInfo dynamicWxUserVO;
    private SupplyDemandDraftDetailInfo.YshContentEditVOInfo yshContentEditVO;
    private List<SupplyDemandDraftDetailInfo.ChamberVOListInfo> chamberVOList;

    public SupplyDemandDraftDetailInfo.DynamicWxUserVOInfo getDynamicWxUserVO() {
        return dynamicWxUserVO;
    }

    public SupplyDemandDraftDetailInfo.YshContentEditVOInfo getYshContentEditVO() {
        return yshContentEditVO;
    }

    public List<SupplyDemandDraftDetailInfo.ChamberVOListInfo> getChamberVOList() {
        return chamberVOList;
    }

    /**
     * tarType is a String here, while the edit record's tarType is an int.
     */
    public static class AttachmentsInfo implements Serializable {
        private String tarType;
        private String fileName;
        private String attachment;
        private String id;
        private String tarId;

        public String getTarType() {
            return tarType;
        }

        public String getFileName() {
            return fileName;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getId() {
            return id;
        }

        public String getTarId() {
            return tarId;
        }
    }

    public static class ChamberVOListInfo implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * CityInfo and ProvinceInfo share the same code and name shape but are separate types.
     */
    public static class CityInfo implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Its trade list uses TradeListInfo, not TradeBridgeVOListInfo, even though both hold a trade
     * code and name.
     */
    public static class CompanyDTOInfo implements Serializable {
        private String post;
        private String unit;
        private List<SupplyDemandDraftDetailInfo.TradeListInfo> tradeList;
        private String phone;
        private String license;

        public String getPost() {
            return post;
        }

        public String getUnit() {
            return unit;
        }

        public List<SupplyDemandDraftDetailInfo.TradeListInfo> getTradeList() {
            return tradeList;
        }

        public String getPhone() {
            return phone;
        }

        public String getLicense() {
            return license;
        }
    }

    public static class DynamicWxUserVOInfo implements Serializable {
        private String wxUserId;

        public String getWxUserId() {
            return wxUserId;
        }
    }

    public static class ProvinceInfo implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Same two fields as TradeListInfo in the other order; the two types are not interchangeable.
     */
    public static class TradeBridgeVOListInfo implements Serializable {
        private String tradeCode;
        private String tradeName;

        public String getTradeCode() {
            return tradeCode;
        }

        public String getTradeName() {
            return tradeName;
        }
    }

    public static class TradeListInfo implements Serializable {
        private String tradeName;
        private String tradeCode;

        public String getTradeName() {
            return tradeName;
        }

        public String getTradeCode() {
            return tradeCode;
        }
    }

    public static class YshContentEditVOInfo implements Serializable {
        /**
         * A String here, but contentType is an int in SupplyDemandDetailInfo.
         */
        private String contentType;
        private String coverUrl;
        private int tarType;
        private List<SupplyDemandDraftDetailInfo.TradeBridgeVOListInfo> tradeBridgeVOList;
        /**
         * Integer, so an entry without an amount reads null rather than 0; unboxing it to int
         * without a check throws NullPointerException.
         */
        private Integer money;
        private SupplyDemandDraftDetailInfo.ProvinceInfo province;
        private SupplyDemandDraftDetailInfo.CityInfo city;
        private int validType;
        /**
         * A long with no null state; unset, it reads 0, unlike money.
         */
        private long validEndTs;
        private String title;
        private String intro;
        private String content;
        /**
         * Null until assigned; the getter returns this same list reference.
         */
        private List<SupplyDemandDraftDetailInfo.AttachmentsInfo> attachments;
        private SupplyDemandDraftDetailInfo.CompanyDTOInfo companyDTO;
        private CommonAddressInfo addressDTO;

        public String getContentType() {
            return contentType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getTarType() {
            return tarType;
        }

        public List<SupplyDemandDraftDetailInfo.TradeBridgeVOListInfo> getTradeBridgeVOList() {
            return tradeBridgeVOList;
        }

        public Integer getMoney() {
            return money;
        }

        public SupplyDemandDraftDetailInfo.ProvinceInfo getProvince() {
            return province;
        }

        public SupplyDemandDraftDetailInfo.CityInfo getCity() {
            return city;
        }

        public int getValidType() {
            return validType;
        }

        public long getValidEndTs() {
            return validEndTs;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getContent() {
            return content;
        }

        public List<SupplyDemandDraftDetailInfo.AttachmentsInfo> getAttachments() {
            return attachments;
        }

        public SupplyDemandDraftDetailInfo.CompanyDTOInfo getCompanyDTO() {
            return companyDTO;
        }

        public CommonAddressInfo getAddressDTO() {
            return addressDTO;
        }
    }
}
