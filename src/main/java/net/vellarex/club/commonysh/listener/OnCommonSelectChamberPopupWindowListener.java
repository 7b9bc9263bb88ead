package net.vellarex.club.commonysh.listener;

import net.vellarex.club.commonscommon.bean.CommonSelectChamberViewInfo;

/**
 * @Note 公共选择商会弹窗监听器
 */
public interface OnCommonSelectChamberPopupWindowListener {

    /**
     * 选择
     */
    void onSelect(CommonSelectChamberViewInfo info);
}
