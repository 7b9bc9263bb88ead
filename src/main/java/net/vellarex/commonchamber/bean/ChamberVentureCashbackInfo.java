/*
 * Holds one row of cashback figures for a region or a store: a name, a coin balance, a cashback
 * ratio, a card count and a bonus ratio, all as text. The constructor fills all five fields at
 * once, and setters allow later changes.
 */
package net.vellarex.commonchamber.bean;

public class ChamberVentureCashbackInfo {
    /**
     * One field serves for the province, city, county or store name, so the caller must know which
     * level a row belongs to.
     */
    private String name;//provinceName 省份;cityName 市;countyName 区县;orgName 店铺名称
    private String money;//v币余额
    private String cashbackRatio;//返现比例
    private String cardNum;//卡券数量
    private String doubleAwardRadio;//乘以2上浮比例

    /**
     * The arguments follow the field order, and all five are Strings, so two swapped arguments
     * still compile with no error.
     */
    public ChamberVentureCashbackInfo(String name, String money, String cashbackRatio, String cardNum, String doubleAwardRadio) {
        this.name = name;
        this.money = money;
        this.cashbackRatio = cashbackRatio;
        this.cardNum = cardNum;
        this.doubleAwardRadio = doubleAwardRadio;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCashbackRatio() {
        return cashbackRatio;
    }

    public void setCashbackRatio(String cashbackRatio) {
        this.cashbackRatio = cashbackRatio;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getDoubleAwardRadio() {
        return doubleAwardRadio;
    }

    public void setDoubleAwardRadio(String doubleAwardRadio) {
        this.doubleAwardRadio = doubleAwardRadio;
    }
}
