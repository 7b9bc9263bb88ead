/*
 * Fetches honor records for one chamber by id, passing the type string Type_Chamber_Honner to
 * get(), a call from ChamberApi.get(), and the combined callbacks to start.
 */
package net.vellarex.commonchamber.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.commonchamber.utils.ChamberApi;

public class ChamberHonnorPresenter extends CommonPresenter<CommonBindInfo> {

    public void chamberHonor(String chamberId, OnNetWorkCallback... callbacks){
        String type = "Type_Chamber_Honner";
        this.get(type).api(ChamberApi.get().chamberHonor(chamberId)).start(this.getCallback(callbacks));
    }
}
