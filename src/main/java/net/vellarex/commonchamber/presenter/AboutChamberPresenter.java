/*
 * Loads the tab list and the content of one column for a chamber's about page. Each method passes
 * its own fixed type string to get(), attaches the call built by the shared ChamberApi instance,
 * and starts it with the callbacks combined by getCallback.
 */
package net.vellarex.commonchamber.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.commonchamber.utils.ChamberApi;

public class AboutChamberPresenter extends CommonPresenter<CommonBindInfo> {

    public void getAboutChamberTabs(String chamberId,OnNetWorkCallback...callbacks){
        String type = "Get_Chamber_Tabs";
        this.get(type)
                .api(ChamberApi.get().getAboutChamberListTabInfo(chamberId))
                .start(this.getCallback(callbacks));
    }
    public void contentColumns(String chamberId,String columnId,OnNetWorkCallback...callbacks){
        String type = "Type_About_Chamber_Content";
        this.get(type)
                .api(ChamberApi.get().contentColumns(chamberId,columnId))
                .start(this.getCallback(callbacks));
    }
}
