package net.vellarex.club.commonyscard.bean;

public class YSCardIntroductionTotalInfo {
    private boolean flag;
    private String[] logoList;
    private String count;

    public boolean hasCount() {
        return false;
    }

    public boolean getFlag() {
        return flag;
    }

    public String[] getLogoList() {
        return logoList;
    }

    public String getCount() {
        return count;
    }
}
