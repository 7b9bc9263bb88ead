package net.vellarex.club.sdep.listener;

/**
 * 一级主题列表里单个 ITEM 的点击，返回点击的位置和主题名称
 */
public interface OnSDEPThemeClassifyItemDialogClickListener {
    /**
     * @param position 点击的位置
     * @param title    主题名称
     */
    void onItemClickListener(int position, String title);
}
