/*
 * Holds one company's business profile: identifiers, names, registered and real capital with their
 * currencies, yearly tax and welfare scales, a person scale, business scope and status. Every
 * field is a String that starts null and is returned exactly as set; nothing is parsed, validated
 * or derived. Capital amounts and their currencies sit in separate fields, so an amount is only
 * meaningful together with its partner currency.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkbenchCompanyBusinessInfo{
    /**
     * Three separate keys are kept here: id, tycId and ckey. The class does not link them, and
     * each is set on its own.
     */
    private String id;
    private String tycId;
    private String ckey;
    private String tradeName;
    private String companyName;
    private String registerCapitalCurrency;
    /**
     * Pairs with registerCapitalCurrency above. The amount text carries no unit of its own, so
     * showing it without that currency loses meaning.
     */
    private String registeredCapital;
    private String registerActualCapitalCurrency;
    /**
     * Pairs with registerActualCapitalCurrency, not with registerCapitalCurrency. Mixing the two
     * pairs would show an amount in the wrong currency.
     */
    private String realCapital;
    private String yearTaxScale;
    private String yearWelfareScale;
    /**
     * Like the two scales above, this is held as plain text with no numeric type and no range
     * check.
     */
    private String personScale;
    private String businessScope;
    private String businessStatus;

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

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getRegisterActualCapitalCurrency() {
        return registerActualCapitalCurrency;
    }

    public void setRegisterActualCapitalCurrency(String registerActualCapitalCurrency) {
        this.registerActualCapitalCurrency = registerActualCapitalCurrency;
    }

    public String getRealCapital() {
        return realCapital;
    }

    public void setRealCapital(String realCapital) {
        this.realCapital = realCapital;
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

    public String getPersonScale() {
        return personScale;
    }

    public void setPersonScale(String personScale) {
        this.personScale = personScale;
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
}
