/*
 * Sends the contacts screen's two invite requests. Each call tags the request with an
 * OrganizationApis key, attaches the request built by OrganizationApi and starts it with a
 * callback made from the caller's callbacks. Results come back only through those callbacks.
 */
package net.vellarex.club.commonorganization.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonorganization.data.OrganizationApis;
import net.vellarex.club.commonorganization.utils.OrganizationApi;

public class ContactsPresenter extends CommonPresenter<CommonBindInfo> {
    public void getMyInviteCount(OnNetWorkCallback... callbacks) {
        LogUtils.d(this, "getMyInviteCount");
        get(OrganizationApis.Get_My_Invite_Count)
                .api(OrganizationApi.get().myInviteCount())
                .start(getCallback(callbacks));
    }

    /**
     * page and pageSize go straight to the API unchecked; unlike getMyInviteCount, this call
     * writes no log line.
     */
    public void getMyInviteList(int page, int pageSize, OnNetWorkCallback... callbacks) {

        get(OrganizationApis.Get_My_Invite_List)
                .api(OrganizationApi.get().myInviteList(page, pageSize))
                .start(getCallback(callbacks));

    }
}
