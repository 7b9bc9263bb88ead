/*
 * Sends membership applications and fetches the post options for members of a chamber and for
 * companies. Each method passes its own fixed type string to get(), attaches a call from
 * ChamberApi.get(), and starts it with getCallback over the given callbacks, which may be an empty
 * array.
 */
package net.vellarex.commonchamber.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.commonchamber.request.SubmitApplyForMembershipRequest;
import net.vellarex.commonchamber.utils.ChamberApi;

public class ApplyForChamberPresenter extends CommonPresenter<CommonBindInfo> {


    private final String TAG = "ApplyForChamberPresenter";

    public void submitApplyForChamberData(SubmitApplyForMembershipRequest request, OnNetWorkCallback...callbacks){
        String type = "Type_Apply_For_Membership";
        this.get(type)
                .api(ChamberApi.get().applyForMembership(request))
                .start(this.getCallback(callbacks));
    }

    public void getMemberPost(String chamberId, OnNetWorkCallback... callbacks) {
        String type = "Type_Member_Post";
        this.get(type)
                .api(ChamberApi.get().memberPost(chamberId))
                .start(this.getCallback(callbacks));
    }

    /**
     * Unlike getMemberPost, this request takes no chamber id, so the company options fetched do
     * not depend on any chamber.
     */
    public void getCompanyPost(OnNetWorkCallback... callbacks) {
        String type = "Type_Company_Post";
        this.get(type)
                .api(ChamberApi.get().companyPost())
                .start(this.getCallback(callbacks));
    }

}
