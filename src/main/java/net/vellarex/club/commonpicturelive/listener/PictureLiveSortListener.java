/*
 * Callback that hands the chosen image sort settings to the listener as a single
 * PictureLiveAlbumImageSortInfo object.
 */
package net.vellarex.club.commonpicturelive.listener;

import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumImageSortInfo;

public interface PictureLiveSortListener {
    void onSort(PictureLiveAlbumImageSortInfo pictureLiveAlbumImageSortInfo);
}
