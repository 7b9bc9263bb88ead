/*
 * Carries one private QR code string for a shared activity, reached through a plain getter and
 * setter with no checks.
 */
package net.vellarex.club.commoninvestment.bean;

/**
 * Class: ChamberShareInvestmentPromotionActivitiesInfo
 * Description: 除详情外的活动相关信息实体
 */
public class ChamberShareInvestmentPromotionActivitiesInfo {

    private String qrcodeStr;

    public String getQrcodeStr() {
        return qrcodeStr;
    }

    public void setQrcodeStr(String qrcodeStr) {
        this.qrcodeStr = qrcodeStr;
    }
}
