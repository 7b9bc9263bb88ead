package net.vellarex.club.appchamber.listener;

/**
 * 组织详情弹出窗事件回调
 */
public interface OnChamberMapOrganizationDetailListener {
    /**
     * 高度修改回调
     */
    void changeHeight(int height);
}
