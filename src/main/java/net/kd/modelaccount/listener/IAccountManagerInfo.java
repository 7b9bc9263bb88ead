/*
 * Generic over the account type, so implementations can return their own account class.
 */
package net.kd.modelaccount.listener;

import java.util.List;

/**
 * 账号管理信息：已绑定的账号列表
 */
public interface IAccountManagerInfo<T extends IAccountInfo> {

    List<T> getAccounts();

    /**
     * 是否已绑定手机号
     */
    boolean isBindPhoneNumber();
}
