/*
 * Describes a saved bank card, with getters for its id, card code, bank name, holder name and
 * area. Only select and beDefault can change: select is a boolean that starts false, while
 * beDefault is a String rather than a boolean, so it carries whatever text is set.
 */
package net.vellarex.club.commonwallet.bean;

public class WalletBankInfo {
    private boolean select;
    private String beDefault;
    private String id;
    private String cardCode;
    private String bankName;
    private String cardUserName;
    private String areaName;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getBeDefault() {
        return beDefault;
    }

    public void setBeDefault(String beDefault) {
        this.beDefault = beDefault;
    }

    public String getId() {
        return id;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardUserName() {
        return cardUserName;
    }

    public String getAreaName() {
        return areaName;
    }
}
