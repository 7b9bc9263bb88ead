/*
 * Runs a one-to-one private message screen between the current user and one other user. It loads
 * the conversation page by page through PrivateLetterPresenter and maps each message to a sent or
 * received row layout. It also sends text, voice, business card, recommended friend, supply-demand
 * and follow messages. Every presenter answer returns through onBind, keyed by API name, and
 * updates the list, the bottom input view, the contact card or the blacklist footer. Call order
 * matters: initData requests card templates first, and the first page of messages is requested
 * only once that template call answers, so card skins are known when rows are built. The voice
 * icon that is animating is shared in mIvAudio between click handling and the playback completion
 * callback.
 */
package net.vellarex.club.appmessage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetDefItemViewTypeListener;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.adapter.MessageChatAdapter;
import net.vellarex.club.appmessage.listener.OnMessageBottomListener;
import net.vellarex.club.appmessage.listener.OnMessageContractCardListener;
import net.vellarex.club.appmessage.listener.OnMessagePrivateLetterListener;
import net.vellarex.club.appmessage.listener.OnMessageSupplyDemandListener;
import net.vellarex.club.appmessage.listener.OnPrivateLetterNavBarListener;
import net.vellarex.club.appmessage.manager.MediaManager;
import net.vellarex.club.appmessage.utils.MessageLogUtils;
import net.vellarex.club.appmessage.widget.MessageBottomView;
import net.vellarex.club.appmessage.widget.MessageFriendContentView;
import net.vellarex.club.appmessage.widget.MessagePrivateLetterContractCardView;
import net.vellarex.club.appmessage.widget.MessagePrivateLetterNavBarView;
import net.vellarex.club.appmessage.widget.MessageReceiveBusinessCardView;
import net.vellarex.club.appmessage.widget.MessageReceiveMessagesView;
import net.vellarex.club.appmessage.widget.MessageReceiveRecommendFriendView;
import net.vellarex.club.appmessage.widget.MessageReceiveSupplyDemandView;
import net.vellarex.club.appmessage.widget.MessageReceiveVoiceView;
import net.vellarex.club.appmessage.widget.MessageSendBlackListView;
import net.vellarex.club.appmessage.widget.MessageSendBusinessCardView;
import net.vellarex.club.appmessage.widget.MessageSendFollowView;
import net.vellarex.club.appmessage.widget.MessageSendMessagesView;
import net.vellarex.club.appmessage.widget.MessageSendRecommendFriendView;
import net.vellarex.club.appmessage.widget.MessageSendSupplyDemandView;
import net.vellarex.club.appmessage.widget.MessageSendVoiceView;
import net.vellarex.club.appmessage.widget.MessageSupplyDemandBottomView;
import net.vellarex.club.appmessage.window.MessagePrivateLetterWindow;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalContractScoreInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmessage.bean.MessageCardInfo;
import net.vellarex.club.commonmessage.bean.MessagePrivateLetterWindowInfo;
import net.vellarex.club.commonmessage.bean.MessageVoiceInfo;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;
import net.vellarex.club.commonmessage.event.MessageEvent;
import net.vellarex.club.commonmessage.intent.MessageIntent;
import net.vellarex.club.commonmessage.presenter.PrivateLetterPresenter;
import net.vellarex.club.commonmessage.request.MessageSendRequest;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.bean.MyPersonalHomepageInfo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDetailInfo;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.utils.DialogUtils;

import org.greenrobot.eventbus.Subscribe;

