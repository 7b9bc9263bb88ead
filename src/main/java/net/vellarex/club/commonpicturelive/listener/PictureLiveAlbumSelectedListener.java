/*
 * Callback that lets a selection view switch its select-all and add-like buttons on or off.
 */
package net.vellarex.club.commonpicturelive.listener;

public interface PictureLiveAlbumSelectedListener {
    void changeAllSelectedBtStatus(boolean status);

    void changeAddLikeBtStatus(boolean status);
}
