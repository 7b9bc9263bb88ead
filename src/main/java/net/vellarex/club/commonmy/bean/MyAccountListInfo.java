/*
 * Describes one switchable account. currentAccount, "1" for the active one, comes with the data,
 * while selected is a separate boolean with only a getter that reads false when absent; nothing
 * here keeps the two in step.
 */
package net.vellarex.club.commonmy.bean;

/**
 * 可切换的账号；currentAccount 为 "1" 时是当前账号
 */
public class MyAccountListInfo {
    private String id;
    private String currentAccount;
    private String userType;
    private String serviceLogo;
    private String serviceNickName;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getCurrentAccount() {
        return currentAccount;
    }

    public String getUserType() {
        return userType;
    }

    public String getServiceLogo() {
        return serviceLogo;
    }

    public String getServiceNickName() {
        return serviceNickName;
    }

    public boolean isSelected() {
        return selected;
    }
}
