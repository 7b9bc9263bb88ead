package net.vellarex.club.appsupplydemand.listener;

import java.util.List;

import net.vellarex.club.commonsupplydemand.bean.SupplyDemandLabel;

/**
 * 搜索感兴趣搜索回调
 */
public interface OnSelectInterestListener {

    /**
     * 关闭弹窗
     */
    void onClose();

    /**
     * 选择分类
     */
    void onSave(List<SupplyDemandLabel> list);

}
