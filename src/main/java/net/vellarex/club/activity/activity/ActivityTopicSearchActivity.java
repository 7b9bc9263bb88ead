/*
 * Lists activity topics that match a search keyword, one page at a time, and opens a topic's
 * special detail page after login. The inherited search flow calls getList with the current
 * keyword and page. The list reply comes back through onBind under Get_Activity_Topic_List: a
 * first page replaces the adapter's items and later pages are added after them. Tapping a row runs
 * the login check first, and navigation happens only from the login callback.
 */
package net.vellarex.club.activity.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.servicelogin.listener.OnLoginCallback;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityTopicView;
import net.vellarex.club.commonactivity.bean.ActivityTopicInfo;
import net.vellarex.club.commonactivity.key.ActivityKey;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonscommon.bean.CommonActivityTopicInfo;
import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.commonysh.activity.CommonSearchActivity;
import net.vellarex.club.commonysh.utils.LoginUtils;

/**
 * 活动专题搜索页
 */
public class ActivityTopicSearchActivity extends CommonSearchActivity {

    @Override public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.activity_activity_topic_search;
    }

    @Override protected Object getSearchHint() {
        return R.string.activity_topic_search_hint;
    }

    @Override public void initAdapterLayout() {
        $(CommonAdapter.class)
                .layout(ActivityTopicView.class);
    }

    @Override public String getSearchHistoryKey() {
        // Entered keywords are kept under this key, so topic searches keep a history apart from
        // any search page that uses a different key.
        return ActivityKey.Activity_Topic_Search_History;
    }

    @Override public void getList() {
        // The three leading arguments are passed as null, so only the keyword and the paging
        // fields shape the request; the reply is handled in onBind.
        $(ActivityPresenter.class).getActivityTopicList(null, null, null, mKeyword, mCurrentPage, mPageSize);
    }

    @Override
    public void onClickItemView(final int position, final Object itemData, final int viewType, final View itemView, final Object adapter, final View listView) {
        if (itemData instanceof CommonActivityTopicInfo) {
            final String id = ((CommonActivityTopicInfo) itemData).getYshSpecialId();
            // A row without a special id is ignored, since the detail page is opened by that id.
            if (TextUtils.isEmpty(id)) return;
            // Navigation waits for the login callback; the id is captured as a final local so the
            // callback can still use it later.
            LoginUtils.goLoginPage(this, new OnLoginCallback() {
                @Override public void onSuccess(boolean isLogined) {
                    SDEPRouteUtil.goSDEPSpecialDetailActivity(ActivityTopicSearchActivity.this, id);
                }
            });
        }
    }

    @Override public boolean onBind(String action, Object requestData, NetWorkBindInfo<?> bindInfo, Object info, Object response, final boolean success) {
        if ("Get_Activity_Topic_List".equals(action)) {
            if (info instanceof ActivityTopicInfo) {
                $(CommonHolderView.class).show(3);
                ActivityTopicInfo activityInfo = (ActivityTopicInfo) info;
                mTotalPages = activityInfo.getTotalPages();
                List<CommonActivityTopicInfo> topicList = activityInfo.getList();
                // A null list is treated as empty so the paging checks below still run.
                if (null == topicList) topicList = new ArrayList<>();
                boolean isFirstPage = mCurrentPage == 1;
                // Fewer items than a full page means the last page has been reached. With a page
                // size of 10, a reply of 7 items sets the no-more status, while 10 items leaves
                // loading more open.
                boolean isShowWithoutMoreStatus = topicList.size() < mPageSize;
                $(CommonAdapter.class).putItems(isFirstPage, topicList);
                f(R.id.arl, RefreshLayout2.class).finish(isFirstPage, true, isShowWithoutMoreStatus);
            }
            // This check also runs when info is not an ActivityTopicInfo, so a failed first load
            // with nothing in the adapter ends in holder state 2, which gets the empty-list icon
            // and the no-data text.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_list_empty);
                $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_data);
            }
        }
        return super.onBind(action, requestData, bindInfo, info, response, success);
    }
}
