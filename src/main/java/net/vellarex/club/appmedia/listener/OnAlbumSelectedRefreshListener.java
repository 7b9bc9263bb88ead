/*
 * Callbacks that the image preview uses for a selection change and for confirm.
 */
package net.vellarex.club.appmedia.listener;

public interface OnAlbumSelectedRefreshListener {
    void refreshAlbum();
    void onConfirm();
}
