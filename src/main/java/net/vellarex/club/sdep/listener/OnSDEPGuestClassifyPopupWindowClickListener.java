package net.vellarex.club.sdep.listener;

import java.util.List;

import net.vellarex.club.commonsdep.bean.SDEPTabInfo;

/**
 * 嘉宾主题分类筛选弹窗的点击事件
 */
public interface OnSDEPGuestClassifyPopupWindowClickListener {
    //重置
    void onReset();

    //完成
    void onFinish(List<SDEPTabInfo> tabInfos, boolean isDismiss);

}
