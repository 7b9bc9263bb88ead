/*
 * Issues social-organization directory, join and audit lists, clue creation, and organization-map
 * requests for a presenter. Each method fetches a CommonBindInfo with get, attaches the matching
 * ChamberApi.get() call through api, and starts it with getCallback(callbacks). The class has no
 * fields, and arguments pass straight into ChamberApi without validation. The get key is a
 * literal, a ChamberApis constant, or, in getSocialOrgPersonnelSearch, the caller's type string.
 */
package net.vellarex.commonchamber.presenter;

import java.util.List;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.request.AddRuleRequest;
import net.vellarex.commonchamber.utils.ChamberApi;

/**
 * Overloads share names but not always targets. getPendingChamberPerson with flow_id uses key
 * "Get_Pending_Chamber_Person" and ChamberApi.getPendingChamberPerson. The no-argument
 * getPendingChamberPerson uses "My_Passable_Chamber_List" and myPassableChamberList, so choosing
 * an overload chooses a different request. Both getOrganizationMapList overloads use the
 * Get_Organization_Map_List key, one with no arguments and one with longitude, latitude and label.
 * In getSocialOrgPersonnelSearch, type only selects the get key and is not sent to ChamberApi.
 * addClue wraps its six strings into a new AddRuleRequest in parameter order.
 */
public class ChamberSocialOrganizationDirectoryPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * 我管理的会所-进会列表
     */
    public void getSocialOrgJoinListList(String chamberId, int page,
                                         int pageSize,
                                         OnNetWorkCallback... callbacks) {
        get("Get_My_Join_Social_Organization_Directory_List")
                .api(ChamberApi.get().getSocialOrgJoinListList(
                        chamberId, page, pageSize
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 我管理的会所-进会审核列表
     */
    public void getSocialOrgJoinListAuditedList(String chamberId, int page,
                                         int pageSize,
                                         OnNetWorkCallback... callbacks) {
        get("Get_Social_Org_Join_List_Audited_List")
                .api(ChamberApi.get().getSocialOrgJoinListAuditedList(
                        chamberId, page, pageSize
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 社会组织名录列表
     */
    public void getSocialOrganizationDirectoryList(String organizationName,
                                                   Integer socialOrganizationId,Integer show_types,Integer tag_id,
                                                   List<String> industryIdList, int page,
                                                   int pageSize,
                                                   OnNetWorkCallback... callbacks) {
        get(ChamberApis.Get_Social_Organization_Directory_List)
                .api(ChamberApi.get().getSocialOrganizationDirectoryList(
                        organizationName, socialOrganizationId,show_types,tag_id,industryIdList, page, pageSize
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 社会组织-人脉搜索查询列表-跑酷人
     */
    public void getSocialOrgPersonnelSearch(String type,String keyword, int page,
                                            int pageSize,
                                            OnNetWorkCallback... callbacks) {
        get(type)
                .api(ChamberApi.get().getSocialOrgPersonnelSearch(
                        keyword, page, pageSize
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 社会组织名录推荐机构
     */
    public void recommendedOrganizationDirectory(OnNetWorkCallback... callbacks) {
        get("Recommended_Organiztion_Directory")
                .api(ChamberApi.get().recommendedOrganizationDirectory(
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 添加一个新线索
     */
    public void addClue(String clueName,String phone,String company,String position,String intention,String remark, OnNetWorkCallback... callbacks) {
        get("Add_Clue")
                .api(ChamberApi.get().addClue(
                      new AddRuleRequest(clueName,phone,company,position,intention,remark)
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 社会组织-首页
     */
    public void getSocialOrganizationDirectoryHome(String chamberId,OnNetWorkCallback... callbacks) {
        get("Get_Social_Organization_Directory_Home")
                .api(ChamberApi.get().getSocialOrganizationDirectoryHome(
                        chamberId
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 获取待审批人员
     */
    public void getPendingChamberPerson(String flow_id,OnNetWorkCallback... callbacks) {
        get("Get_Pending_Chamber_Person")
                .api(ChamberApi.get().getPendingChamberPerson(
                        flow_id
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 可审核的会所列表
     */
    public void getPendingChamberPerson(OnNetWorkCallback... callbacks) {
        get("My_Passable_Chamber_List")
                .api(ChamberApi.get().myPassableChamberList(

                ))
                .start(getCallback(callbacks));
    }

    /**
     * 机构地图列表
     */
    public void getOrganizationMapList(OnNetWorkCallback... callbacks) {
        get(ChamberApis.Get_Organization_Map_List)
                .api(ChamberApi.get().getOrganizationMapList(

                ))
                .start(getCallback(callbacks));
    }

    /**
     * 按位置和标签获取机构地图列表
     */
    public void getOrganizationMapList(double longitude,double latitude , String label, OnNetWorkCallback... callbacks) {
        get(ChamberApis.Get_Organization_Map_List)
                .api(ChamberApi.get().getOrganizationMapList(
                        longitude,latitude,label
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 机构地图会长列表
     */
    public void getChamberPresidentList(String organizationId ,OnNetWorkCallback... callbacks) {
        get(ChamberApis.Get_Chamber_President_List)
                .api(ChamberApi.get().getChamberPresidentList(
                        organizationId
                ))
                .start(getCallback(callbacks));
    }

    /**
     * 机构地图搜索列表
     */
    public void getChamberOrganizationMapSearchList(String organizationId ,int page,int pageSize,OnNetWorkCallback... callbacks) {
        get(ChamberApis.Get_Organization_Map_Search_List)
                .api(ChamberApi.get().getOrganizationMapSearchList(
                        organizationId,page,pageSize
                ))
                .start(getCallback(callbacks));
    }
}
