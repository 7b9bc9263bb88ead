package net.vellarex.club.commonysh.listener;

import net.vellarex.club.commonsupplydemand.bean.AreaInfo;

/**
 * @Note 列表区域选择弹窗监听器
 */
public interface OnListAreaSelectPopupWindowListener {
    /**
     * 选择
     */
    void onSelect(AreaInfo.ChildrenDTO areaInfo);

    /**
     * 关闭
     */
    void onClose();
}
