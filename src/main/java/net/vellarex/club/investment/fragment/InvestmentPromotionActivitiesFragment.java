/*
 * Shows a paged list of promotion activities, ten per page, and appends the next page when the
 * user scrolls to the end of the list. initData requests page 1, and the load-more listener raises
 * mCurrentPage before it requests the next page. onBind takes the result for the action
 * "Get_Investment_Promotion_Activities_List". It replaces or extends the adapter's items and
 * stores the total page count, which the listener checks before the next request. Tapping an item
 * opens its details through the login helper.
 */
package net.vellarex.club.investment.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.presenter.ChamberInvestmentPromotionPresenter;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.investment.R;
import net.vellarex.club.investment.widget.InvestmentActivitiesView;

public class InvestmentPromotionActivitiesFragment extends BaseFragment<CommonHolder> {

    private AppRefreshLayout mAppRefreshLayout;
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 10;
    /**
     * Starts equal to the first page, 1, and is overwritten by the total page count of each
     * successful response.
     */
    private Integer mTotalPages = mCurrentPage;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.investment_fragment_activities;
    }

    @Override
    public void initLayout() {
        $(CommonHolderView.class).show(1);
        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off, so this list only grows through load-more.
        mAppRefreshLayout.setEnableRefresh(false);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(InvestmentActivitiesView.class);
    }

    @Override
    public void initEvent() {
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        getActivitiesList();
    }

    private void getActivitiesList() {
        $(ChamberInvestmentPromotionPresenter.class).getActivitiesList(mCurrentPage, mPageSize);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // equals compares the two Integer values rather than their references. Example: with 3
            // total pages, after page 3 loads mCurrentPage is 3, so the end is signalled and no
            // request is sent. A total of 0 also stops paging.
            if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // The page is raised before the request so onBind knows which page arrived; it is
            // lowered again if the response holds no data.
            mCurrentPage++;
            getActivitiesList();
        }
    };

    @Override
    public void onClickItemView(int position, Object item, int adapterIdentifier
            , View view, Object adapter, View convertView) {
        // Opening details happens inside the callback given to the login helper, using the tapped
        // item's id.
        LoginUtils.goLoginPage(getActivity(), isLogin -> {
            if (item instanceof ChamberInvestmentPromotionActivitiesInfo.ListDTO) {
                ChamberInvestmentPromotionActivitiesInfo.ListDTO items = (ChamberInvestmentPromotionActivitiesInfo.ListDTO) item;
                InvestmentRouteUtil.goInviteInvestmentDetailsActivity(getActivity(), items.getId());
            }
        });
    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> netWorkBindInfo
            , Object data, Object response, boolean success) {
        if ("Get_Investment_Promotion_Activities_List".equals(action)) {
            $(LoadingProxy.class).close();
            if (data instanceof ChamberInvestmentPromotionActivitiesInfo) {
                $(CommonHolderView.class).show(3);
                ChamberInvestmentPromotionActivitiesInfo info = (ChamberInvestmentPromotionActivitiesInfo) data;
                mTotalPages = info.getTotalPages();
                List<ChamberInvestmentPromotionActivitiesInfo.ListDTO> items = info.getList();
                // Page 1 replaces the whole list; later pages only end the load-more spinner.
                if (mCurrentPage == 1) {
                    $(CommonAdapter.class).clear();
                } else {
                    mAppRefreshLayout.finishLoadMore();
                }

                if (items != null && !items.isEmpty()) {
                    for (ChamberInvestmentPromotionActivitiesInfo.ListDTO bean : items) {
                        // Every item is tagged with identifier 1 before it is added to the
                        // adapter.
                        bean.setIdentifier(1);
                    }
                    $(CommonAdapter.class).addItems(items);
                }
                // A null or empty page marks the end, which stops further loads even if
                // mTotalPages would allow more.
                if (items == null || items.isEmpty()) {
                    mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Holder state 2 appears only when the adapter still has no items after this
                // response, for example when page 1 returns an empty list.
                if ($(CommonAdapter.class).getItemCount() == 0) {
                    $(CommonHolderView.class).show(2);
                }
            } else if (mCurrentPage > 1) {
                // If a later page fails to return the expected data, the page counter is rolled
                // back so the next scroll asks for the same page again. A failed page 1 leaves the
                // state unchanged.
                mCurrentPage--;
                mAppRefreshLayout.finishLoadMore();
            }
        }
        // The parent's onBind runs for every action, handled or not, and its result is returned.
        return super.onBind(action, bind, netWorkBindInfo, data, response, success);
    }
}
