/*
 * Starts the network request for the region tree. getAreaCodeTree takes the AreaCodeService proxy
 * from NetWorkManager, tags the call Get_Area_Code_Tree and passes the result to the given
 * callbacks through getCallback; it does not write the local area cache.
 */
package net.vellarex.club.commonscommon.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonscommon.service.AreaCodeService;

public class AreaCodePresenter extends CommonPresenter<CommonBindInfo> {
    /**
     * 获取邮编地区
     */
    public void getAreaCodeTree(OnNetWorkCallback...onNetWorkCallback) {
        AreaCodeService areaCodeService = NetWorkManager.getInstance().getApi(AreaCodeService.class);
        get("Get_Area_Code_Tree")
                .api(areaCodeService.getAreaCodeTree())
                .start(getCallback(onNetWorkCallback));
    }
}
