/*
 * Shows a paged list of business-card assistant messages for a logged-in user. MessagePresenter
 * requests the list and onBind receives each result by bind tag. For page 1 the adapter is
 * replaced; later pages are appended. A short page gets a no-more footer item, and a read-all
 * header appears while the current page has an item with isRead 2. Card skin templates from
 * CardPresenter are merged into each item's MsgInfo in two places: as pages arrive, and 200 ms
 * after the templates arrive for items already shown. Tapping a card opens its details and marks
 * it read if unread; both read calls reload from page 1 on success.
 */
package net.vellarex.club.appmessage.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.listener.OnReadAllMessageListener;
import net.vellarex.club.appmessage.widget.MessageBusinessCardView;
import net.vellarex.club.appmessage.widget.MessageReadAllMessageView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonmessage.bean.LittleAssistantInfo;
import net.vellarex.club.commonmessage.bean.LittleAssistantListInfo;
import net.vellarex.club.commonmessage.event.MessageEvent;
import net.vellarex.club.commonmessage.presenter.MessagePresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * @desc 名片小助手
 */

public class MessageBusinessCardAssistantFragment extends BaseFragment<CommonHolder> {
    /**
     * The page most recently requested. onBind reads it to choose between replacing and appending,
     * so every request must set it first.
     */
    private int mPage = 1;
    /**
     * Also the last-page threshold: a page returning fewer than 10 items is treated as the end of
     * the list.
     */
    private int mPageSize = 10;
    private List<CardDetailsInfo.CardSkinVODTO> mCardSkinInfo;//皮肤
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.message_fragment_business_card_assistant;
    }

    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonQuickAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(getActivity(), 0, (int) ResUtils.dpToPx(16), ContextCompat.getColor(getActivity(), R.color.gray_F6F6F6)));
        // Rows are split by item type: Ip_Card_Type renders as MessageBusinessCardView, and the
        // No_More item that onBind appends renders as NoLoadMoreView.
        $(CommonQuickAdapter.class)
                .layout(MessageBusinessCardView.class, LittleAssistantListInfo.Ip_Card_Type)
                .layout(NoLoadMoreView.class,LittleAssistantListInfo.No_More);
    }

    @Override
    public void initData() {
        // Logged-out users see holder state 2, the same state used for an empty list, and no
        // request is made.
        if(UserInfoManager.isLogin()) {
            // The first argument 4 is the same value later passed to putReadAllAssistantMessage.
            $(MessagePresenter.class).getLittleAssistantListInfo(4, mPage, mPageSize,-1);
            // State 1 is shown while loading; a successful list result in onBind switches to state
            // 3.
            $(CommonHolderView.class).show(1);
            // Templates load alongside the list with no fixed arrival order, which is why skins
            // are merged both in getCardSkinInfo and in setCardSkinInfo.
            $(CardPresenter.class).getCardTemplate();
        } else {
            $(CommonHolderView.class).show(2);
        }
    }
    @Override
    public void initEvent() {
        $(R.id.arl_root).listener(mRefreshListener);
        $(CommonQuickAdapter.class).setOnItemListeners();
    }
    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
        if (data instanceof LittleAssistantListInfo) {
            LittleAssistantListInfo littleAssistantListInfo = (LittleAssistantListInfo) data;
            if(LittleAssistantListInfo.Ip_Card_Type == littleAssistantListInfo.getType()) {
                // isRead 2 is the value hasUnReadMessage also counts as unread; other values skip
                // the read call.
                if (2 == littleAssistantListInfo.getIsRead()) {
                    String messageId = littleAssistantListInfo.getId();
                    if (!TextUtils.isNull(messageId)) {
                        $(MessagePresenter.class).putReadBusinessCardMessage(messageId);
                    }
                }
                LittleAssistantListInfo.MsgInfo msgInfo = littleAssistantListInfo.getMsg();
                if (msgInfo != null) {
                    // Navigation happens whether or not the read call is sent. A successful read
                    // result later reloads page 1.
                    CardRouteUtil.goCardDetailsActivity(getActivity(),msgInfo.getUserId(),msgInfo.getCardId());
                }
            }
        }
    }
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        // Left empty; paging is driven only by onRefresh and onLoadMore.
        @Override
        public void refresh(boolean loadMoreEnable) {

        }
        @Override
        public void onLoadMore(final RefreshLayout refreshLayout) {
            // The page is incremented before the request, and onBind rolls it back if the
            // request fails.
            mPage++;
            $(MessagePresenter.class).getLittleAssistantListInfo(4, mPage, mPageSize,-1);
        }

        @Override
        public void onRefresh(final RefreshLayout refreshLayout) {
            // Reset before the request so that onBind replaces the list and finishes the refresh
            // indicator.
            mPage = 1;
            $(MessagePresenter.class).getLittleAssistantListInfo(4, mPage, mPageSize, -1);
        }
    };
    /**
     * Created once and reused while unread items remain. Null means no header is attached, so the
     * next unread page adds a new one.
     */
    private MessageReadAllMessageView mMessageReadAllMessageView;
    @Override
    public boolean onBind(String bindTag, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {
        if (bindTag.equals("Get_LittleAssistant_List")) {
            if (isSuccess) {
                $(CommonHolderView.class).show(3);
                LittleAssistantInfo littleAssistantInfo = (LittleAssistantInfo) data;
                // Example: page 1 returns 3 items. finishRefresh runs, 3 < 10 adds a No_More item
                // (4 rows), and finishLoadMoreWithNoMoreData is called. setItems then replaces the
                // adapter contents.
                if (mPage == 1) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                    if (littleAssistantInfo.getList() == null || littleAssistantInfo.getList().size() == 0) {
                        // A non-null empty list shows state 2 but continues below, so the adapter
                        // is replaced with just the No_More item.
                        $(CommonHolderView.class).show(2);
                        if (littleAssistantInfo.getList() == null) {
                            return super.onBind(bindTag, bind, bindInfo, data, response, isSuccess);
                        }
                    }
                }
                // An empty first page still reaches this size() call; a null first-page list
                // returns in the empty-state check above.
                if (littleAssistantInfo.getList().size() < mPageSize) {
                    LittleAssistantListInfo littleAssistantListInfo = new LittleAssistantListInfo();
                    littleAssistantListInfo.setItemType(LittleAssistantListInfo.No_More);
                    littleAssistantInfo.getList().add(littleAssistantListInfo);
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                }
                // Example: page 2 returns 10 items. finishLoadMore is called and addItems appends
                // them after page 1.
                if (mPage == 1) {
                    $(CommonQuickAdapter.class).setItems(getCardSkinInfo(littleAssistantInfo.getList()));
                } else {
                    $(CommonQuickAdapter.class).addItems(getCardSkinInfo(littleAssistantInfo.getList()));
                }
                // Only the page just received is checked. A later page with no unread items
                // therefore removes the header, even if earlier pages still hold unread ones.
                if(hasUnReadMessage(littleAssistantInfo.getList())){
                    if(mMessageReadAllMessageView == null) {
                        mMessageReadAllMessageView = new MessageReadAllMessageView(getActivity());
                        mMessageReadAllMessageView.setOnReadAllMessageListener(mOnReadAllMessageListener);
                        $(CommonQuickAdapter.class).addHeaderView(mMessageReadAllMessageView);
                    }
                } else {
                    mMessageReadAllMessageView = null;
                    $(CommonQuickAdapter.class).removeAllHeaderView();

                }
            } else {
                // On page 1 only the refresh indicator stops. On later pages the decrement means
                // the next load-more asks for the same page again.
                if (mPage == 1) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                } else {
                    mPage--;
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                }
            }
        } else if ("Put_Read_All_Assistant_Message".equals(bindTag)) {
            // Closes the loading dialog opened by mOnReadAllMessageListener, whether or not the
            // call succeeded.
            $(LoadingProxy.class).close();
            if(isSuccess) {
                EventManager.send(MessageEvent.Refresh_Read_All_Business_Card_Message);
                // This reloads from page 1, so the list is replaced with the first page.
                mPage = 1;
                $(MessagePresenter.class).getLittleAssistantListInfo(4, mPage, mPageSize, -1);
            }
        } else if("Get_Card_Template".equals(bindTag)) {
            // Unchecked cast of the template list. The merge is posted 200 ms later so it reaches
            // rows that are already in the adapter.
            mCardSkinInfo = (List<CardDetailsInfo.CardSkinVODTO>) data;
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCardSkinInfo();
                }
            },200);
        } else if ("Put_Read_Business_Card_Message".equals(bindTag) && isSuccess) {
            // Only success is handled; a failed read falls through to super without reloading.
            EventManager.send(MessageEvent.Refresh_Business_Card_Message_Num);
            // Same rule as the read-all reload: paging restarts at page 1 and the list is replaced.
            mPage = 1;
            $(MessagePresenter.class).getLittleAssistantListInfo(4, mPage, mPageSize,-1);
        }
        return super.onBind(bindTag, bind, bindInfo, data, response, isSuccess);
    }

    /**
     * Returns at the first item with isRead 2. An empty list returns false and removes the header.
     */
    private boolean hasUnReadMessage(List<LittleAssistantListInfo> list) {
        for (LittleAssistantListInfo item:list) {
            if(item.getIsRead() == 2){
                return true;
            }
        }
        return false;
    }

    private final OnReadAllMessageListener mOnReadAllMessageListener = new OnReadAllMessageListener() {
        @Override
        public void onReadAllMessageListener() {
            // The loading dialog stays up until the Put_Read_All_Assistant_Message result closes
            // it.
            $(LoadingProxy.class).show(true);
            $(MessagePresenter.class).putReadAllAssistantMessage(4);
        }
    };
    private void setCardSkinInfo(){
        // Edits the MsgInfo objects held by the adapter in place, then refreshes every row with
        // one notifyDataSetChanged.
        if(mCardSkinInfo != null && !mCardSkinInfo.isEmpty()) {
            List<LittleAssistantListInfo> listInfos = (List<LittleAssistantListInfo>) $(CommonQuickAdapter.class).getItems();
            if(listInfos != null && !listInfos.isEmpty()) {
                for (LittleAssistantListInfo infos : listInfos) {
                    LittleAssistantListInfo.MsgInfo info = infos.getMsg();
                    if(info != null){
                        for(CardDetailsInfo.CardSkinVODTO cardSkinInfo:mCardSkinInfo){
                            // The template's skin type is the receiver of equals. Because of the
                            // break, the first matching template wins and later duplicates are
                            // ignored.
                            if(cardSkinInfo.getSkinType().equals(info.getCardSkinType())) {
                                CardDetailsInfo.SkinConfigDTO skinConfig = cardSkinInfo.getSkinConfig();
                                if (skinConfig != null) {
                                    info.setCardBackgroundImage(skinConfig.getBackgroundImage());
                                    info.setNickNameColor(skinConfig.getNickNameColor());
                                }
                                break;
                            }
                        }
                    }
                }
                $(CommonQuickAdapter.class).notifyDataSetChanged();
            }
        }
    }

    /**
     * This mutates and returns the same list. Skip it if no templates have arrived yet. Like
     * setCardSkinInfo, this skips a null getCardSkinType() or getSkinConfig().
     */
    private List<LittleAssistantListInfo> getCardSkinInfo(List<LittleAssistantListInfo> listInfos) {
        // Before templates arrive, items pass through unchanged; setCardSkinInfo applies skins
        // once the templates come.
        if(mCardSkinInfo != null && !mCardSkinInfo.isEmpty()){
            for (LittleAssistantListInfo infos : listInfos) {
                for(CardDetailsInfo.CardSkinVODTO cardSkinInfo:mCardSkinInfo) {
                    LittleAssistantListInfo.MsgInfo info = infos.getMsg();
                    // Here the item's skin type is null-checked and used as the receiver of
                    // equals. The No_More item has no msg, so it is skipped.
                    if(info != null && info.getCardSkinType() != null && info.getCardSkinType().equals(cardSkinInfo.getSkinType())) {
                        CardDetailsInfo.SkinConfigDTO skinConfig = cardSkinInfo.getSkinConfig();
                        if (skinConfig != null) {
                            info.setCardBackgroundImage(skinConfig.getBackgroundImage());
                            info.setNickNameColor(skinConfig.getNickNameColor());
                        }
                        break;
                    }
                }
            }
        }
        return listInfos;
    }
}
