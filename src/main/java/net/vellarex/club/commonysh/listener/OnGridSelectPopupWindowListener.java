package net.vellarex.club.commonysh.listener;

import net.vellarex.club.commonsupplydemand.bean.GridSelectInfo;

/**
 * @Note 宫格选择弹窗监听器
 */
public interface OnGridSelectPopupWindowListener {
    /**
     * 选择
     */
    void onSelect(GridSelectInfo info);

    /**
     * 关闭
     */
    void onClose();
}
