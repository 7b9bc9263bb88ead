/*
 * Holds three strings, appId, channelId and thirdEmployeeId, which are readable through getters
 * and never set by this class.
 */
package net.vellarex.club.commonwallet.bean;

public class WalletAuthInfo {
    private String appId;
    private String channelId;
    private String thirdEmployeeId;

    public String getAppId() {
        return appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getThirdEmployeeId() {
        return thirdEmployeeId;
    }
}
