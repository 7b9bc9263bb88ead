package net.vellarex.club.commonpolicysubsidies.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonpolicysubsidies.reqeust.PolicySubsidiesDeleteIdentityRequest;
import net.vellarex.club.commonpolicysubsidies.reqeust.PolicySubsidiesDetailCollectRequest;
import net.vellarex.club.commonpolicysubsidies.utils.PolicySubsidiesApi;

/**
 * 政策补贴请求
 */
public class PolicySubsidiesPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * 政策大厅列表
     */
    public void queryHall(String province, String city, String area, String industryCode, Integer pageNum, Integer pageSize, OnNetWorkCallback... callbacks) {
        get("QueryHall")
                .api(PolicySubsidiesApi.get().queryHall(province, city, area, industryCode, pageNum, pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * 行业列表
     */
    public void queryIndustry(OnNetWorkCallback... callbacks) {
        get("Query_Industry")
                .api(PolicySubsidiesApi.get().queryIndustry())
                .start(getCallback(callbacks));
    }

    /**
     * 政策详情
     */
    public void policySubsidiesDetail(String id, OnNetWorkCallback... callbacks) {
        get("Policy_Subsidies_Detail")
                .api(PolicySubsidiesApi.get().policySubsidiesDetail(id))
                .start(getCallback(callbacks));
    }

    /**
     * 收藏/取消收藏
     */
    public void policySubsidiesDetailCollect(PolicySubsidiesDetailCollectRequest request, OnNetWorkCallback... callbacks) {
        get("Policy_Subsidies_Detail_Collect")
                .api(PolicySubsidiesApi.get().policySubsidiesDetailCollect(request))
                .start(getCallback(callbacks));
    }

    /**
     * 我的收藏列表
     */
    public void myCollectList(Integer pageNum, Integer pageSize, OnNetWorkCallback... callbacks) {
        get("Query_My_Collect_List")
                .api(PolicySubsidiesApi.get().myCollectList(pageNum, pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * 清空收藏
     */
    public void clearCollect(OnNetWorkCallback... callbacks) {
        get("Clear_Collect")
                .api(PolicySubsidiesApi.get().clearCollect())
                .start(getCallback(callbacks));
    }

    /**
     * 当前企业身份
     */
    public void corporateIdentity(OnNetWorkCallback... callbacks) {
        get("Corporate_Identity")
                .api(PolicySubsidiesApi.get().corporateIdentity())
                .start(getCallback(callbacks));
    }

    /**
     * 企业身份列表
     */
    public void corporateIdentityList(OnNetWorkCallback... callbacks) {
        get("Corporate_Identity_List")
                .api(PolicySubsidiesApi.get().corporateIdentityList())
                .start(getCallback(callbacks));
    }

    /**
     * 保存当前企业身份
     */
    public void saveCorporateIdentity(String id, String type, OnNetWorkCallback... callbacks) {
        get("Save_Corporate_Identity")
                .api(PolicySubsidiesApi.get().saveCorporateIdentity(id, type))
                .start(getCallback(callbacks));
    }

    /**
     * 删除企业身份
     */
    public void deleteCorporateIdentity(PolicySubsidiesDeleteIdentityRequest request, OnNetWorkCallback... callbacks) {
        get("Delete_Corporate_Identity")
                .api(PolicySubsidiesApi.get().deleteCorporateIdentity(request))
                .start(getCallback(callbacks));
    }
}
