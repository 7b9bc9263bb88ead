/*
 * Shows one tab's guests in a three-column grid that loads page by page. initData reads the label
 * and special ids from the arguments and requests page 1. onBind handles each
 * "Get_Special_Guest_List" result: it hands the records to the adapter, turns load-more on only
 * while more pages exist, and shows the empty state when the adapter has no items. The load-more
 * listener increments mCurrentPage and requests the next page with the same ids. A tapped guest
 * opens its profile when it has a user id, and scroll state changes go to an optional listener as
 * 0 (idle) or 2 (moving).
 */
package net.vellarex.club.sdep.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialGuestInfo;
import net.vellarex.club.commonsdep.intent.SDEPIntent;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.widget.SDEPSpecialGuestView;

public class SDEPSpecialGuestTabFragment extends BaseFragment<CommonHolder> {

    private OnScrollStateChangedListener mStateChangedListener;
    private String mLabelId;
    private String mSpecialId;
    /**
     * Both values stay -1 until initLayout converts them to pixels; the item decoration reads them
     * when it lays out the grid.
     */
    private int mDp16 = -1;
    private int mDp8 = -1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.sdep_fragment_special_guest_tab;
    }

    @Override
    public void initLayout() {
        mDp16 = (int) ResUtils.dpToPx(16);
        mDp8 = (int) ResUtils.dpToPx(8);

        // Pull-to-refresh is off; the layout only loads more pages at the bottom.
        f(R.id.arl_guest, AppRefreshLayout.class)
                .setEnableRefresh(false);

        // Holder state 1 stays visible until the first result switches it to 3, or to 2 when
        // nothing came back.
        $(CommonHolderView.class).show(1);

        f(R.id.arl_guest, AppRefreshLayout.class)
                .setOnLoadMoreListener(mOnLoadMoreListener);

        $(R.id.rv_guest)
                .gridManager(true, Span_Count)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(mItemDecoration);

        $(CommonAdapter.class)
                .layout(SDEPSpecialGuestView.class);

    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();

        f(R.id.rv_guest, RecyclerView.class)
                .addOnScrollListener(mOnScrollListener);
    }


    @Override
    public void initData() {

        Bundle bundle = getArguments();

        if (null != bundle) {
            this.mLabelId = bundle.getString(SDEPIntent.Special_Guest_Label_Id);
            this.mSpecialId = bundle.getString(SDEPIntent.Special_Id);
            // Both ids are required; without either of them no request is made and the holder
            // stays in state 1.
            if (!TextUtils.isEmpty(mLabelId) && !TextUtils.isEmpty(mSpecialId)) {
                mCurrentPage = 1;
                SDEPPresenter sdepPresenter = $(SDEPPresenter.class);
                sdepPresenter.getSpecialGuestList(mCurrentPage, mPageSize, mSpecialId, mLabelId);
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, view, adapter, listView);
        SDEPSpecialGuestInfo sdepSpecialGuestInfo = (SDEPSpecialGuestInfo) item;
        //跳转个人主页
        if(TextUtils.isEmpty(sdepSpecialGuestInfo.getWxUserId())){
            // Guests without a user id have no profile to open, so a tip is shown instead.
            ToastUtils.showToast(R.string.sdep_guest_go_tips);
            return;
        }
        MyRouteUtils.goMy2(getContext(), sdepSpecialGuestInfo.getWxUserId());
    }

    @Override
    public boolean onBind(String netWorkBindTag, Object inData, NetWorkBindInfo<?> netWorkBindInfo, Object resultData, Object onlyTag, boolean success) {
        if ("Get_Special_Guest_List".equals(netWorkBindTag)) {

            // The load-more spinner is stopped first, whatever kind of result arrived.
            f(R.id.arl_guest, AppRefreshLayout.class).finishLoadMore();

            if (resultData instanceof PageDataListInfo) {

                $(CommonHolderView.class).show(3);

                PageDataListInfo responseInfo = (PageDataListInfo) resultData;

                List records = responseInfo.getRecords();

                if (null != records && !records.isEmpty()) {
                    // The flag is true only for page 1, which lets putItems tell the first page
                    // from later ones; an empty page adds nothing.
                    $(CommonAdapter.class).putItems(responseInfo.getPage().intValue() == 1, records);
                }

                // Load-more stays on only while the server reports another page, so after the last
                // page the listener never fires.
                f(R.id.arl_guest, AppRefreshLayout.class).setEnableLoadMore(responseInfo.isHasNextPage());
            } else {
                f(R.id.arl_guest, AppRefreshLayout.class).setEnableLoadMore(false);
            }


            // Checked after both branches: a failed or empty first request shows the empty state,
            // while a failed later page keeps the items already shown.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                setEmpty();
            }
        }
        return super.onBind(netWorkBindTag, inData, netWorkBindInfo, resultData, onlyTag, success);
    }

    private void setEmpty() {
        $(CommonHolderView.class).show(2);

        $(CommonHolderView.class).$(2, R.id.iv_load)
                .image(R.drawable.common_ic_list_empty)
                .marginTopDp(110);


        ((ConstraintLayout.LayoutParams) $(CommonHolderView.class).$(2, R.id.iv_load).getView().getLayoutParams()).bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        ((ConstraintLayout.LayoutParams) $(CommonHolderView.class).$(2, R.id.tv_tip).getView().getLayoutParams()).bottomToTop = ConstraintLayout.LayoutParams.UNSET;

        $(CommonHolderView.class).$(2, R.id.tv_tip)
                .text(R.string.common_no_content_yet_2)
                .textColor(ResUtils.getColor(R.color.text_2))
                .textSize(15);
    }

    /**
     * The page counter starts at 1 and is raised before each load-more request, so the requests
     * ask for pages 1, 2, 3 and so on, 20 items each.
     */
    private int mCurrentPage = 1;
    private final int mPageSize = 20;

    private final static int Span_Count = 3;
    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view);

            getItemOffsetsBySpanCount(outRect, position);
        }
    };


    /**
     * Uses the ids stored in initData; mCurrentPage is raised before the request and is not
     * lowered if it fails.
     */
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mCurrentPage++;
            SDEPPresenter sdepPresenter = $(SDEPPresenter.class);
            sdepPresenter.getSpecialGuestList(mCurrentPage, mPageSize, mSpecialId, mLabelId);
        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (mStateChangedListener == null) {
                return;
            }

            // The listener only learns idle (0) or not idle (2); dragging and settling both map to
            // 2.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mStateChangedListener.onScrollStateChangedListener(0);
            } else {
                mStateChangedListener.onScrollStateChangedListener(2);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener) {
        this.mStateChangedListener = onScrollStateChangedListener;
    }


    /**
     * Outer columns get 16dp on their outer side, and inner gaps are split so that every gap
     * between neighbours totals 8dp. For example, with 8dp = 24px: column 0 gets left 48 and right
     * 24*1/3 = 8, column 1 gets 24-8 = 16 and 24*2/3 = 16, and column 2 gets 24-16 = 8 and 48.
     * Both gaps are then 8+16 = 16+8 = 24px, with integer division rounding down.
     */
    private void getItemOffsetsBySpanCount(Rect outRect, int position) {
        int spanIndex = position % Span_Count;


        if (spanIndex == 0) {
            outRect.left = mDp16;
            outRect.right = mDp8 * (spanIndex + 1) / Span_Count;
        } else if (Span_Count - 1 == spanIndex) {
            outRect.left = mDp8 - mDp8 * spanIndex / Span_Count;
            outRect.right = mDp16;
        } else {
            outRect.left = mDp8 - mDp8 * spanIndex / Span_Count;
            outRect.right = mDp8 * (spanIndex + 1) / Span_Count;
        }

        // Only the first row gets a top inset; every row gets an 8dp bottom, so rows end up 8dp
        // apart.
        if (position < Span_Count) {
            outRect.top = mDp8;
        }

        outRect.bottom = mDp8;
    }
}
