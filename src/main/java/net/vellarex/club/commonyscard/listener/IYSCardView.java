/*
 * Lets a card view be shown or hidden and report that state.
 */
package net.vellarex.club.commonyscard.listener;

public interface IYSCardView {
    void setVisible(boolean visibility);

    boolean getVisible();
}
