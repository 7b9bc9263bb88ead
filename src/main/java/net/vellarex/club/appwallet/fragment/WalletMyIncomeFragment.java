/*
 * Lists income records for one of two roles, chosen with a radio group, and pages through them
 * with load-more. mType holds the role code sent to the server, "1" or "5". mStatus comes from the
 * fragment arguments. mCurrentPage and mTotalPages track paging. Switching roles requests the
 * income summary and restarts the list from page one. Both replies arrive in onBind, which fills
 * the adapter, switches CommonHolderView between its states and finishes the refresh layout. The
 * summary is forwarded as a WalletEvent.Update_Income event.
 */
package net.vellarex.club.appwallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.functionwidget.common.widget.refresh.listener.OnRefreshLoadMoreListener2;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.appwallet.widget.WalletMyIncomeRecommendView;
import net.vellarex.club.appwallet.widget.WalletMyIncomeVentureView;
import net.vellarex.club.commonwallet.bean.WalletFeeMallMyIncomeInfo;
import net.vellarex.club.commonwallet.bean.WalletMallMyIncomeInfo;
import net.vellarex.club.commonwallet.data.WalletApis;
import net.vellarex.club.commonwallet.event.WalletEvent;
import net.vellarex.club.commonwallet.intent.WalletIntent;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;

public class WalletMyIncomeFragment extends BaseFragment<CommonHolder> {
    /**
     * These are adapter view types, not the mType codes sent to the server.
     */
    public static final int Recommend = 1;//推荐官
    public static final int Venture = 2;//风险合伙
    private String mType;
    private String mStatus;
    /**
     * Paging starts at page 1 with 10 rows per page, and the total page count is replaced by each
     * list reply.
     */
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 10;
    private Integer mTotalPages = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.wallet_fragment_my_income;
    }

    @Override
    public void initLayout() {
        // Pull-to-refresh is off; only load-more is used, and the listener ignores refresh
        // callbacks.
        f(R.id.arl, RefreshLayout2.class).setEnableRefresh(false);
        f(R.id.arl, RefreshLayout2.class).setChildView(f(R.id.rv));
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout(WalletMyIncomeRecommendView.class, Recommend)
                .layout(WalletMyIncomeVentureView.class, Venture)
                .setOnGetItemViewTypeListener(new OnGetItemViewTypeListener() {
                    @Override
                    public <T> int getItemViewType(int position, Object bean, CommonAdapter<T> adapter) {
                        if (bean instanceof WalletMallMyIncomeInfo) {
                            // The layout follows the type stamped on each row in onBind: "1" picks
                            // the Recommend layout and anything else, such as "5", picks Venture.
                            // Other beans get 0, which has no registered layout.
                            return "1".equals(((WalletMallMyIncomeInfo) bean).getCustomType()) ? Recommend : Venture;
                        }
                        return 0;
                    }
                });
        // State 1 shows until a list reply arrives; onBind then switches to 2 for the empty view
        // or 3 for the list.
        $(CommonHolderView.class).show(1);
    }

    @Override
    public void initEvent() {
        f(R.id.arl, RefreshLayout2.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();

        initRadioGroup();
    }

    private void initRadioGroup() {
        f(R.id.rg, RadioGroup.class).setOnCheckedChangeListener((group, checkedId) -> {
            if (R.id.rb_recommending_officer == checkedId) {
                // Re-checking the current role returns early, so no duplicate requests are sent.
                if ("1".equals(mType)) {
                    return;
                }
                mType = "1";
                // The summary is requested only here, on a role change, and not in initData.
                getFeeMallMyIncome();
                reset();
            } else if (R.id.rb_associate == checkedId) {
                if ("5".equals(mType)) {
                    return;
                }
                mType = "5";
                getFeeMallMyIncome();
                reset();
            }
        });
    }

    public void getFeeMallMyIncome() {
        $(WalletPresenter.class).getFeeMallMyIncome(mType);
    }

    /**
     * Returns to state 1, empties the list, goes back to page 1, fetches that page and clears the
     * no-more-data flag so load-more works again for the new role.
     */
    private void reset() {
        $(CommonHolderView.class).show(1);
        $(CommonAdapter.class).clear();
        mCurrentPage = 1;
        getList();
        f(R.id.arl, RefreshLayout2.class).resetNoMoreData();
    }

    @Override
    public void initData() {
        Bundle data = getArguments();
        if (null != data) {
            mStatus = data.getString(WalletIntent.Status);
        }
        // The first load always uses role "1".
        mType = "1";

        getList();
    }

    private final OnRefreshLoadMoreListener2 mOnLoadMoreListener = new OnRefreshLoadMoreListener2() {
        @Override
        public void onRefreshLoadMore(boolean refresh) {
            if (refresh) {
                return;
            }
            // Stops when the current page has reached the total or the server reported zero pages;
            // the third true sits in the slot where onBind passes isLastPage.
            if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                f(R.id.arl, RefreshLayout2.class).finish(false, true, true);
                return;
            }

            // The page number goes up before the request; for example, on page 1 of 3 this asks
            // for page 2.
            ++mCurrentPage;
            getList();
        }
    };

    private void getList() {
        $(WalletPresenter.class)
                .getFeeMallMyIncomeList(mStatus, mType, mCurrentPage, mPageSize);
    }

    @Override
    public boolean onBind(String api, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // A reply without a WalletMallMyIncomeInfo payload goes straight to super, leaving paging
        // and view state unchanged.
        if (WalletApis.Get_Fee_Mall_My_Income_List.equals(api)) {
            WalletMallMyIncomeInfo info = null;
            if (data instanceof WalletMallMyIncomeInfo) {
                info = (WalletMallMyIncomeInfo) data;
            }
            if (null == info) {
                return super.onBind(api, bind, bindInfo, data, response, success);
            }
            mTotalPages = info.getTotalPages();
            List<WalletMallMyIncomeInfo> list = info.getList();

            boolean isFirstPage = mCurrentPage == 1;
            boolean isEmpty = (null == list || list.isEmpty());
            boolean isFirstPageAndEmpty = isFirstPage && isEmpty;
            // Fewer than 10 rows means the last page; for example, 7 rows stops load-more. A full
            // page of 10 allows one more attempt, which the mTotalPages check then ends.
            boolean isLastPage = null == list || list.size() < mPageSize;

            // The empty view appears only for an empty first page; an empty later page keeps the
            // list visible.
            if (isFirstPageAndEmpty) {
                //数据为空的时候展示空view
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
            } else {
                $(CommonHolderView.class).show(3);
                if (!isEmpty) {
                    for (WalletMallMyIncomeInfo mallMyIncomeInfo : list) {
                        // Each row is stamped with the current status and role so that
                        // getItemViewType can choose its layout.
                        mallMyIncomeInfo.setCustomStatus(mStatus);
                        mallMyIncomeInfo.setCustomType(mType);
                    }
                }
                $(CommonAdapter.class).putItems(isFirstPage, list);
            }
            f(R.id.arl, RefreshLayout2.class).finish(isFirstPage, true, isLastPage);
        } else if (WalletApis.Get_Fee_Mall_My_Income.equals(api)
                && data instanceof WalletFeeMallMyIncomeInfo) {
            WalletFeeMallMyIncomeInfo mallMyIncomeInfo = (WalletFeeMallMyIncomeInfo) data;

            // The summary is not shown here; it is only forwarded to event subscribers.
            EventManager.send(WalletEvent.Update_Income, mallMyIncomeInfo);
        }
        return super.onBind(api, bind, bindInfo, data, response, success);
    }
}
