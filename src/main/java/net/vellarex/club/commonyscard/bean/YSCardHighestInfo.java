/*
 * Read-only record with price, benefit image, card code, name, level, status, remaining days, two
 * end-time strings, latest version and an upgradeConfig flag.
 */
package net.vellarex.club.commonyscard.bean;

public class YSCardHighestInfo {
    private String price;
    private String benefitImg;
    private boolean upgradeConfig;
    private String cardCode;
    private int level;
    private String status;
    /**
     * Primitive int, so an absent value reads as 0, not null.
     */
    private int remainingDay;
    private String cardEndTs;
    /**
     * cardEndTs and cardEndTime are independent strings, and nothing here keeps them consistent.
     */
    private String cardEndTime;
    private String name;
    private String latestVersion;

    public String getPrice() {
        return price;
    }

    public String getBenefitImg() {
        return benefitImg;
    }

    public boolean isUpgradeConfig() {
        return upgradeConfig;
    }

    public String getCardCode() {
        return cardCode;
    }

    public int getLevel() {
        return level;
    }

    public String getStatus() {
        return status;
    }

    public int getRemainingDay() {
        return remainingDay;
    }

    public String getCardEndTs() {
        return cardEndTs;
    }

    public String getCardEndTime() {
        return cardEndTime;
    }

    public String getName() {
        return name;
    }

    public String getLatestVersion() {
        return latestVersion;
    }
}
