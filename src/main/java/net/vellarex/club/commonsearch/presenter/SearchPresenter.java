package net.vellarex.club.commonsearch.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonsearch.request.AddSearchRecordRequest;
import net.vellarex.club.commonsearch.utils.SearchApi;

/**
 * 描述：搜索相关请求
 */
public class SearchPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * 获取搜索历史记录
     * @param count
     * @param type
     * @param callbacks
     */
    public void getSearchHistory(int count, String type, OnNetWorkCallback... callbacks) {
        get("Get_Search_History").api(SearchApi.get().getSearchHistory(count, type)).start(getCallback(callbacks));
    }

    /**
     * 删除历史记录
     * @param type
     * @param callbacks
     */
    public void deleteSearchHistory(String type, OnNetWorkCallback... callbacks) {
        get("Delete_Search_History").api(SearchApi.get().deleteSearchHistory(type)).start(getCallback(callbacks));
    }

    /**
     * 维护搜索记录
     * @param content
     * @param type
     * @param callbacks
     */
    public void addSearchRecord(String content, String type, OnNetWorkCallback... callbacks) {
        get("Add_Search_Record").api(SearchApi.get().addSearchRecord(new AddSearchRecordRequest(content, Integer.parseInt(type)))).start(getCallback(callbacks));
    }

    /**
     * 删除一条搜索记录
     * @param id
     * @param callbacks
     */
    public void deleteOneSearchRecord(String id,OnNetWorkCallback... callbacks) {
        get("Delete_One_Search_Record").api(SearchApi.get().deleteOneSearchRecord(id)).start(getCallback(callbacks));
    }
}
