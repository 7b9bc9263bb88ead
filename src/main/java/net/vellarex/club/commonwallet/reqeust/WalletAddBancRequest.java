/*
 * Carries the bank-card fields sent when adding or editing a card: area, bank, card code, holder
 * name and an optional id.
 */
package net.vellarex.club.commonwallet.reqeust;

public class WalletAddBancRequest {


    /**
     * Leaves id null; setId can fill it in later.
     */
    public WalletAddBancRequest(String areaName, String bankName, String cardCode, String cardUserName) {
        this.areaName = areaName;
        this.bankName = bankName;
        this.cardCode = cardCode;
        this.cardUserName = cardUserName;
    }

    /**
     * Does the same as the four-argument constructor but also sets id.
     */
    public WalletAddBancRequest(String areaName, String bankName, String cardCode, String cardUserName,String id) {
        this.areaName = areaName;
        this.bankName = bankName;
        this.cardCode = cardCode;
        this.cardUserName = cardUserName;
        this.id = id;
    }

    /**
     * 银行卡信息
     */
    private String areaName;
    private String bankName;
    private String cardCode;
    private String cardUserName;
    private String id;

    /**
     * id is the only field with a getter and setter; the other four fields can be set only through
     * the constructors.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
