/*
 * Shows one visitor's access records, taken from the serialized visitor entry that the caller put
 * under Visitor_Data. initData fills the header view and requests page 1 from CardPresenter. The
 * refresh listener requests the next page or the first page again with the same user id. onBind
 * then replaces or appends the adapter items from the Get_Visitor_User_Info reply, and whenever
 * paging stops it adds a blank entry that the view type listener draws with NoLoadMoreView.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.vellarex.club.card.R;
import net.vellarex.club.card.widget.CardVisitorDetailHeaderView;
import net.vellarex.club.card.widget.CardVisitorTimeView;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisListInfo;
import net.vellarex.club.commoncard.bean.CardVisitorUserInfo;
import net.vellarex.club.commoncard.bean.CardVisitorUserInfo.CardVisitorUserInfoList;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonysh.utils.TextUtils;

public class CardVisitorDetailActivity extends BaseActivity<CommonHolder> {
    private CardVisitorAnalysisListInfo mAnalysisListInfo;
    private String mUserId;
    /**
     * Rows per request; a reply with fewer rows is treated as the last page.
     */
    private final int mPageSize = 10;
    /**
     * One-based page of the latest request; onBind reads it to choose between replacing and
     * appending.
     */
    private int mPage = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.card_activity_visitor_detail;
    }

    @Override
    public void initLayout() {
        //-----------------------RecyclerView------------------------
        $(R.id.rv)//RecyclerView
                .linearManager(true)//线性布局管理
                .adapter($(CommonAdapter.class)) //适配器
        ;
        $(R.id.rv).addItemDecoration(
                new RecyclerViewDivider(this,
                        0,
                        (int) ResUtils.dpToPx(8),
                        ResUtils.getColor(R.color.gray_F6F6F6)
                )
        );
        //--------------------CardAdapter-----------------------------
        $(CommonAdapter.class)
                .layout(CardVisitorTimeView.class, CardVisitorUserInfoList.Item_Type)//名片list
                .layout(NoLoadMoreView.class, CardVisitorUserInfoList.NoData_Type)//空布局
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mAnalysisListInfo = (CardVisitorAnalysisListInfo) mIntent.getSerializableExtra(CardIntent.Visitor_Data);
        }
        if (mAnalysisListInfo != null) {
            mUserId = mAnalysisListInfo.getUserId();
            f(R.id.cvdhv, CardVisitorDetailHeaderView.class).setVisitorData(mAnalysisListInfo);
            $(CardPresenter.class).getVisitorUserInfo(mUserId, mPage, mPageSize);
        } else {
            $(CommonHolderView.class).show(2);
        }
    }

    @Override
    public void initEvent() {
        $(R.id.arl_root).listener(mRefreshListener);
        // Load more starts enabled here; onBind turns it off once a page comes back short or
        // empty.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true);

    }

    /**
     * Entries with a non-empty visits id are record rows. The blank footer entries built in
     * onBind, and anything that is not a record entry, use NoData_Type.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> commonAdapter) {
            if (data instanceof CardVisitorUserInfoList) {
                if (!TextUtils.isNull(((CardVisitorUserInfoList) data).getVisitsId()))
                    return CardVisitorUserInfoList.Item_Type;
                return CardVisitorUserInfoList.NoData_Type;
            }
            return CardVisitorUserInfoList.NoData_Type;
        }
    };

    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean enableRefresh) {
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPage = mPage + 1;
            $(CardPresenter.class).getVisitorUserInfo(mUserId, mPage, mPageSize);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPage = 1;
            $(CardPresenter.class).getVisitorUserInfo(mUserId, mPage, mPageSize);
        }
    };


    @Override
    public boolean onBind(String apiTag, Object bind, NetWorkBindInfo<?> bindInfo, Object result, Object response, boolean success) {
        if ("Get_Visitor_User_Info".equals(apiTag)) {
            // Every reply ends the pull to refresh animation, whichever page it answers.
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            CardVisitorUserInfo mInfo = (CardVisitorUserInfo) result;
            List<CardVisitorUserInfoList> mList = mInfo.getList();
            if (mList != null && !mList.isEmpty()) {
                // A page after the first ends the load more animation here; an empty one ends it
                // in the branch below.
                if (mPage > 1) f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                // A full page keeps paging open. 10 rows keep load more on with no footer, while 7
                // rows turn it off and gain a blank footer entry, giving 8 adapter items for that
                // page.
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(mList.size() >= mPageSize);
                if (mList.size() < mPageSize)
                    mList.add(new CardVisitorUserInfoList());
                if (mPage == 1) $(CommonAdapter.class).setItems(mList);
                else $(CommonAdapter.class).addItems(mList);
            } else if (mPage == 1) {
                $(CommonHolderView.class).show(2);
            } else {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                // An empty later page still needs the footer, so a one-item list holding a blank
                // entry is appended after the rows already shown.
                List<CardVisitorUserInfoList> mFooter = new ArrayList<>();
                mFooter.add(new CardVisitorUserInfoList());
                $(CommonAdapter.class).addItems(mFooter);
            }
        }
        return super.onBind(apiTag, bind, bindInfo, result, response, success);
    }
}
