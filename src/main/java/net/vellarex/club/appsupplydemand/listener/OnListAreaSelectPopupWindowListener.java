package net.vellarex.club.appsupplydemand.listener;

import net.vellarex.club.commonsupplydemand.bean.AreaInfo;

/**
 * list地区搜索回调
 */
public interface OnListAreaSelectPopupWindowListener {

    /**
     * 关闭弹窗
     */
    void onClose();

    /**
     * 选择地区
     */
    void onSelect(AreaInfo.ChildrenDTO info);



}
