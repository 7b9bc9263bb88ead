/*
 * One confirm callback that passes a list of ListDTO entries from
 * ChamberSocialOrganizationMyJoinListInfo. The method has the same name as the interface.
 */
package net.vellarex.club.commonysh.listener;

import java.util.List;

import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;

public interface OnChooseChamberListener {
    /**
     * 确认
     *
     * @param list
     */
    void OnChooseChamberListener(List<ChamberSocialOrganizationMyJoinListInfo.ListDTO> list);
}
