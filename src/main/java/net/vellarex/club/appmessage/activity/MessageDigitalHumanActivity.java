/*
 * Runs a chat screen with an AI profile that is looked up by a key taken from the launching
 * Intent. Startup requests three things: the profile, a topic marquee and card skin templates.
 * Once the profile arrives, the newest page of history is loaded. Pulling to refresh then prepends
 * older pages, using the id of the oldest shown message as the cursor. Typed text is added to the
 * list at once, and each reply or history item is routed to one of four row layouts by its sender
 * and msgType. All network results come back through onBind, keyed by API name; this includes the
 * share action and closing the marquee.
 */
package net.vellarex.club.appmessage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.listener.OnMessageAiAssistantChatListener;
import net.vellarex.club.appmessage.widget.MessageAiDigitalHumanBusinessCardView;
import net.vellarex.club.appmessage.widget.MessageAiDigitalHumanInputView;
import net.vellarex.club.appmessage.widget.MessageAiDigitalHumanReceiveView;
import net.vellarex.club.appmessage.widget.MessageAiDigitalHumansSendView;
import net.vellarex.club.appmessage.widget.MessageDigitalHumanJoinChamberChatView;
import net.vellarex.club.appmessage.window.MessagePrivateLetterWindow;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commonmessage.bean.MessageAiDigitalHumanTopicInfo;
import net.vellarex.club.commonmessage.bean.MessageDigitalHumanChatInfo;
import net.vellarex.club.commonmessage.bean.MessageDigitalHumanChatResultInfo;
import net.vellarex.club.commonmessage.bean.MessageDigitalHumanInfo;
import net.vellarex.club.commonmessage.bean.MessageShareAiHumanInfo;
import net.vellarex.club.commonmessage.intent.MessageIntent;
import net.vellarex.club.commonmessage.presenter.MessagePresenter;
import net.vellarex.club.commonmessage.request.MessageAiClonesRequest;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.CommonMarqueeView;
import net.vellarex.club.commonwidget.listener.OnChamberHomeSupplyDemandListener;
import net.vellarex.club.commonysh.dialog.CommonLoadingDialog;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageDigitalHumanActivity extends BaseActivity<CommonHolder> implements OnKeyBoardListener {
    /**
     * Key read from the launching Intent, or null if there is no Intent or no extra. It is passed
     * to the profile, tips, share, close and send requests.
     */
    private String mCkey;
    private String mAiNmae;
    /**
     * History paging cursor. It is empty before the first page and afterwards holds the id of the
     * oldest loaded message. Being empty is also how onBind recognises the first load, which
     * scrolls to the bottom.
     */
    private String mIndex = "";
    private Integer mPageSize = 10;
    private InputMethodManager mInputManager;
    private MessageAiDigitalHumanInputView mInputView;
    /**
     * Cached keyboard height in pixels. It stays 0 until a keyboard show measures a positive
     * value.
     */
    private int mKeyboardHeight = 0;
    private List<String> mMarqueeList;
    /**
     * View types registered with the adapter in initLayout and returned by
     * mOnGetItemViewTypeListener.
     */
    private static final int Send = 1;
    private static final int Receive_Text = 2;
    private static final int Receive_Business_Card = 3;
    private static final int Receive_Join_Chamber = 4;
    /**
     * Card skin templates from Get_Card_Template. While this is null, business card items keep the
     * styling they arrived with.
     */
    private List<CardDetailsInfo.CardSkinVODTO> mCardSkinVODTOS;
    private AppRefreshLayout mArl;

    /**
     * Profile from Get_Ai_Clones. Sending and refreshing do nothing useful while it is null,
     * because both need its id.
     */
    private MessageDigitalHumanInfo mDigitalHumanInfo;
    private String mAvatarUrl;
    private String mContent;
    private String mPopupConfigId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.message_activity_digital_human_chat;
    }

    @Override
    public void initLayout() {
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Pushes the title bar below the status bar, plus an 8dp gap.
        $(R.id.cl_title_bar).marginTopPx((float) (ResUtils.getStatusBarHeight() + ResUtils.dpToPx(8)));
        mInputView = f(R.id.m_input_view, MessageAiDigitalHumanInputView.class);
        mArl = f(R.id.arl_root, AppRefreshLayout.class);
        // Only pull-down refresh is used, to load older history; load-more at the bottom is turned
        // off.
        mArl.setEnableLoadMore(false);
        $(R.id.rv_chat).linearManager(true).adapter($(CommonAdapter.class));
        // Registers one row widget per view type; the listener decides the type for each item.
        $(CommonAdapter.class)
                .layout(MessageAiDigitalHumansSendView.class, Send)
                .layout(MessageAiDigitalHumanReceiveView.class, Receive_Text)
                .layout(MessageAiDigitalHumanBusinessCardView.class, Receive_Business_Card)
                .layout(MessageDigitalHumanJoinChamberChatView.class, Receive_Join_Chamber)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        f(R.id.cmv, CommonMarqueeView.class)
                .setOnChamberHomeSupplyDemandListener(mOnChamberHomeSupplyDemandListener)
                .setOnCloseListener(mOnCloseListener);

        // Underlines the feedback link text and antialiases it; tapping it opens the feedback
        // screen in onClick.
        f(R.id.tv_tips2, TextView.class).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        f(R.id.tv_tips2, TextView.class).getPaint().setAntiAlias(true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCkey = intent.getStringExtra(MessageIntent.Chamber_Ckey);
        }
        // The loading dialog stays up until Get_Ai_Clones answers in onBind. The three requests go
        // out together and may answer in any order, so history can bind before the card skins
        // arrive.
        $(CommonLoadingDialog.class).setTips(ResUtils.getString(R.string.common_digital_human_tips)).show();
        $(MessagePresenter.class).getAiClones(mCkey);
        $(MessagePresenter.class).aiDigitalTips(mCkey);
        MessageDigitalHumanActivity.this.$(CardPresenter.class).getCardTemplate();
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_back).listener(this);
        getHolder().$(R.id.iv_wechat).listener(this);
        getHolder().$(R.id.tv_tips2).listener(this);
        mInputView.setOnMessageAiAssistantChatListener(mOnMessageAiAssistantChatListener);
        mArl.setRefeshListener(mSimpleRefreshListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_back == id) {
            finish();
        } else if (R.id.iv_wechat == id) {
            // This loading indicator is closed in the Share_Ai_Digital branch of onBind.
            $(LoadingProxy.class).show(true);
            $(MessagePresenter.class).shareDigitalHuman(mCkey);
        } else if (R.id.tv_tips2 == id) {
            MessageRouteUtil.goMessageDiaitalHumanFeedbackActivity(MessageDigitalHumanActivity.this);
        }
    }

    @Override
    public void onKeyBoardShow() {
        // Measures the keyboard only until a positive height is cached, falling back to the
        // ResUtils default when the measurement is 0 or less. The content is then lifted by that
        // margin and the bottom bar hidden, so the input sits directly above the keyboard.
        $(MessagePrivateLetterWindow.class).dismiss();
        if (mKeyboardHeight <= 0) {
            mKeyboardHeight = getKeyboardHeight();
        }
        int keyboardHeight = mKeyboardHeight > 0 ? mKeyboardHeight : ResUtils.getKeyBordHeight();
        mInputView.setKeyboardHeight(keyboardHeight);
        $(R.id.cl_content).marginBottomPx(keyboardHeight);
        scrollToBottom();
        $(R.id.ll_bottom).visible(false);
    }

    private void scrollToBottom() {
        // Scrolls to the last row, at index count - 1.
        f(R.id.rv_chat, RecyclerView.class).scrollToPosition($(CommonAdapter.class).getItemCount() - 1);
    }

    @Override
    public void onKeyBoardHide() {
        // Reverses onKeyBoardShow: the margin goes back to 0 and the bottom bar is shown again.
        mInputView.setKeyboardHeight(0);
        $(R.id.cl_content).marginBottomPx(0);
        $(R.id.ll_bottom).visible(true);
    }

    /**
     * Sender "2" is the user's own message. Sender "1" is a reply, and its msgType "0", "1" or "2"
     * selects the text, business card or join-chamber row. Any other combination yields 0, for
     * which no layout is registered in initLayout.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {

        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> commonAdapter) {
            // Every adapter item is expected to be a MessageDigitalHumanChatResultInfo.
            MessageDigitalHumanChatResultInfo messageDigitalHumanChatInfo = ((MessageDigitalHumanChatResultInfo) item);
            if ("2".equals(messageDigitalHumanChatInfo.getSender())) {
                return Send;
            } else if ("1".equals(messageDigitalHumanChatInfo.getSender())) {
                if ("0".equals(messageDigitalHumanChatInfo.getMsgType())) {
                    return Receive_Text;
                } else if ("1".equals(messageDigitalHumanChatInfo.getMsgType())) {
                    return Receive_Business_Card;
                } else if ("2".equals(messageDigitalHumanChatInfo.getMsgType())) {
                    return Receive_Join_Chamber;
                }
            }
            return 0;
        }
    };

    @Override
    public boolean onBind(String api, Object request, NetWorkBindInfo<?> netWorkInfo, Object bindData, Object data, boolean successful) {
        if ("Get_Ai_Clones".equals(api)) {
            $(CommonLoadingDialog.class).dismiss();
            if (bindData instanceof MessageDigitalHumanInfo) {
                mDigitalHumanInfo = ((MessageDigitalHumanInfo) bindData);
                String identityProfile = mDigitalHumanInfo.getIdentityProfile();
                // The job title is the first entry of the JSON array in identityProfile. An empty
                // array or malformed input leaves it empty, which hides tv_post.
                String post = "";
                try {
                    JSONArray jsonArray = new JSONArray(identityProfile);
                    if (jsonArray.length() > 0) post = jsonArray.getString(0);
                } catch (Exception e) {
                    LogUtils.e("onBind", e.getMessage());
                }
                $(R.id.tv_title).text(mDigitalHumanInfo.getAiName());
                $(R.id.tv_post).text(post).visible(!TextUtils.isNull(post));

                mAiNmae = mDigitalHumanInfo.getAiName();
                mAvatarUrl = mDigitalHumanInfo.getAvatarUrl();

                // History is requested only here because it needs the profile id. With mIndex
                // still empty, this loads the newest page.
                $(MessagePresenter.class).getMessageRollUp(mDigitalHumanInfo.getId(), mIndex, mPageSize);
            }
        } else if ("Ai_Clones_Send".equals(api)) {
            if (bindData instanceof MessageDigitalHumanChatResultInfo) {
                MessageDigitalHumanChatResultInfo data1 = (MessageDigitalHumanChatResultInfo) bindData;
                // Replies carry the profile avatar, and msgType "1" cards are styled from the skin
                // templates before they are added.
                data1.setUserHeader(mAvatarUrl);
                if ("1".equals(data1.getMsgType())) {
                    setBusinessCardSkin(data1);
                }
                $(CommonAdapter.class).addItem(data1);
                scrollToBottom();
            }
        } else if ("Get_Message_Roll_Up".equals(api)) {
            // Stops the refresh spinner whether or not the page has items.
            mArl.finishRefresh();
            if (bindData instanceof MessageDigitalHumanChatInfo) {
                MessageDigitalHumanChatInfo data1 = (MessageDigitalHumanChatInfo) bindData;
                if (data1.getList() != null && data1.getList().size() > 0) {

                    for (int i = 0; i < data1.getList().size(); i++) {
                        data1.getList().get(i).setUserHeader(mAvatarUrl);
                        // Each history item gets the same avatar as live replies; skin styling is
                        // applied only to cards that have a msgObject.
                        if (data1.getList().get(i).getMsgObject() != null && "1".equals(data1.getList().get(i).getMsgType())) {
                            setBusinessCardSkin(data1.getList().get(i));
                        }
                    }
                    int size = data1.getList().size();
                    // The older page is inserted at the top. For example, with 10 rows already
                    // shown and 10 fetched, rows 0-9 are inserted and the rows from position 10
                    // onward are re-bound.
                    $(CommonAdapter.class).getItems().addAll(0, data1.getList());
                    $(CommonAdapter.class).notifyItemRangeInserted(0, size);
                    $(CommonAdapter.class).notifyItemRangeChanged(size, $(CommonAdapter.class).getItemCount());
                    // An empty cursor means this was the first page, so the list jumps to the
                    // newest message.
                    if (TextUtils.isNull(mIndex)) {
                        f(R.id.rv_chat, RecyclerView.class).scrollToPosition($(CommonAdapter.class).getItemCount() - 1);
                    }
                    // The page's first item, now the top row, becomes the cursor for the next
                    // pull.
                    mIndex = data1.getList().get(0).getId();
                } else {
                    // An empty page ends paging by disabling pull-to-refresh.
                    mArl.setEnableRefresh(false);
                }

            }
        } else if ("Get_Card_Template".equals(api)) {
            if (bindData instanceof List) {
                // Unchecked cast; the list is assumed to hold CardSkinVODTO entries.
                mCardSkinVODTOS = (List<CardDetailsInfo.CardSkinVODTO>) bindData;
            }
        } else if ("Ai_Digital_Tips".equals(api)) {
            if (bindData instanceof MessageAiDigitalHumanTopicInfo) {
                MessageAiDigitalHumanTopicInfo messageAiDigitalHumanTopicInfo = (MessageAiDigitalHumanTopicInfo) bindData;
                // The config id is kept for the close request. The marquee is shown unless
                // isShutDown is set.
                mPopupConfigId = messageAiDigitalHumanTopicInfo.getPopupConfigId();
                setMarqueeInfo(messageAiDigitalHumanTopicInfo.getAigcTopicListVOS());
                $(R.id.cmv).visible(!messageAiDigitalHumanTopicInfo.isShutDown());
            }
        } else if ("Share_Ai_Digital".equals(api)) {
            $(LoadingProxy.class).close();
            if (bindData instanceof MessageShareAiHumanInfo) {
                MessageShareAiHumanInfo messageShareAiHumanInfo = (MessageShareAiHumanInfo) bindData;
                // The indicator from onClick was closed above and is shown again while the avatar
                // bitmap loads; it closes once the bitmap is ready.
                $(LoadingProxy.class).show(true);
                // The share text is built from the popupContent JSON. For example, title "T" with
                // items ["a","b"] gives "T。a，b". If parsing fails, whatever was read before the
                // failure is kept, and a missing title leaves it empty.
                String content = "", title = "";
                try {
                    JSONObject jsonObject = new JSONObject(messageShareAiHumanInfo.getPopupContent());
                    JSONArray popupContent = jsonObject.getJSONArray("popupContent");
                    title = jsonObject.getString("popupTitle");
                    for (int i = 0; i < popupContent.length(); i++) {
                        if (i == 0) {
                            content = popupContent.getString(i);
                        } else {
                            content += "，" + popupContent.getString(i);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.d("Share_Ai_Digital", " " + e.getMessage());
                }
                content = title + "。" + content;
                // Copied to an effectively final local so the anonymous Glide target can read it.
                String finalContent = content;
                Glide.with(MessageDigitalHumanActivity.this).asBitmap().load(messageShareAiHumanInfo.getAvatarUrl()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        $(LoadingProxy.class).close();
                        ShareUtils.shareAiHuman(messageShareAiHumanInfo.getCkey(), finalContent, messageShareAiHumanInfo.getAvatarUrl(), resource, resource, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        } else if ("Close_Ai_Digital_Tips".equals(api)) {
            // Hides the marquee only when the close request answered true.
            if (bindData instanceof Boolean && ((Boolean) bindData)) {
                f(R.id.cmv, CommonMarqueeView.class).setVisibility(View.GONE);
            }

        }
        return super.onBind(api, request, netWorkInfo, bindData, data, successful);
    }

    /**
     * Asks the server to close the tips using mPopupConfigId from Ai_Digital_Tips. The marquee
     * itself is hidden later, in the Close_Ai_Digital_Tips branch of onBind.
     */
    private final SearchView.OnCloseListener mOnCloseListener = () -> {
        MessageDigitalHumanActivity.this.$(MessagePresenter.class).aiDigitalTipsClose(mCkey, mPopupConfigId);
        return false;
    };

    /**
     * Copies the topic contents into mMarqueeList, which the tap listener indexes. A null or empty
     * list leaves the previous list and the marquee data untouched.
     */
    private void setMarqueeInfo(List<MessageAiDigitalHumanTopicInfo.AigcTopicListVOS> aigcTopicListVOS) {
        boolean isSetMarquee = aigcTopicListVOS != null && !aigcTopicListVOS.isEmpty();
        if (isSetMarquee) {
            mMarqueeList = new ArrayList<>(aigcTopicListVOS.size());
            for (MessageAiDigitalHumanTopicInfo.AigcTopicListVOS info : aigcTopicListVOS) {
                mMarqueeList.add(info.getContent());
            }
            f(R.id.cmv, CommonMarqueeView.class).setClose(true).setData(mMarqueeList);
        }
    }

    /**
     * Puts a marquee topic into the input box. The reported position is treated as one past the
     * wanted item and wraps around: with 3 topics, position 0 picks index 2 and position 2 picks
     * index 1.
     */
    private final OnChamberHomeSupplyDemandListener mOnChamberHomeSupplyDemandListener = (position -> {
        if (mMarqueeList != null && !mMarqueeList.isEmpty()) {
            mInputView.setText(mMarqueeList.get(position == 0 ? mMarqueeList.size() - 1 : position - 1));
        }
    });
    private OnMessageAiAssistantChatListener mOnMessageAiAssistantChatListener = new OnMessageAiAssistantChatListener() {
        @Override
        public void onSendMessageListener(String content) {
            // Text sent before the profile loads is dropped.
            if (mDigitalHumanInfo == null) return;
            // The current time in milliseconds becomes the local item id, and sender "2" makes it
            // render as the user's own row. The reply comes back through Ai_Clones_Send in onBind.
            String id = String.valueOf(System.currentTimeMillis());
            MessageDigitalHumanChatResultInfo local = new MessageDigitalHumanChatResultInfo(id, content, "2", UserInfoManager.getAvatar());
            $(CommonAdapter.class).addItem(local);
            MessageAiClonesRequest messageAiClonesRequest = new MessageAiClonesRequest(mCkey, content, mDigitalHumanInfo.getId(), mDigitalHumanInfo.getPrototypeId());
            $(MessagePresenter.class).aiClonesSend(messageAiClonesRequest);
            scrollToBottom();
        }
    };

    private SimpleRefreshListener mSimpleRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isLoadMore) {
            // Without a profile there is no id to page by, so only the spinner is stopped.
            if (mDigitalHumanInfo == null) {
                mArl.finishRefresh();
                return;
            }
            $(MessagePresenter.class).getMessageRollUp(mDigitalHumanInfo.getId(), mIndex, mPageSize);
        }
    };

    /**
     * Copies the background image and nickname colour from every template whose skinType equals
     * the card's cardSkinType, and sets the AI name on the card. A template without a config gives
     * empty strings. Empty types on either side never match, and with duplicate matches the last
     * one wins.
     */
    private void setBusinessCardSkin(MessageDigitalHumanChatResultInfo data) {
        if (mCardSkinVODTOS == null) return;
        for (int i = 0; i < mCardSkinVODTOS.size(); i++) {
            if (!TextUtils.isNull(data.getMsgObject().getCardSkinType()) && !TextUtils.isNull(mCardSkinVODTOS.get(i).getSkinType()) && data.getMsgObject().getCardSkinType().equals(mCardSkinVODTOS.get(i).getSkinType())) {
                String cardBgImage = mCardSkinVODTOS.get(i).getSkinConfig() == null ? "" : mCardSkinVODTOS.get(i).getSkinConfig().getBackgroundImage();
                String textColor = mCardSkinVODTOS.get(i).getSkinConfig() == null ? "" : mCardSkinVODTOS.get(i).getSkinConfig().getNickNameColor();
                data.getMsgObject().setUserName(mAiNmae);
                data.getMsgObject().setCardBgImage(cardBgImage);
                data.getMsgObject().setTextColor(textColor);
            }
        }
    }

    // Height of the window area hidden below the visible frame, minus the navigation bar when it is shown.
    public int getKeyboardHeight() {
        View rootView = getWindow().getDecorView();
        Rect visibleBounds = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleBounds);
        Rect coveredBounds = new Rect();
        int height = ResUtils.getNavigationBarHeight();
        // The covered area runs from the visible frame's bottom to the root's bottom, but only
        // when the root is taller. For example, a 2000px root with a visible bottom of 1200 gives
        // 800, minus a 100px nav bar gives 700. Otherwise the height is 0, or minus the nav bar
        // height, and onKeyBoardShow falls back to the default.
        coveredBounds.top = rootView.getHeight() - visibleBounds.bottom > 0 ? visibleBounds.bottom : 0;
        coveredBounds.bottom = coveredBounds.top > 0 ? rootView.getBottom() : 0;
        coveredBounds.left = 0;
        coveredBounds.right = coveredBounds.top > 0 ? rootView.getWidth() : 0;
        return ResUtils.isShowNavigationBar() ? coveredBounds.height() - height : coveredBounds.height();
    }
}
