/*
 * Starts member profile requests from a presenter bound to CommonBindInfo: each method names its
 * request, takes the call from the ChamberApi singleton and starts it. The varargs callbacks pass
 * through getCallback, so a caller may pass none, one or several.
 */
package net.vellarex.commonchamber.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.commonchamber.bean.ModifyMemberInfo;
import net.vellarex.commonchamber.utils.ChamberApi;

public class MemberInfoEditPresenter extends CommonPresenter<CommonBindInfo>{

    public void getMemberInfo(String ckey, OnNetWorkCallback ... onNetWorkCallbacks) {
        get("Get_Member_Info")
                .api(ChamberApi.get().memberInfo(ckey))
                .start(getCallback(onNetWorkCallbacks));
    }
    /**
     * 完善资料
     */
    public void modifyMemberInfo(ModifyMemberInfo modifyMemberInfo,OnNetWorkCallback ... onNetWorkCallbacks){
        get("Modify_Member_Info")
                .api(ChamberApi.get().modifymemberInfo(modifyMemberInfo))
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * Looks up another user's member info by ckey and userId, under the same request name as
     * getMemberInfo.
     */
    public void getUserMemberInfo(String ckey, String userId,OnNetWorkCallback ... onNetWorkCallbacks) {
        get("Get_Member_Info")
                .api(ChamberApi.get().getUserMemberInfo(ckey,userId))
                .start(getCallback(onNetWorkCallbacks));
    }

}
