/*
 * Shows a paged ranking list for the grade id in the fragment's arguments, with the top three
 * entries in a header view and the rest as list rows. initData requests page 1, and each load-more
 * gesture requests page mPageNum again. onBind handles the Rankings_Score_List reply, which is the
 * only place mPageNum advances. A first page resets the adapter and adds either the header or the
 * empty footer. Each non-empty page is appended, and load-more is switched off once a page is
 * empty or shorter than mPageSize.
 */
package net.vellarex.club.appchamber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.adapter.ChamberDigitalzationTopAdapter;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.appchamber.widget.ChamberDigitalzationTopView;
import net.vellarex.commonchamber.bean.ChamberDigitalRankingScoreInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class ChamberDigitalzationTopFragment extends BaseFragment<CommonHolder> {
    private ChamberDigitalzationTopView mHeaderView;//排行榜头布局
    private AppRefreshLayout mArl;
    /**
     * Read once in initData and reused by every later page request; it stays null when there is no
     * arguments bundle.
     */
    private String mGradeId;
    /**
     * Paging cursor: mPageNum is the next page to request, starts at 1, and rises only after a
     * non-empty reply. mPageSize is also the threshold that marks the last page.
     */
    private Integer mPageNum = 1, mPageSize = 10;
    private View mFooterView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_fragment_digitalzation_top;
    }

    @Override
    public void initLayout() {
        // Inflated with no parent so it can be handed to the adapter as the empty-state footer
        // when a first page has no entries.
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.chamber_widget_digitalzation_top_empty, null);
        $(R.id.rv).linearManager(true).adapter($(ChamberDigitalzationTopAdapter.class));
        ChamberDigitalzationTopView headerView = new ChamberDigitalzationTopView(getContext());
        mHeaderView = headerView;
        mArl = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off, so only load-more drives paging.
        mArl.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if(bundle != null){
            mGradeId = bundle.getString(ChamberIntents.Grade_Id);
            // Reset so the reply is handled as a first page.
            mPageNum = 1;
            $(ChamberPresenter.class).rankingsScorePage(mGradeId, mPageNum, mPageSize);
        }
    }

    @Override
    public void initEvent() {
        mArl.setOnLoadMoreListener(mOnLoadMoreListener);
        $(ChamberDigitalzationTopAdapter.class).setOnItemListeners();
    }

    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            $(ChamberPresenter.class).rankingsScorePage(mGradeId, mPageNum, mPageSize);
        }
    };

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, view, adapter, listView);

        ChamberDigitalRankingScoreInfo.ChamberDigitalRankingScoreListInfo info = (ChamberDigitalRankingScoreInfo.ChamberDigitalRankingScoreListInfo) item;
        // Logs position plus 4, so position 0 is logged as 4.
        ChamberLogUtils.sendT137ClickLog(info.getCkey(), position + 4);
        ChamberRouteUtils.goChamberHome(getActivity(), info.getChamberId(), info.getCkey(), info.getChamberName(), info.getLogo());
    }

    @Override
    public boolean onBind(String flag, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        if ("Rankings_Score_List".equals(flag)) {
            // Called before the data check so the loading indicator stops even when data is not
            // ranking data.
            mArl.finishLoadMore();
            if (data instanceof ChamberDigitalRankingScoreInfo) {
                ChamberDigitalRankingScoreInfo info = (ChamberDigitalRankingScoreInfo) data;
                if (mPageNum == 1) {
                    mArl.setEnableLoadMore(true);
                    $(ChamberDigitalzationTopAdapter.class).clear();
                    if (info.getList() == null || info.getList().size() == 0) {
                        $(ChamberDigitalzationTopAdapter.class).addFooterView(mFooterView);
                        mArl.setEnableLoadMore(false);
                    } else {
                        // The header is given the list before the first three entries are removed
                        // below.
                        setHeaderViewData(info);
                        $(ChamberDigitalzationTopAdapter.class).addHeaderView(mHeaderView);
                    }
                }
                if (info.getList() != null && info.getList().size() > 0) {
                    // Example: with mPageSize 10, a page of 10 keeps load-more on, while a page of
                    // 7 turns it off as the last page.
                    if (info.getList().size() < mPageSize) {
                        mArl.setEnableLoadMore(false);
                    }
                    // the first three entries are shown in the header view
                    if (mPageNum == 1) {
                        // Example: a first page of 10 drops three entries and adds 7 rows. A first
                        // page of 3 or fewer adds no rows, because all of its entries belong to
                        // the header.
                        if (info.getList().size() <= 3) {
                            info.getList().clear();
                        } else {
                            for (int i = 0; i < 3; i++) {
                                info.getList().remove(0);
                            }
                        }
                    }
                    // Only raised here, so a reply that is not ranking data leaves the next
                    // load-more requesting the same page.
                    mPageNum++;
                    $(ChamberDigitalzationTopAdapter.class).addItems(info.getList());
                } else {
                    mArl.setEnableLoadMore(false);
                }
            }
        }
        return super.onBind(flag, bind, bindInfo, data, response, success);
    }

    private void setHeaderViewData(ChamberDigitalRankingScoreInfo info) {
        if (info != null && info.getList().size() > 0) {
            mHeaderView.setChamberInfo(info.getList());
            mHeaderView.setVisibility(View.VISIBLE);
        } else {
            mHeaderView.setVisibility(View.GONE);
        }
    }
}
