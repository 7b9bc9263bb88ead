/*
 * Runs the AI assistant chat screen. It pages chat history into a list that fills from the bottom
 * and streams assistant replies over a server-sent-events connection, with a one-second countdown
 * that swaps in tip messages while a reply is pending. A send goes in a fixed order. The input
 * listener stores mContent and opens the stream. onOpen posts the message. The post result adds
 * the user's bubble and starts the timer. Stream events extend the last assistant item, and
 * onClosed runs a content check whose result restores or replaces that item. Message selection for
 * sharing is kept in each item's select type: 0 means off, 1 selectable, 2 blocked at the limit,
 * and 4 selected, capped at 10.
 */
package net.vellarex.club.appmessage.activity;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.adapter.MessageAiAssistantAdapter;
import net.vellarex.club.appmessage.listener.OnMessageAiAssistantBottomListener;
import net.vellarex.club.appmessage.listener.OnMessageAiAssistantChatListener;
import net.vellarex.club.appmessage.listener.OnMessageAiAssistantNavBarListener;
import net.vellarex.club.appmessage.widget.MessageAiAssistantBottomView;
import net.vellarex.club.appmessage.widget.MessageAiAssistantDefaultMessageView;
import net.vellarex.club.appmessage.widget.MessageAiAssistantNavBarView;
import net.vellarex.club.appmessage.widget.MessageAiAssistantReceiveView;
import net.vellarex.club.appmessage.widget.MessageAiAssistantSendView;
import net.vellarex.club.appmessage.window.MessagePrivateLetterWindow;
import net.vellarex.club.commonmessage.bean.MessageAiAssistantExamplesInfo;
import net.vellarex.club.commonmessage.bean.MessageAiAssistantInfo;
import net.vellarex.club.commonmessage.bean.MessageAiMarqueeInfo;
import net.vellarex.club.commonmessage.bean.MessageGuidedInfo;
import net.vellarex.club.commonmessage.event.MessageEvent;
import net.vellarex.club.commonmessage.key.MessageKey;
import net.vellarex.club.commonmessage.presenter.MessagePresenter;
import net.vellarex.club.commonmessage.request.MessageAiMarqueeOffRequest;
import net.vellarex.club.commonmessage.request.MessageAiSendRequest;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.CommonMarqueeView;
import net.vellarex.club.commonwidget.listener.OnChamberHomeSupplyDemandListener;
import net.vellarex.club.commonysh.interceptor.AiAssistantHeaderInterceptor;
import net.vellarex.club.commonysh.listener.SSEListener;
import net.vellarex.club.commonysh.manager.SSENetWorkManager;
import net.vellarex.club.commonysh.utils.TextUtils;

import okhttp3.Response;
import okhttp3.sse.EventSource;

import org.greenrobot.eventbus.Subscribe;

/**
 * description AI 助手 - 聊天界面
 */
public class MessageAiAssistantChatActivity extends BaseActivity<CommonHolder> implements OnKeyBoardListener {

    /**
     * Set in initData. hideSoftInput dereferences it, so keyboard hiding relies on initData having
     * run.
     */
    private InputMethodManager mInputManager;

