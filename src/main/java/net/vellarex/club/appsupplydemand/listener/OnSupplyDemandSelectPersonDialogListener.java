/*
 * Single argument-free callback fired when person selection succeeds.
 */
package net.vellarex.club.appsupplydemand.listener;

/**
 * 选择人员
 */
public interface OnSupplyDemandSelectPersonDialogListener {

    void onSuccess();
}
