package net.vellarex.club.appsupplydemand.listener;

/**
 * 供需tab选择搜索回调
 */
public interface OnSupplyDemandSelectTabListener {

    /**
     * 关闭弹窗
     */
    void onClose(int position);

    /**
     * 选择分类
     */
    void onSelect(int position);

}
