/*
 * Three argument-free callbacks named for switch, share and follow actions.
 */
package net.vellarex.club.appchamber.listener;

public interface OnChamberHomeChamberListener {
    void onSwitch();
    void onShare();
    void onFollow();
}
