package net.vellarex.club.picturelive.listener;

/**
 * 实时相集合 新增监听器
 */
public interface OnCreatAlbumListener {
    /**
     * 点击确定
     * @param albumName 相集合名
     */
    void onConfirm(String albumName);
}
