/*
 * Plain holder behind IAccountInfo; both getters return the public fields directly, so any value
 * written to a field shows at once.
 */
package net.kd.modelnvwaaccount.bean;

import net.kd.modelaccount.listener.IAccountInfo;

/**
 * 女娲账号：accountType 取 phone、email 或第三方平台类型（见 ThirdPartyTargetTypes）
 */
public class AccountInfo implements IAccountInfo {
    public String accountType;
    public String account;

    @Override
    public String getAccountType() {
        return accountType;
    }

    @Override
    public String getAccount() {
        return account;
    }
}
