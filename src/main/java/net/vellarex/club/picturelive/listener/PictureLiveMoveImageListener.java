/*
 * Callback that hands the chosen target subalbum to whoever copies or moves the pictures.
 */
package net.vellarex.club.picturelive.listener;

import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;

/**
 * 图片复制移动 事件监听器
 */
public interface PictureLiveMoveImageListener {
    void onSelectedAlbum(PictureLiveSubalbumInfo albumInfo);
}
