/*
 * Shows one tab of search results, picking its kind (chambers, business cards, members/friends or
 * activities) from the "Type" argument and its search text from Search_Content events. loadData
 * sends the request for the current kind and page, and onBind gets the reply keyed by its request
 * name, passes it to the matching set*Data method, and then setEnableMore decides on load-more and
 * the end-of-list marker. Row taps route to detail, profile or chat screens, mostly behind a login
 * callback. Sharing a business card is a chain of steps: the tap stores mToUserId and mPosition,
 * getCardList fetches the user's own cards, getSubmitCardInfo picks one or opens a dialog, and the
 * Post_Submit_Business_Card reply marks the stored row.
 */
package net.vellarex.club.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.Arrays;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardInfo;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardSubmitBusinessCardsRequest;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonhome.bean.HomeMemberInfo;
import net.vellarex.club.commonhome.bean.HomePopularActivityInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMemberInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandItemViewProvider;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonysh.dialog.CommonChooseBusinessCardDialog;
import net.vellarex.club.commonysh.listener.OnChooseBusinessCardListener;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.adapter.HomeSearchAdapter;
import net.vellarex.club.home.utils.HomeLogUtils;
import net.vellarex.club.home.widget.HomeBusinessCardView;
import net.vellarex.club.home.widget.HomeChamberItemView;
import net.vellarex.club.home.widget.HomeMemberItemView;
import net.vellarex.club.home.widget.HomePopularActivitiesView;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

public class HomeSearchFragment extends BaseFragment<CommonHolder> {

