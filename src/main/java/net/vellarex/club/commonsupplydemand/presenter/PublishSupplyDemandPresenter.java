/*
 * Sends the supply-and-demand publish, edit and lookup requests for the publish screen. Each
 * method looks up a request key with get, attaches the matching call from the shared
 * SupplyDemandApi instance, and starts it with the callbacks passed through getCallback. The class
 * holds no state of its own, so the methods can be called in any order. Results reach the caller
 * only through those callbacks.
 */
package net.vellarex.club.commonsupplydemand.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonsupplydemand.bean.PulishSupplyDemandRequestInfo;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandApi;

/**
 * 发布供求信息设置
 */

public class PublishSupplyDemandPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * Uses the same key as pulishEditSupplyDemand, so the key alone does not tell a new post from
     * an edited one; the request body is the whole info object.
     */
    public void pulishSupplyDemand(PulishSupplyDemandRequestInfo info, OnNetWorkCallback... callbacks) {
        get("Pulish_Supply_Demand_Content")
                .api(SupplyDemandApi.get().pulishSupplyDemand(info))
                .start(getCallback(callbacks));
    }

    /**
     * Loads an existing post by demandId so its fields can be shown for editing; demandId goes to
     * the API call as given, with no null or empty check here.
     */
    public void editSupplyDemandDetails(String demandId, OnNetWorkCallback... callbacks) {
        get("Get_Supply_Demand_Edit_Content")
                .api(SupplyDemandApi.get().editSupplyDemandDetails(demandId))
                .start(getCallback(callbacks));
    }

    /**
     * Sends changed content through the edit endpoint rather than the publish one, yet shares the
     * publish key "Pulish_Supply_Demand_Content".
     */
    public void pulishEditSupplyDemand(PulishSupplyDemandRequestInfo info, OnNetWorkCallback... callbacks) {
        get("Pulish_Supply_Demand_Content")
                .api(SupplyDemandApi.get().pulishEditSupplyDemand(info))
                .start(getCallback(callbacks));
    }

    /**
     * 获取分类标签列表
     */
    public void getSupplyDemandLabelList(OnNetWorkCallback... callbacks) {
        get("Get_Supply_Demand_Label_List")
                .api(SupplyDemandApi.get().getSupplyDemandLabelList())
                .start(getCallback(callbacks));
    }

    /**
     * 添加分类标签
     */
    public void postSupplyDemandLabel(String name, OnNetWorkCallback... callbacks) {
        get("Post_Supply_Demand_Label")
                .api(SupplyDemandApi.get().postSupplyDemandLabel(name))
                .start(getCallback(callbacks));
    }

    /**
     * 获取行业标签列表
     */
    public void getSupplyDemandIndustryLabelList(OnNetWorkCallback... callbacks) {
        get("Get_Supply_Demand_Industry_Label_List")
                .api(SupplyDemandApi.get().getSupplyDemandIndustryLabelList())
                .start(getCallback(callbacks));
    }

    /**
     * 获取地区数据列表
     */
    public void getSupplyDemandAreaList(int level, String parentId, OnNetWorkCallback... callbacks) {
        get("Get_Supply_Demand_Area_List")
                .api(SupplyDemandApi.get().getSupplyDemandAreaList(level, parentId))
                .start(getCallback(callbacks));
    }

    /**
     * 获取商会数据列表
     */
    public void getSupplyDemandChamberList(OnNetWorkCallback... callbacks) {
        get("Get_Supply_Demand_Chamber_List")
                .api(SupplyDemandApi.get().getSupplyDemandChamberList())
                .start(getCallback(callbacks));
    }
}
