/*
 * Decides whether a phone is bound by scanning the bound account list for a phone-type entry.
 */
package net.kd.modelnvwaaccount.bean;

import java.util.List;

import net.kd.modelaccount.listener.IAccountManagerInfo;

/**
 * 女娲账号管理信息
 */
public class AccountManagerInfo implements IAccountManagerInfo<AccountInfo> {
    public static final String Type_Phone = "phone";

    public List<AccountInfo> accounts;

    @Override
    public List<AccountInfo> getAccounts() {
        return accounts;
    }

    @Override
    public boolean isBindPhoneNumber() {
        // A list that was never loaded (null) means no phone is bound.
        if (accounts == null) {
            return false;
        }
        for (AccountInfo info : accounts) {
            // Null entries are skipped, and the type must equal "phone" exactly; the first match
            // ends the scan.
            if (info != null && Type_Phone.equals(info.accountType)) {
                return true;
            }
        }
        return false;
    }
}
