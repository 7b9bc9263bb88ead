/*
 * Shows who accepted one impression label, with a header line that describes the label. initData
 * sends two requests: one for the label's info, which setLabelInfo turns into the header, and one
 * for the first page of accepting users. Pull-to-refresh and load-more both go through
 * mRefreshListener, which sets mPage before requesting. onBind then uses mPage to choose between
 * replacing the list, appending to it, or showing the empty view. Load-more starts disabled and is
 * enabled only after a page comes back full.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.card.R;
import net.vellarex.club.card.widget.CardImpressionLabelRecognitionView;
import net.vellarex.club.commoncard.bean.CardAcceptLabelInfo;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisInfo;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisListInfo;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 印象标签详情
 */

public class CardImpressionLabelDetailActivity extends BaseActivity<CommonHolder> {
    private String mLabelId;
    private boolean mIsGuest;
    /**
     * 1-based page number shared by the refresh listener and onBind; onBind reads it to tell the
     * first page from later ones.
     */
    private int mPage = 1;
    /**
     * Row count requested for each page after the first.
     */
    private int mPageSize = 10;

    /**
     * Row count requested for page 1, both on start and on refresh.
     */
    private int mInitPageSize = 20;

    @Override
    public void initEvent() {
        $(R.id.arl_root).listener(mRefreshListener);
        AppRefreshLayout refreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Load-more stays off until onBind sees a full first page, so a short list never triggers
        // a second request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_activity_impression_label_detail;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // Rows with a user become recognition views. Rows of NoData_Type use NoLoadMoreView, as
        // chosen by onGetItemViewTypeListener.
        $(CommonAdapter.class).layout(CardImpressionLabelRecognitionView.class, CardVisitorAnalysisListInfo.Item_Type)
                .layout(NoLoadMoreView.class, CardVisitorAnalysisListInfo.NoData_Type)
                .setOnGetItemViewTypeListener(onGetItemViewTypeListener);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            mLabelId = intent.getStringExtra(CardIntent.Label_Id);
            mIsGuest = intent.getBooleanExtra(CardIntent.Is_Guest, false);
        }

        CardPresenter presenter = $(CardPresenter.class);
        presenter.getAcceptLabelInfo(mLabelId);

