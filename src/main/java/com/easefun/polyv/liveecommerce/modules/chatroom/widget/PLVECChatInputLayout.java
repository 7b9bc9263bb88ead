/*
 * Provides the chat input overlay for a live shopping room: a text box that switches between the
 * soft keyboard and an emoji panel, a default emoji grid plus a list of personal emotion images,
 * and a bar that shows the message being quoted in a reply. A keyboard-state listener is
 * registered in initEvent and must be removed through destroy. It tracks whether the keyboard is
 * up and records any larger non-floating keyboard height in PolyvMMKV, so the emoji panel matches
 * the keyboard. That height is read back when the panel is built. Callers attach an
 * OnSendMessageListener, which supplies the quote and receives sends, and an OnViewActionListener
 * for show and hide events, then open the overlay with show(inputType).
 */
package com.easefun.polyv.liveecommerce.modules.chatroom.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.livecommon.module.modules.chatroom.presenter.PLVChatroomPresenter;
import com.easefun.polyv.livecommon.module.utils.span.PLVTextFaceLoader;
import com.easefun.polyv.livecommon.ui.widget.PLVImagePreviewPopupWindow;
import com.easefun.polyv.liveecommerce.R;
import com.easefun.polyv.liveecommerce.modules.chatroom.adapter.PLVLCEmotionPersonalListAdapter;
import com.easefun.polyv.liveecommerce.modules.chatroom.listener.OnSendMessageListener;
import com.easefun.polyv.liveecommerce.modules.chatroom.utils.PLVChatroomUtils;
import com.plv.foundationsdk.utils.PLVSugarUtil;
import com.plv.livescenes.model.PLVEmotionImageVO;
import com.plv.socket.event.chat.PLVChatEmotionEvent;
import com.plv.socket.event.chat.PLVChatQuoteVO;
import com.plv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.plv.thirdpart.blankj.utilcode.util.KeyboardUtils;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.plv.thirdpart.blankj.utilcode.util.Utils;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.NetStateUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.polyvliveservice.utils.PolyvMMKV;

/**
 * Inflates its own layout through WidgetHolder and acts as the click listener for every
 * interactive child view.
 */
