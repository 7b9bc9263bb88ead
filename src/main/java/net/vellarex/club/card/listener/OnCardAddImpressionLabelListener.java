/*
 * Callback that passes one tag string when an impression label is added.
 */
package net.vellarex.club.card.listener;

public interface OnCardAddImpressionLabelListener {

    void onAddImpressionLabelListener(String tag);
}
