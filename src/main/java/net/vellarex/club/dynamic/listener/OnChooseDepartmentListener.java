/*
 * Callbacks reporting a chosen chamber by its id string, or a chosen department entry object.
 */
package net.vellarex.club.dynamic.listener;

import net.vellarex.club.commonscommon.bean.CommonDepartmentInfo;

public interface OnChooseDepartmentListener {
    void OnChooseChamberListener(String chamberId);

    void OnChooseDepartmentListener(CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO info);
}
