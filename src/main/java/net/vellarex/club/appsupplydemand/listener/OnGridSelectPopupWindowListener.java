package net.vellarex.club.appsupplydemand.listener;

import net.vellarex.club.commonsupplydemand.bean.GridSelectInfo;

/**
 * 网格搜索回调
 */
public interface OnGridSelectPopupWindowListener {

    /**
     * 关闭弹窗
     */
    void onClose();

    /**
     * 选择分类
     */
    void onSelect(GridSelectInfo info);


}
