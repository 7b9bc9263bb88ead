/*
 * Submits a new chamber's details, checks its settlement status, and loads the agreement list and
 * one agreement's details. Every method follows the same chain: a fixed type string to get(), a
 * call from ChamberApi.get(), then start with getCallback over the callbacks.
 */
package net.vellarex.commonchamber.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.commonchamber.request.ChamberSaveRequest;
import net.vellarex.commonchamber.utils.ChamberApi;

public class ChamberEnterPersenter extends CommonPresenter<CommonBindInfo> {

    /**
     * The seven text fields go into ChamberSaveRequest in the order received, and the last
     * constructor argument is always the literal "4", so callers have no way to change it.
     */
    public void chamberSave(String chamberLogo,String chamberName,String chamberAddress,String chamberTelephone,
                            String chamberEmail,String chamberSite,String chamberContent,OnNetWorkCallback...callbacks){
        String type = "Type_Chamber_Save";
        this.get(type)
                .api(ChamberApi.get().chamberSave(new ChamberSaveRequest(chamberLogo,chamberName,chamberAddress,chamberTelephone,chamberEmail,chamberSite,chamberContent,"4")))
                .start(this.getCallback(callbacks));
    }
    public void isSettledChamber(OnNetWorkCallback...callbacks){
        String type = "Type_Query_Chamber_Save";
        this.get(type).api(ChamberApi.get().isSettledChamber()).start(this.getCallback(callbacks));
    }
    public void getAgreementList(OnNetWorkCallback...callbacks){
        String type = "Get_Agreement_List";
        this.get(type).api(ChamberApi.get().getAgreementList()).start(this.getCallback(callbacks));
    }
    public void getAgreementDetails(String arguId,OnNetWorkCallback...callbacks){
        String type = "Get_Agreement_Details";
        this.get(type).api(ChamberApi.get().getAgreementDetails(arguId)).start(this.getCallback(callbacks));
    }
}
