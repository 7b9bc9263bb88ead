package net.vellarex.club.commonysh.listener;

import net.vellarex.club.commonwidget.bean.SelectListBottomViewInfo;

/**
 * @Note 选择列表弹窗监听器
 */
public interface OnSelectListBottomDialogListener {

    /**
     * 选择
     */
    void onSelect(SelectListBottomViewInfo info);
}
