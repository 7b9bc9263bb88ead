/*
 * Callback with three choices: a chamber id string, a department entry and a joined-organisation
 * list item.
 */
package net.vellarex.club.card.listener;

import net.vellarex.club.commonscommon.bean.CommonDepartmentInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;

public interface OnChooseChamberListener {
    void OnChooseChamberListener(String id);

    void OnChooseDepartmentListener(CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO departmentRespListDTO);
    void OnChooseLabelListener(ChamberSocialOrganizationMyJoinListInfo.ListDTO item);
}