    /**
     * Page size for every kind except chambers; the set*Data methods compare a returned page
     * against it, so a page shorter than 10 means no more pages.
     */
    private final int mPageSize = 10;
    /**
     * Chambers are fetched 100 per page, and setChamberData compares against this value instead of
     * mPageSize.
     */
    private final int mChamberPageSize = 100;
    /**
     * One-based page number. loadData(true) resets it to 1 and the load-more listener increments
     * it; on page 1 the adapter items are replaced, and on later pages they are appended.
     */
    private int mPage = 1;
    /**
     * Owner of the card whose share button was tapped, stored so submitBusinessCard can address
     * the request after the card list comes back.
     */
    private String mToUserId;
    /**
     * Adapter position of that tapped card, read when the submit reply arrives; a second share tap
     * before then overwrites both fields.
     */
    private int mPosition;
    /**
     * Search text from the last Search_Content event; while empty, kinds "1" and "3" request their
     * full lists instead of searching.
     */
    private String mSearchStr;
    /**
     * Kind of results, "1" to "4", read once from the arguments in initData.
     */
    private String mSearchType;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.home_fragment_search;
    }

    @Override
    public void initLayout() {
        // Each pull to load more goes through loadMoreListener, which moves to the next page.
        f(R.id.arl_root, AppRefreshLayout.class)
                .setOnLoadMoreListener(loadMoreListener);
        $(R.id.rv)
                .linearManager(true)
                .adapter($(HomeSearchAdapter.class));

        // Each row view is registered under a number that mOnGetItemViewTypeListener must return
        // for the matching data class, e.g. CardDetailsInfo returns 1, which picks
        // HomeBusinessCardView; the supply-demand row class comes from the provider registered at
        // the given route path.
        $(HomeSearchAdapter.class)
                .layout(HomeChamberItemView.class, 99)
                .layout($(ISupplyDemandItemViewProvider.class, "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider").getViewClass(), 555)
                .layout(HomeMemberItemView.class, 4)
                .layout(HomePopularActivitiesView.class, 98)
                .layout(HomeBusinessCardView.class, 1)
                .layout(NoLoadMoreView.class, -2)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {
        // With no arguments or an empty type, nothing is loaded and the fragment stays as laid
        // out.
        Bundle arguments = getArguments();

        if (arguments != null) {
            mSearchType = arguments.getString(HomeIntent.Type);
            if (TextUtils.isNull(mSearchType)) return;
            // Members/friends need a logged-in user, so a logged-out user gets a prompt whose
            // tv_operate button onClick sends to the login page, and no request is made.
            if ("3".equals(mSearchType) && !UserInfoManager.isLogin()) {
                CommonHolderView commonHolderView = $(CommonHolderView.class);
                commonHolderView.show(2);
                commonHolderView.$(2, R.id.iv_load).image(R.drawable.common_ic_video_empty);
                commonHolderView.$(2, R.id.tv_tip).text(R.string.common_search_chamber_friend_tips);
                commonHolderView.$(2, R.id.tv_secondary).text(R.string.common_search_chamber_friend_tips1).visible(true);
                commonHolderView.$(2, R.id.tv_operate).text(R.string.common_login).listener(this).visible(true);
            } else {
                // Otherwise the first page loads at once; mSearchStr is normally still unset here,
                // so kinds "1" and "3" start with their full lists.
                $(CommonHolderView.class).hide(2);
                loadData(true);
            }
        }
    }

    @Override
    public void initEvent() {
        $(HomeSearchAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.iv_ai == id) {
            MessageRouteUtil.goMessageAiAssistantChatActivity(getActivity());
        } else if (R.id.tv_operate == id) {
            LoginUtils.goLoginPage(getActivity(), null);
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Each String payload replaces the search text and reloads from page 1, and other payloads
        // are ignored; an empty string sends kinds "1" and "3" back to their full lists.
        if (event.isIt(HomeEvent.Search_Content)) {
            Object data = event.getData();
            if (data instanceof String) {
                mSearchStr = (String) data;
                loadData(true);
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object model, int uniType, View targetView, Object extras, View view) {
        // All routing and logging sit inside the callback given to LoginUtils.goLoginPage, so they
        // run only if and when that callback is called.
        LoginUtils.goLoginPage(getActivity(), success -> {
            Integer logType = null;
            String chamberId = null, ckey = null;

            // The model's runtime class picks both the target screen and the log type: chamber 1,
            // card 2, member 3, activity 4, supply-demand 5; chamberId carries whichever id that
            // branch uses, not only chamber ids.
            if (model instanceof ChamberSocialOrganizationDirectoryInfo.ListDTO) {
                //商会
                logType = 1;
                ChamberSocialOrganizationDirectoryInfo.ListDTO item = (ChamberSocialOrganizationDirectoryInfo.ListDTO) model;
                Integer settledStatus = item.getSettledStatus();
                chamberId = item.getChamberId();
                ckey = item.getCkey();
                // A settled status of exactly 0 opens the directory page with the whole item,
                // while null or any other status opens the chamber home by id, ckey, name and
                // logo.
                if (settledStatus != null && settledStatus == 0) {
                    ChamberRouteUtils.goChamberSocialOrganizationDirectoryHomeActivity(getActivity(), item);
                } else {
                    ChamberRouteUtils.goChamberHome(getActivity(), chamberId, ckey, item.getChamberName(), item.getSystemLogo());
                }
            } else if (model instanceof SupplyDemandRecommendListInfo) {
                //供需
                logType = 5;
                SupplyDemandRecommendListInfo item = (SupplyDemandRecommendListInfo) model;
                chamberId = item.getId();
                if (!TextUtils.isNull(chamberId))
                    SupplyDemandRouteUtil.goSupplyDemandDetailActivity(chamberId, getActivity());
            } else if (model instanceof HomeMemberInfo.ListDTO) {
                //会员/好友(会员/好友 接口)
                logType = 3;
                HomeMemberInfo.ListDTO item = (HomeMemberInfo.ListDTO) model;
                chamberId = item.getWxUserId();
                String uname = item.getUname();
                // A chat opens only when both the WeChat user id and the name are present.
                if (!TextUtils.isNull(chamberId) && !TextUtils.isNull(uname)) {
                    MessageRouteUtil.goPrivateLetterActivity(getActivity(), uname, chamberId);
                }
            } else if (model instanceof HomePopularActivityInfo.ActivityInfo) {
                //热门活动
                logType = 4;
                HomePopularActivityInfo.ActivityInfo item = (HomePopularActivityInfo.ActivityInfo) model;
                chamberId = item.getTarId();
                // The activity type decides the flag passed for whether the detail screen treats
                // it as a new activity.
                if (!TextUtils.isNull(chamberId))
                    ActivityRouteUtil.goActivityDetailsActivity(getActivity(), chamberId, ChamberActivityUtils.isNewActivity(item.getActivityType()));
            } else if (model instanceof CardDetailsInfo) {
                //商务名片(会员名片)
                logType = 2;
                CardDetailsInfo item = (CardDetailsInfo) model;
                chamberId = item.getCardId();
                String userId = item.getUserId();
                if (!TextUtils.isNull(userId) && !TextUtils.isNull(chamberId))
                    CardRouteUtil.goCardDetailsActivity(getActivity(), userId, chamberId);
            }

            // The click log is sent only when one of the branches above matched; ckey is set only
            // for chambers and stays null for the rest.
            if (logType != null)
                HomeLogUtils.sendT222ClickLog(logType, chamberId, ckey);
        });
    }

    @Override
    public void onClickItemChildView(int position, Object model, int uniType, View targetView, Object extras, View listView) {
        // The child view's id picks the action, and for each id only the model classes checked
        // below do anything.
        super.onClickItemChildView(position, model, uniType, targetView, extras, listView);
        int id = listView.getId();
        // Avatar taps open a profile: member rows use their WeChat user id, and supply-demand rows
        // use the uid of their nested user info, which may itself be null.
        if (R.id.iv_avatar == id) {
            if (model instanceof HomeMemberInfo.ListDTO) {
                String wxUserId = ((HomeMemberInfo.ListDTO) model).getWxUserId();
                if (!TextUtils.isNull(wxUserId))
                    MyRouteUtils.goMy(getActivity(), wxUserId);
            } else if (model instanceof SupplyDemandRecommendListInfo) {
                SupplyDemandRecommendListInfo.UserInfoVODTO userInfoVO = ((SupplyDemandRecommendListInfo) model).getUserInfoVO();
                if (userInfoVO != null) {
                    String uid = userInfoVO.getUid();
                    if (!TextUtils.isNull(uid))
                        MyRouteUtils.goMy(getActivity(), uid);
                }
            }
        } else if (R.id.tv_name == id) {
            if (model instanceof SupplyDemandRecommendListInfo) {
                SupplyDemandRecommendListInfo.UserInfoVODTO userInfoVO = ((SupplyDemandRecommendListInfo) model).getUserInfoVO();
                if (userInfoVO != null) {
                    String uid = userInfoVO.getUid();
                    if (!TextUtils.isNull(uid))
                        MyRouteUtils.goMy(getActivity(), uid);
                }
            }
        } else if (R.id.cl_share == id) {
            if (model instanceof CardDetailsInfo) {
                LoginUtils.goLoginPage(getActivity(), success -> {
                    CardDetailsInfo info = (CardDetailsInfo) model;
                    String userId = info.getUserId();
                    // Sharing a card with its own owner is refused with a toast before anything is
                    // requested.
                    if (UserInfoManager.getId().equals(userId)) {
                        ToastUtils.showToast(ResUtils.getString(R.string.common_return_submit_business_card_tips));
                        return;
                    }
                    // If isBackPass is false, the owner and row are stored and the user's own
                    // cards are fetched, and the flow goes on in onBind under Get_Card_List.
                    if (!info.isBackPass()) {
                        mToUserId = userId;
                        mPosition = position;
                        getCardList();
                    } else {
                        // If isBackPass is true, a card with hidden info leads to the add-friend
                        // request, and otherwise a private chat opens with the card's owner.
                        if (info.isHideInfo()) {
                            //申请添加好友
                            ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2((BaseActivity) getActivity(), userId);
                        } else {
                            // The name is the tapped card's, as its row shows it.
                            String name = info.getIdentityName();
                            if (!android.text.TextUtils.isEmpty(userId) && !android.text.TextUtils.isEmpty(name))
                                MessageRouteUtil.goPrivateLetterActivity(getContext(), name, userId);
                        }
                    }
                });
            }
        } else if (R.id.tv_status == id) {
            if (model instanceof HomePopularActivityInfo.ActivityInfo) {
                HomePopularActivityInfo.ActivityInfo item = (HomePopularActivityInfo.ActivityInfo) model;
                String tarId = item.getTarId();
                if (!TextUtils.isNull(tarId))
                    ActivityRouteUtil.goActivityDetailsActivity(getActivity(), tarId, ChamberActivityUtils.isNewActivity(item.getActivityType()));
            }
        } else if (R.id.iv_chat == id) {
            // Both start empty, so a model of any class other than the two member types fails the
            // check below and opens nothing.
            String uname = "",userId = "";
            if (model instanceof HomeMemberInfo.ListDTO) {
                HomeMemberInfo.ListDTO item = (HomeMemberInfo.ListDTO) model;
                uname = item.getUname();
                userId = item.getWxUserId();
            } else if (model instanceof InterpersonalMemberInfo.ListDTO) {
                InterpersonalMemberInfo.ListDTO item = (InterpersonalMemberInfo.ListDTO) model;
                uname = item.getName();
                userId = item.getWxUserId();
            }

            if (!android.text.TextUtils.isEmpty(userId) && !android.text.TextUtils.isEmpty(uname))
                MessageRouteUtil.goPrivateLetterActivity(getContext(), uname, userId);
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // Every list reply first switches the holder view to state 3 and ends the load-more
        // spinner, so even a reply without the expected data stops loading; the empty view for
        // such a reply appears only when a search text is set.
        if ("Get_Chamber_List".equals(type) || "Get_Search_Chamber_List".equals(type)) {
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof ChamberSocialOrganizationDirectoryInfo) {
                setChamberData((ChamberSocialOrganizationDirectoryInfo) data);
            } else {
                if (!TextUtils.isNull(mSearchStr)) {
                    showEmptyView();
                }
            }
        } else if ("Get_Search_Activity_List".equals(type)) {
            //热门活动搜索
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof HomePopularActivityInfo) {
                setActivityData((HomePopularActivityInfo) data);
            } else {
                if (!TextUtils.isNull(mSearchStr)) {
                    showEmptyView();
                }
            }
        } else if ("Get_Supply_Demand_List".equals(type) || "Get_Search_Supply_Demand_List".equals(type)) {
            //供需搜索
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof SupplyDemandRecommendInfo) {
                setSupplyDemandData((SupplyDemandRecommendInfo) data);
            } else {
                if (!TextUtils.isNull(mSearchStr)) {
                    showEmptyView();
                }
            }
        } else if ("Get_Online_Member_List".equals(type)) {
            //会员在线列表
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof InterpersonalMemberInfo) {
                setMemberData((InterpersonalMemberInfo) data);
            }
        } else if ("Get_Search_Friend_List".equals(type)) {
            //会员/好友(会员/好友 接口)
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof HomeMemberInfo) {
                setMemberData((HomeMemberInfo) data);
            } else {
                if (!TextUtils.isNull(mSearchStr)) {
                    showEmptyView();
                }
            }
        } else if ("Get_InterPersonal_Business_Card_List".equals(type)) {
            //商务名片(会员名片)
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof CardInfo) {
                setBusinessCardData(((CardInfo) data).getList());
            } else {
                if (!TextUtils.isNull(mSearchStr)) {
                    showEmptyView();
                }
            }
        } else if ("Get_Card_List".equals(type)) {
            if (data instanceof List) {
                getSubmitCardInfo((List<CardDetailsInfo>) data);
            }
        } else if ("Post_Submit_Business_Card".equals(type)) {
            // On success the row stored at mPosition is marked isBackPass and redrawn; the size
            // check skips this if the list has since shrunk below that position, e.g. after a new
            // search.
            if (success) {
                if ($(HomeSearchAdapter.class).getItemCount() > mPosition) {
                    ((CardDetailsInfo) $(HomeSearchAdapter.class).getItem(mPosition)).setBackPass(true);
                    $(HomeSearchAdapter.class).notifyItemChanged(mPosition);
                    ToastUtils.showToast(ResUtils.getString(R.string.common_operation_success));
                }
            }
        }
        // Every reply, handled or not, is also passed to the base class, whose result is returned.
        return super.onBind(type, bind, info, data, response, success);
    }

    private void getCardList() {
        $(CardPresenter.class).getCardList();
    }

    /**
     * With no cards the user is sent to create one; with exactly one it is submitted directly;
     * with two or more a dialog lets the user pick, and its listener submits the chosen card.
     */
    private void getSubmitCardInfo(List<CardDetailsInfo> cardList) {
        if (cardList != null && !cardList.isEmpty()) {
            if (cardList.size() > 1) {
                CommonChooseBusinessCardDialog dialog = $(CommonChooseBusinessCardDialog.class);
                dialog.setCardDetailList(cardList);
                dialog.setConfirmText(ResUtils.getString(R.string.common_confirm_submit));
                dialog.setOnChooseBusinessCardListener(mOnChooseBusinessCardListener);
                dialog.show();
            } else {
                submitBusinessCard(cardList.get(0).getCardId());
            }
        } else {
            CardRouteUtil.goCardNewActivity(getContext(), false, null);
        }
    }

    /**
     * The dialog's confirm callback submits the card the user picked.
     */
    private final OnChooseBusinessCardListener mOnChooseBusinessCardListener = (model) -> submitBusinessCard(model.getCardId());

    /**
     * The request goes from the current user to the single stored mToUserId, with fixed source "1"
     * and type "2", and the same request object is passed to the click log.
     */
    private void submitBusinessCard(String cardId) {
        CardSubmitBusinessCardsRequest request = new CardSubmitBusinessCardsRequest();
        request.setCardId(cardId);
        request.setFromUserId(UserInfoManager.getId());
        request.setToUserIds(Arrays.asList(mToUserId));
        request.setSource("1");
        request.setType("2");
        $(CardPresenter.class).postSubmitBusinessCard(request);
        HomeLogUtils.sendT010ClickLog(request);
    }

    /**
     * Page 1 with its last row fully visible fits on screen, so the foot view is shown and no
     * marker is added. In other cases the foot is hidden, and if no more pages remain a "" item is
     * appended, which maps to view type -2 and NoLoadMoreView. Example: page 2 returns 4 of 10
     * rows, so isLoadMore is false, "" is appended and load-more is turned off.
     */
    private void setEnableMore(boolean isLoadMore) {
        if (mPage == 1 && (isLastVisible())) {
            $(R.id.foot).visible(true);
        } else {
            $(R.id.foot).visible(false);
            if (!isLoadMore) {
                $(HomeSearchAdapter.class).addItem("");
            }
        }
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(isLoadMore);
    }

    /**
     * RecyclerView reports -1 when no row is fully visible, so with an empty adapter the check is
     * -1 >= -1, which is true.
     */
    private boolean isLastVisible() {
        RecyclerView recyclerView = f(R.id.rv, RecyclerView.class);
        // The cast holds because initLayout gives this list a linear manager.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
        return lastVisibleItem >= $(HomeSearchAdapter.class).getItemCount() - 1;
    }

    /**
     * The page moves up before loadData(false), which keeps it instead of resetting to 1.
     */
    private final OnLoadMoreListener loadMoreListener = refreshLayout -> {
        mPage++;
        loadData(false);
    };

    /**
     * The returned numbers must match the ones registered in initLayout; both member info classes
     * share 4, and a String, used as the end-of-list marker from setEnableMore, maps to -2.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            if (data instanceof ChamberSocialOrganizationDirectoryInfo.ListDTO) {
                return 99;
            } else if (data instanceof SupplyDemandRecommendListInfo) {
                return 555;
            } else if (data instanceof HomeMemberInfo.ListDTO ||
                    data instanceof InterpersonalMemberInfo.ListDTO) {
                return 4;
            } else if (data instanceof HomePopularActivityInfo.ActivityInfo) {
                return 98;
            } else if (data instanceof CardDetailsInfo) {
                return 1;
            } else if (data instanceof String) {
                return -2;
            } else {
                return 0;
            }
        }
    };

    /**
     * isLoadCard true starts a new search at page 1, and false keeps the page set by load-more.
     * Kinds "1" and "3" switch between full-list and search requests, while "2" and "4" always
     * search, passing "" when there is no text. Example: kind "3", text "abc", page 2 calls
     * getSearchFriendList("abc", 2, 10); an unknown kind sends nothing.
     */
    private void loadData(boolean isLoadCard) {
        if (isLoadCard)
            mPage = 1;
        boolean isFullText = TextUtils.isNull(mSearchStr);
        if ("1".equals(mSearchType)) {
            if (isFullText)
                $(ChamberPresenter.class).getChamberList(mPage, mChamberPageSize);
            else
                $(ChamberPresenter.class).getSearchChamberList(mSearchStr, mPage, mChamberPageSize);
        } else if ("2".equals(mSearchType)) {
            //商务名片
            $(CardPresenter.class).getSearchBusinessCardList(!TextUtils.isNull(mSearchStr) ? mSearchStr : "", mPage, mPageSize);
        } else if ("3".equals(mSearchType)) {
            //会员/好友
            if (isFullText)
                $(InterpersonalPresenter.class).getOnlineMemberList(mPage, mPageSize);
            else
                $(HomePresenter.class).getSearchFriendList(!TextUtils.isNull(mSearchStr) ? mSearchStr : "", mPage, mPageSize);
        } else if ("4".equals(mSearchType)) {
            //活动
            $(HomePresenter.class).getSearchActivityList(!TextUtils.isNull(mSearchStr) ? mSearchStr : "", mPage, mPageSize);
        }
    }

    /**
     * An empty first page shows the empty view, and an empty later page leaves the existing rows
     * as they are. A full page of 100 rows keeps load-more on, while 37 turns it off; the check is
     * delayed by 200 ms so the list has laid out the new rows before isLastVisible reads their
     * positions.
     */
    private void setChamberData(ChamberSocialOrganizationDirectoryInfo info) {
        List<ChamberSocialOrganizationDirectoryInfo.ListDTO> list = info.getList();
        int dataSize = 0;
        if (list != null && !list.isEmpty()) {
            dataSize = list.size();
            if (mPage == 1) {
                $(HomeSearchAdapter.class).setItems(list);
            } else {
                $(HomeSearchAdapter.class).addItems(list);
            }
        } else {
            if (mPage == 1)
                showEmptyView();
        }
        boolean isMore = dataSize >= mChamberPageSize;
        getHandler().postDelayed(() -> setEnableMore(isMore), 200);
    }

    /**
     * Uses holder state 2, the same state initData uses for the login prompt, with the
     * search-empty image and text.
     */
    private void showEmptyView() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_search_empty);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_search_empty);
    }

    /**
     * Activities follow the same page rules as chambers but with 10 rows per page, e.g. 10 rows
     * returned keeps load-more on and 9 turns it off.
     */
    private void setActivityData(HomePopularActivityInfo info) {
        List<HomePopularActivityInfo.ActivityInfo> list = info.getList();
        int dataSize = 0;
        if (list != null && !list.isEmpty()) {
            dataSize = list.size();
            if (mPage == 1) {
                $(HomeSearchAdapter.class).setItems(list);
            } else {
                $(HomeSearchAdapter.class).addItems(list);
            }
        } else {
            if (mPage == 1)
                showEmptyView();
        }
        boolean isMore = dataSize >= mPageSize;
        getHandler().postDelayed(() -> setEnableMore(isMore), 200);
    }

    /**
     * Supply-demand results follow the same rules; their rows use the provider's view class
     * registered under 555.
     */
    private void setSupplyDemandData(SupplyDemandRecommendInfo info) {
        List<SupplyDemandRecommendListInfo> list = info.getList();
        int dataSize = 0;
        if (list != null && !list.isEmpty()) {
            dataSize = list.size();
            if (mPage == 1) {
                $(HomeSearchAdapter.class).setItems(list);
            } else {
                $(HomeSearchAdapter.class).addItems(list);
            }
        } else {
            if (mPage == 1)
                showEmptyView();
        }
        boolean isMore = dataSize >= mPageSize;
        getHandler().postDelayed(() -> setEnableMore(isMore), 200);
    }

    /**
     * Search results for members/friends, which arrive from Get_Search_Friend_List when a search
     * text is set.
     */
    private void setMemberData(HomeMemberInfo info) {
        List<HomeMemberInfo.ListDTO> list = info.getList();
        int dataSize = 0;
        if (list != null && !list.isEmpty()) {
            dataSize = list.size();
            if (mPage == 1) {
                $(HomeSearchAdapter.class).setItems(list);
            } else {
                $(HomeSearchAdapter.class).addItems(list);
            }
        } else {
            if (mPage == 1)
                showEmptyView();
        }
        boolean isMore = dataSize >= mPageSize;
        getHandler().postDelayed(() -> setEnableMore(isMore), 200);
    }

    /**
     * The full online-member list for kind "3" with no search text; these rows share view type 4
     * with the search results.
     */
    private void setMemberData(InterpersonalMemberInfo info) {
        List<InterpersonalMemberInfo.ListDTO> list = info.getList();
        int dataSize = 0;
        if (list != null && !list.isEmpty()) {
            dataSize = list.size();
            if (mPage == 1) {
                $(HomeSearchAdapter.class).setItems(list);
            } else {
                $(HomeSearchAdapter.class).addItems(list);
            }
        } else {
            if (mPage == 1)
                showEmptyView();
        }
        boolean isMore = dataSize >= mPageSize;
        getHandler().postDelayed(() -> setEnableMore(isMore), 200);
    }

    /**
     * Gets the list already taken out of CardInfo, so a null list is handled the same as an empty
     * one.
     */
    private void setBusinessCardData(List<CardDetailsInfo> list) {
        int dataSize = 0;
        if (list != null && !list.isEmpty()) {
            dataSize = list.size();
            if (mPage == 1) {
                $(HomeSearchAdapter.class).setItems(list);
            } else {
                $(HomeSearchAdapter.class).addItems(list);
            }
        } else {
            if (mPage == 1)
                showEmptyView();
        }
        boolean isMore = dataSize >= mPageSize;
        getHandler().postDelayed(() -> setEnableMore(isMore), 200);
    }
}
