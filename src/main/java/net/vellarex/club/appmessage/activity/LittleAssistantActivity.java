/*
 * Shows the assistant's message list, one page of 10 at a time, in a pull-to-refresh list.
 * initData and the refresh listener request a page from MessagePresenter with the current page
 * number. onBind then receives the "Get_LittleAssistant_List" reply and closes the refresh or
 * load-more gesture. It replaces the items on page 1, appends them on later pages, and advances
 * mPage. The layout maps each LittleAssistantListInfo item type to its own row view, including a
 * trailing "no more" row.
 */
package net.vellarex.club.appmessage.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.widget.MessageAddIdentityView;
import net.vellarex.club.appmessage.widget.MessageLittleAssistantView;
import net.vellarex.club.appmessage.widget.MessageSystemView;
import net.vellarex.club.commonmessage.bean.LittleAssistantInfo;
import net.vellarex.club.commonmessage.bean.LittleAssistantListInfo;
import net.vellarex.club.commonmessage.presenter.MessagePresenter;
import net.vellarex.club.commonwidget.NoLoadMoreView;

/**
 * 小助手
 */
public class LittleAssistantActivity extends BaseActivity<CommonHolder> {
    /**当前页页码，页面初始化默认加载第一页*/
    private int mPage = 1;
    /**每页10条数据*/
    private int mPageSize = 10;
    /**
     * Returns a layout resource id rather than an inflated view.
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.message_activity_little_assistant;
    }

    @Override
    public void initLayout() {
        // The vertical list and the adapter must be wired before any reply reaches onBind, which
        // calls setItems or addItems on the same adapter.
        $(R.id.rv).linearManager(true)
        .adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout(MessageLittleAssistantView.class, LittleAssistantListInfo.Normal_Type)
                .layout(MessageAddIdentityView.class, LittleAssistantListInfo.Add_Identity_Type)
                .layout(MessageSystemView.class, LittleAssistantListInfo.System_Type)//系统通知
                .layout(NoLoadMoreView.class, LittleAssistantListInfo.No_More);
    }

    @Override
    public void initEvent() {
        // Pull-down gestures go to mRefreshListener's onRefresh and pull-up gestures go to its
        // onLoadMore.
        $(R.id.arl_root).listener(mRefreshListener);
    }

    @Override
    public void initData() {
        // First request, with mPage still 1, so the reply replaces the list.
        $(MessagePresenter.class).getLittleAssistantListInfo(-1,mPage,mPageSize,-1);
        $(CommonHolderView.class).show(1);
    }

    @Override
    public boolean onBind(String event, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // Only this event is handled here, and only on success. A failed reply leaves mPage
        // unchanged, so the next load-more asks for the same page again.
        if (event.equals("Get_LittleAssistant_List")) {
            if(isSuccess) {
                $(CommonHolderView.class).show(3);
                LittleAssistantInfo info = (LittleAssistantInfo) data;
                // Only the first page ends a pull-down refresh. It also switches the holder to
                // state 2 when that page has a null or empty list.
                if (mPage == 1) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                    if (info.getList() == null || info.getList().size() == 0) {
                        $(CommonHolderView.class).show(2);
                    }
                }
                // A null list is replaced by an empty one so that the "no more" marker can still
                // be appended below.
                List<LittleAssistantListInfo> list = info.getList() == null ? new ArrayList<>() : info.getList();
                // The size check counts the raw page before getList filters it. For example, 7
                // entries is fewer than 10, so a No_More item is added and load-more is disabled.
                if (list.size() < mPageSize) {
                    LittleAssistantListInfo noMoreInfo = new LittleAssistantListInfo();
                    noMoreInfo.setItemType(LittleAssistantListInfo.No_More);
                    list.add(noMoreInfo);
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                }
                if (mPage == 1) {
                    $(CommonAdapter.class).setItems(getList(list));
                } else {
                    $(CommonAdapter.class).addItems(getList(list));
                }
                // Points at the next page only after a successful reply. Page 1 succeeding sets
                // mPage to 2, which the next onLoadMore then requests.
                mPage ++;
            }
        }
        return super.onBind(event, sender, bindInfo, data, extra, isSuccess);
    }

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean enable) {
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting to 1 makes the reply take the setItems path and finish the refresh.
            mPage = 1;
            $(MessagePresenter.class).getLittleAssistantListInfo(-1,mPage,mPageSize,-1);
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Reuses mPage as already advanced by the last successful reply.
            $(MessagePresenter.class).getLittleAssistantListInfo(-1,mPage,mPageSize,-1);
        }
    };

    /**
     * Builds a new list holding only entries whose getType() is 1, 2, 3 or 5. Every other entry is
     * dropped, and the input list is left unmodified.
     */
    private List<LittleAssistantListInfo> getList(List<LittleAssistantListInfo> datas){
        List<LittleAssistantListInfo> items = new ArrayList<>();
        for (LittleAssistantListInfo data : datas){
            if(data.getType() == 1
                    || data.getType() == 2
                    || data.getType() == 3
                    || data.getType() == 5){
                items.add(data);
            }
        }
        return items;
    }
}
