/*
 * Fetches the new-friend list in one request named "Get_New_Friends", passing any given callbacks
 * to getCallback.
 */
package net.vellarex.club.commonmy.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonmy.utils.MyApi;

public class NewFriendPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     *
     * @param callbacks 获取新的朋友
     */
    public void getNewFriend(OnNetWorkCallback... callbacks) {
        get("Get_New_Friends").api(MyApi.get().newFiend()).start(getCallback(callbacks));
    }
}
