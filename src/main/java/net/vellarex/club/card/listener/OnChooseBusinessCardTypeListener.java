/*
 * Callback that passes the chosen card type as a string.
 */
package net.vellarex.club.card.listener;

/**
 * 选择名片类型回调
 */
public interface OnChooseBusinessCardTypeListener {

    void onChooseBusinessCardTypeListener(String cardType);
}
