/*
 * Click callback that passes the clicked ChamberPostInfo together with its list position.
 */
package net.vellarex.club.appchamber.listener;

import net.vellarex.commonchamber.bean.ChamberPostInfo;

public interface OnPostListViewItemListener {
    void onPostListViewItemClick(ChamberPostInfo chamberMemberInfo, int position);
}
