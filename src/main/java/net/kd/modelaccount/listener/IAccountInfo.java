/*
 * Read-only view of one bound account: its type string and its identifier.
 */
package net.kd.modelaccount.listener;

/**
 * 一个已绑定的账号：类型（手机号、邮箱、第三方平台）与账号
 */
public interface IAccountInfo {

    String getAccountType();

    String getAccount();
}
