/*
 * Starts the user-detail fetch by user id and the user-info update from a ModifyUserRequest. Each
 * request is tagged with its own string key and reported to the given callbacks.
 */
package net.vellarex.club.commonuser.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonuser.request.ModifyUserRequest;
import net.vellarex.club.commonuser.utils.UserApi;

/**
 * Both methods use the same chain: get(key) picks the request, api(...) attaches the UserApi call,
 * and start(...) launches it with the callbacks merged by getCallback.
 */
public class PersonEditInfoPresenter extends CommonPresenter<CommonBindInfo> {


    /**
     * 获取用户详细信息
     */
    public void getDetailInfo(String userId, OnNetWorkCallback... callbacks) {
        get("Get_User_Detail_Info").api(UserApi.get().getDetailInfo(userId)).start(getCallback(callbacks));
    }

    /**
     *更新用户信息
     */
    public void modifyUserInfo(ModifyUserRequest params, OnNetWorkCallback... callbacks) {
        get("Modify_User_Detail_Info").api(UserApi.get().modifyUserInfo(params)).start(getCallback(callbacks));
    }


}
