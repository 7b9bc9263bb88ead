/*
 * Describes one company row in a paged list: registration, capital, scale and location details as
 * raw strings, a Float completeness value, and two lists of nested records, one for policy items
 * and one for news items. Values go in only through the setters and come out through the getters
 * unchanged. No field is derived from another, so stored totals are not checked against the list
 * contents.
 */
package net.vellarex.club.commonworkbench.bean;

import java.io.Serializable;
import java.util.List;

public class WorkBenchCompanyBusinessPageListInfo implements Serializable {

    /**
     * Scope and status are stored as given; the class enforces no allowed set of status values.
     */
    private String businessScope;
    private String businessStatus;
    /**
     * ckey and id are separate string identifiers with no link enforced between them; fields with
     * the same names appear again in the news records below.
     */
    private String ckey;
    private String companyName;
    private String id;
    private String personScale;
    /**
     * Amount and currency fields are separate strings; nothing here ties an amount to a currency,
     * converts between currencies or parses the numbers.
     */
    private String realCapital;
    private String registerActualCapitalCurrency;
    private String registerCapitalCurrency;
    private String registeredCapital;
    /**
     * srdPolicySum, tenderSum and srdPolicyMoneyTotal are set on their own and are never computed
     * from srdPolicyVOList, so they can disagree with its size or its amounts.
     */
    private String srdPolicySum;
    private String tenderSum;
    private String srdPolicyMoneyTotal;
    /**
     * Unlike the string fields, this is a boxed Float, so it stays null until set, and unboxing it
     * into a primitive float before then throws NullPointerException.
     */
    private Float informationPercentage;
    private String industryCode;
    private String tradeName;
    private String tycId;
    /**
     * The scale fields are strings, so any bucket label or number format is whatever the producer
     * supplied.
     */
    private String yearTaxScale;
    private String yearWelfareScale;
    /**
     * Location parts are kept as separate strings, and no combined address is built here; any of
     * them may be null.
     */
    private String city;
    private String province;
    private String district;
    /**
     * Both lists start as null rather than empty, so callers that iterate them must check for null
     * first.
     */
    private List<SrdPolicyVOListBean> srdPolicyVOList;
    private List<YshCompanyNewsOpinionEntitiesBean> yshCompanyNewsOpinionEntities;
    /**
     * key is a public field with no getter or setter, so it is read and written directly, and it
     * is independent of ckey and id.
     */
    public String key;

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSrdPolicySum() {
        return srdPolicySum;
    }

    public void setSrdPolicySum(String srdPolicySum) {
        this.srdPolicySum = srdPolicySum;
    }

    public String getSrdPolicyMoneyTotal() {
        return srdPolicyMoneyTotal;
    }

