/*
 * Holds a name, a buy flag, an int level and a count that is kept as a string.
 */
package net.vellarex.club.commonyscard.bean;

public class YSCardMemberBenefitsComparisonTopInfo {
    private String name;
    private boolean buyFlag;
    private int level;
    private String count;

    public String getName() {
        return name;
    }

    public boolean isBuyFlag() {
        return buyFlag;
    }

    public int getLevel() {
        return level;
    }

    public String getCount() {
        return count;
    }
}
