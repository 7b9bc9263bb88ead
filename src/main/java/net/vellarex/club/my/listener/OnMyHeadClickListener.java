/*
 * Argument-free callbacks for header actions: settings, login, contract and its details, follow,
 * guests, identity and real name.
 */
package net.vellarex.club.my.listener;

public interface OnMyHeadClickListener {

    void onSetting();

    void onLogin();

    void onContract();

    void onContractLookDetail();

    void onFollow();

    void onGuest();

    void onIdentity();

    void onRealName();

}