    // 聊天接口分页数量
    private final int mPageSize = 10;
    // 顶部导航栏
    private MessageAiAssistantNavBarView mNavBarView;
    // 底部视图
    private MessageAiAssistantBottomView mBottomView;
    // uId
    private String mUId;
    // 最后一条消息的创建时间
    private String mLastMessageTime;
    // 请求发送的消息
    private String mContent;
    // 背景图
    private static final String mImageUrl = "https://cdn.example/app/common_ic_ai_assistant_chat_bg.webp";
    // {@link #mOnScrollListener}
    private boolean isMuteSwipe;
    // 定时器
    private Disposable mCountDownSubscribe;
    // 消息倒计时
    private int mTime;
    /**
     * Zero means not yet measured. onKeyBoardShow caches the first positive measurement and reuses
     * it afterwards.
     */
    private int mKeyboardHeight = 0;
    // 是分享动态还生成海报
    private boolean isShareDynamic;
    // 需求信息
    private List<MessageAiMarqueeInfo> mMarqueeInfoList;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.message_activity_ai_assistant_chat;
    }

    @Override
    public void initLayout() {
        mBottomView = f(R.id.maabv, MessageAiAssistantBottomView.class);
        mNavBarView = f(R.id.nbv_bar, MessageAiAssistantNavBarView.class);

        // 初始化背景图片
        initBackGroundImage();

        // 设置聊天列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short conversation pinned above the input bar instead of
        // at the top of the list.
        linearLayoutManager.setStackFromEnd(true);
        // Each registered view class is chosen by mOnGetItemViewTypeListener, which maps items to
        // the three type constants used here.
        $(R.id.rv_chat)
                .layoutManager(linearLayoutManager)
                .adapter($(MessageAiAssistantAdapter.class));

        // 设置聊天Adapter
        $(MessageAiAssistantAdapter.class)
                .layout(MessageAiAssistantDefaultMessageView.class, MessageAiAssistantInfo.Default_Message_Type)
                .layout(MessageAiAssistantSendView.class, MessageAiAssistantInfo.Send_Message_Type)
                .layout(MessageAiAssistantReceiveView.class, MessageAiAssistantInfo.Receive_Message_Type)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {
        // mUId is later sent with each chat post in onOpen. The first history page is requested
        // with an empty cursor because mLastMessageTime is still unset. The marquee list is
        // fetched for category "13", the same id that the marquee close request sends.
        mUId = MMKVManager.getString(MessageKey.UUId);
        // 获取历史记录
        $(MessagePresenter.class).getAiHistoryChat(TextUtils.isNull(mLastMessageTime) ? "" : mLastMessageTime, mPageSize);
        // 获取需求信息轮询
        $(MessagePresenter.class).getAiMarqueeList("13");

        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // 设置刷新的参数
        this.f(R.id.arl_root, AppRefreshLayout.class)
                .setEnableOverScrollDrag(true);
    }

    @Override
    public void initEvent() {
        // Each pull-down loads the page older than mLastMessageTime. When no cursor is set it
        // sends "0" rather than the empty string that initData uses.
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshListener(mOnRefreshListener);
        $(MessageAiAssistantAdapter.class).setOnItemListeners();
        mNavBarView.setOnMessageAiAssistantNavBarListener(mOnMessageAiAssistantNavBarListener);
        mBottomView.setOnMessageAiAssistantBottomListener(mOnMessageAiAssistantBottomListener);
        mBottomView.setOnMessageAiAssistantChatListener(mOnMessageAiAssistantChatListener);
        // 轮播监听
        f(R.id.cmv, CommonMarqueeView.class)
                .setOnChamberHomeSupplyDemandListener(mOnChamberHomeSupplyDemandListener)
                .setOnCloseListener(mOnCloseListener);
        // Share icon clicks reach onClick through the activity as the listener.
        $(R.id.iv_share).listener(this);
        // The scroll listener mutes auto-scroll and hides the keyboard while the user drags.
        f(R.id.rv_chat, RecyclerView.class).addOnScrollListener(mOnScrollListener);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
    }

    @Override
    protected void onDestroy() {
        // The stream and the countdown are torn down here so neither keeps posting list updates to
        // a finished activity.
        super.onDestroy();
        // 关闭连接
        SSENetWorkManager.getInstance().onDestroy();
        // 关闭定时器
        closeTimer();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The share icon is visible only in selection mode, which checkMessage(true) turns on.
        if (R.id.iv_share == id) {
            shareMessage();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        // Tapping a chat item toggles its selection. The select-text helper event is sent first so
        // a text-selection popup does not stay open over the change.
        if (item instanceof MessageAiAssistantInfo.ChatListDTO) {
            // 取消 查看内容可复制
            EventManager.send(MessageEvent.Dismiss_Select_Text_Helper);
            selectChatMessage((MessageAiAssistantInfo.ChatListDTO) item);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
        // Child clicks are routed by view id. The check icon toggles selection like a whole-item
        // tap, and tv_operate copies an example into the input.
        int id = view.getId();
        if (item instanceof MessageAiAssistantInfo.ChatListDTO) {
            MessageAiAssistantInfo.ChatListDTO chatListDTO = (MessageAiAssistantInfo.ChatListDTO) item;
            // 点选
            if (R.id.iv_check == id) {
                // 取消 查看内容可复制
                EventManager.send(MessageEvent.Dismiss_Select_Text_Helper);
                selectChatMessage(chatListDTO);
            } else if (R.id.tv_operate == id) { // 修改样例
                // For chat items, the message body is parsed as JSON for examples. Guided items
                // use their guide text the same way.
                operateExamples(chatListDTO.getMsg());
            }
        } else if (item instanceof MessageGuidedInfo) {
            // AI 引导问题
            if (R.id.tv_operate == id) { // 修改样例
                operateExamples(((MessageGuidedInfo) item).getGuideMsg());
            }
        }
    }

    @Override
    public boolean onBind(String type, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // Presenter results are dispatched by type string, and each branch reads data only after
        // an instanceof check. The base class is still called at the end for every type.
        if ("Get_Ai_Marquee_List".equals(type)) {
            // 需求信息
            if (data instanceof List<?>) {
                // Unchecked cast. Only the List type is verified, not the element type.
                mMarqueeInfoList = (List<MessageAiMarqueeInfo>) data;
            }
            // Runs even when data is not a list. In that case the previous list, or null, decides
            // whether the marquee is shown.
            setMarqueeInfo();
        } else if ("Get_Guided_Message".equals(type)) {
            if (data instanceof MessageGuidedInfo) {
                MessageGuidedInfo messageGuidedInfo = (MessageGuidedInfo) data;
                // A guide prompt is appended only when it is marked read and has non-empty text.
                if (messageGuidedInfo.isRead() && !TextUtils.isNull(messageGuidedInfo.getGuideMsg())) {
                    $(MessageAiAssistantAdapter.class).addItem(messageGuidedInfo);
                }
            }
        } else if ("Get_Ai_History_Chat".equals(type)) {
            // The refresh spinner is stopped before the data check so a failed page load also ends
            // the refresh.
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            if (data instanceof MessageAiAssistantInfo) {
                addChatMessageData((MessageAiAssistantInfo) data);
            }
        } else if ("Post_Send_Ai_Chat_Message".equals(type)) {
            // A response carrying code 2001 means nothing was sent. The server message is shown as
            // a toast, and the stored text goes back into the input for editing.
            if (bindInfo != null && 2001 == bindInfo.getCode()) {
                ToastUtils.showToast(bindInfo.getMsg());
                // 将请求的信息返回底部
                mBottomView.setText(mContent);
                mBottomView.setAnswering(false);
                mBottomView.setShareEnabled(true);
            } else {
                // The user's bubble is added only here, after the post result, and sendMessage
                // also starts the countdown. On success the bar stays in answering mode with
                // sharing disabled until the stream closes.
                sendMessage();
                mBottomView.setAnswering(isSuccess);
                // 回答完毕支持输出文字
                mBottomView.setShareEnabled(!isSuccess);
                // 没有获取到最后的消息关闭定时器并更新错误消息
                if (!isSuccess) {
                    closeTimer();
                    // This threshold decides whether the error becomes a new item or replaces one.
                    // At 12 s no tip item exists yet, so isTip is true and the error is appended.
                    // At 40 s the 30-second tip item is last, so isTip is false and updateLastItem
                    // overwrites that tip with the error text.
                    boolean isMaxTime = mTime >= 30;
                    updateLastItem(ResUtils.getString(R.string.common_ai_assistant_tips4), false, !isMaxTime);
                }
            }
        } else if ("post_Ai_Marquee_Off".equals(type)) {
            // The marquee is hidden only after the server accepts the close request.
            if (isSuccess) {
                f(R.id.cmv, CommonMarqueeView.class).stopFlipping();
                f(R.id.cmv, CommonMarqueeView.class).setVisibility(View.GONE);
            }
        } else if ("Aigc_Chat_Check_Result".equals(type)) {
            if (data instanceof Boolean) {
                boolean result = ((Boolean) data).booleanValue();
                // Assumes the last list item is a chat item, which is where onClose started the
                // check.
                int count = $(MessageAiAssistantAdapter.class).getItemCount() - 1;
                MessageAiAssistantInfo.ChatListDTO infoEntity = (MessageAiAssistantInfo.ChatListDTO) $(MessageAiAssistantAdapter.class).getItem(count);
                // A false result replaces the streamed text with the check-failure notice. Either
                // way the item is re-enabled and its content is no longer hidden.
                if (!result) {
                    if (infoEntity != null) {
                        infoEntity.setMsg(ResUtils.getString(R.string.message_aigc_chat_check_result));
                        infoEntity.setDisabled(false);
                        // 不是安全词，还原消息内容
                        infoEntity.setNotShowContent(false);
                        $(MessageAiAssistantAdapter.class).notifyItemChanged(count);
                    }
                } else {
                    // 还原未审核时消息内容
                    if (infoEntity != null) {
                        infoEntity.setDisabled(false);
                        infoEntity.setNotShowContent(false);
                        $(MessageAiAssistantAdapter.class).notifyItemChanged(count);
                    }
                }
            }
        }
        return super.onBind(type, sender, bindInfo, data, extra, isSuccess);
    }

    /**
     * description 下拉刷新
     */
    private final OnRefreshListener mOnRefreshListener = layout -> $(MessagePresenter.class).getAiHistoryChat(TextUtils.isNull(mLastMessageTime) ? "0" : mLastMessageTime, mPageSize);

    /**
     * description RecycleView滑动监听
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // IDLE clears the mute, so scrollToBottom works again once the list stops moving.
            if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                isMuteSwipe = false;
            } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState ||
                    RecyclerView.SCROLL_STATE_SETTLING == newState) {
                // Any drag or fling hides the keyboard. Setting isMuteSwipe blocks scrollToBottom
                // so streamed text does not pull the list away from where the user is reading.
                hideSoftInput();
                isMuteSwipe = true;
            }
        }
    };

    /**
     * description 底部按钮监听：分享动态，生成海报
     */
    private final OnMessageAiAssistantBottomListener mOnMessageAiAssistantBottomListener = new OnMessageAiAssistantBottomListener() {
        @Override
        public void onForwardDynamicsListener() {
            // isShareDynamic picks both the share icon drawable in checkMessage and the flag
            // passed to the poster route in shareMessage.
            isShareDynamic = true;
            checkMessage(true);
        }

        @Override
        public void onGeneratePosterListener() {
            isShareDynamic = false;
            checkMessage(true);
        }
    };

    /**
     * description 顶部取消按钮
     */
    private final OnMessageAiAssistantNavBarListener mOnMessageAiAssistantNavBarListener = new OnMessageAiAssistantNavBarListener() {

        @Override
        public void onBackListener() {
            // Back closes the screen. Cancel only leaves selection mode.
            finish();
        }

        @Override
        public void onCancelListener() {
            // checkMessage(false) resets every chat item to type 0 and restores the input bar and
            // marquee.
            checkMessage(false);
        }
    };

    /**
     * description 关闭监听：关闭需求轮询消息关闭接口
     */
    private final SearchView.OnCloseListener mOnCloseListener = () -> {
        // Uses the same category id that initData used to fetch the marquee. onBind hides the view
        // only on success.
        MessageAiMarqueeOffRequest qOSMarqueeOffRequest = new MessageAiMarqueeOffRequest();
        qOSMarqueeOffRequest.setCategoryId("13");
        $(MessagePresenter.class).postAiMarqueeOff(qOSMarqueeOffRequest);
        // Returns false from this SearchView-style close callback.
        return false;
    };

    /**
     * description 聊天监听：开启AI回复
     */
    private final SSEListener<MessageAiAssistantInfo.ChatListDTO> mSSEListener = new SSEListener<MessageAiAssistantInfo.ChatListDTO>() {
        @Override
        public void onClosed(EventSource eventSource) {
            // Stream callbacks arrive off the main thread, so every list or view change is posted
            // with runOnUiThread.
            runOnUiThread(() -> onClose());
        }

        @Override
        public void onEvent(EventSource eventSource, String id, String type, MessageAiAssistantInfo.ChatListDTO s) {
            runOnUiThread(() -> {
                // 消息不为空输出消息
                if (s != null) {
                    // Each event carries a chunk. isEnable true keeps the item disabled and the
                    // bar in answering mode while text accumulates.
                    updateLastItem(s.getContent(), true, false);
                    scrollToBottom();
                }
            });
            // Runs on the callback thread, not the UI thread. The first chunk stops the countdown,
            // so the 30-second tip and the timeout message never appear once a reply has started.
            closeTimer();
        }

        @Override
        public void onFailure(EventSource eventSource, Throwable t, Response response, String id, String type) {
            // mTime is read before posting to the UI thread. Its value picks append versus
            // replace, as in the send-failure branch of onBind.
            boolean isMaxTime = mTime >= 30;
            runOnUiThread(() -> {
                closeTimer();
                updateLastItem(ResUtils.getString(R.string.common_ai_assistant_tips4), false, !isMaxTime);
            });
        }

        @Override
        public void onOpen(EventSource eventSource, Response response) {
            // The UI flags are posted to the main thread. mTime reset and the request below run
            // directly on the callback thread.
            runOnUiThread(() -> {
                // 正在处理聊天
                mBottomView.setAnswering(true);
                // 禁止分享功能
                mBottomView.setShareEnabled(false);
            });
            // The count restarts for this send so the thresholds at 30 s measure the current
            // reply.
            mTime = 0;
            // 同步发送消息
            MessageAiSendRequest messageAiSendRequest = new MessageAiSendRequest(mContent);
            // The message is posted only once the stream is open, so the reply channel is
            // listening before the server receives the prompt.
            $(MessagePresenter.class).postSendAiChatMessage(mUId, messageAiSendRequest);
        }
    };
    /**
     * description 聊天消息监听:发送之前重新建立连接
     */
    private final OnMessageAiAssistantChatListener mOnMessageAiAssistantChatListener = message -> {
        // Each send re-initialises the manager with the header interceptor and opens a new
        // connection. mContent holds the text for onOpen, for the user bubble and for restoring
        // the input on code 2001.
        mContent = message;
        SSENetWorkManager.getInstance().init(MessageAiAssistantChatActivity.this, AiAssistantHeaderInterceptor.class);
        SSENetWorkManager.getInstance().connect(mSSEListener, MessageAiAssistantInfo.ChatListDTO.class);
    };

    /**
     * description 消息类型
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> commonAdapter) {
            // The guide flag wins over role. Role "0" renders as a received bubble, and any other
            // non-empty role renders as a sent bubble.
            if (item instanceof MessageAiAssistantInfo.ChatListDTO) {
                MessageAiAssistantInfo.ChatListDTO info = (MessageAiAssistantInfo.ChatListDTO) item;
                String role = info.getRole();
                // AI 引导消息
                if (info.isIsGuide()) {
                    return MessageAiAssistantInfo.Default_Message_Type;
                }
                if (!TextUtils.isNull(role)) {
                    // 角色 0-助手
                    if ("0".equals(role)) {
                        return MessageAiAssistantInfo.Receive_Message_Type;
                    } else {
                        return MessageAiAssistantInfo.Send_Message_Type;
                    }
                }
            } else if (item instanceof MessageGuidedInfo) {
                return MessageAiAssistantInfo.Default_Message_Type;
            }
            // Chat items with an empty role, and any other item class, fall through to -1, a type
            // with no registered layout.
            return -1;
        }
    };

    /**
     * description 需求轮播监听
     */
    private final OnChamberHomeSupplyDemandListener mOnChamberHomeSupplyDemandListener = position -> {
        // The reported position is shifted back by one with wrap-around. With three entries,
        // position 0 fills the input with entry 2, and position 2 fills it with entry 1.
        if (mMarqueeInfoList != null && !mMarqueeInfoList.isEmpty()) {
            mBottomView.setText(mMarqueeInfoList.get(position == 0 ? mMarqueeInfoList.size() - 1 : position - 1).getContent());
        }
    };

    /**
     * description 初始化背景图片
     */
    private void initBackGroundImage() {
        // The image is loaded through Glide with all disk caching and set as the background of
        // R.id.cl once ready. onLoadCleared leaves the current background as it is.
        Glide.with(ActivityUtils.getCurrentActivity())
                .asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(mImageUrl)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Applied through the holder, so the drawable replaces whatever background
                        // the layout set on R.id.cl.
                        getHolder().$(R.id.cl).bg(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    /**
     * description 样例修改
     */
    private void operateExamples(String msg) {
        // The message body is expected to be JSON with an examples array. Only the first example
        // is used, and a null first entry clears the input.
        MessageAiAssistantExamplesInfo messageAiAssistantExamplesInfo = GsonUtils.creatObject(msg, MessageAiAssistantExamplesInfo.class);
        List<String> examples = messageAiAssistantExamplesInfo.getExamples();
        if (examples != null && !examples.isEmpty()) {
            String content = examples.get(0);
            mBottomView.setText(TextUtils.isNull(content) ? "" : content);
        }
    }

    /**
     * description 添加历史记录
     */
    private void addChatMessageData(MessageAiAssistantInfo msg) {
        // Fetched pages are older messages, so they are prepended rather than appended.
        List<MessageAiAssistantInfo.ChatListDTO> chatListDTOS = msg.getChatList();
        if (chatListDTOS != null && !chatListDTOS.isEmpty()) {
            // 新增消息数量
            int count = chatListDTOS.size();
            // 已经打开选项，将点选的消息加入分享
            if ($(R.id.iv_share).visible()) {
                // In selection mode, new items join as selectable (1), or as blocked (2) when 10
                // are already selected, matching the state of the existing items.
                int positionSize = getCheckMessageCount();
                for (MessageAiAssistantInfo.ChatListDTO chatListDTO : chatListDTOS) {
                    chatListDTO.setSelectType(positionSize >= 10 ? 2 : 1);
                }
            }
            // 插入到列表顶部
            List list = (List) $(MessageAiAssistantAdapter.class).getItems();
            list.addAll(0, chatListDTOS);
            // After inserting, the rows from count onwards are refreshed too, since every old item
            // shifted position by count.
            $(MessageAiAssistantAdapter.class).notifyItemRangeInserted(0, count);
            $(MessageAiAssistantAdapter.class).notifyItemRangeChanged(count, $(MessageAiAssistantAdapter.class).getItemCount());

            // 调转到底部
            if (TextUtils.isNull(mLastMessageTime)) {
                // Only the first page jumps to the bottom, after a 200 ms delay that gives the
                // list time to lay out the inserted rows.
                getHandler().postDelayed(() -> scrollToBottom(), 200);
            }
            // The first item of the page becomes the cursor for the next older page.
            mLastMessageTime = chatListDTOS.get(0).getCreatedTs();
        } else if (TextUtils.isNull(mLastMessageTime)) {
            // AI 引导模块
            $(MessagePresenter.class).getGuidedMessage();
        }
        // Pull-down stays enabled only while the server reports more history.
        this.f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(msg.isHasMore());
    }

    /**
     * description 分享消息
     */
    private void shareMessage() {
        // 点选的消息
        List<MessageAiAssistantInfo.ChatListDTO> chatList = getCheckMessageList();
        // An empty selection leaves selection mode on so the user can pick messages. Otherwise the
        // selected items are sent to the poster route and selection mode ends.
        if (chatList.isEmpty()) {
            ToastUtils.showToast(R.string.common_please_check_chat_message);
            return;
        }
        // 跳转生成海报
        MessageRouteUtil.goMessagePosterActivity(MessageAiAssistantChatActivity.this, isShareDynamic, chatList);
        // 取消选项
        checkMessage(false);
    }

    /**
     * description 选择点选的消息
     */
    private void selectChatMessage(MessageAiAssistantInfo.ChatListDTO chatListDTO) {
        // Types 0 and 2 ignore taps. Type 1 becomes selected (4), and a tap on type 4 returns it
        // to 1.
        int selectType = chatListDTO.getSelectType();
        // 消息禁止点选
        if (0 == selectType || 2 == selectType) {
            return;
        }
        boolean isSelect = 1 == selectType;
        int positionSize = getCheckMessageCount();
        // Selecting is refused once 10 are selected. Deselecting is never blocked.
        if (isSelect && positionSize >= 10) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_share_chat_message_tips));
        } else {
            // 此消息为可选点状态
            chatListDTO.setSelectType(isSelect ? 4 : 1);
            // 更改之后的个数
            positionSize = isSelect ? positionSize + 1 : positionSize - 1;
            // Reaching exactly 10 blocks every unselected item. For example, with 9 selected, one
            // more tap makes 10 and the rest turn to 2. Dropping back to 9 turns them back to 1.
            boolean isCanSelect = positionSize == 10;
            // 禁用点选
            disableSelectChat(isCanSelect);
        }
    }

    /**
     * description 取出点选的消息并重置其状态
     */
    private List<MessageAiAssistantInfo.ChatListDTO> getCheckMessageList() {
        // 点选的消息
        List<MessageAiAssistantInfo.ChatListDTO> chatList = new ArrayList<>();
        // Collecting also resets each selected item to 0, so the returned list is the only record
        // of what was chosen.
        List checkMessage = (List) $(MessageAiAssistantAdapter.class).getItems();
        for (Object item : checkMessage) {
            if (item instanceof MessageAiAssistantInfo.ChatListDTO) {
                MessageAiAssistantInfo.ChatListDTO chatListDTO = (MessageAiAssistantInfo.ChatListDTO) item;
                if (4 == chatListDTO.getSelectType()) {
                    chatListDTO.setSelectType(0);
                    chatList.add(chatListDTO);
                }
            }
        }
        return chatList;
    }

    /**
     * description 获取点选消息的个数
     */
    private int getCheckMessageCount() {
        // Recounted by scanning the whole list on each call; no running total is kept.
        int positionSize = 0;
        List checkMessage = (List) $(MessageAiAssistantAdapter.class).getItems();
        for (Object item : checkMessage) {
            if (item instanceof MessageAiAssistantInfo.ChatListDTO) {
                MessageAiAssistantInfo.ChatListDTO chatListDTO = (MessageAiAssistantInfo.ChatListDTO) item;
                if (4 == chatListDTO.getSelectType()) {
                    positionSize++;
                }
            }
        }
        return positionSize;
    }

    /**
     * description 禁用点选的消息
     */
    private void disableSelectChat(boolean isCanSelect) {
        List checkMessage = (List) $(MessageAiAssistantAdapter.class).getItems();
        for (Object item : checkMessage) {
            if (item instanceof MessageAiAssistantInfo.ChatListDTO) {
                MessageAiAssistantInfo.ChatListDTO chatListDTO = (MessageAiAssistantInfo.ChatListDTO) item;
                // Selected items keep type 4. Every other chat item becomes 2 when blocking and 1
                // otherwise, even items that were 0.
                if (4 != chatListDTO.getSelectType()) {
                    chatListDTO.setSelectType(isCanSelect ? 2 : 1);
                }
            }
        }
        $(MessageAiAssistantAdapter.class).notifyDataSetChanged();
    }

    /**
     * description 选择消息：分享动态，生成海报按钮点击显示最后两条消息
     */
    private void checkMessage(boolean isShow) {
        // Turning selection on marks every chat item selectable except the last two list
        // positions, which are preselected. With 5 items, indices 3 and 4 become 4. The positions
        // count all list entries, so a trailing guided item takes one of those two slots.
        List data = (List) $(MessageAiAssistantAdapter.class).getItems();
        int dataSize = data.size();
        for (int i = 0; i < dataSize; i++) {
            Object item = data.get(i);
            if (item instanceof MessageAiAssistantInfo.ChatListDTO) {
                MessageAiAssistantInfo.ChatListDTO chatListDTO = (MessageAiAssistantInfo.ChatListDTO) item;
                // Turning selection off sets every chat item to 0.
                if (!isShow || i < dataSize - 2) {
                    chatListDTO.setSelectType(isShow ? 1 : 0);
                } else {
                    // 显示最后两条消息
                    chatListDTO.setSelectType(4);
                }
            }
            // Runs once per list entry because it sits inside the loop.
            $(MessageAiAssistantAdapter.class).notifyDataSetChanged();
        }

        // The share icon and its drawable come from isShareDynamic, which the bottom listener set
        // before calling here.
        $(R.id.iv_share).visible(isShow)
                .bgRes(isShareDynamic ? R.drawable.message_ic_share_dynamics : R.drawable.message_ic_generate_poster);
        // In selection mode the input bar and marquee are hidden and the nav bar shows cancel.
        // Leaving the mode reverses all three.
        $(R.id.maabv).visible(!isShow);
        // The marquee's close flag is set again on each call.
        f(R.id.cmv, CommonMarqueeView.class).setClose(true).setVisibility(isShow ? View.GONE : View.VISIBLE);
        mNavBarView.setShowCancel(isShow);
    }

    /**
     * description 发送消息
     */
    private void sendMessage() {
        // Builds the user's bubble from mContent with role "2", so the view-type mapping renders
        // it as sent.
        MessageAiAssistantInfo.ChatListDTO chatListDTO = new MessageAiAssistantInfo.ChatListDTO();
        chatListDTO.setMsg(mContent);
        chatListDTO.setUserId(UserInfoManager.getId());
        chatListDTO.setRole("2");
        chatListDTO.setCreatedTs(String.valueOf(System.currentTimeMillis()));
        $(MessageAiAssistantAdapter.class).addItem(chatListDTO);
        hideSoftInput();
        scrollToBottom();

        // Countdown starts here, after the bubble is added. The first stream event or an error
        // cancels it.
        initTimer();
    }

    /**
     * description 需求轮播
     */
    private void setMarqueeInfo() {
        // Shown only with a non-empty list. Only the content strings are handed to the marquee
        // view.
        boolean isShow = false;
        if (mMarqueeInfoList != null && !mMarqueeInfoList.isEmpty()) {
            isShow = true;
        }
        if (isShow) {
            List<String> list = new ArrayList<>(mMarqueeInfoList.size());
            for (MessageAiMarqueeInfo messageAiMarqueeInfo : mMarqueeInfoList) {
                list.add(messageAiMarqueeInfo.getContent());
            }
            f(R.id.cmv, CommonMarqueeView.class).setClose(true).setData(list);
        }
        // Visibility is set in both cases, so an empty result hides a previously shown marquee.
        $(R.id.cmv).visible(isShow);
    }

    /**
     * description 调转到底部
     */
    private void scrollToBottom() {
        // Skipped while the user is dragging or flinging, as set by mOnScrollListener.
        if (isMuteSwipe) return;
        f(R.id.rv_chat, RecyclerView.class).scrollToPosition($(MessageAiAssistantAdapter.class).getItemCount() - 1);
    }

    /**
     * description 清除焦点
     */
    public void hideSoftInput() {
        // 清除输入框焦点和输入内容
        mBottomView.clearEditTextFocus();
        // 隐藏输入框
        mInputManager.hideSoftInputFromWindow(ActivityUtils.getActivity(getHolder().$(R.id.et)).getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * description 设置最后一条消息Item的展示内容
     */
    private void initTextView(String msg, boolean isCheck) {
        // Writes straight to the last row's visible TextView so streamed text appears without a
        // full rebind. If that row is off screen, nothing is written here.
        RecyclerView recyclerView = f(R.id.rv_chat, RecyclerView.class);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View child = layoutManager.findViewByPosition($(MessageAiAssistantAdapter.class).getItemCount() - 1);
        if (child != null) {
            TextView tvContent = child.findViewById(R.id.tv_content);
            // While the item's content is hidden, the row shows the tips1 placeholder instead of
            // the accumulated text.
            tvContent.setText(isCheck ?
                    ResUtils.getString(R.string.common_ai_assistant_tips1) : msg);
        }
    }

    /**
     * description 初始化定时器
     */
    private void initTimer() {
        // Emits 0 through 179 one second apart, starting at once. Tick 30 appends the tips1
        // message as a new item. After tick 179 the completion replaces that tip with tips2. Both
        // happen only if no stream event has disposed the timer first.
        mCountDownSubscribe = Flowable
                .intervalRange(0, 180, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // 每秒收到的数据
                    mTime = Integer.parseInt(String.valueOf(aLong));
                    // 在30s时更新消息提示
                    if (30 == aLong) {
                        updateLastItem(ResUtils.getString(R.string.common_ai_assistant_tips1), true, true);
                    }
                })
                .doOnComplete(() -> updateLastItem(ResUtils.getString(R.string.common_ai_assistant_tips2), false, false))
                .doOnError(throwable -> updateLastItem(ResUtils.getString(R.string.common_ai_assistant_tips4), false, false))
                .subscribe();
    }

    /**
     * description 关闭定时器
     */
    private void closeTimer() {
        // Safe to call repeatedly. It is invoked from the bind result, stream callbacks, onClose
        // and onDestroy.
        if (mCountDownSubscribe != null && !mCountDownSubscribe.isDisposed()) {
            mCountDownSubscribe.dispose();
        }
    }

    /**
     * description 获取键盘高度
     */
    public int getKeyboardHeight() {
        View rootView = this.getWindow().getDecorView();
        Rect rect = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        Rect appRect = new Rect();
        int navigationBarHeight = ResUtils.getNavigationBarHeight();
        // The keyboard area runs from the visible frame's bottom to the root's bottom. With a root
        // height of 2400 and a visible bottom of 1500, it measures 900, or 780 with a 120-pixel
        // navigation bar shown. With no keyboard the visible bottom equals the height, so the
        // result is 0.
        appRect.top = rootView.getHeight() - rect.bottom > 0 ? rect.bottom : 0;
        appRect.bottom = appRect.top > 0 ? rootView.getBottom() : 0;
        appRect.left = 0;
        appRect.right = appRect.top > 0 ? rootView.getWidth() : 0;
        // 虚拟导航键高度
        return ResUtils.isShowNavigationBar() ? appRect.height() - navigationBarHeight : appRect.height();
    }

    /**
     * Dismisses the private-letter window, then uses the cached or measured keyboard height,
     * falling back to the default height while the measurement is still 0. It hides the share row,
     * passes the height to the bottom view and scrolls to the end.
     */
    @Override
    public void onKeyBoardShow() {
        // 隐藏底部弹窗
        $(MessagePrivateLetterWindow.class).dismiss();
        // 键盘高度
        mKeyboardHeight = mKeyboardHeight > 0 ? mKeyboardHeight : getKeyboardHeight();
        // 键盘默认高度
        int keyboardHeight = mKeyboardHeight > 0 ? mKeyboardHeight : ResUtils.getKeyBordHeight();
        // 隐藏分享
        mBottomView.setShareVisible(false).setKeyboardHeight(keyboardHeight);
        // Raising the bottom margin of R.id.cl by the keyboard height keeps the chat and input
        // visible above the keyboard.
        $(R.id.cl).marginBottomPx(keyboardHeight);
        // 跳转到最后一页
        scrollToBottom();
    }

    @Override
    public void onKeyBoardHide() {
        // Restores the share row and clears the margin and height set in onKeyBoardShow.
        mBottomView.setShareVisible(true).setKeyboardHeight(0);
        $(R.id.cl).marginBottomPx(0);
    }

    /**
     * description 关闭SSElistener
     */
    private void onClose() {
        // The stream closed normally, so the bar leaves answering mode and sharing returns.
        mBottomView.setAnswering(false);
        mBottomView.setShareEnabled(true);

        int count = $(MessageAiAssistantAdapter.class).getItemCount() - 1;
        Object lastItem = $(MessageAiAssistantAdapter.class).getItem(count);
        // The last item is type-checked here, unlike updateLastItem. A non-chat last item skips
        // the content check.
        MessageAiAssistantInfo.ChatListDTO infoEntity = lastItem instanceof MessageAiAssistantInfo.ChatListDTO ? (MessageAiAssistantInfo.ChatListDTO) lastItem : null;
        // 更新允许点击
        if (infoEntity != null) {
            infoEntity.setDisabled(false);
            // 内容检测
            $(MessagePresenter.class).aigcChatCheckResult(infoEntity.getMsg());
        }
        // The timer is also closed here because onClosed can arrive without any event having
        // disposed it.
        closeTimer();
    }

    /**
     * description 更新最后一条消息
     */
    private void updateLastItem(String message, boolean isEnable, boolean isTip) {
        // The last list item is cast directly to a chat item.
        int count = $(MessageAiAssistantAdapter.class).getItemCount() - 1;
        MessageAiAssistantInfo.ChatListDTO infoEntity = (MessageAiAssistantInfo.ChatListDTO) $(MessageAiAssistantAdapter.class).getItem(count);
        // 规则提示消息
        if (isTip) {
            // Tip messages are always appended as a new assistant item with visible content.
            addMessage(message, false);
        } else {
            // Empty text or a missing last item changes no item, but the answering and share flags
            // below are still applied.
            if (infoEntity != null && !TextUtils.isNull(message)) {
                String role = infoEntity.getRole();
                // 0-助手
                if (!TextUtils.isNull(role) && "0".equals(role)) {
                    String msg = infoEntity.getMsg();
                    // 默认提示消息直接替换
                    if (TextUtils.isNull(msg) ||
                            ResUtils.getString(R.string.common_ai_assistant_tips1).equals(msg) ||
                            ResUtils.getString(R.string.common_ai_assistant_tips2).equals(msg) ||
                            ResUtils.getString(R.string.common_ai_assistant_tips4).equals(msg)) {
                        // An empty assistant item, or one holding only a placeholder tip, is
                        // overwritten rather than appended to, and its content is made visible. So
                        // the reply that follows the 30-second tip replaces the tip instead of
                        // being tacked onto it.
                        infoEntity.setNotShowContent(false);
                        infoEntity.setMsg(message);
                    } else {
                        // A real partial reply is extended. Chunks "Hel" then "lo" leave "Hello".
                        infoEntity.setMsg(infoEntity.getMsg() + message);
                    }
                    // The adapter is notified only when the disabled flag actually changes, so
                    // ordinary chunks update the row through initTextView alone.
                    if (infoEntity.isDisabled() != isEnable) {
                        // 正在处理聊天
                        infoEntity.setDisabled(isEnable);
                        // 禁止点选
                        $(MessageAiAssistantAdapter.class).notifyItemChanged(count);
                    }
                    // 设置更新TextView
                    initTextView(infoEntity.getMsg(), infoEntity.isNotShowContent());
                } else {
                    // 添加新消息
                    addMessage(message, true);
                }
            }
        }
        // isEnable false ends answering mode and re-enables sharing. isEnable true leaves the
        // share state as it was.
        mBottomView.setAnswering(isEnable);
        if (!isEnable) {
            mBottomView.setShareEnabled(true);
        }
    }

    /***
     * description 添加消息
     */
    private void addMessage(String message, boolean notShowContent) {
        // 添加新消息
        MessageAiAssistantInfo.ChatListDTO chatListDTO = new MessageAiAssistantInfo.ChatListDTO();
        // Assistant-role item stamped with the local time. notShowContent true hides the text
        // until onBind's content-check branch clears it.
        chatListDTO.setMsg(message);
        chatListDTO.setCreatedTs(String.valueOf(System.currentTimeMillis()));
        chatListDTO.setRole("0");
        chatListDTO.setUserId(UserInfoManager.getId());
        // The first chunk after a user bubble arrives here with notShowContent true. Tip messages
        // pass false and show immediately.
        chatListDTO.setNotShowContent(notShowContent);
        $(MessageAiAssistantAdapter.class).addItem(chatListDTO);
        // Honours isMuteSwipe like the other automatic scrolls.
        scrollToBottom();
    }
}