    public void setSrdPolicyMoneyTotal(String srdPolicyMoneyTotal) {
        this.srdPolicyMoneyTotal = srdPolicyMoneyTotal;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public Float getInformationPercentage() {
        return informationPercentage;
    }

    public void setInformationPercentage(Float informationPercentage) {
        this.informationPercentage = informationPercentage;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPersonScale() {
        return personScale;
    }

    public void setPersonScale(String personScale) {
        this.personScale = personScale;
    }

    public String getRealCapital() {
        return realCapital;
    }

    public void setRealCapital(String realCapital) {
        this.realCapital = realCapital;
    }

    public String getRegisterActualCapitalCurrency() {
        return registerActualCapitalCurrency;
    }

    public void setRegisterActualCapitalCurrency(String registerActualCapitalCurrency) {
        this.registerActualCapitalCurrency = registerActualCapitalCurrency;
    }

    public String getRegisterCapitalCurrency() {
        return registerCapitalCurrency;
    }

    public void setRegisterCapitalCurrency(String registerCapitalCurrency) {
        this.registerCapitalCurrency = registerCapitalCurrency;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getTenderSum() {
        return tenderSum;
    }

    public void setTenderSum(String tenderSum) {
        this.tenderSum = tenderSum;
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

    public String getYearTaxScale() {
        return yearTaxScale;
    }

    public void setYearTaxScale(String yearTaxScale) {
        this.yearTaxScale = yearTaxScale;
    }

    public String getYearWelfareScale() {
        return yearWelfareScale;
    }

    public void setYearWelfareScale(String yearWelfareScale) {
        this.yearWelfareScale = yearWelfareScale;
    }

    /**
     * Returns the same list instance that was set, not a copy, so changes made through it change
     * this object's contents.
     */
    public List<SrdPolicyVOListBean> getSrdPolicyVOList() {
        return srdPolicyVOList;
    }

    /**
     * Stores the caller's list by reference: later changes the caller makes to that list show up
     * here, passing null clears the field, and an empty list stays empty, so readers can still
     * tell it apart from null.
     */
    public void setSrdPolicyVOList(List<SrdPolicyVOListBean> srdPolicyVOList) {
        this.srdPolicyVOList = srdPolicyVOList;
    }

    public List<YshCompanyNewsOpinionEntitiesBean> getYshCompanyNewsOpinionEntities() {
        return yshCompanyNewsOpinionEntities;
    }

    public void setYshCompanyNewsOpinionEntities(List<YshCompanyNewsOpinionEntitiesBean> yshCompanyNewsOpinionEntities) {
        this.yshCompanyNewsOpinionEntities = yshCompanyNewsOpinionEntities;
    }


    /**
     * Element type of srdPolicyVOList; it is static, so it can be created without an enclosing
     * row, and it holds only string fields with their accessors.
     */
    public static class SrdPolicyVOListBean {

        /**
         * acceptTime is text, so no date parsing happens here, and sorting on it compares
         * characters, not times.
         */
        private String acceptTime;
        private String departmentName;
        private String district;
        private String id;
        /**
         * The declarable amount is text, so this class applies no numeric limit or currency.
         */
        private String maximumDeclarableAmount;
        private String name;

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMaximumDeclarableAmount() {
            return maximumDeclarableAmount;
        }

        public void setMaximumDeclarableAmount(String maximumDeclarableAmount) {
            this.maximumDeclarableAmount = maximumDeclarableAmount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Element type of yshCompanyNewsOpinionEntities; like the policy record it is static and
     * consists only of string fields with get/set pairs.
     */
    public static class YshCompanyNewsOpinionEntitiesBean {

        /**
         * ckey and tycId here are not tied by code to the same-named fields of the enclosing row;
         * matching a news item to its company is left to whoever builds the list.
         */
        private String ckey;
        /**
         * The created, pushed and updated timestamps are strings, so no order between them is
         * enforced and their format comes from the producer.
         */
        private String createdTs;
        private String creatorId;
        private String id;
        private String newsSource;
        private String newsTitle;
        private String operatorId;
        private String pushTs;
        /**
         * status is an unconstrained string; no allowed values are checked.
         */
        private String status;
        private String tycId;
        /**
         * tycUrl is stored as a plain string; nothing checks that it is a well-formed URL.
         */
        private String tycUrl;
        private String updatedTs;

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getCreatedTs() {
            return createdTs;
        }

        public void setCreatedTs(String createdTs) {
            this.createdTs = createdTs;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNewsSource() {
            return newsSource;
        }

        public void setNewsSource(String newsSource) {
            this.newsSource = newsSource;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getPushTs() {
            return pushTs;
        }

        public void setPushTs(String pushTs) {
            this.pushTs = pushTs;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTycId() {
            return tycId;
        }

        public void setTycId(String tycId) {
            this.tycId = tycId;
        }

        public String getTycUrl() {
            return tycUrl;
        }

        public void setTycUrl(String tycUrl) {
            this.tycUrl = tycUrl;
        }

        public String getUpdatedTs() {
            return updatedTs;
        }

        /**
         * Setters in both nested records return void and store the passed string unchanged, so
         * each field is filled by its own statement.
         */
        public void setUpdatedTs(String updatedTs) {
            this.updatedTs = updatedTs;
        }
    }
}
