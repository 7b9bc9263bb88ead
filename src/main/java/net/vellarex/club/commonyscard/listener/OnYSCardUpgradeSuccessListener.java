/*
 * Upgrade callback with one method for each outcome, success or failure.
 */
package net.vellarex.club.commonyscard.listener;

//升级成功失败
public interface OnYSCardUpgradeSuccessListener {
    void onSuccess();

    void onFailed();
}
