/*
 * Shows the visitors of one business card, with an option to share the card. The card id comes
 * from the launching intent, and CardPresenter is asked for the card detail and for pages of
 * visitor analysis. Results come back through onBind, which picks the branch by tag string. The
 * paging and filter fields are shared by initData, the ranking filter listener and the refresh
 * listener, and every request rereads them. A page shorter than the page size gets a blank entry
 * appended, which the view-type listener turns into a "no more" footer. Row taps open visitor
 * detail, a profile, a chat or a friend application, depending on the visitor's relationship
 * flags.
 */
package net.vellarex.club.card.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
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
import net.vellarex.club.card.widget.CardShareView;
import net.vellarex.club.card.widget.CardVisitorAnalysisRankingView;
import net.vellarex.club.card.widget.CardVisitorHeadView;
import net.vellarex.club.card.widget.CardVisitorInformationViewV2;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardEventInfo;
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
import net.vellarex.club.commonysh.listener.OnChooseBusinessCardListener;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 名片访客列表
 */
public class CardVisitorActivity extends BaseActivity<CommonHolder> {

    /**
     * Read once in initData; the first requests are sent only when it is non-empty.
     */
    private String mCardId;
    /**
     * Stays null until the Get_Card_Detail response arrives; it is passed to the submit dialog as
     * it is at click time.
     */
    private CardDetailsInfo mCardDetailsInfo;
    private String mUserId;
    /**
     * Sent with every request and compared with the returned row count to spot the last page.
     */
    private final int mPageSize = 10;
    /**
     * One-based page index: refresh and filter changes reset it to 1, and load more increments it
     * before requesting.
     */
    private int mPage = 1;
    /**
     * The two filter values come from the ranking view's callback and are sent unchanged with
     * every page request.
     */
    private int mFrequency = 0;
    private int mInterest = 0;



    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.card_activity_visitor;
    }

    @Override
    public void initLayout() {
        // Vertical list with an 8dp gray divider between rows.
        $(R.id.rv).
                linearManager(true).
                adapter($(CardVisitorAdapter.class)).
                addItemDecoration(new RecyclerViewDivider(this,
                        0,
                        (int) ResUtils.dpToPx(8),
                        ResUtils.getColor(R.color.gray_F6F6F6)));

        // Registers two row layouts; mOnGetItemViewTypeListener decides per item which one is
        // used.
        $(CardVisitorAdapter.class).
                layout(CardVisitorInformationViewV2.class, CardVisitorAnalysisListInfo.Specify_Type).
                layout(NoLoadMoreView.class, CardVisitorAnalysisListInfo.NoMore_Type).
                setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);

        $(R.id.arl_root).listener(mRefreshListener);
        // Load more starts off and is turned on only after a page reports more total rows than the
        // adapter holds.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mCardId = getIntent().getStringExtra(CardIntent.Card_ID);
        }
        // Both requests are skipped when the intent carried no card id.
        if (!TextUtils.isNull(mCardId)) {
            $(CardPresenter.class).getCardDetail(mCardId);
            $(CardPresenter.class).getCardVisitorAnalysisList(mCardId, mFrequency, mInterest, mPage, mPageSize);
        }
    }

    @Override
    public void initEvent() {
        $(CardVisitorAdapter.class).setOnItemListeners();

        // Filter changes from this ranking view restart paging through
        // mOnCardVisitorAnalysisRankingListener.
        f(R.id.cvarv, CardVisitorAnalysisRankingView.class).
                setShowSomeOne(false).
                setOnCardVisitorAnalysisRankingListener(mOnCardVisitorAnalysisRankingListener);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view,
                                Object adapter, View listView) {
        if (item instanceof CardVisitorAnalysisListInfo) {
            CardRouteUtil.goCardVisitorDetailActivity(this, (CardVisitorAnalysisListInfo) item);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView,
                                     Object adapter, View listView) {
        if (item instanceof CardVisitorAnalysisListInfo) {
            CardVisitorAnalysisListInfo info = (CardVisitorAnalysisListInfo) item;
            int resId = itemView.getId();
            // Tapping the access-records text opens the same detail page as tapping the whole row.
            if (R.id.tv_access_records == resId) {
                CardRouteUtil.goCardVisitorDetailActivity(this, info);
            } else if (R.id.iv_header_bg == resId) {
                /* 进入个人主页*/
                String toUserId = info.getUserId();
                if (TextUtils.isNull(toUserId)) {
                    return;
                }
                // A click log is sent through the provider found by route path before the profile
                // page opens.
                $(IInterpersonalProvider.class, "/ysh_club_interpersonal/provider/InterpersonalProvider")
                        .sendT187ClickLog(28, "");
                MyRouteUtils.goMy(this, toUserId);
            } else if (R.id.tv_chat == resId) {

                String toUserId = info.getUserId();
                boolean isBeFriend = info.isBeFriend();
                boolean isBeSameChamber = info.isBeSameChamber();
                boolean isBeSameCompany = info.isBeSameCompany();
                // Any one of the three relationships allows a direct chat; a visitor with none of
                // them goes to the friend application page instead.
                if (isBeFriend || isBeSameChamber || isBeSameCompany) {

                    /* 发起聊天*/
                    String nickName = info.getUserName();
                    // A chat needs both a user id and a nickname, so the tap is ignored if either
                    // is null or empty.
                    if (TextUtils.isNull(toUserId) || TextUtils.isNull(nickName)) {
                        return;
                    }
                    MessageRouteUtil.goPrivateLetterActivity(this, nickName, toUserId);
                } else {
                    /* 进入申请添加好友页面*/
                    if (TextUtils.isNull(toUserId)) {
                        return;
                    }
                    ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2(this, toUserId);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first; only the operate button then gets extra handling here.
        super.onClick(view);
        int resId = view.getId();
        // The operate button is the one set up in the empty state of onBind with this activity as
        // its listener.
        if (R.id.tv_operate == resId) {
            /* 提交名片*/
            $(CardSubmitBusinessCardDialog.class).setCardDetailsInfo(mCardDetailsInfo).show();
        }
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> bindInfo,
                          Object data, Object response, boolean success) {
        // The first page replaces the adapter items, later pages append them, and an empty result
        // ends paging.
        if ("Get_Card_Visitor_Analysis_List".equals(tag)) {
            if (data instanceof CardVisitorAnalysisInfo) {
                // State 3 is shown as soon as list data arrives; for an empty first page, state 2
                // replaces it further down.
                $(CommonHolderView.class).show(3);
                f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                CardVisitorAnalysisInfo info = (CardVisitorAnalysisInfo) data;
                List<CardVisitorAnalysisListInfo> list = info.getList();
                if (list != null && !list.isEmpty()) {
                    // Example: a page of 7 rows gets a blank entry with no user id, making 8, and
                    // the view-type listener renders that entry as the footer. A full page of 10
                    // gets no footer.
                    if (list.size() < mPageSize){
                        list.add(new CardVisitorAnalysisListInfo());
                    }
                    if (mPage == 1) {
                        $(CardVisitorAdapter.class).setItems(list);
                    } else {
                        // Any page after the first closes the load-more gesture; the enable flag
                        // set just below then decides whether loading continues.
                        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                        $(CardVisitorAdapter.class).addItems(list);
                    }
                    // Example with 23 total rows: pages of 10 and 10 give 20 items, and 23 > 20
                    // keeps load more on. A third page of 3 rows plus the footer gives 24, and 23
                    // > 24 turns it off. The footer row counts toward the total.
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(
                            info.getTotalRows() > $(CardVisitorAdapter.class).getItemCount());
                } else {
                    // An empty result only shows the empty state on the first page; an empty later
                    // page keeps the existing rows and ends load more.
                    if (mPage == 1) {
                        // Configures the empty state: image, tip text and a visible delivery
                        // button that routes back to onClick.
                        $(CommonHolderView.class).show(2);
                        $(CommonHolderView.class).$(2, R.id.iv_load)
                                .image(R.drawable.common_ic_favorite_card_empty);
                        $(CommonHolderView.class).$(2, R.id.tv_tip)
                                .text(R.string.common_business_card_not_received_tips);
                        $(CommonHolderView.class).$(2, R.id.tv_operate)
                                .text(R.string.common_delivery_business_card)
                                .listener(this)
                                .visible(true);
                    } else {
                        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                    }
                }
            }
        } else if ("Get_Card_Detail".equals(tag)) {
            if (data instanceof CardDetailsInfo) {
                // Kept for the submit-card dialog and shown in the header view.
                mCardDetailsInfo = (CardDetailsInfo) data;
                f(R.id.cvhv, CardVisitorHeadView.class).setCardInfo(mCardDetailsInfo);
            }
        }

        // Every tag, handled here or not, is also passed to the base class, and its result is
        // returned.
        return super.onBind(tag, bind, bindInfo, data, response, success);
    }

    /**
     * A visitor row is used only for an analysis item with a non-empty user id; blank entries and
     * any other object get the no-more footer.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {

            if (item instanceof CardVisitorAnalysisListInfo) {
                if (TextUtils.isNull(((CardVisitorAnalysisListInfo) item).getUserId())) {
                    /* 展示到此为止*/
                    return CardVisitorAnalysisListInfo.NoMore_Type;
                }
                return CardVisitorAnalysisListInfo.Specify_Type;
            } else {
                /* 展示到此为止*/
                return CardVisitorAnalysisListInfo.NoMore_Type;
            }
        }


    };

    /**
     * Forwards a chosen card to shareCard.
     */
    private final OnChooseBusinessCardListener mCardChooseBusinessCardDialog = this::shareCard;

    private final OnCardVisitorAnalysisRankingListener mOnCardVisitorAnalysisRankingListener =
            new OnCardVisitorAnalysisRankingListener() {
                @Override
                public void onAnalysisRankingListener(int interest, int frequency) {
                    // A filter change restarts at page 1, so its response replaces the current
                    // rows rather than appending to them.
                    mPage = 1;
                    mFrequency = frequency;
                    mInterest = interest;
                    $(CardPresenter.class).
                            getCardVisitorAnalysisList(mCardId, mFrequency, mInterest, mPage, mPageSize);
                }
            };

    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        // Left empty; paging is driven only by onRefresh and onLoadMore below.
        @Override
        public void refresh(boolean firstPage) {
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPage = 1;
            $(CardPresenter.class).
                    getCardVisitorAnalysisList(mCardId, mFrequency, mInterest, mPage, mPageSize);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Incremented before the request, so the response arrives while mPage is above 1 and
            // takes the append branch in onBind.
            mPage++;
            $(CardPresenter.class).
                    getCardVisitorAnalysisList(mCardId, mFrequency, mInterest, mPage, mPageSize);
        }

    };

    /**
     * Builds a friend request for the given user with an empty template value and hands it to the
     * interpersonal presenter's preprocessing call.
     */
    public void applyAddFriend(String toUserId) {
        // 申请添加好友
        InterpersonalApplyAddFriendRequest request = new InterpersonalApplyAddFriendRequest();
        // 设置字段
        request.setTemplateValue("");
        request.setToUserId(toUserId);
        $(InterpersonalPresenter.class).postAddFriendPreprocessing(request);
    }

    /**
     * Copies the event's flag onto every loaded item with the same user id, then redraws the whole
     * list. The footer entry has no user id and so never matches.
     */
    private void updateFollowStatus(CardEventInfo cardEventInfo) {
        // The adapter returns an untyped list, so a raw cast is used to read the items as analysis
        // entries.
        List<CardVisitorAnalysisListInfo> items =
                (List<CardVisitorAnalysisListInfo>) (List) $(CardVisitorAdapter.class).getItems();
        for (CardVisitorAnalysisListInfo info : items) {
            if (cardEventInfo.getUserId().equals(info.getUserId())) {
                info.setFlag(cardEventInfo.getFlag());
            }
        }
        $(CardVisitorAdapter.class).notifyDataSetChanged();
    }

    /**
     * The right button opens the social-organization application page with a null argument; the
     * left button does nothing.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onLeft(Object value) {
        }

        @Override
        public void onRight(Object value) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(CardVisitorActivity.this, null);
        }
    };

    /**
     * 分享名片
     */
    private void shareCard(CardDetailsInfo cardDetailsInfo) {
        // Returns quietly when the skin or its config is missing; this check comes before the
        // loading indicator is shown, so no indicator is opened in that case.
        CardDetailsInfo.CardSkinVODTO cardSkinVO = cardDetailsInfo.getCardSkinVO();
        if (cardSkinVO == null ) {
            return;
        }
        CardDetailsInfo.SkinConfigDTO skinConfig = cardSkinVO.getSkinConfig();
        if (skinConfig == null) {
            return;
        }
        $(LoadingProxy.class).show(false);
        // The skin's background path is appended to a fixed media prefix to form the image URL.
        String backgroundImage = "https://media-cdn.example/test" + skinConfig.getBackgroundImage();

        // Glide loads the background as a Drawable, and the share image is built only once it is
        // ready.
        Glide.with(this).asDrawable().load(backgroundImage).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                /* 生成名片分享图*/
                View bitmapShareCardView = $(CardShareView.class).setCardView(cardDetailsInfo, resource);
                // Renders the filled share view into a bitmap of 375 by 300 dp.
                Bitmap bitmapShareCard = BitmapUtils.getBitmap(bitmapShareCardView,
                        (int) ResUtils.dpToPx(375),
                        (int) ResUtils.dpToPx(300));
                // The same bitmap is passed as both image arguments, with the card's identity name
                // and id.
                ShareUtils.shareBusinessCard(false,
                        cardDetailsInfo.getIdentityName(),
                        bitmapShareCard,
                        bitmapShareCard,
                        cardDetailsInfo.getCardId(),
                        null);
                // Called through the outer activity because this code runs inside the anonymous
                // Glide target.
                CardVisitorActivity.this.$(LoadingProxy.class).close();

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

}
