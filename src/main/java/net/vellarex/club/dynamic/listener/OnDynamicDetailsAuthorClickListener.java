/*
 * Callbacks for the follow and edit actions of a details author area.
 */
package net.vellarex.club.dynamic.listener;

public interface OnDynamicDetailsAuthorClickListener {
    void onFollow();

    void onEdit();
}
