/*
 * Callbacks for the icons in the bottom bar of a live picture detail page.
 */
package net.vellarex.club.picturelive.listener;

/**
 * 实况图片详情页面 底部View一些图标 点击事件监听器
 */
public interface PictureLiveImageBottomViewListener {
    void onOriginalImage();
    void onShare();
    void onCollect();
    void onSaveAlbum();
}
