/*
 * Holds a flag, a logo list and an optional boxed count.
 */
package net.vellarex.club.commonyscard.bean;

public class YSCardIntroductionTotalInfo {
    private boolean flag;
    private String[] logoList;
    private Integer count;

    public boolean hasCount() {
        return count != null;
    }

    public boolean getFlag() {
        return flag;
    }

    public String[] getLogoList() {
        return logoList;
    }

    /**
     * Unboxes count, which throws NullPointerException when count is null, so call hasCount first.
     */
    public int getCount() {
        return count;
    }
}