public class PLVECChatInputLayout extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Input types accepted by show; updateViewWithInputTypeChange treats any value other than
     * Input_Keyboard as the emoji panel.
     */
    public static final int Input_Keyboard = 0;

    public static final int Input_Emoji = 1;

    //view
    private WidgetHolder holder = getHolder();
    private View topHolderV;
    private View clearReplyV;
    private EditText sendMessageEt;
    private ImageView emojiIv;
    private ImageView sendMsgTv;
    private ViewGroup emojiLy;
    private ViewGroup replyLy;
    private TextView replyContentTv;
    private TextView replyNickNameTv;
    private RecyclerView emojiRv;
    private RecyclerView emojiPersonalRv;
    private ImageView tabEmojiIv;
    private ImageView tabPersonalIv;
    private ImageView deleteMsgIv;
    private PLVImagePreviewPopupWindow emotionPreviewWindow;

    //data
    private int emojiLayoutHeight = (int) ResUtils.dpToPx(300);
    private OnSendMessageListener sendMessageListener;
    private OnViewActionListener onViewActionListener;
    /**
     * Also set directly when an input type is chosen, not only by keyboard callbacks, so it
     * reflects the requested mode as well.
     */
    private boolean showKeyboard;//键盘是否显示中

    /**
     * Consumes only the IME send action, so the keyboard's send key works like the send icon;
     * other actions return false and keep their default handling.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int action, KeyEvent event) {
            if (action == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
                return true;
            }
            return false;
        }
    };

    /**
     * Invoked by ResUtils for keyboard changes once registered in initEvent; it both records
     * keyboard height and closes the overlay when the user dismisses the keyboard.
     */
    private ResUtils.OnKeyboardStateListener keyboardStateListener = new ResUtils.OnKeyboardStateListener() {
        @Override
        public void onKeyboardState(boolean show, int keyboardHeight, boolean isLandscape, boolean isFloating) {
            // Computed before showKeyboard is overwritten, so it is true only on a shown-to-hidden
            // transition.
            boolean keyboardShow2Hide = showKeyboard && !show;

            showKeyboard = show;
            emojiIv.setSelected(!show);

            // Only a non-floating keyboard taller than the current panel height is saved. For
            // example, with a stored 900 px a reported 1000 px replaces it and is persisted, while
            // 800 px leaves 900 px.
            if (show && !isFloating) {
                //保存键盘高度
                if (keyboardHeight > emojiLayoutHeight) {
                    emojiLayoutHeight = keyboardHeight;
                    PolyvMMKV.setPortraitKeyBordHeight(emojiLayoutHeight);
                    updateViewWithKeyboardHeightChange();
                }
            }
            // Dismissing the keyboard closes the whole overlay. Switching to the emoji panel
            // clears showKeyboard before hiding the keyboard, so that path does not reach this
            // branch.
            if (keyboardShow2Hide) {
                hide();
            }
        }
    };

    //<editor-fold defaultstate="collapsed" desc="构造相关">
    public PLVECChatInputLayout(@NonNull Context context) {
        this(context, null);
    }

    public PLVECChatInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr, so no default style attribute is looked up.
        this(context, attrs, -1);
    }

    public PLVECChatInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers, including holder, run after super returns, so the holder exists
        // before init. The attrs argument is not used by init.
        init(attrs);
    }
    //</editor-fold>

    /** ===================================================================================== */
    /** ========================================= view ====================================== */
    /** ===================================================================================== */

    //<editor-fold defaultstate="collapsed" desc="实现 IView 相关方法">
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.plvec_chat_input_layout2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object args) {
        // Order matters: initLayout assigns every view field that initEvent then attaches
        // listeners to, and running them the other way round would dereference null fields.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        topHolderV = getHolder().f(R.id.v_holder_top);

        initReplyLayout();
        initInputLayout();
        initEmojiLayout();
    }

    @Override
    public void initEvent() {
        topHolderV.setOnClickListener(this);
        clearReplyV.setOnClickListener(this);
        sendMessageEt.setOnEditorActionListener(editorActionListener);
        emojiIv.setOnClickListener(this);
        sendMsgTv.setOnClickListener(this);
        deleteMsgIv.setOnClickListener(this);
        tabEmojiIv.setOnClickListener(this);
        tabPersonalIv.setOnClickListener(this);

        // Registration outlives this view until destroy removes it.
        ResUtils.setListener2(keyboardStateListener);
    }

    @Override
    public void initData() {
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="字view初始化">
    private void initReplyLayout() {
        replyLy = (ViewGroup) getHolder().f(R.id.chat_input_quote_msg_layout);
        replyContentTv = (TextView) getHolder().f(R.id.chat_quote_content_tv);
        replyNickNameTv = (TextView) getHolder().f(R.id.chat_quote_nickname_tv);
        clearReplyV = getHolder().f(R.id.chat_quote_close_iv);
    }

    private void initInputLayout() {
        sendMessageEt = (EditText) getHolder().f(R.id.chat_input_et);
        emojiIv = (ImageView) getHolder().f(R.id.chat_input_keyboard_or_emoji_iv);
        emojiIv.setSelected(false);
        sendMsgTv = (ImageView) getHolder().f(R.id.chat_send_iv);
    }

    private void initEmojiLayout() {
        emojiLy = (ViewGroup) getHolder().f(R.id.chat_emoji_ly);
        emojiLy.setVisibility(VISIBLE);
        deleteMsgIv = (ImageView) getHolder().f(R.id.delete_msg_iv);
        emojiRv = (RecyclerView) getHolder().f(R.id.emoji_rv);
        PLVChatroomUtils.initEmojiList(emojiRv, 7, sendMessageEt);
        emojiPersonalRv = (RecyclerView) getHolder().f(R.id.emoji_personal_rv);
        tabEmojiIv = (ImageView) getHolder().f(R.id.plvlc_emoji_tab_emoji_iv);
        tabEmojiIv.setSelected(true);
        tabPersonalIv = (ImageView) getHolder().f(R.id.plvlc_emoji_tab_personal_iv);
        tabPersonalIv.setVisibility(VISIBLE);

        // Created once and reused by every long-click on a personal emotion.
        emotionPreviewWindow = new PLVImagePreviewPopupWindow(getContext());

        // The persisted height replaces the 300 dp default. If the stored value is zero or
        // negative, updateViewWithKeyboardHeightChange leaves the panel's layout height unchanged.
        emojiLayoutHeight = PolyvMMKV.getPortraitKeyBordHeight();
        updateViewWithKeyboardHeightChange();
    }
    //</editor-fold>

    /** ===================================================================================== */
    /** ====================================== event ======================================== */
    /** ===================================================================================== */

    @Override
    public void onClick(View v) {
        // Tapping the area above the input closes the overlay, the same as dismissing the
        // keyboard.
        if (v == topHolderV) {
            hide();
        } else if (v == clearReplyV) {
            if (sendMessageListener != null) {
                sendMessageListener.onCloseChatQuote();
            }
            // The listener is expected to drop its quote, so the refresh finds no quote and hides
            // the reply bar. Without a listener the refresh returns early and the bar stays as it
            // was.
            updateViewWithRelyChange();
        } else if (v == emojiIv) {
            // Toggles the input mode: emoji panel when the keyboard is showing, keyboard
            // otherwise.
            updateViewWithInputTypeChange(showKeyboard ? Input_Emoji : Input_Keyboard);
        } else if (v == sendMsgTv) {
            sendMessage();
        } else if (v == deleteMsgIv) {
            PLVChatroomUtils.deleteEmoText(sendMessageEt);
        } else if (v == tabEmojiIv) {
            updateViewWithChangeEmojiTab(true);
        } else if (v == tabPersonalIv) {
            updateViewWithChangeEmojiTab(false);
        }
    }

    /** ===================================================================================== */
    /** ======================================= view ======================================== */
    /** ===================================================================================== */

    public void show(int defaultInputType) {
        // Refreshes the reply bar and applies the input type before becoming visible.
        updateViewWithRelyChange();
        updateViewWithInputTypeChange(defaultInputType);
        this.setVisibility(VISIBLE);

        if (onViewActionListener != null) {
            // Reports the panel height minus 60 dp, for example 900 px at density 3 gives 900 −
            // 180 = 720.
            onViewActionListener.onShow((int) (emojiLayoutHeight - ResUtils.dpToPx(60)));
        }
    }

    public void hide() {
        KeyboardUtils.hideSoftInput(sendMessageEt);
        this.setVisibility(GONE);

        if (onViewActionListener != null) {
            onViewActionListener.onHide();
        }
    }

    /**
     * 更新输入框的提示文字
     */
    public void updateInputHolder(String holder) {
        sendMessageEt.setHint(holder);
    }

    /**
     * 根据键盘高度变化，改变表情布局高度
     */
    public void updateViewWithKeyboardHeightChange() {
        // Guards against a missing or zero stored height.
        if (emojiLayoutHeight <= 0) {
            return;
        }
        // Changes the existing layout params in place without requesting layout, so the new height
        // appears on the next layout pass.
        emojiLy.getLayoutParams().height = emojiLayoutHeight;
    }

    /**
     * 根据“回复内容”变化，改变ui
     */
    public void updateViewWithRelyChange() {
        if (sendMessageListener == null) {
            return;
        }
        // A non-null quote from the listener means a reply is being composed. The getter is called
        // again below, so it should return the same object.
        boolean chatQuoteSending = sendMessageListener.getChatQuoteContent() != null;
        replyLy.setVisibility(chatQuoteSending ? VISIBLE : GONE);

        if (chatQuoteSending) {
            PLVChatQuoteVO chatQuoteVO = sendMessageListener.getChatQuoteContent();

            // Text quotes are turned into face spans at 12 dp once, after special strings are
            // converted. The result is cached on the quote object, so later refreshes reuse it.
            if (chatQuoteVO.getContent() != null && chatQuoteVO.getObjects() == null) {
                Object[] objects = PLVTextFaceLoader.messageToSpan(PLVChatroomPresenter.convertSpecialString(chatQuoteVO.getContent()),
                        ConvertUtils.dp2px(12), Utils.getApp());
                chatQuoteVO.setObjects(objects);
            }

            // A quote with no text but an image URL shows a placeholder instead of spans.
            boolean shouldShowImageContent = chatQuoteVO.getContent() == null
                    && chatQuoteVO.getImage() != null
                    && chatQuoteVO.getImage().getUrl() != null;

            replyNickNameTv.setText(PLVSugarUtil.format("{}：", chatQuoteVO.getNick()));
            if (shouldShowImageContent) {
                replyContentTv.setText("[图片]");
            } else {
                // Shows the first cached span object, which the block above has filled for text
                // quotes.
                replyContentTv.setText((CharSequence) chatQuoteVO.getObjects()[0]);
            }
        }
    }

    /**
     * 根据输入类型变化，改变ui
     */
    private void updateViewWithInputTypeChange(int inputType) {
        // Setting showKeyboard before hiding the keyboard keeps the keyboard listener from seeing
        // a shown-to-hidden change and closing the overlay.
        showKeyboard = inputType == Input_Keyboard;
        emojiIv.setSelected(!showKeyboard);
        if (showKeyboard) {
            //键盘Tab
            KeyboardUtils.showSoftInput(sendMessageEt);
            // In keyboard mode the send icon is hidden, sending goes through the IME action, and
            // the emoji toggle gets a 16 dp right margin. Emoji mode shows the send icon and
            // removes the margin.
            sendMsgTv.setVisibility(GONE);
            ((LinearLayout.LayoutParams) emojiIv.getLayoutParams()).rightMargin = (int) ResUtils.dpToPx(16);
        } else {
            //表情Tab
            sendMsgTv.setVisibility(VISIBLE);
            ((LinearLayout.LayoutParams) emojiIv.getLayoutParams()).rightMargin = 0;
            KeyboardUtils.hideSoftInput(sendMessageEt);
        }
    }

    /**
     * 根据选中的表情Tab变化，改变ui
     */
    private void updateViewWithChangeEmojiTab(boolean isEmojiTab) {
        tabEmojiIv.setSelected(isEmojiTab);
        tabPersonalIv.setSelected(isEmojiTab);
        int selectedColor = Color.parseColor("#1AFFFFFF");
        int unSelectedColor = Color.parseColor("#222323");
        // The background colour marks the active tab: the selected tab gets the first colour and
        // the other tab the second.
        tabEmojiIv.setBackgroundColor(isEmojiTab ? selectedColor : unSelectedColor);
        tabPersonalIv.setBackgroundColor(isEmojiTab ? unSelectedColor : selectedColor);

        // INVISIBLE rather than GONE keeps both lists laid out in the same space, so switching
        // tabs does not resize the panel.
        if (isEmojiTab) {
            emojiRv.setVisibility(VISIBLE);
            deleteMsgIv.setVisibility(VISIBLE);
            emojiPersonalRv.setVisibility(INVISIBLE);
        } else {//选中自定义表情tab
            emojiRv.setVisibility(INVISIBLE);
            deleteMsgIv.setVisibility(INVISIBLE);
            emojiPersonalRv.setVisibility(VISIBLE);
        }
    }

    public void destroy() {
        // Must be called when the view is discarded, because the keyboard listener stays
        // registered with ResUtils until removed here.
        ResUtils.removeListener2(keyboardStateListener);
    }

    private void sendMessage() {
        // The network is checked first, then blank text after trimming; each failure shows a toast
        // and keeps the typed text.
        if (!NetStateUtils.hasNetWork()) {
            ToastUtils.showLong(R.string.plvec_chat_send_message_no_network_tip);
        } else {
            String msg = sendMessageEt.getText().toString();
            if (msg.trim().length() == 0) {
                ToastUtils.showLong(R.string.plv_chat_toast_send_text_empty);
            } else {
                // The field is cleared before the callback, and the untrimmed text is forwarded
                // with whatever quote the listener currently holds.
                sendMessageEt.setText("");

                if (sendMessageListener != null) {
                    sendMessageListener.onSend(msg, sendMessageListener.getChatQuoteContent());
                }

                //发送完关闭
                hide();
            }
        }
    }

    /**
     * 设置监听器
     */
    public void setOnSendMessageListener(OnSendMessageListener onSendMessageListener) {
        this.sendMessageListener = onSendMessageListener;
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    public void acceptEmotionImageData(List<PLVEmotionImageVO.EmotionImage> emotionImages) {
        // An empty list returns early and keeps any list already shown; a null list throws on
        // isEmpty.
        if (emotionImages.isEmpty())
            return;

        if (emojiPersonalRv != null) {
            // Each call builds the personal list again with a new click handler bound to the
            // current send listener.
            PLVChatroomUtils.initEmojiPersonalList(emojiPersonalRv, 5, emotionImages, new PLVLCEmotionPersonalListAdapter.OnViewActionListener() {
                @Override
                public void onEmotionViewClick(PLVEmotionImageVO.EmotionImage emotionImage) {
                    if (sendMessageListener == null)
                        return;

                    // The send listener returns whether the emotion was sent and an error text.
                    // Success closes the overlay; failure or a null result shows a toast with the
                    // failure message plus that text, or nothing after the colon when the result
                    // is null.
                    Pair<Boolean, String> pair = sendMessageListener.onSendEmotionImage(new PLVChatEmotionEvent(emotionImage.getId()));
                    if (pair != null && pair.first) {
                        hide();
                    } else {
                        ToastUtils.showShort(ResUtils.getString(R.string.plv_chat_toast_send_msg_failed) + ": " + (pair == null ? "" : pair.second));
                    }
                }

                @Override
                public void onEmotionViewLongClick(PLVEmotionImageVO.EmotionImage emotionImage, View view) {
                    // A long press previews the emotion image in the shared popup, anchored to the
                    // pressed view.
                    emotionPreviewWindow.showInTopCenter(emotionImage.getUrl(), view);
                }
            });
        }
    }

    /**
     * Notified by show and hide; onShow receives the emoji panel height less 60 dp.
     */
    public interface OnViewActionListener {
        void onShow(int y);

        void onHide();
    }
}
