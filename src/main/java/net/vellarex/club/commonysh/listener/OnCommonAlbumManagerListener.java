/*
 * Album manager callbacks: toggling batch mode, receiving the MagicIndicator with the sub-album
 * list, report, edit, and a sort switch where true means sort by time.
 */
package net.vellarex.club.commonysh.listener;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;

/**
 * @Note 通用的相册管理器中的监听器
 */
public interface OnCommonAlbumManagerListener {

    void batchOperation(boolean isShowBatchOperation);

    void getSubAlbumData(MagicIndicator magicIndicator, List<PictureLiveSubalbumInfo> list);

    void report();

    void edit();

    void onSwitchSortType(boolean isSortByTime);
}
