/*
 * Shows the user's followed topics as a list that supports pull-to-refresh and load-more, and
 * opens a topic's detail screen when a row is tapped. initData registers the presenter request
 * under the tag "Get_Topic_My_Follow" and binds its results to the shared CommonAdapter, the
 * refresh layout and the holder view; it then starts the first load. Every request goes through
 * mRefreshListener, which stores its refresh flag in mReload. When the response arrives, onBind
 * reads that flag to choose between the list, the empty state and ending load-more.
 */
package net.vellarex.club.topic.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commontopic.bean.TopicMyManagerInfo;
import net.vellarex.club.commontopic.presenter.TopicPresenter;
import net.vellarex.club.commontopic.utils.TopicRouteUtil;
import net.vellarex.club.topic.R;
import net.vellarex.club.topic.widget.TopicMyTopicManagerView;

public class TopicMyFollowFragment extends BaseFragment<CommonHolder> {
    private TopicMyManagerInfo mItemInfo;
    /**
     * Holds the refresh flag of the latest request. onBind reads it to tell a first page from a
     * later one.
     */
    private boolean mReload;

    // ----初始化刷新监听
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean refresh) {
            mReload = refresh;
            $(TopicPresenter.class).getTopicMyFollow(refresh);
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.topic_fragment_my_manager;
    }

    @Override
    public void initLayout() {
        $(R.id.arl_root).enableRefresh(true).enableLoadMore(true).loadState(true);
        $(R.id.rv).listener(this).linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(TopicMyTopicManagerView.class);
        // Holder state 1 stays visible until the first response arrives. onBind later switches to
        // state 3 when there are records, or to state 2, the empty view.
        updateLoading(1);

    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        // Gestures on the refresh layout reach the presenter through mRefreshListener, which
        // stores mReload before each request.
        $(R.id.arl_root).listener(mRefreshListener);
    }

    @Override
    public void initData() {
        // The tag given here must match the case label in onBind, or responses for this list are
        // only handled by the base class.
        $(TopicPresenter.class)
                .get("Get_Topic_My_Follow").bind(CommonAdapter.class)
                .refresh(R.id.arl_root).holder(CommonHolderView.class)
                .setNeedRetry(true);
        // Called directly with true, so the first page counts as a reload. An empty first result
        // therefore shows the empty view instead of ending load-more.
        mRefreshListener.refresh(true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        // Only TopicMyManagerInfo rows open the detail screen. The numeric id is converted with
        // String.valueOf for the route.
        if (any instanceof TopicMyManagerInfo) {
            mItemInfo = (TopicMyManagerInfo) any;
            TopicRouteUtil.goTopicDetailsActivity(getActivity(), String.valueOf(mItemInfo.getId()));
        }
    }

    @Override
    public void onClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, any, viewType, itemView, adapter, listView);

    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data,
                          Object extra, boolean success) {
        LogUtils.d("onBind type", "  " + tag);
        switch (tag) {
            case "Get_Topic_My_Follow":
                if (success) {
                    // Assumes data is a PageDataListInfo whenever the request succeeds.
                    List<TopicMyManagerInfo> list = ((PageDataListInfo) data).getRecords();
                    // Example: a reload that returns 5 records shows state 3, and a reload that
                    // returns 0 records shows the empty view. A later page that has records
                    // changes nothing here.
                    if (mReload) {
                        if (list.size() > 0) {
                            updateLoading(3);
                        } else {
                            setEmpty();
                        }
                    }
                    // A later page with 0 records tells the refresh layout that no more data
                    // exists. An empty reload is left to the empty view above.
                    if (list.size() == 0 && !mReload) {
                        f(R.id.arl_root, AppRefreshLayout.class)
                                .finishLoadMoreWithNoMoreData();
                    }
                }
                break;
        }

        // The base class also receives every response, including failed ones, which skip the block
        // above.
        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

    public void updateLoading(int showType) {
        $(CommonHolderView.class).show(showType);
    }

    private void setEmpty() {
        // Switches to holder state 2 first, then sets that state's icon and tip text, so the empty
        // view always shows the same image and message.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_content_yet);
    }
}
