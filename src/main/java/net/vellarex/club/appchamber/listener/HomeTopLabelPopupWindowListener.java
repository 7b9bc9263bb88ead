/*
 * Single callback that reports a clicked label by its int position.
 */
package net.vellarex.club.appchamber.listener;

public interface HomeTopLabelPopupWindowListener {
    void onHomeTopLabelClick(int postition);
}
