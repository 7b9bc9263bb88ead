/*
 * Lists the people who viewed the user's business card, page by page, filtered by the interest and
 * today values chosen in the ranking view. Every fetch goes through CardPresenter with the current
 * filters and page. The reply arrives in onBind under the Get_All_Card_Visitor_Analysis_List tag,
 * where page 1 replaces the adapter items and later pages are appended. A short page gets a blank
 * entry, which the view type listener draws as the no-more footer. When the first page is empty,
 * the user's own card list is fetched, and that reply sets up the empty state button, whose click
 * leads to returnCard.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.vellarex.club.card.R;
import net.vellarex.club.card.adapter.CardVisitorAdapter;
import net.vellarex.club.card.dialog.CardSubmitBusinessCardDialog;
import net.vellarex.club.card.listener.OnCardVisitorAnalysisRankingListener;
import net.vellarex.club.card.widget.CardVisitorAnalysisRankingView;
import net.vellarex.club.card.widget.CardVisitorInformationViewV2;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisInfo;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisListInfo;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commoninterpersonal.request.InterpersonalApplyAddFriendRequest;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class CardVisitorAnalysisActivity extends BaseActivity<CommonHolder> {

    /**
     * Rows asked for per request, and also the threshold below which a page counts as the last one
     * and gets a footer entry.
     */
    private final int mPageSize = 10;
    /**
     * One-based page of the latest request. Pull to refresh and a filter change reset it to 1, and
     * load more raises it by one; onBind reads it to choose between replacing and appending.
     */
    private int mPage = 1;
    /**
     * The user's own cards from the Get_Card_List reply. It stays null until that reply arrives,
     * and returnCard treats null like an empty list.
     */
    private List<CardDetailsInfo> mCardList;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.card_activity_visitor_analysis;
    }

    @Override
    public void initLayout() {
        //--------------------RecyclerView-----------------------------
        $(R.id.rv)//RecyclerView
                .linearManager(true)//布局
                .adapter($(CardVisitorAdapter.class)) //适配器
        ;
        $(R.id.rv).addItemDecoration(
                new RecyclerViewDivider(this,
                        0,
                        (int) ResUtils.dpToPx(8),
                        ContextCompat.getColor(this, R.color.gray_F6F6F6)
                )
        );

        //--------------------CardAdapter-----------------------------
        $(CardVisitorAdapter.class)
                .layout(CardVisitorInformationViewV2.class, CardVisitorAnalysisListInfo.Item_Type)//名片list
                .layout(NoLoadMoreView.class, CardVisitorAnalysisListInfo.NoMore_Type)//空布局
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        //--------------------事件-----------------------------
        $(R.id.arl_root).listener(mRefreshListener);
        // Load more stays off until the first page's reply turns it on in onBind, so scrolling
        // cannot request page 2 before page 1 is shown.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true);

        f(R.id.cvarv, CardVisitorAnalysisRankingView.class).setShowSomeOne(true);
    }

    /**
     * Chooses the row layout. An entry whose user id TextUtils.isNull reports as empty is the
     * footer appended in onBind and maps to NoMore_Type; any other visitor entry maps to
     * Item_Type, and data of another type maps to -1.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> commonAdapter) {
            if (data instanceof CardVisitorAnalysisListInfo) {
                if (TextUtils.isNull(((CardVisitorAnalysisListInfo) data).getUserId()))
                    return CardVisitorAnalysisListInfo.NoMore_Type;
                return CardVisitorAnalysisListInfo.Item_Type;
            }
            return -1;
        }
    };

    /**
     * Filter values sent with every list request. Both start at 0 until the ranking view reports a
     * choice.
     */
    private int mToday = 0;
    private int mInterest = 0;

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // The today visitor text passed by the caller only feeds the ranking view; the list
            // request below does not use it.
            mTodayVisitor = mIntent.getStringExtra(CardIntent.Today_Visitor);
        }
        f(R.id.cvarv, CardVisitorAnalysisRankingView.class).setTodayVisitor(mTodayVisitor);
        $(CardPresenter.class).getAllCardVisitorAnalysisList(mInterest, mToday, mPage, mPageSize);
    }

    @Override
    public void initEvent() {
        $(CardVisitorAdapter.class).setOnItemListeners();
        f(R.id.cvarv, CardVisitorAnalysisRankingView.class)
                .setOnCardVisitorAnalysisRankingListener(mOnCardVisitorAnalysisRankingListener);
    }

    /**
     * A new filter choice restarts paging at page 1, so the reply replaces the list instead of
     * being appended to it.
     */
    private final OnCardVisitorAnalysisRankingListener mOnCardVisitorAnalysisRankingListener = (interest, today) -> {
        mPage = 1;
        mToday = today;
        mInterest = interest;
        $(CardPresenter.class).getAllCardVisitorAnalysisList(mInterest, mToday, mPage, mPageSize);
    };

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.tv_operate == id) {//归拢名片
            returnCard();
        }
    }

    /**
     * Routes taps on child views of a visitor row. The records button hands the whole entry to the
     * detail screen, and the avatar sends a click log before opening the visitor's profile.
     */
    @Override
    public void onClickItemChildView(int position, final Object item, int type, final View itemView, final Object adapter, View listView) {
        if (item instanceof CardVisitorAnalysisListInfo) {
            CardVisitorAnalysisListInfo data = (CardVisitorAnalysisListInfo) item;
            int id = itemView.getId();
            if (id == R.id.tv_access_records) {//访问记录
                CardRouteUtil.goCardVisitorDetailActivity(this, data);
            } else if (id == R.id.iv_header_bg) { //进入用户主页
                String userId = data.getUserId();
                if (TextUtils.isNull(userId)) return;
                $(IInterpersonalProvider.class, "/ysh_club_interpersonal/provider/InterpersonalProvider")
                        .sendT187ClickLog(22, "");
                MyRouteUtils.goMy(this, userId);
            } else if (id == R.id.tv_chat) { //私信：好友、同商会、同公司可直接私信，其余人申请加好友
                String toUserId = data.getUserId();
                // Any one of the three relations is enough for a direct letter. The letter needs
                // both a user id and a user name, and if either is missing the tap does nothing.
                boolean mIsFriend = data.isBeFriend() || data.isBeSameChamber() || data.isBeSameCompany();
                if (mIsFriend) {//直接发私信
                    if (!TextUtils.isNull(toUserId)) {
                        String toUserName = data.getUserName();
                        if (TextUtils.isNull(toUserName)) return;
                        MessageRouteUtil.goPrivateLetterActivity(this, toUserName, toUserId);
                    }
                } else {//添加好友
                    if (TextUtils.isNull(toUserId)) return;
                    ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2(this, toUserId);
                }
            }
        }
    }

    /**
     * Load more moves to the next page and pull to refresh goes back to page 1. Both keep the
     * current filters, so the reply in onBind appends or replaces to match.
     */
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean enableRefresh) {
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPage = mPage + 1;
            $(CardPresenter.class).getAllCardVisitorAnalysisList(mInterest, mToday, mPage, mPageSize);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPage = 1;
            $(CardPresenter.class).getAllCardVisitorAnalysisList(mInterest, mToday, mPage, mPageSize);
        }
    };

    /**
     * The right button opens the social organization application screen with a null argument; the
     * left button does nothing.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object data) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(CardVisitorAnalysisActivity.this, null);
        }

        @Override
        public void onLeft(Object data) {
        }
    };

    /**
     * Handles replies for two request tags and always passes the call on to the base class
     * afterwards, whatever the tag.
     */
    @Override
    public boolean onBind(String apiTag, Object bind, NetWorkBindInfo<?> bindInfo, Object result, Object response, boolean success) {
        if ("Get_All_Card_Visitor_Analysis_List".equals(apiTag)) {
            if (result instanceof CardVisitorAnalysisInfo) {
                $(CommonHolderView.class).show(3);//正常显示布局
                CardVisitorAnalysisInfo mInfo = (CardVisitorAnalysisInfo) result;
                List<CardVisitorAnalysisListInfo> mList = mInfo.getList();
                if (mList != null && !mList.isEmpty()) {//后台返回数据
                    // A page shorter than mPageSize is the last one, so a blank entry is appended
                    // as the footer; a full page gets none.
                    if (mList.size() < mPageSize)
                        mList.add(new CardVisitorAnalysisListInfo());
                    if (mPage == 1) {
                        f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                        $(CardVisitorAdapter.class).setItems(mList);
                    } else {
                        // Any page after the first ends the load. The setEnableLoadMore call
                        // below then decides whether paging can go on.
                        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                        $(CardVisitorAdapter.class).addItems(mList);
                    }
                    // Paging continues while the server's total row count exceeds the items held,
                    // and that count includes any footer entry. With 25 total rows, page 1 brings
                    // 10 items and keeps load more on; page 3 brings 5 rows plus the footer,
                    // making 26 items, and turns it off.
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(mInfo.getTotalRows() > $(CardVisitorAdapter.class).getItemCount());
                } else {//后台没数据
                    // The card list is fetched only when the first page is empty, to choose the
                    // empty state text. An empty later page keeps the list and ends load more.
                    if (mPage == 1) $(CardPresenter.class).getCardList();
                    else {
                        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                    }
                }
            }
        } else if ("Get_Card_List".equals(apiTag)) {
            $(LoadingProxy.class).close();//关闭加载框
            if (result instanceof List) {
                // The stored list decides both the button text set here and what returnCard does
                // when that button is tapped.
                mCardList = (List<CardDetailsInfo>) result;
                // Switches the holder to state 2, the empty state, and fills its image, tip and
                // operate button. The button's click comes back to onClick as tv_operate.
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load)
                        .image(R.drawable.common_ic_business_card_empty);
                $(CommonHolderView.class).$(2, R.id.tv_tip)
                        .text(R.string.common_business_card_not_received_tips).textSize(15);
                $(CommonHolderView.class).$(2, R.id.tv_operate)
                        .text((mCardList != null && !mCardList.isEmpty()) ?
                                R.string.common_delivery_business_card : R.string.common_create_business_card)
                        .listener(this)
                        .visible(true);
            }
        }
        return super.onBind(apiTag, bind, bindInfo, result, response, success);
    }

    //-------------------------添加好友-------------------------------------------------------
    public void applyAddFriend(String userId) {
        // Builds an add friend request for the given user and sends it to the presenter's
        // preprocessing call. No tag handled in onBind here belongs to this request.
        InterpersonalApplyAddFriendRequest addFriendRequest = new InterpersonalApplyAddFriendRequest();
        addFriendRequest.setTemplateValue("");
        addFriendRequest.setToUserId(userId);
        $(InterpersonalPresenter.class).postAddFriendPreprocessing(addFriendRequest);
    }

    private String mUserId;
    private String mTodayVisitor;

    private void returnCard() {
        // A user with at least one card of their own gets the submit dialog; otherwise the card
        // creation screen opens.
        if (mCardList != null && !mCardList.isEmpty())
            $(CardSubmitBusinessCardDialog.class).show();
        else CardRouteUtil.goCardNewActivity(this, false, "");
    }
}
