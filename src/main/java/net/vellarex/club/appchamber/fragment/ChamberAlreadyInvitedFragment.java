/*
 * Shows a paged list of invitations fetched through ChamberPresenter.inviteList, with
 * pull-to-refresh off and load-more on. initData asks for page 1 with 10 rows, and each load-more
 * repeats the request for mPage. onBind, under Invite_List, appends the rows, then advances the
 * page after a full page or turns load-more off after a short one. setEmpty switches the holder
 * view between its empty layout and the list. The search view opens the invite search screen with
 * true as its mode flag.
 */
package net.vellarex.club.appchamber.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberAlreadyInvitedItemView;
import net.vellarex.commonchamber.bean.ChamberInviteListInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 商会模块-我的邀约-被邀请的
 */
public class ChamberAlreadyInvitedFragment extends BaseFragment<CommonHolder> {

    /**
     * Page to request next. It starts at 1 and moves up by one only when a response fills a whole
     * page.
     */
    private Integer mPage = 1;
    private Integer mPageSize = 10;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_fragment_alread_invited;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_list).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ChamberAlreadyInvitedItemView.class);

        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);

        // State 1 stays until the first Invite_List response calls setEmpty.
        $(CommonHolderView.class).show(1);
    }

    @Override
    public void initData() {
        $(ChamberPresenter.class).inviteList("", mPage, mPageSize);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_search).listener(this);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(onLoadMoreListener);
    }

    @Override
    public boolean onBind(String who, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object tag, boolean isSuccess) {
        if ("Invite_List".equals(who)) {
            // Ends the loading footer for every Invite_List response, whatever the result.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof ChamberInviteListInfo) {
                ChamberInviteListInfo info = (ChamberInviteListInfo) data;
                if (null != info &&
                        null != info.getList()) {
                    $(CommonAdapter.class).addItems(info.getList());
                    // Example with 10 rows in total: page 1 is full, so mPage becomes 2. Page 2
                    // then returns 0 rows, and load-more is switched off.
                    if (info.getList().size() >= mPageSize) {
                        mPage = mPage + 1;
                    } else {
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                    }
                }
                setEmpty();
            } else {
                setEmpty();
            }
        }
        return super.onBind(who, sender, netWorkBindInfo, data, tag, isSuccess);
    }

    private void setEmpty() {
        // Only an adapter with no rows at all shows the empty layout, with its own image and
        // background set below.
        if ($(CommonAdapter.class).getItemCount() == 0) {
            $(CommonHolderView.class).show(2);
            $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_list_empty);
            $(CommonHolderView.class).$(2, R.id.cl_empty).bg(R.color.black_F6F6F6);
        } else {
            $(CommonHolderView.class).show(3);
        }
    }

    /**
     * Created with the fragment and attached in initEvent. Each trigger asks for the page that
     * onBind last set.
     */
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            $(ChamberPresenter.class).inviteList("", mPage, mPageSize);
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_search == id) {
            // true selects the other search mode from the one used by
            // ChamberAlreadyEnteredFragment.
            ChamberRouteUtils.goChamberInviteSearchActivity(getActivity(), true);
        }
    }

}
