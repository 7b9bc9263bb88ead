/*
 * Tap callbacks for a business card's parts; only onCopy carries data, the text to copy.
 */
package net.vellarex.club.commonysh.listener;

public interface OnCardBusinessCardClickListener {
    void onAvatar();

    void onFavorite();

    void onPhone();

    void onAddress();

    void onQrCode();

    void onRightBottom();

    void onShare();

    void onCopy(String content);

    void onGuest();
}
