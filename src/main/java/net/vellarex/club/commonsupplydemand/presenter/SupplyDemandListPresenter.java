/*
 * Issues the list, count, search, label-popup and card-matching calls for supply-demand data.
 * Every method follows one chain: get(...) with a SupplyDemandApis key, .api(...) with a call from
 * SupplyDemandApi.get(), then .start(getCallback(callbacks)). The class holds no fields, so each
 * call stands alone and its result arrives only through the given callbacks. Paging is passed
 * straight through as page and pageSize (pageNum in myDemandOfFollowTab); no bounds are checked
 * here.
 */
package net.vellarex.club.commonsupplydemand.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonsupplydemand.data.SupplyDemandApis;
import net.vellarex.club.commonsupplydemand.request.SaveLabelsRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandByUserRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandListRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandTypeListRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandApi;

/**
 * The two getSupplyDemandList overloads differ only by request type. A SupplyDemandListRequest
 * goes out under Get_SupplyDemand_List, and a SupplyDemandRequest under Post_Supply_Demand_List.
 * getSupplyDemandListByQueryGroup also takes a SupplyDemandListRequest but uses
 * Get_Supply_Demand_List, a different key that differs by one underscore. Callers listening for
 * results must pick the key matching the method they called.
 */
public class SupplyDemandListPresenter extends CommonPresenter<CommonBindInfo> {
    //供求列表
    public void getSupplyDemandList(SupplyDemandListRequest supplyDemandListRequest, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_SupplyDemand_List)
                .api(SupplyDemandApi.get().getSupplyDemandList(supplyDemandListRequest))
                .start(getCallback(callbacks));
    }

    //供求列表
    public void getSupplyDemandList(SupplyDemandRequest supplyDemandRequest, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Post_Supply_Demand_List)
                .api(SupplyDemandApi.get().getSupplyDemandList(supplyDemandRequest))
                .start(getCallback(callbacks));
    }

    //获取供求数量
    public void getSupplyDemandCount(OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Supply_Demand_Count)
                .api(SupplyDemandApi.get().getSupplyDemandCount())
                .start(getCallback(callbacks));

    }

    //商会供求列表
    public void getSupplyDemandListByQueryGroup(SupplyDemandListRequest supplyDemandListRequest, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Supply_Demand_List)
                .api(SupplyDemandApi.get().getSupplyDemandListByQueryGroup(supplyDemandListRequest))
                .start(getCallback(callbacks));

    }


    //用户需求列表
    public void getSupplyDemandTypeList(SupplyDemandTypeListRequest supplyDemandRequest, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_SupplyDemand_Type_List)
                .api(SupplyDemandApi.get().getSupplyDemandTypeList(supplyDemandRequest))
                .start(getCallback(callbacks));
    }

    /**
     * Reads the public fields page, pageSize and userId from the request and passes them as
     * separate arguments rather than passing the object. The request must therefore be non-null,
     * or a NullPointerException is thrown before any call is built.
     */
    public void getSupplyDemandByUserList(SupplyDemandByUserRequest request, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_SupplyDemand_ByUser_List)
                .api(SupplyDemandApi.get().getSupplyDemandByUserList(request.page, request.pageSize, request.userId))
                .start(getCallback(callbacks));
    }
    //首页供求列表
    public void getHomeHotSupplyDemandList(String ckey, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Home_Hot_SupplyDemand_List)
                .api(SupplyDemandApi.get().getHomeHotSupplyDemandList(ckey, page, pageSize))
                .start(getCallback(callbacks));
    }

    //首页供求标签弹窗
    public void getGetNeedLabelPopUps(OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Need_labelPopUps)
                .api(SupplyDemandApi.get().getGetNeedLabelPopUps())
                .start(getCallback(callbacks));
    }
    //关闭标签弹窗
    public void postCloseLabelPopUps(OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Post_Close_LabelPopUps)
                .api(SupplyDemandApi.get().postCloseLabelPopUps())
                .start(getCallback(callbacks));
    }

    /**
     * Sends the given SaveLabelsRequest under Post_Save_Labels. It is one of three label-popup
     * calls here, alongside getGetNeedLabelPopUps and postCloseLabelPopUps, and none of them reads
     * state left by another.
     */
    public void postSaveLabels(SaveLabelsRequest request, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Post_Save_Labels)
                .api(SupplyDemandApi.get().postSaveLabels(request))
                .start(getCallback(callbacks));
    }
    //点亮供求
    public void myDemandOfFollowTab(int pageNum,int pageSize, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Demand_Of_Follow)
                .api(SupplyDemandApi.get().myDemandOfFollowTab(pageNum,pageSize))
                .start(getCallback(callbacks));
    }

    //首页ChamberHotSupplyDemand列表
    public void getChamberHomeHotSupplyDemandList(String chamberId, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Chamber_Home_Hot_Supply_Demand_List)
                .api(SupplyDemandApi.get().getChamberHomeHotSupplyDemandList(chamberId, page, pageSize))
                .start(getCallback(callbacks));

    }

    //首页ChamberHotSupplyDemandMatch列表
    public void getChamberHomeSupplyDemandMatchList(String chamberId, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Chamber_Home_Supply_Demand_Match_List)
                .api(SupplyDemandApi.get().getChamberHomeSupplyDemandMatchList(chamberId, page, pageSize))
                .start(getCallback(callbacks));

    }

    //搜索供求
    public void searchDemand(int page, int pageSize, String searchKeyWord, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Search_Demand)
                .api(SupplyDemandApi.get().searchDemand(page, pageSize, searchKeyWord))
                .start(getCallback(callbacks));
    }
    //我的供求的数量
    public void getMyDemandNum(int type, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Supply_Demand_State)
                .api(SupplyDemandApi.get().getMyDemandNum(type))
                .start(getCallback(callbacks));
    }
    //卡片供求列表
    public void getCardSupplyDemandSelectList(int page, int pageSize,String targetPersonnId,int targetPersonnType, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Card_Supply_Demand_Select_List)
                .api(SupplyDemandApi.get().getCardSelectSupplyDemandList(page,pageSize,targetPersonnId,targetPersonnType))
                .start(getCallback(callbacks));
    }  //卡片供求匹配
    /**
     * Takes only a card id, unlike getCardSupplyDemandSelectList just above, which pages by page
     * and pageSize and filters by target person id and type.
     */
    public void getCardSupplyDemandList(String cardId, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Card_Supply_Demand_List)
                .api(SupplyDemandApi.get().getCardSupplyDemandList(cardId))
                .start(getCallback(callbacks));
    }

    //获取供求搜索分页列表
    public void getSearchSupplyDemandList(String searchKeyWord, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Search_Supply_Demand_List)
                .api(SupplyDemandApi.get().getSearchSupplyDemandList(searchKeyWord, page, pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * Takes no arguments and sends under Get_Supply_User_Label_List, so the api call alone decides
     * whose labels are returned.
     */
    public void getUserIndustryLabelList(OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Supply_User_Label_List)
                .api(SupplyDemandApi.get().getUserIndustryLabelList())
                .start(getCallback(callbacks));
    }

    /**
     * Passes userId unchanged to the api call under Get_User_Enterprise_Identity_List.
     */
    public void getUserEnterpriseIdentityList(String userId, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_User_Enterprise_Identity_List)
                .api(SupplyDemandApi.get().getUserEnterpriseIdentityList(userId))
                .start(getCallback(callbacks));
    }

}
