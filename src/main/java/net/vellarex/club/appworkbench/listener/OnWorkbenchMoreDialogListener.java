/*
 * Callback contract for a workbench "more" dialog: the implementer receives the clicked
 * WorkbenchActivityListInfo item for either the share action or the entrusted-invitation action.
 */
package net.vellarex.club.appworkbench.listener;

import net.vellarex.club.commonworkbench.bean.WorkbenchActivityListInfo;

public interface OnWorkbenchMoreDialogListener {
    /**
     * 转发的点击回调
     */
    void onShare(WorkbenchActivityListInfo workbenchActivityListInfo);

    /**
     * 委托邀请的点击回调
     */
    void onEntrustedInvitation(WorkbenchActivityListInfo workbenchActivityListInfo);
}
