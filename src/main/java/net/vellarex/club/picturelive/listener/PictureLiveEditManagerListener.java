package net.vellarex.club.picturelive.listener;

/**
 * 图集管理编辑页面 事件监听器
 */
public interface PictureLiveEditManagerListener {
    /**
     * 删除
     */
    void onDeleted(int position);

    /**
     * 设置封面
     * @param url 封面的url
     */
    void setCover(String url);


    /**
     * 刷新 图集数量
     * @param count 数量
     */
    void updateAlbumImageCount(int count);
}
