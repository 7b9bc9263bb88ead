/*
 * Issues the calls used while composing a supply-demand post: publishing, loading content for
 * editing, labels, industries, areas and chambers. Each method passes a SupplyDemandApis key to
 * get(...), attaches the matching SupplyDemandApi.get() call, and starts it with
 * getCallback(callbacks). No fields are kept, so results reach the caller only through the
 * callbacks.
 */
package net.vellarex.club.commonsupplydemand.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonsupplydemand.bean.PulishSupplyDemandRequestInfo;
import net.vellarex.club.commonsupplydemand.data.SupplyDemandApis;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandApi;

public class SupplyDemandPresenter extends CommonPresenter<CommonBindInfo> {
    /**
     * Sends under Pulish_Supply_Demand_Content, the same key pulishEditSupplyDemand uses. Only the
     * api method differs between the two.
     */
    public void pulishSupplyDemand(PulishSupplyDemandRequestInfo pulishSupplyDemandRequestInfo, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Pulish_Supply_Demand_Content)
                .api(SupplyDemandApi.get().pulishSupplyDemand(pulishSupplyDemandRequestInfo))
                .start(getCallback(callbacks));
    }

    /**
     * Loads rather than changes: it fetches the editable content for the given id under
     * Get_Supply_Demand_Edit_Content.
     */
    public void editSupplyDemandDetails(String supplyDemandId, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Supply_Demand_Edit_Content)
                .api(SupplyDemandApi.get().editSupplyDemandDetails(supplyDemandId))
                .start(getCallback(callbacks));
    }

    public void pulishEditSupplyDemand(PulishSupplyDemandRequestInfo pulishSupplyDemandRequestInfo, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Pulish_Supply_Demand_Content)
                .api(SupplyDemandApi.get().pulishEditSupplyDemand(pulishSupplyDemandRequestInfo))
                .start(getCallback(callbacks));
    }

    public void getSupplyDemandLabelList(OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Supply_Demand_Label_List)
                .api(SupplyDemandApi.get().getSupplyDemandLabelList())
                .start(getCallback(callbacks));
    }

    /**
     * Sends a single label name string to create a label. The list call above takes no arguments.
     */
    public void postSupplyDemandLabel(String supplyDemandLabelName, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Post_Supply_Demand_Label)
                .api(SupplyDemandApi.get().postSupplyDemandLabel(supplyDemandLabelName))
                .start(getCallback(callbacks));
    }

    public void getSupplyDemandIndustryLabelList(OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Supply_Demand_Industry_Label_List)
                .api(SupplyDemandApi.get().getSupplyDemandIndustryLabelList())
                .start(getCallback(callbacks));
    }

    /**
     * Uses the same industry-label key as getSupplyDemandIndustryLabelList, with a different api
     * call.
     */
    public void getSupplyDemandIndustryList(OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Supply_Demand_Industry_Label_List)
                .api(SupplyDemandApi.get().getSupplyDemandIndustryList())
                .start(getCallback(callbacks));
    }

    /**
     * Passes regionLevel and parentId in that order. Fetching a lower level needs the parent id
     * returned by the level above.
     */
    public void getSupplyDemandAreaList(int regionLevel,String parentId, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Supply_Demand_Area_List)
                .api(SupplyDemandApi.get().getSupplyDemandAreaList(regionLevel,parentId))
                .start(getCallback(callbacks));
    }

    public void getSupplyDemandChamberList(OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Supply_Demand_Chamber_List)
                .api(SupplyDemandApi.get().getSupplyDemandChamberList())
                .start(getCallback(callbacks));
    }

}
