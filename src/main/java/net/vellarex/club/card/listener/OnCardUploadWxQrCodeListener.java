/*
 * Callback with one argument-free delete hook.
 */
package net.vellarex.club.card.listener;

public interface OnCardUploadWxQrCodeListener {

    void delete();
}
