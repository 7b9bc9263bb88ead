/*
 * Callback with two argument-free hooks for editing and adding card impressions.
 */
package net.vellarex.club.card.listener;

public interface OnCardDetailImpressionLabelListener {

    void onEditCardImpressionListener();

    void onAddCardImpressionListener();
}
