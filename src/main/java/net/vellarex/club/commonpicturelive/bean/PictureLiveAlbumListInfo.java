/*
 * Read-only page of album images, using the shared commonscommon bean, plus a primitive row total
 * that reads 0 when unset.
 */
package net.vellarex.club.commonpicturelive.bean;

import java.util.List;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;

public class PictureLiveAlbumListInfo {
    private List<PictureLiveAlbumImageInfo> list;
    private int totalRows;

    public List<PictureLiveAlbumImageInfo> getList() {
        return list;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
