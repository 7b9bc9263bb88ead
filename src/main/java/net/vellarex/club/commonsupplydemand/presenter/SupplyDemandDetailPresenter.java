/*
 * Issues the network calls for viewing and managing a single supply-demand item: detail,
 * recommendations, like and collect, reports, chat, close, delete, records, publish, drafts,
 * permission and the publish guide. Each method runs the same three steps. get(...) takes a
 * SupplyDemandApis key, .api(...) attaches the call built by SupplyDemandApi.get() from the
 * arguments, and .start(getCallback(callbacks)) fires it. The presenter keeps no fields of its
 * own, so calls do not depend on one another's order. Results come back only through the callbacks
 * passed in.
 */
package net.vellarex.club.commonsupplydemand.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonsupplydemand.data.SupplyDemandApis;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandChatRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandCloseRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandRecordRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandReleaseRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandReportRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandApi;

/**
 * Two like methods share the Supply_Demand_Like key and the same api call. supplyDemandLike takes
 * a ready LikeAndCollectRequest, while supplyDemandLike2 builds one from dataType, dataId and
 * operatorType in that order. supplyDemandCollect uses its own key and api call.
 * postSupplyDemandRelease and postSupplyDemandDraft take the same SupplyDemandReleaseRequest type
 * but send it under different keys and api calls, so one filled request can either be published or
 * saved as a draft. Every other method has a key of its own in this class.
 */
public class SupplyDemandDetailPresenter extends CommonPresenter<CommonBindInfo> {
    //获取供求详情
    public void getSupplyDemandDetail(String id, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_SupplyDemand_Detail)
                .api(SupplyDemandApi.get().getSupplyDemandDetail(id))
                .start(getCallback(callbacks));
    }

    //获取供求推荐
    public void getSupplyDemandRecommendList(int page, int pageSize, String id, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_SupplyDemand_Recommend_List)
                .api(SupplyDemandApi.get().getSupplyDemandRecommendList(page, pageSize, id))
                .start(getCallback(callbacks));
    }

    //供求点赞,和收藏方法
    @Deprecated
    public void supplyDemandLike(LikeAndCollectRequest likeAndCollectRequest, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Supply_Demand_Like)
                .api(SupplyDemandApi.get().supplyDemandLike(likeAndCollectRequest))
                .start(getCallback(callbacks));
    }

    //供求点赞,和收藏方法
    public void supplyDemandLike2(int dataType, String dataId, int operatorType, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Supply_Demand_Like)
                .api(SupplyDemandApi.get().supplyDemandLike(new LikeAndCollectRequest(dataType, dataId, operatorType)))
                .start(getCallback(callbacks));
    }

    //供求点赞,和收藏方法
    public void supplyDemandCollect(LikeAndCollectRequest likeAndCollectRequest, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Supply_Demand_Collect)
                .api(SupplyDemandApi.get().supplyDemandCollect(likeAndCollectRequest))
                .start(getCallback(callbacks));
    }

    //获取供求举报列表
    public void getSupplyDemandReportList(int page, int pageSize, int type, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Supply_Demand_Report_List)
                .api(SupplyDemandApi.get().getSupplyDemandReportList(page, pageSize, type))
                .start(getCallback(callbacks));
    }

    //发布供求举报接口
    public void postSupplyDemandReport(SupplyDemandReportRequest supplyDemandReportRequest, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Post_Supply_Demand_Report)
                .api(SupplyDemandApi.get().postSupplyDemandReport(supplyDemandReportRequest))
                .start(getCallback(callbacks));
    }

    //发布供求聊天
    public void postSupplyDemandChat(SupplyDemandChatRequest supplyDemandChatRequest, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Post_Supply_Demand_Chat)
                .api(SupplyDemandApi.get().postSupplyDemandChat(supplyDemandChatRequest))
                .start(getCallback(callbacks));
    }

    //关闭供求
    public void postCloseSupplyDemand(SupplyDemandCloseRequest supplyDemandCloseRequest, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Post_Close_Supply_Demand)
                .api(SupplyDemandApi.get().postCloseSupplyDemand(supplyDemandCloseRequest))
                .start(getCallback(callbacks));
    }

    //获取供求记录列表
    public void getSupplyDemandChatList(int page, int pageRows, String id, int manageType, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Supply_Demand_Chat_List)
                .api(SupplyDemandApi.get().getSupplyDemandChatList(page, pageRows, id, manageType))
                .start(getCallback(callbacks));
    }

    //删除供求详情
    public void deleteSupplyDemand(String id, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Post_Delete_Supply_Demand)
                .api(SupplyDemandApi.get().deleteSupplyDemand(id))
                .start(getCallback(callbacks));
    }

    //供求记录：已查看，已收藏，已联系，处理
    public void postSupplyDemandRecord(SupplyDemandRecordRequest supplyDemandRecordRequest, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Post_Supply_Demand_Record)
                .api(SupplyDemandApi.get().postSupplyDemandRecord(supplyDemandRecordRequest))
                .start(getCallback(callbacks));
    }

    //发布供求
    public void postSupplyDemandRelease(SupplyDemandReleaseRequest supplyDemandReleaseRequest, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Post_Supply_Demand_Release)
                .api(SupplyDemandApi.get().postSupplyDemandRelease(supplyDemandReleaseRequest))
                .start(getCallback(callbacks));
    }

    //保存供求草稿
    public void postSupplyDemandDraft(SupplyDemandReleaseRequest supplyDemandReleaseRequest, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Post_Supply_Demand_Draft)
                .api(SupplyDemandApi.get().postSupplyDemandDraft(supplyDemandReleaseRequest))
                .start(getCallback(callbacks));
    }

    //发布是否有权限
    public void getDemandHasPermissionV1(OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Demand_Has_PermissionV1)
                .api(SupplyDemandApi.get().getDemandHasPermissionV1())
                .start(getCallback(callbacks));
    }

    //获取供求草稿
    public void getSupplyDemandDraftDetail(String id, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_SupplyDemand_Draft_Detail)
                .api(SupplyDemandApi.get().getSupplyDemandDraftDetail(id))
                .start(getCallback(callbacks));
    }

    //获取供求草稿列表
    public void getSupplyDemandDraftList(int page, int pageRows, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_SupplyDemand_Draft_List)
                .api(SupplyDemandApi.get().getSupplyDemandDraftList(page, pageRows))
                .start(getCallback(callbacks));
    }

    //删除草稿
    public void deleteSupplyDemandDraft(String id, OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Delete_Supply_Demand_Draft_Detail)
                .api(SupplyDemandApi.get().deleteSupplyDemandDraft(id))
                .start(getCallback(callbacks));
    }

    //供求发布引导弹窗
    public void getSupplyDemandShowGuide(OnNetWorkCallback... callbacks) {
        get(SupplyDemandApis.Get_Supply_Demand_Show_Guide)
                .api(SupplyDemandApi.get().getSupplyDemandShowGuide())
                .start(getCallback(callbacks));
    }

}