        CardPresenter accepLabelUserPresenter = $(CardPresenter.class);
        // The first load uses mInitPageSize (20), the same size onRefresh uses.
        accepLabelUserPresenter.getAcceptLabelUserList(mLabelId, mPage, mInitPageSize);
    }

    private final OnGetItemViewTypeListener onGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int i, Object t, CommonAdapter<T> adapter) {
            if (t instanceof CardVisitorAnalysisListInfo) {
                CardVisitorAnalysisListInfo info = (CardVisitorAnalysisListInfo) t;
                // A row with either a null user id or a null user name gets the NoData_Type layout
                // instead of a user row.
                if (TextUtils.isNull(info.getUserId()) || TextUtils.isNull(info.getUserName()))
                    return CardVisitorAnalysisListInfo.NoData_Type;
                return CardVisitorAnalysisListInfo.Item_Type;
            }
            return CardVisitorAnalysisListInfo.NoData_Type;
        }
    };

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
        if (data instanceof CardVisitorAnalysisListInfo){
            CardVisitorAnalysisListInfo info = (CardVisitorAnalysisListInfo) data;
            // Any row whose data is a CardVisitorAnalysisListInfo opens the page for that row's
            // user id.
            MyRouteUtils.goMy(this, info.getUserId());
        }
    }

    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page number is advanced before the request, so onBind sees the page just asked
            // for.
            mPage++;
            CardPresenter presenter = $(CardPresenter.class);
            presenter.getAcceptLabelUserList(mLabelId, mPage, mPageSize);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh restarts from page 1 with the larger first-page size, and onBind then
            // replaces the adapter items.
            mPage = 1;
            CardPresenter presenter = $(CardPresenter.class);
            presenter.getAcceptLabelUserList(mLabelId, mPage, mInitPageSize);
        }

        @Override
        public void refresh(boolean isRefresh) {

        }
    };

    @Override
    public boolean onBind(String bindKey, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        if ("Get_Accept_Label_Info".equals(bindKey)) {
            setLabelInfo((CardAcceptLabelInfo) data);
        } else if ("Get_Accept_Label_User_List".equals(bindKey)) {
            // Ends the refresh spinner for every reply to this key, including failed ones.
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            CardVisitorAnalysisInfo analysisInfo = (CardVisitorAnalysisInfo) data;
            // On failure or null data the list is left unchanged and only the spinner state is
            // cleared.
            if (!success || analysisInfo == null) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                return super.onBind(bindKey, bind, netWorkBindInfo, data, response, success);
            }
            if (analysisInfo.getList() == null || analysisInfo.getList().isEmpty()) {
                // An empty later page only ends load more; only an empty first page shows the
                // empty-state holder view.
                if (mPage == 1) {
                    $(CommonHolderView.class).show(2);
                    $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.card_ic_not_has_approved);
                    $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.card_not_approved_impression_label);
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            } else {
                // Load-more stays on only if this page was full. On page 1, 20 rows enable it and
                // 15 rows disable it; on later pages the threshold is 10.
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(analysisInfo.getList().size() >= (mPage == 1 ? mInitPageSize : mPageSize));
                if (mPage == 1) {
                    // A short first page gets one blank entry appended; 15 rows become 16 items
                    // before they are set on the adapter.
                    if (analysisInfo.getList().size() < mInitPageSize)
                        analysisInfo.getList().add(new CardVisitorAnalysisListInfo());
                    $(CommonAdapter.class).setItems(analysisInfo.getList());
                } else {
                    // A short later page ends loading with no more data; a full one of 10 rows
                    // keeps load more available.
                    if (analysisInfo.getList().size() < mPageSize) {
                        analysisInfo.getList().add(new CardVisitorAnalysisListInfo());
                        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                    } else {
                        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                    }
                    $(CommonAdapter.class).addItems(analysisInfo.getList());
                }
            }
        }
        return super.onBind(bindKey, bind, netWorkBindInfo, data, response, success);
    }

    private void setLabelInfo(CardAcceptLabelInfo labelInfo) {
        if (labelInfo == null) return;
        String labelType = labelInfo.getViewLabelType();
        boolean isOwner = labelInfo.isOwner();

        // The label type string picks the header: "1" is platform recommended, "2" is a named
        // user's impression, "3" is a self or other evaluation; any other value leaves the header
        // untouched.
        if ("1".equals(labelType)) {
            $(R.id.tv_impression_detail).text(ResUtils.getString(R.string.card_platform_recommendation_label));
        } else if ("2".equals(labelType)) {
            String userName = isOwner ? ResUtils.getString(R.string.card_me) : labelInfo.getUserName();
            String text = labelInfo.getViewLabelName();
            String showText;
            if (!mIsGuest) {
                // The mIsGuest intent flag picks the wording: one string when it is false, another
                // when it is true.
                showText = userName + " " + ResUtils.getString(R.string.card_you_impression, text);
            } else {
                showText = userName + " " + ResUtils.getString(R.string.card_ta_impression_detail, text);
            }

            SpannableString str = new SpannableString(showText);
            //局部文字颜色修改
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.black_222222));
            // The user name, 0 to userName.length(), is drawn dark. userName may be the "me"
            // string when the viewer owns the label.
            str.setSpan(colorSpan, 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.black_999999));
            // Gray runs from the end of the name up to the last text.length() characters, which
            // keep the default colour. With a 2-char name, a 12-char showText and a 3-char label
            // name, 0–2 is dark, 2–9 is gray and 9–12 is default.
            str.setSpan(colorSpan, userName.length(), showText.length() - text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            $(R.id.tv_impression_detail).text(str);
        } else if ("3".equals(labelType)) {
            String text = isOwner ? ResUtils.getString(R.string.card_evaluation_myself) : ResUtils.getString(R.string.card_evaluation_himself);
            $(R.id.tv_impression_detail).text(text);
        }
    }
}
