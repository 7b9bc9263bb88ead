/*
 * Single-method callback whose onClick takes no arguments and returns nothing.
 */
package net.vellarex.club.yscard.listener;

public interface OnYSCardUpgradePromptListener {
    void onClick();
}
