/*
 * Holds three counts, open, success and close, as Strings with getters only, so a missing count
 * reads null rather than 0.
 */
package net.vellarex.club.commonsupplydemand.bean;

public class DemandNumInfo {
    private String openNum;
    private String successNum;
    private String closeNum;

    public String getOpenNum() {
        return openNum;
    }

    public String getSuccessNum() {
        return successNum;
    }

    public String getCloseNum() {
        return closeNum;
    }
}
