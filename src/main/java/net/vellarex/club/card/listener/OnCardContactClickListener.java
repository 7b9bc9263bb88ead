/*
 * Callback with two argument-free hooks, one for address and one for contact.
 */
package net.vellarex.club.card.listener;

public interface OnCardContactClickListener {
    void onAddress();

    void onContact();
}
