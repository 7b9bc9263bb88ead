package net.vellarex.club.appchamber.listener;

import net.vellarex.commonchamber.bean.ChamberOrganizationMapInfo;

/**
 * 类描述：组织列表弹出窗事件回调
 */

public interface OnChamberMapOrganizationListListener {
    /**
     * 点击回调
     * @param info 跳转信息
     */
    void onClick(ChamberOrganizationMapInfo info);

    /**
     * 高度修改回调
     */
    void changeHeight(int height);
}
