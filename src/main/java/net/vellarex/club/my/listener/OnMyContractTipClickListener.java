/*
 * A single callback that fires when the contract tip's details are requested.
 */
package net.vellarex.club.my.listener;

public interface OnMyContractTipClickListener {
    void onLookDetail();
}