public class PrivateLetterActivity extends BaseActivity<CommonHolder> implements OnKeyBoardListener {
    private MessageBottomView mMessageBottomView;
    /**
     * Stays -1 when the intent carries no user id, and that -1 is then passed to every presenter
     * call that takes the recipient.
     */
    private int mToUserId = -1;//收件人id
    private String mTitle;//聊天对象用户名
    /**
     * Paging cursor for getMessage: 0 for the first page, then the id of the last item of the
     * previous page as received, set in updateList.
     */
    private int mIndex = 0;//站内信id
    /**
     * Duration of the last recorded voice clip, stored when its upload starts and read by
     * sendVoiceMessage when the upload answer arrives.
     */
    private int mTimeLen;
    /**
     * Card skin templates from Get_Card_Template; null until that answer, and used to fill the
     * background image and nickname color of card messages.
     */
    private List<CardDetailsInfo.CardSkinVODTO> mCardSkinInfo;
    /**
     * Page size passed to getMessage; a returned page shorter than this ends pull-to-refresh in
     * updateList.
     */
    private int pageSize = 20;
    private String mUserId;
    /**
     * Makes only the first successful page scroll the list to the bottom; later pages are older
     * history prepended at the top and keep the scroll position.
     */
    private Boolean mFirstInitData = true;
    /**
     * Icon currently animating; a tapped icon equal to it means a stop tap rather than a play tap.
     */
    private ImageView mIvAudio;//正在播放的语音图标
    /**
     * Cached keyboard height in pixels; 0 means not measured yet.
     */
    private int mKeyboardHeight = 0;
    private boolean mIsFollow;
    /**
     * Compared with each text that is sent; an exact match is sent with mPreMsgType instead of
     * type 1.
     */
    private String mPreSendMessage;//上个页面预发送消息
    private String mPreMsgType = "0";//上个页面预发送消息类型
    /**
     * Boxed so that null means the status request has not answered yet; the more menu is not
     * opened while it is null.
     */
    private Boolean mFriendBlacklistStatus;//黑名单状态
    /**
     * When present, its detail is fetched for the bottom bar and it is sent as the demandId of a
     * type 3 message.
     */
    private String mSupplyDemandId;//聊天沟通参数

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.message_activity_private_letter;
    }

    @Override
    public void initLayout() {
        // 获取intent传递的数据
        mTitle = getIntent().getStringExtra(MessageIntent.Other_User_Name);
        f(R.id.nbv_bar, MessagePrivateLetterNavBarView.class).setCenterText(mTitle);
        $(R.id.rv_chat).linearManager(true).adapter($(MessageChatAdapter.class));
        // Each row layout is registered under the view type number that onGetItemViewTypeListener
        // returns, so a new message kind needs both a layout here and a branch there; type 2 is
        // used for any item that is not a message bean.
        $(MessageChatAdapter.class)
                .layout(MessageReceiveMessagesView.class, 0)
                .layout(MessageSendMessagesView.class, 1)
                .layout(MessageSendBusinessCardView.class, 4)
                .layout(MessageSendRecommendFriendView.class, 6)
                .layout(MessageSendVoiceView.class, 8)
                .layout(MessageReceiveBusinessCardView.class, 3)
                .layout(MessageReceiveRecommendFriendView.class, 5)
                .layout(MessageReceiveVoiceView.class, 9)
                .layout(MessageReceiveSupplyDemandView.class, 12)
                .layout(MessageSendFollowView.class, 10)
                .layout(MessageSendSupplyDemandView.class, 11)
                .layout(MessageFriendContentView.class, 13)
                .layout(NoLoadMoreView.class, 2)
                .setOnGetDefItemViewTypeListener(onGetItemViewTypeListener);
        // Only pull-down refresh is used, to load older history; load-more stays off.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);

        mMessageBottomView = f(R.id.mbv, MessageBottomView.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The id arrives as a string and is parsed with Integer.parseInt, so a non-numeric
            // value throws here; an empty or missing value keeps mToUserId at -1.
            String toUserId = intent.getStringExtra(MessageIntent.Other_User_Id);
            if (!TextUtils.isEmpty(toUserId)) {
                mToUserId = Integer.parseInt(toUserId);
            }
            int messageNum = intent.getIntExtra(MessageIntent.Other_No_Read_Message_Num, 0);
            // The unread badge is set only for a positive count; 0 or a missing extra leaves the
            // nav bar unchanged.
            if (messageNum > 0) {
                f(R.id.nbv_bar, MessagePrivateLetterNavBarView.class).setMessageNum(String.valueOf(messageNum));
            }
            mSupplyDemandId = intent.getStringExtra(MessageIntent.Supply_Demand_Id);
            if (!TextUtils.isEmpty(mSupplyDemandId)) {
                // The supply-demand bottom bar becomes visible only when this
                // Get_SupplyDemand_Detail request succeeds.
                $(SupplyDemandDetailPresenter.class).getSupplyDemandDetail(mSupplyDemandId);
            }
            $(PrivateLetterPresenter.class).getMessageCard(String.valueOf(mToUserId));
            // Uses the raw string id; its answer decides in onBind whether the contact score is
            // requested.
            $(MyPresenter.class).getPersonalHomepage(toUserId);
            initPreViewAndData();
        }
        mUserId = UserInfoManager.getId();
        // Must precede any message load: the Get_Card_Template answer, success or failure, is what
        // triggers the first getMessage.
        $(CardPresenter.class).getCardTemplate();
        getFriendsBlacklistStatus();
        // Its answer, on success or failure, sets mIsFollow and the follow state shown by the
        // bottom view.
        $(PrivateLetterPresenter.class).getFollowOther(mToUserId);
        MessageLogUtils.sendPrivateLetterActivityEnterPageLog(this);
    }

    @Override
    public void initEvent() {
        f(R.id.nbv_bar, MessagePrivateLetterNavBarView.class).setOnPrivateLetterNavBarListener(mOnPrivateLetterNavBarListener);
        $(MessageChatAdapter.class).setOnItemListeners();
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshListener(onRefreshListener);
        f(R.id.arl_root, AppRefreshLayout.class).setOnTouchListener(mOnTouchListener);
        f(R.id.rv_chat, RecyclerView.class).setOnTouchListener(mOnTouchListener);
        f(R.id.rv_chat, RecyclerView.class).addOnScrollListener(mScrollListener);
        mMessageBottomView.setOnMessageBottomListener(mOnMessageBottomListener);
        f(R.id.msdbv, MessageSupplyDemandBottomView.class).setOnMessageSupplyDemandListener(mOnMessageSupplyDemandListener);
        f(R.id.mplccv, MessagePrivateLetterContractCardView.class).setContractCardListener(mOnContractCardListener);
        // Registers this activity as click listener of the contact card, so onClick opens the
        // contact detail screen.
        $(R.id.mplccv).listener(this);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent e) {
        // A card chosen on another screen arrives as this event and is sent at once as a type 4
        // message.
        if (e.isIt(CardEvent.Card_Choose_Business_Card)) {//选择名片
            CardDetailsInfo cardDetailsInfo = (CardDetailsInfo) e.getData();
            if (cardDetailsInfo != null) sendBusinessCardMessage(cardDetailsInfo);
        } else if (e.isIt(MessageEvent.Refresh_Message_Data_Is_Follow)) {//未关注时关注对方
            if (!mIsFollow)
                $(FollowAndFansPresenter.class).follow(String.valueOf(mToUserId));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by the back key pauses running audio and releases the player, the same as the
        // nav bar back button.
        if (MediaManager.isStart()) MediaManager.pause();
        MediaManager.release();
    }

    @Override
    public void onClickItemView(int position, Object model, int viewType, View itemView, Object adapter, View listView) {
        // Any tap on a row closes the popup window, the menu panel and the keyboard before the
        // default handling runs.
        hideBottomLayout();
        super.onClickItemView(position, model, viewType, itemView, adapter, listView);
    }

    @Override
    public void onClickItemChildView(int position, Object model, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, model, viewType, view, adapter, listView);
        // Child clicks are dispatched by the id of the clicked view; the bottom layout is hidden
        // afterwards in every case, including for models that are not message beans.
        if (model instanceof PrivateLetterMessageInfo.PrivateLetterMessageListInfo) {
            PrivateLetterMessageInfo.PrivateLetterMessageListInfo messageListInfo = (PrivateLetterMessageInfo.PrivateLetterMessageListInfo) model;
            String fromUserId = messageListInfo.fromUserId;
            int viewId = view.getId();
            PrivateLetterMessageInfo.MsgObjectInfo msgObjectInfo = messageListInfo.msgObject;
            String msg = messageListInfo.msg;
            if (R.id.iv_header_bg == viewId) {//去往个人主页
                if (!TextUtils.isEmpty(fromUserId)) {
                    MyRouteUtils.goMy(this, fromUserId);
                }
            } else if (R.id.rl_voice == viewId) {//播放语音
                // The adapter's viewType is passed on so playAudioVoice can choose right-side
                // icons for type 8 and left-side ones otherwise.
                initVoiceUrl(msgObjectInfo, view.findViewById(R.id.iv_voice), viewType, msg);
            } else if (R.id.ll_card == viewId) {//跳转到名片详情
                if (msgObjectInfo != null) {
                    String cardId = msgObjectInfo.cardId;
                    if (!TextUtils.isEmpty(cardId)) {
                        CardRouteUtil.goCardDetailsActivity(this, msgObjectInfo.fromUserId, cardId);
                    }
                }
            } else if (R.id.rl_recommend_friend == viewId) {//跳转到个人主页
                goPersonalHomePage(msgObjectInfo, msg);
            }
        }
        hideBottomLayout();
    }

    @Override
    public void onClick(View vCurrent) {
        super.onClick(vCurrent);
        int viewId = vCurrent.getId();
        if (R.id.mplccv == viewId) {//跳转到人脉交往详情
            InterpersonalRouteUtil.goInterpersonalContractActivity(this, String.valueOf(mToUserId));
        }
    }

    /**
     * Every presenter answer lands here with its API name; success and failure are handled in
     * separate branches, and the base class is always called last with the same arguments.
     */
    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean isSuccess) {
        if (isSuccess) {
            if ("Send_Letter".equals(api)) {//发信息
                PrivateLetterMessageInfo.PrivateLetterMessageListInfo bean = (PrivateLetterMessageInfo.PrivateLetterMessageListInfo) data;
                // The new row is marked as own card (4) or own text (1); the adapter still picks
                // its view type from msgType, while layout_type is what setCardSkinInfo() filters
                // on.
                if (TextUtils.equals("4", bean.msgType)) bean.layout_type = 4;
                else bean.layout_type = 1;
                bean.fromUserAvatar = UserInfoManager.getAvatar();
                bean.toUserName = mTitle;
                String msgType = bean.msgType;
                if (!TextUtils.isEmpty(msgType)) {
                    // Once a supply-demand message has been sent, the bottom bar offering it is
                    // hidden.
                    if ("3".equals(msgType)) {//供需消息
                        $(R.id.msdbv).visible(false);
                    }
                }
                $(MessageChatAdapter.class).addData(bean);
                // Appends a locally built row right after the sent message; its msgType 11 maps to
                // view type 13, the centred notice layout.
                if (bean.msgLimit) {//每个对象最多发送3条消息 达到上限
                    PrivateLetterMessageInfo.PrivateLetterMessageListInfo model = new PrivateLetterMessageInfo.PrivateLetterMessageListInfo();
                    model.msgType = "11";//达到上限
                    model.msg = ResUtils.getString(R.string.message_three_message_tips);
                    model.fromUserId = mUserId;
                    model.toUserId = String.valueOf(mToUserId);
                    $(MessageChatAdapter.class).addData(model);
                }
                scrollToBottom();
                // With templates and a msgObject, only the new bean is skinned; otherwise the
                // whole list goes through setCardSkinInfo(), which does nothing while templates
                // are missing.
                if (bean.msgObject != null && mCardSkinInfo != null && !mCardSkinInfo.isEmpty()) {
                    setCardSkinInfo(bean);
                } else {
                    setCardSkinInfo();
                }
                // After a follow message is sent, the follow state is queried again so the bottom
                // view reflects it.
                if (TextUtils.equals("10", bean.msgType)) {//关注状态
                    $(PrivateLetterPresenter.class).getFollowOther(mToUserId);
                }
            } else if ("GET_Letter".equals(api)) {//查询信息
                // Ends the refresh spinner before updateList, which may then disable refresh when
                // history runs out.
                f(R.id.arl_root, AppRefreshLayout.class).finishRefresh(true);
                updateList((PrivateLetterMessageInfo) data);
                if (mFirstInitData) {
                    mFirstInitData = false;
                    scrollToBottom();
                }
            } else if ("Get_Card_Template".equals(api)) {//名片模板
                // Unchecked cast; the templates are stored before the first page is requested so
                // updateList can skin card rows.
                mCardSkinInfo = (List<CardDetailsInfo.CardSkinVODTO>) data;
                $(PrivateLetterPresenter.class).getMessage(mIndex, mToUserId, pageSize);
            } else if ("Post_Voice_File".equals(api)) {//语音消息
                if (data instanceof MessageVoiceInfo) {
                    MessageVoiceInfo messageVoiceInfo = (MessageVoiceInfo) data;
                    if (messageVoiceInfo != null) {
                        String remoteUrl = messageVoiceInfo.getFilePath();
                        if (!TextUtils.isEmpty(remoteUrl)) {
                            // The upload answer carries the remote path; a message is sent only
                            // for a non-empty path, with the duration stored when the upload
                            // started.
                            sendVoiceMessage(remoteUrl);
                        }
                    }
                }
            } else if ("Post_Clear_Chat_Record".equals(api)) {//清空聊天记录
                // Empties the local adapter only after the server accepted the clear request.
                $(MessageChatAdapter.class).clear();
            } else if ("Post_Add_BlackList".equals(api)) {//添加黑名单
                // Blocking adds a footer naming the other user, and unblocking removes all
                // footers; mFriendBlacklistStatus follows both so the menu shows the current
                // state.
                mFriendBlacklistStatus = true;
                MessageSendBlackListView messageSendBlackListView = new MessageSendBlackListView(this);
                messageSendBlackListView.setUserName(mTitle);
                $(MessageChatAdapter.class).addFooterView(messageSendBlackListView);
            } else if ("Delete_BlackList".equals(api)) {//删除黑名单
                mFriendBlacklistStatus = false;
                $(MessageChatAdapter.class).removeAllFooterView();
            } else if ("Get_Friends_Blacklist_Status".equals(api)) {//好友是否黑名单
                if (data instanceof Boolean) {
                    mFriendBlacklistStatus = (Boolean) data;
                    // At load the footer is added only when the user is already blacklisted.
                    if (mFriendBlacklistStatus) {
                        MessageSendBlackListView messageSendBlackListView = new MessageSendBlackListView(this);
                        messageSendBlackListView.setUserName(mTitle);
                        $(MessageChatAdapter.class).addFooterView(messageSendBlackListView);
                    }
                }
            } else if ("Get_Follow_Other".equals(api)) {//是否关注对方
                if (data instanceof Boolean) {
                    mIsFollow = (Boolean) data;
                    mMessageBottomView.setIsFollow(mIsFollow);
                }
            } else if (FollowApis.Follow_User.equals(api)) {//关注状态
                // Only follow status values "4" and "2" lead to a type 10 message; any other value
                // changes nothing here.
                if (data instanceof FollowInfo) {
                    String followStatus = ((FollowInfo) data).followStatus;
                    //本地生成 10 消息类型  发送给服务器
                    if ("4".equals(followStatus) || "2".equals(followStatus))
                        sendFollowMessage();
                }
            } else if ("Get_SupplyDemand_Detail".equals(api)) {//供需详情
                if (data instanceof SupplyDemandDetailInfo) {
                    SupplyDemandDetailInfo supplyDemandDetailInfo = (SupplyDemandDetailInfo) data;
                    f(R.id.msdbv, MessageSupplyDemandBottomView.class).setSupplyDemandDetailInfo(supplyDemandDetailInfo);
                    // The bar is made visible only after its detail has been set.
                    $(R.id.msdbv).visible(true);
                }
            } else if ("Get_Message_Card".equals(api)) {//联系人
                if (data instanceof MessageCardInfo) {
                    MessageCardInfo cardInfo = (MessageCardInfo) data;
                    f(R.id.mplccv, MessagePrivateLetterContractCardView.class).setCardData(cardInfo);
                }
            } else if ("Get_Contract_Score".equals(api)) {//人脉值
                if (data instanceof InterpersonalContractScoreInfo) {
                    InterpersonalContractScoreInfo contractScoreInfo = (InterpersonalContractScoreInfo) data;
                    // The same total is written to both the contact card and the nav bar, and this
                    // success is what makes the card visible here.
                    $(R.id.mplccv).visible(true);
                    f(R.id.mplccv, MessagePrivateLetterContractCardView.class).setContractValue(String.valueOf(contractScoreInfo.getTotal()));
                    f(R.id.nbv_bar, MessagePrivateLetterNavBarView.class).setContractValue(String.valueOf(contractScoreInfo.getTotal()));
                }
            } else if ("Get_Personal_Homepage".equals(api)) {//获取个人主页
                if (data instanceof MyPersonalHomepageInfo) {
                    MyPersonalHomepageInfo personalHomepageInfo = (MyPersonalHomepageInfo) data;
                    if (personalHomepageInfo.getUserBaseInfoVO() != null) {
                        String userType = personalHomepageInfo.getUserBaseInfoVO().getUserType();
                        // The score is requested only when the user type is neither "2" nor "3".
                        if (!"2".equals(userType) && !"3".equals(userType))
                            $(InterpersonalPresenter.class).getContractScore(String.valueOf(mToUserId));
                    }
                }
            }
        } else {//接口请求异常问题
            if ("Send_Letter".equals(api)) {
                // A failed send is told apart by the sub-code carried in netWorkBindInfo.
                int subID = netWorkBindInfo.getCode();// 子错误码
                if (5002 == subID) {//创建名片提示
                    SingleButtonDialog singleButtonDialog = $(SingleButtonDialog.class).setSubmit(ResUtils.getString(R.string.common_go_setting)).setSubmitColor(ResUtils.getColor(R.color.theme_main)).setContent(ResUtils.getString(R.string.message_please_set_card)).setContentColor(ResUtils.getColor(R.color.black_222222));
                    // Dismissing this dialog, by its button or otherwise, opens card creation
                    // through mOnDismissListener.
                    singleButtonDialog.setOnDismissListener(mOnDismissListener);
                    singleButtonDialog.show();
                } else if (2002 == subID) {//供需协商提示
                    // The right button opens the add-friend screen and the left one only logs; see
                    // mCustomBaseDialogListener.
                    DialogUtils.show(this, "", R.string.message_negotiate_supply_demand_tips, mCustomBaseDialogListener, null, R.string.cancel, R.string.common_add_friend);
                }
            } else if ("Get_Card_Template".equals(api)) {//名片模板
                // Messages still load when templates fail; card rows then keep the skin fields
                // they arrived with.
                $(PrivateLetterPresenter.class).getMessage(mIndex, mToUserId, pageSize);
            } else if ("Get_Follow_Other".equals(api)) {//是否关注对方
                // A failure that still carries a Boolean is applied the same way as a success.
                if (data instanceof Boolean) {
                    mIsFollow = (Boolean) data;
                    mMessageBottomView.setIsFollow(mIsFollow);
                }
            } else if ("Get_Contract_Score".equals(api)) {//人脉值
                // Each failed score request schedules another one 5 seconds later, so failures
                // keep retrying while the screen lives.
                loadContractScore();
            }
        }
        return super.onBind(api, sender, netWorkBindInfo, data, extra, isSuccess);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2058 with RESULT_OK is handled; the chosen friend is read as a
        // Serializable extra and sent as a type 5 message.
        if (RESULT_OK == resultCode && 2058 == requestCode) {
            InterpersonalUserFriendInfo interpersonalUserFriendInfo = (InterpersonalUserFriendInfo) data.getSerializableExtra(MessageIntent.Choose_Recommend_Friend);
            if (interpersonalUserFriendInfo != null) sendShareFriend(interpersonalUserFriendInfo);
        }
    }

    private OnMessageSupplyDemandListener mOnMessageSupplyDemandListener = new OnMessageSupplyDemandListener() {
        @Override
        public void onCloseListener() {
            $(R.id.msdbv).visible(false);
        }

        @Override
        public void onSendListener() {
            // Builds a one-key JSON body, for example an id "123" becomes {"demandId":"123"}, and
            // sends it as type 3 to the current recipient.
            Gson gson = new Gson();
            Map<String, String> map = new HashMap<>(1);
            map.put("demandId", mSupplyDemandId);
            String msg = gson.toJson(map);
            MessageSendRequest bean = new MessageSendRequest(msg, Integer.parseInt("3"), mToUserId);
            $(PrivateLetterPresenter.class).sendMessage(bean);
            MessageLogUtils.sendT062ClickLog();
        }
    };

    private void initPreViewAndData() {
        // Pre-send text fills the input and opens the input and the menu, so the user only has to
        // tap send; its type is kept for sendTextMessage.
        mPreSendMessage = getIntent().getStringExtra("Pre_Send_Message");
        mPreMsgType = getIntent().getStringExtra(MessageIntent.Pre_Message_Type);
        if (!TextUtils.isEmpty(mPreSendMessage)) {
            mMessageBottomView.showInputEditText();
            mMessageBottomView.showMenuLayout();
            mMessageBottomView.setInputEditText(mPreSendMessage);
        }
    }

    /**
     * 延时重新加载联系人评分
     */
    private void loadContractScore() {
        // Re-requests the score after 5000 ms; the isDestroyed check stops a request once the
        // activity is gone.
        getHolder().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    $(InterpersonalPresenter.class).getContractScore(String.valueOf(mToUserId));
                }
            }
        }, 5000);
    }

    /**
     * 跳转到个人主页
     *
     * @param msgObjectInfo
     * @param jsonStr
     */
    private void goPersonalHomePage(PrivateLetterMessageInfo.MsgObjectInfo msgObjectInfo, String jsonStr) {
        // Both sources end in MyRouteUtils.goMy with the friend's user id, and an empty id opens
        // nothing; msgObject takes precedence when both exist.
        if (msgObjectInfo != null) {//发送方 MsgObject
            PrivateLetterMessageInfo.MsgObjectInfo.WxUserVODTO userInfo = msgObjectInfo.getWxUserVO();
            if (userInfo != null) {
                String userId = userInfo.getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    MyRouteUtils.goMy(this, userId);
                }
            }
        } else if (!TextUtils.isEmpty(jsonStr)) {//接收方 msg推荐好友json
            Gson gson = new Gson();
            InterpersonalUserFriendInfo userFriendInfo = gson.fromJson(jsonStr, InterpersonalUserFriendInfo.class);
            if (userFriendInfo != null) {
                InterpersonalUserInfo userInfo = userFriendInfo.getWxUserVO();
                if (userInfo != null) {
                    String userId = userInfo.getUserId();
                    if (!TextUtils.isEmpty(userId)) {
                        MyRouteUtils.goMy(this, userId);
                    }
                }
            }
        }
    }

    /**
     * 播放语音消息
     *
     * @param msgObjectInfo
     * @param imageView
     * @param layoutType
     * @param jsonStr
     */
    private void initVoiceUrl(PrivateLetterMessageInfo.MsgObjectInfo msgObjectInfo, ImageView imageView, int layoutType, String jsonStr) {
        // msgObject takes precedence over msg; the JSON path reads the "remoteUrl" key, and an
        // empty URL or a null imageView plays nothing.
        if (msgObjectInfo != null) {//发送方 MsgObject
            if (imageView != null) {
                playAudioVoice(imageView, layoutType, msgObjectInfo.remoteUrl);
            }
        } else if (!TextUtils.isEmpty(jsonStr)) {//接收方 msg语音json
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(jsonStr, JsonObject.class);
            String remoteUrl = jsonObject.get("remoteUrl").getAsString();
            if (!TextUtils.isEmpty(remoteUrl)) {
                if (imageView != null) {
                    playAudioVoice(imageView, layoutType, remoteUrl);
                }
            }
        }
    }

    /**
     * 播放音频
     *
     * @param imageView
     * @param layoutType //判断播放图标左右侧
     * @param url
     */
    private void playAudioVoice(ImageView imageView, int layoutType, String url) {
        if (!TextUtils.isEmpty(url)) {
            // isSame is taken before mIvAudio changes, so it compares against the icon that was
            // animating before this tap.
            boolean isSame = imageView == mIvAudio;
            if (null != imageView) {
                //将上一个播放的图标切回初始状态
                imageView.setBackgroundResource(8 == layoutType ? R.drawable.message_ic_audio_anim_right_3 : R.drawable.message_ic_audio_anim_left_3);
                MediaManager.reset();
            }
            // Second tap on the playing item just stops it; mIvAudio is cleared, so a third
            // tap on it plays again.
            if (isSame) {//点击的是同一个view
                mIvAudio = null;
                return;
            }
            mIvAudio = imageView;
            //把动画drawable文件设置为背景，获取AnimationDrawable并播放
            mIvAudio.setBackgroundResource(8 == layoutType ? R.drawable.anim_audio_right_list : R.drawable.anim_audio_left_list);
            AnimationDrawable ivAudioAnim = (AnimationDrawable) mIvAudio.getBackground();
            ivAudioAnim.start();
            // On completion the tapped icon returns to its static frame, the player is released
            // and mIvAudio is cleared, so the next tap on that icon starts playback again.
            MediaManager.playSound(this, url, mediaPlayer -> {
                imageView.setBackgroundResource(8 == layoutType ? R.drawable.message_ic_audio_anim_right_3 : R.drawable.message_ic_audio_anim_left_3);
                MediaManager.release();
                mIvAudio = null;
            });
        }
    }

    /**
     * 滚动至底部
     */
    private void scrollToBottom() {
        // Scrolls to the last adapter position, getItemCount() - 1, which holds the newest message
        // because pages are prepended in reversed order.
        f(R.id.rv_chat, RecyclerView.class).scrollToPosition($(MessageChatAdapter.class).getItemCount() - 1);
    }

    private CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object userDataOne) {
            MessageLogUtils.sendT063ClickLog(1);
        }

        @Override
        public void onRight(Object userDataOne) {
            // Opens the add-friend screen for the current recipient, then logs the choice as 2;
            // the left button logs 1.
            InterpersonalRouteUtil.goInterpersonalApplyAddFriendActivityV2(PrivateLetterActivity.this, String.valueOf(mToUserId), true);
            MessageLogUtils.sendT063ClickLog(2);
        }
    };

    private DialogInterface.OnDismissListener mOnDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Runs whenever the missing-card dialog closes, sending the user to card creation.
            CardRouteUtil.goCardNewActivity(PrivateLetterActivity.this, false, "");
        }
    };

    /**
     * 设置名片皮肤
     *
     * @param bean
     */
    private void setCardSkinInfo(PrivateLetterMessageInfo.PrivateLetterMessageListInfo bean) {
        // Skins one bean: the first template whose skin type equals msgObject.cardSkinType wins,
        // and callers make sure msgObject is non-null.
        if (mCardSkinInfo != null && !mCardSkinInfo.isEmpty()) {
            for (CardDetailsInfo.CardSkinVODTO bean2 : mCardSkinInfo) {
                if (bean2.getSkinType().equals(bean.msgObject.cardSkinType)) {
                    CardDetailsInfo.SkinConfigDTO skinConfig = bean2.getSkinConfig();
                    if (skinConfig != null) {
                        bean.msgObject.cardBackgroundImage = skinConfig.getBackgroundImage();
                        bean.msgObject.nickNameColor = skinConfig.getNickNameColor();
                    }
                    break;
                }
            }
        }
    }

    /**
     * 发送推荐好友消息
     *
     * @param bean
     */
    private void sendShareFriend(InterpersonalUserFriendInfo bean) {
        // The whole friend bean becomes the JSON body of a type 5 message.
        String str = new Gson().toJson(bean);
        MessageSendRequest sendLetterRequest = new MessageSendRequest(str, Integer.parseInt("5"), mToUserId);
        $(PrivateLetterPresenter.class).sendMessage(sendLetterRequest);
        MessageLogUtils.sendT009ClickLog(GsonUtils.creatJsonString(sendLetterRequest));
    }

    /**
     * 发送名片消息
     *
     * @param bean
     */
    private void sendBusinessCardMessage(CardDetailsInfo bean) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>(7);
        // getCardId must be a numeric string, since Integer.parseInt throws otherwise; the parsed
        // int goes into both the JSON body and the Extend.
        int cardId = Integer.parseInt(bean.getCardId());
        map.put("cardId", cardId);// "cardId":129
        map.put("unit", bean.getCardIdentityUnit());// "unit":"单位名称2"
        map.put("post", bean.getCardIdentityPost());// "post":"身份l"
        map.put("fromUserId", mUserId);//卡片用户ID*
        map.put("avatar", bean.getCardUavatar());// "avatar":"url"
        map.put("userName", bean.getIdentityName());// "userName":"张三"
        map.put("toUserId", mToUserId);//"toUserId":"102",
        // The seven-key map becomes the JSON body of a type 4 message, with the same card id
        // repeated in Extend.
        String json = gson.toJson(map);//名片消息需要转成Json
        MessageSendRequest.Extend extend = new MessageSendRequest.Extend();
        extend.setCardId(cardId);
        MessageSendRequest sendLetterRequest = new MessageSendRequest(extend, json, Integer.parseInt("4"), mToUserId);
        $(PrivateLetterPresenter.class).sendMessage(sendLetterRequest);
        MessageLogUtils.sendT009ClickLog(GsonUtils.creatJsonString(sendLetterRequest));
    }

    /**
     * 发送语音消息
     *
     * @param remoteUrl
     */
    private void sendVoiceMessage(String remoteUrl) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("remoteUrl", remoteUrl);
        // Uses mTimeLen as it stands when the upload answer arrives.
        map.put("duration", mTimeLen);
        String str = new Gson().toJson(map);//语音消息需要转成Json
        MessageSendRequest sendLetterRequest = new MessageSendRequest(str, Integer.parseInt("6"), mToUserId);
        $(PrivateLetterPresenter.class).sendMessage(sendLetterRequest);
        MessageLogUtils.sendT009ClickLog(GsonUtils.creatJsonString(sendLetterRequest));
    }

    /**
     * 发送文字消息
     *
     * @param msg
     */
    private void sendTextMessage(String msg) {
        MessageSendRequest sendLetterRequest = new MessageSendRequest(msg, Integer.parseInt("1"), mToUserId);
        // Only an exact match with the pre-send text switches the type; an edited text is sent as
        // type 1.
        if (mPreSendMessage != null) {//预发送消息单独处理 使用上个页面传递的msgType
            if (mPreSendMessage.equals(sendLetterRequest.getMsg())) {
                sendLetterRequest.setMsgType(Integer.parseInt(mPreMsgType));
            }
        }
        $(PrivateLetterPresenter.class).sendMessage(sendLetterRequest);
        MessageLogUtils.sendT009ClickLog(GsonUtils.creatJsonString(sendLetterRequest));
    }

    /**
     * 发送关注消息
     */
    private void sendFollowMessage() {
        // A follow message has no body, only type 10 and the recipient.
        MessageSendRequest sendLetterRequest = new MessageSendRequest(Integer.parseInt("10"), mToUserId);
        $(PrivateLetterPresenter.class).sendMessage(sendLetterRequest);
        MessageLogUtils.sendT009ClickLog(GsonUtils.creatJsonString(sendLetterRequest));
    }

    /**
     * 获取好友是否是黑名单
     */
    private void getFriendsBlacklistStatus() {
        // The answer arrives in onBind as Get_Friends_Blacklist_Status.
        $(PrivateLetterPresenter.class).getFriendsBlacklistStatus(mToUserId);
    }

    /**
     * 供屏蔽用到的api 加入黑名单
     */
    private void postAddBlackList() {
        // On success onBind sets the status to true and adds the blacklist footer.
        $(PrivateLetterPresenter.class).postAddBlackList(mToUserId);
    }

    /**
     * 供屏蔽api 取消黑名单
     */
    private void deleteBlackList() {
        // On success onBind sets the status to false and removes all footers.
        $(PrivateLetterPresenter.class).deleteBlacklist(mToUserId);
    }

    /**
     * 清空消息记录
     */
    private void postClearChatRecord() {
        // On success onBind empties the adapter.
        $(PrivateLetterPresenter.class).postClearChatRecord(String.valueOf(mToUserId));
    }

    private OnPrivateLetterNavBarListener mOnPrivateLetterNavBarListener = new OnPrivateLetterNavBarListener() {
        @Override
        public void onBackListener() {
            // Same release sequence as onBackPressed, but ends the activity with finish.
            if (MediaManager.isStart()) MediaManager.pause();
            MediaManager.release();
            finish();
        }

        @Override
        public void onMoreListener(View v) {
            hideBottomLayout();
            // The menu needs the known blacklist state for its first entry, so it stays closed
            // until that status has answered.
            if (mFriendBlacklistStatus != null) {
                showMessagePrivateLetterWindow(String.valueOf(mToUserId), mFriendBlacklistStatus, v);
            }
        }

        @Override
        public void onContractListener() {
            // Shows the contact card and hides the nav bar's contact entry; dragging the list or
            // folding the card does the reverse.
            $(R.id.mplccv).visible(true);
            f(R.id.nbv_bar, MessagePrivateLetterNavBarView.class).setContractVisible(false);
        }
    };

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-down fetches the next older page, starting from the cursor in mIndex.
            $(PrivateLetterPresenter.class).getMessage(mIndex, mToUserId, pageSize);
        }
    };

    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            hideBottomLayout();
            // Returns false so the touch still reaches list scrolling and pull-to-refresh.
            return false;
        }
    };

    /**
     * 隐藏底部菜单栏
     */
    private void hideBottomLayout() {
        // Closes the popup menu, the bottom menu panel and the keyboard together; called on row
        // taps, list touches and the more button.
        $(MessagePrivateLetterWindow.class).dismiss();
        mMessageBottomView.hideMenuLayout();
        mMessageBottomView.hideSoftInput();
    }

    private OnMessageBottomListener mOnMessageBottomListener = new OnMessageBottomListener() {
        @Override
        public void onScrollToBottomListener() {
            scrollToBottom();
        }

        @Override
        public void onSendLetterListener(String msg) {
            sendTextMessage(msg);
        }

        @Override
        public void onSendVoiceListener(String path, int time) {
            // Only an existing file is uploaded; the duration is stored first so the upload answer
            // can send it.
            File file = new File(path);
            if (file.exists()) {
                mTimeLen = time;
                $(PrivateLetterPresenter.class).postVoiceFile(file);
            }
        }
    };

    /**
     * 用名片模板的皮肤填充列表中的名片消息
     */
    private void setCardSkinInfo() {
        if (mCardSkinInfo != null && !mCardSkinInfo.isEmpty()) {
            // Only rows with layout_type 4 or 3 (own or received card) and a msgObject are
            // changed, each taking the first matching template, then the list is redrawn once.
            CommonAdapter adapter = $(CommonAdapter.class);
            List<PrivateLetterMessageInfo.PrivateLetterMessageListInfo> mObjectList = (List) adapter.getItems();
            if (mObjectList != null && !mObjectList.isEmpty()) {
                for (PrivateLetterMessageInfo.PrivateLetterMessageListInfo bean : mObjectList) {
                    //只有名片消息需要替换皮肤
                    if (bean.msgObject != null && (4 == bean.layout_type || 3 == bean.layout_type)) {
                        for (CardDetailsInfo.CardSkinVODTO bean2 : mCardSkinInfo) {
                            if (bean2.getSkinType().equals(bean.msgObject.cardSkinType)) {
                                CardDetailsInfo.SkinConfigDTO skinConfig = bean2.getSkinConfig();
                                if (skinConfig != null) {
                                    bean.msgObject.cardBackgroundImage = skinConfig.getBackgroundImage();
                                    bean.msgObject.nickNameColor = skinConfig.getNickNameColor();
                                }
                                break;
                            }
                        }
                    }
                }
                $(MessageChatAdapter.class).notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新聊天记录
     *
     * @param messageInfo
     */
    private void updateList(PrivateLetterMessageInfo messageInfo) {
        // A null, missing or empty page ends refresh and leaves both the list and mIndex
        // unchanged.
        if (messageInfo == null || messageInfo.list == null || messageInfo.list.size() == 0) {
            //没有数据了 停止下拉刷新
            f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
            return;
        }
        //收到数据小于请求数量 下拉刷新停止拉取
        if (messageInfo.list.size() < pageSize) {
            f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
        }
        // Avatars and user type come from page-level fields and are copied into each bean, along
        // with the screen title as the recipient name.
        for (int i = 0; i < messageInfo.list.size(); i++) {
            PrivateLetterMessageInfo.PrivateLetterMessageListInfo bean = messageInfo.list.get(i);
            bean.fromUserAvatar = messageInfo.fromUserAvatar;
            bean.toUserAvatar = messageInfo.toUserAvatar;
            bean.userType = messageInfo.userType;
            bean.toUserName = mTitle;
            // Type 11 rows skip the own or received mapping and get layout_type 13.
            if (TextUtils.equals("11", bean.msgType)) {//达到上限  居中显示
                bean.layout_type = 13;
                continue;
            }
            // fromUserId is compared with equals, so each row must carry a sender id; own rows get
            // 4 for cards and 1 otherwise, received rows 3 and 0, and cards with a skin type take
            // template colours.
            if (bean.fromUserId.equals(mUserId)) {
                if (TextUtils.equals("4", bean.msgType)) {
                    bean.layout_type = 4;
                    if (bean.msgObject != null) {
                        if (!TextUtils.isEmpty(bean.msgObject.cardSkinType)) setCardSkinInfo(bean);
                    }
                } else {
                    bean.layout_type = 1;
                }
            } else {
                if (TextUtils.equals("4", bean.msgType)) {
                    //名片皮肤
                    bean.layout_type = 3;
                    if (bean.msgObject != null) {
                        if (!TextUtils.isEmpty(bean.msgObject.cardSkinType)) setCardSkinInfo(bean);
                    }
                } else {
                    bean.layout_type = 0;
                }
            }
        }
        // 下次拉取使用最后一条数据的id
        mIndex = messageInfo.list.get(messageInfo.list.size() - 1).id;
        // 类似于朋友圈，最新的消息放在列表最下面，所以数据要倒序
        Collections.reverse(messageInfo.list);
        // mIndex already holds the id of the page's last item as received, which after the reverse
        // sits at index 0; the cursor must be read before reversing. The reversed page is then
        // inserted above the existing rows.
        $(MessageChatAdapter.class).addData(0, messageInfo.list);
    }

    /**
     * 显示私信弹出菜单框
     *
     * @param friendId
     */
    private void showMessagePrivateLetterWindow(String friendId, boolean isBlackList, View view) {
        if ($(MessagePrivateLetterWindow.class).isShow()) {
            $(MessagePrivateLetterWindow.class).dismiss();
        } else {
            // Three entries: the blacklist toggle with its current state, clear record, and
            // complaint carrying the friend id; tapping more while the window shows only closes
            // it.
            List<MessagePrivateLetterWindowInfo> list = new ArrayList<>(3);
            list.add(new MessagePrivateLetterWindowInfo(ResUtils.getString(R.string.message_add_blacklist), isBlackList, true));
            list.add(new MessagePrivateLetterWindowInfo(ResUtils.getString(R.string.message_clear_chat_record)));
            list.add(new MessagePrivateLetterWindowInfo(ResUtils.getString(R.string.message_complaint), friendId));
            $(MessagePrivateLetterWindow.class).setPrivateLetterWindowInfo(list).setOnMessagePrivateLetterListener(mOnMessagePrivateLetterListener).show(view);
        }
    }

    private OnMessagePrivateLetterListener mOnMessagePrivateLetterListener = new OnMessagePrivateLetterListener() {
        @Override
        public void onClearChatRecordListener() {
            postClearChatRecord();
        }

        @Override
        public void onAddBlackListListener(boolean isBlacklist) {
            // The server is called only when the chosen state differs from the known one, so a
            // repeated choice sends nothing.
            if (isBlacklist != mFriendBlacklistStatus) {
                if (isBlacklist) {
                    postAddBlackList();
                } else {
                    deleteBlackList();
                }
            }
        }
    };

    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Starting a drag folds the contact card back into the nav bar's contact entry.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//收起联系人卡片
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    $(R.id.mplccv).visible(false);
                    f(R.id.nbv_bar, MessagePrivateLetterNavBarView.class).setContractVisible(true);
                }
            }
        }
    };

    private OnMessageContractCardListener mOnContractCardListener = new OnMessageContractCardListener() {
        @Override
        public void onFold() {
            // Folding the card does the same as dragging the list.
            $(R.id.mplccv).visible(false);
            f(R.id.nbv_bar, MessagePrivateLetterNavBarView.class).setContractVisible(true);
        }
    };

    /**
     * 获取键盘高度
     */
    public int getKeyboardHeight() {
        //获取当前界面可视部分
        View decorView = getWindow().getDecorView();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // rect2 spans from the bottom of the visible frame to the bottom of the decor view when
        // the keyboard covers part of the screen, and is all zero otherwise.
        Rect rect2 = new Rect();
        int navigationBarHeight = ResUtils.getNavigationBarHeight();
        //获取屏幕的高度
        int screenHeight = decorView.getHeight();
        //获取键盘高度
        rect2.top = screenHeight - rect.bottom > 0 ? rect.bottom : 0;
        // Example: decor height 2400, bottom 2400, visible bottom 1500 gives top 1500 and height
        // 900.
        rect2.bottom = rect2.top > 0 ? decorView.getBottom() : 0;
        rect2.left = 0;
        rect2.right = rect2.top > 0 ? decorView.getWidth() : 0;
        // With a navigation bar of 120 shown the example returns 780; with no keyboard the result
        // is 0, or -120 when the bar shows.
        if (ResUtils.isShowNavigationBar()) {
            return rect2.height() - navigationBarHeight;
        } else {
            return rect2.height();
        }
    }

    @Override
    public void onKeyBoardShow() {
        mMessageBottomView.hideMenuLayout();
        scrollToBottom();
        $(MessagePrivateLetterWindow.class).dismiss();
        // Measured once and cached; a result of 0 or less is not cached, and
        // ResUtils.getKeyBordHeight() is used as the margin instead.
        if (mKeyboardHeight <= 0) mKeyboardHeight = getKeyboardHeight();
        CommonHolder holder = $(R.id.mbv);
        holder.marginBottomPx(mKeyboardHeight <= 0 ? ResUtils.getKeyBordHeight() : mKeyboardHeight);
    }

    @Override
    public void onKeyBoardHide() {
        // Drops the bottom margin so the input view returns to the screen bottom.
        $(R.id.mbv).marginBottomPx(0);
    }

    /**
     * 判断返回消息类型
     */
    private OnGetDefItemViewTypeListener onGetItemViewTypeListener = new OnGetDefItemViewTypeListener() {
        @Override
        public <T> int getDefItemViewType(int position, Object itemObject, CommonQuickAdapter<T> adapter) {
            // The type comes from msgType and whether fromUserId is the current user; for example,
            // msgType "6" from mUserId returns 8 (MessageSendVoiceView) and from the other user 9.
            if (itemObject instanceof PrivateLetterMessageInfo.PrivateLetterMessageListInfo) {
                PrivateLetterMessageInfo.PrivateLetterMessageListInfo bean = (PrivateLetterMessageInfo.PrivateLetterMessageListInfo) itemObject;
                String msgType = bean.msgType;
                String fromUserId = bean.fromUserId;
                // Returns -1 for an empty type or sender; no layout is registered under -1.
                if (TextUtils.isEmpty(msgType) || TextUtils.isEmpty(fromUserId)) {
                    return -1;
                }
                // Type "8" shares the text layouts with "1", and unknown types fall back to the
                // same text layouts.
                if ("1".equals(msgType) || "8".equals(msgType)) {//文字  未发送
                    if (mUserId.equals(fromUserId)) {
                        return 1;
                    } else {
                        return 0;
                    }
                } else if ("4".equals(msgType)) {//名片消息
                    if (mUserId.equals(fromUserId)) {
                        return 4;
                    } else {
                        return 3;
                    }
                } else if ("5".equals(msgType)) {//分享好友
                    if (mUserId.equals(fromUserId)) {
                        return 6;
                    } else {
                        return 5;
                    }
                } else if ("6".equals(msgType)) {//语音消息
                    if (mUserId.equals(fromUserId)) {
                        return 8;
                    } else {
                        return 9;
                    }
                } else if ("3".equals(msgType)) {//供需消息
                    if (mUserId.equals(fromUserId)) {
                        return 11;
                    } else {
                        return 12;
                    }
                } else if ("10".equals(msgType)) {//关注消息
                    // Follow and limit rows use one layout whatever the sender is.
                    return 10;
                } else if ("11".equals(msgType)) {//限制消息
                    return 13;
                } else {//其他类型按文字显示
                    if (mUserId.equals(fromUserId)) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            } else {
                // Anything that is not a message bean maps to 2, the NoLoadMoreView layout.
                return 2;
            }
        }
    };

}
