package net.vellarex.club.commonuser.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonuser.utils.UserApi;

/**
 * 嘉宾列表
 */

public class GuestPresenter extends CommonPresenter<CommonBindInfo> {


    /**
     * 嘉宾列表
     */
    public void getGuestList(int pageNum,int pageSize, String time,OnNetWorkCallback... callbacks){
        get("Get_Guest_List").api(UserApi.get().getGuestList(pageNum, pageSize, time)).start(getCallback(callbacks));
    }
}
