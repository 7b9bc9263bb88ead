/*
 * Holds the details of one policy subsidy as a plain mutable bean. It has fourteen private fields,
 * each with one getter and one setter that read or assign it directly, with no validation,
 * conversion or logic.
 */
package net.vellarex.club.commonpolicysubsidies.bean;

public class PolicySubsidiesDetailInfo {
    private String acceptCondition;

    private String acceptMaterial;

    /**
     * Kept as text, like effectiveTime. No date parsing happens here, so any comparison or
     * formatting is left to whoever reads this bean.
     */
    private String acceptTime;

    /**
     * The only non-String field. As an int it reads 0 until set, while every String field reads
     * null until set.
     */
    private int collect;

    private String departmentName;

    private String district;

    private String effectiveTime;

    private String id;

    private String industryCategory;

    /**
     * Stored as a String, so an amount such as "50.5" is never parsed here. Summing or comparing
     * amounts needs the caller to convert the value first.
     */
    private String maximumDeclarableAmount;

    private String name;

    /**
     * Held as plain text with no URL check, so a caller opening it has to handle blank or
     * malformed values.
     */
    private String policyOriginalLink;

    private String supportAreas;

    private String supportStandards;

    public String getAcceptCondition() {
        return acceptCondition;
    }

    public void setAcceptCondition(String acceptCondition) {
        this.acceptCondition = acceptCondition;
    }

    public String getAcceptMaterial() {
        return acceptMaterial;
    }

    public void setAcceptMaterial(String acceptMaterial) {
        this.acceptMaterial = acceptMaterial;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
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

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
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

    public String getPolicyOriginalLink() {
        return policyOriginalLink;
    }

    public void setPolicyOriginalLink(String policyOriginalLink) {
        this.policyOriginalLink = policyOriginalLink;
    }

    public String getSupportAreas() {
        return supportAreas;
    }

    public void setSupportAreas(String supportAreas) {
        this.supportAreas = supportAreas;
    }

    public String getSupportStandards() {
        return supportStandards;
    }

    public void setSupportStandards(String supportStandards) {
        this.supportStandards = supportStandards;
    }
}
