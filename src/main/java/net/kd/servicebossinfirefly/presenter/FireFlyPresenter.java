/*
 * Issues the feed and detail requests for this feature. Each public method follows the same chain:
 * get with a FireFlyApis key, api with the Flowable built from FireFlyApi.get(), then start with
 * getCallback applied to the caller's callbacks. Callers receive results through those
 * OnNetWorkCallback instances, not through return values. The channel-data call also sets a
 * loadNext flag on the same keyed object before starting. The recommendation query fixes its limit
 * and platform source from FireFlyDetailInfo constants.
 */
package net.kd.servicebossinfirefly.presenter;

import java.util.Map;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.modelbossinfirefly.FireFlyDetailInfo;
import net.kd.servicebossinfirefly.data.FireFlyApis;
import net.kd.servicebossinfirefly.util.FireFlyApi;

/**
 * Binds to CommonBindInfo; the keyed request state behind get comes from CommonPresenter.
 */
public class FireFlyPresenter extends CommonPresenter<CommonBindInfo> {
    public FireFlyPresenter() {
    }

    /**
     * 资讯详情 Get_Detail_By_Id
     *
     * @param contentId
     * @param callbacks
     */
    public void getDetailById(String contentId, OnNetWorkCallback... callbacks) {
        get(FireFlyApis.Get_Detail_By_Id).api(FireFlyApi.get().getDetailById(contentId)).start(getCallback(callbacks));
    }

    /**
     * 获取频道列表 Get_Content_Channel_Show
     *
     * @param source
     * @param type
     * @param callbacks
     */
    public void getContentChannelShow(int source, int type, OnNetWorkCallback... callbacks) {
        get(FireFlyApis.Get_Content_Channel_Show).api(FireFlyApi.get().getContentChannelShow(source, type)).start(getCallback(callbacks));
    }

    /**
     * 查询频道分类下资讯 Get_Channel_Data_Map
     *
     * @param request
     * @param callbacks
     */
    public void getChannelDataMap(boolean isLoadNext, Map<String, String> request, OnNetWorkCallback... callbacks) {
        get(FireFlyApis.Get_Channel_Data_Map).loadNext(isLoadNext).api(FireFlyApi.get().getChannelDataMap(request)).start(getCallback(callbacks));
        // Logs the page held under the same key right after start is called, using this presenter
        // as the log tag.
        LogUtils.d(this, get(FireFlyApis.Get_Channel_Data_Map).page());
    }

    /**
     * 文章推荐页 Get_Recommend_Data
     */
    public void getRecommendData(int type, OnNetWorkCallback... callbacks) {
        get(FireFlyApis.Get_Recommend_Data).api(FireFlyApi.get().getRecommendData(type)).start(getCallback(callbacks));
    }

    /**
     * 推荐  Query_Recommend_By_Article_Detail
     *
     * @param id
     * @param callbacks
     */
    public void queryRecommendByArticleDetail(String id, OnNetWorkCallback... callbacks) {
        get(FireFlyApis.Query_Recommend_By_Article_Detail).api(FireFlyApi.get().queryRecommendByArticleDetail(id, FireFlyDetailInfo.Recommend_Limit, FireFlyDetailInfo.Platform_Source)).start(getCallback(callbacks));
    }

    /**
     * 获取资讯详情  Get_Content_Detail
     */
    public void getContentDetail(long id, OnNetWorkCallback... callbacks){
        get(FireFlyApis.Get_Content_Detail).api(FireFlyApi.get().getContentDetail(id)).start(getCallback(callbacks));
    }
}
