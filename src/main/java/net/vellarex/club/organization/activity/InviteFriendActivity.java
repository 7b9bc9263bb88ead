/*
 * Shows the user's invite list with pull-to-refresh and load-more paging. initData and both
 * gesture listeners ask ContactsPresenter for a page. The reply comes back through onBind, which
 * empties the list on page 1 and passes the data to setListData. setListData stops the refresh
 * animations, then shows either an empty state or the rows, and moves to the next page only after
 * rows arrive. The page field is shared by the listeners, onBind and setListData, so its value
 * decides whether a reply replaces the list or extends it.
 */
package net.vellarex.club.organization.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonorganization.bean.InviteFriendListInfo;
import net.vellarex.club.commonorganization.presenter.ContactsPresenter;
import net.vellarex.club.organization.R;
import net.vellarex.club.organization.widget.InviteFriendListView;
import net.vellarex.club.organization.widget.TitleView;

/**
 * 邀请朋友
 */
public class InviteFriendActivity extends BaseActivity<CommonHolder> implements View.OnClickListener {

    //region 定义
    private int page = 1;
    /**
     * setListData turns off load-more when a reply holds fewer than 10 rows.
     */
    private int pageSize = 10;
    //endregion

    //region 初始化
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.organization_activity_invite_friend;
    }

    @Override
    public void initLayout() {
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true);
        // Items with layout type 0 are drawn by TitleView, and type 1 by InviteFriendListView.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout(TitleView.class, 0)
                .layout(InviteFriendListView.class, 1);
        f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.organization_my_invite));
    }

    @Override
    public void initData() {
        // The holder stays in state 1 until the first reply switches it to state 2 (empty) or 3
        // (rows).
        $(CommonHolderView.class).show(1);
        $(ContactsPresenter.class).getMyInviteList(page, pageSize);
    }

    @Override
    public void initEvent() {
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshListener(refreshListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(loadMoreListener);
    }
    //endregion

    //region 界面回调

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        // tv_operate is the button on the empty page that setListData wires to this listener;
        // tapping it closes the activity.
        if (R.id.tv_operate == viewId) {
            finish();
        }
    }

    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> bindInfo, Object responseBody, Object extra, boolean success) {
        // Only responses with success set update the list. Clearing on page 1 before setListData
        // means the same data is not shown twice; other responses go to the superclass.
        if (success && tag.equals("Get_My_Invite_List")) {
            InviteFriendListInfo responseInviteList = (InviteFriendListInfo) responseBody;
            if (page == 1) {
                $(CommonAdapter.class).getItems().clear();
            }
            setListData(responseInviteList);
        }
        return super.onBind(tag, request, bindInfo, responseBody, extra, success);
    }
    //endregion

    //region 下拉刷新，上拉加载
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resetting page to 1 makes onBind clear the current rows before the fresh page is
            // added.
            page = 1;
            $(ContactsPresenter.class).getMyInviteList(page, pageSize);
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // No increment happens here, because setListData already advanced page after the last
            // page that had rows.
            $(ContactsPresenter.class).getMyInviteList(page, pageSize);
        }
    };
    //endregion

    //region 列表数据
    private void setListData(InviteFriendListInfo bean) {
        // Both finish calls run, so whichever gesture started the request stops its animation.
        f(R.id.arl_root, AppRefreshLayout.class).setRefreshFinishText(ResUtils.getString(R.string.common_refresh_success));
        f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
        if (bean == null || bean.list == null || bean.list.size() == 0) {
            //没数据
            if (page == 1) {
                //空页面
                $(CommonHolderView.class).show(2)
                        .$(2, R.id.tv_tip)
                        .text(ResUtils.getString(R.string.organization_invite_empty_tip));
                $(CommonHolderView.class).show(2)
                        .$(2, R.id.iv_load)
                        .image(R.drawable.common_bg_data_empty);
                $(CommonHolderView.class).show(2)
                        .$(2, R.id.tv_operate)
                        .visible(true)
                        .text(ResUtils.getString(R.string.organization_go_invite))
                        .listener(this);
            } else {
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
            }
            return;
        }

        // A short page is treated as the last one.
        if (bean.list.size() < 10) {
            //设置为无更多数据
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        }

        //添加到列表
        $(CommonHolderView.class).show(3);//有数据
        // Each entry is added as a type-0 title followed by the rows of its nested list. For
        // example, entries with 3 and 1 nested rows become 6 adapter items.
        ArrayList list = new ArrayList<>();
        for (int j = 0; j < bean.list.size(); j++) {
            bean.list.get(j).layout_type = 0;
            list.add(bean.list.get(j));
            list.addAll(bean.list.get(j).list);
        }
        $(CommonAdapter.class).addItems(list);
        // page only moves on after a reply with rows, so an empty or failed load asks for the same
        // page again.
        page++;//添加了数据才增加页数
    }
    //endregion

}
