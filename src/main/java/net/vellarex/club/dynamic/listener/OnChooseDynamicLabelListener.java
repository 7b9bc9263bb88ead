/*
 * Callback delivering the chosen entry of the joined organization list as a dynamic label.
 */
package net.vellarex.club.dynamic.listener;

import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;

public interface OnChooseDynamicLabelListener {
    void OnChooseDynamicLabelListener(ChamberSocialOrganizationMyJoinListInfo.ListDTO info);
}
