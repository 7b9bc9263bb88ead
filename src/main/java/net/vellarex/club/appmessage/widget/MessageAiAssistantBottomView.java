/*
 * Bottom input bar for the AI assistant chat. Typed text goes to the chat listener through the
 * send button. The record button requests audio permission, and on grant it opens a speech
 * recognition dialog that is handed the same chat listener. The dynamic and poster buttons call
 * the bottom listener only when one is set and isEnable is true. The answering flag blocks text
 * sending and is mirrored into the dialog, and the keyboard height is forwarded there too.
 * Listeners should be set before the user taps, because a null listener makes the click a no-op.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.dialog.MessageAiAssistantSpeechRecognitionDialog;
import net.vellarex.club.appmessage.listener.OnMessageAiAssistantBottomListener;
import net.vellarex.club.appmessage.listener.OnMessageAiAssistantChatListener;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * AI助手底部菜单栏
 */
public class MessageAiAssistantBottomView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    //回答状态
    private boolean isAnswering;
    /**
     * Cached holder that getHolder passes back to WidgetHolder.getHolder for every view lookup in
     * this class.
     */
    private final WidgetHolder mHolder = getHolder();
    //监听器
    private OnMessageAiAssistantBottomListener mOnMessageAiAssistantBottomListener;
    /**
     * Read at send time and again each time the speech dialog is shown, so a replacement set later
     * reaches the dialog only on its next show.
     */
    private OnMessageAiAssistantChatListener mOnMessageAiAssistantChatListener;

    /**
     * This flag only gates the two click handlers; showing or hiding the buttons is handled
     * separately by setShareVisible.
     */
    private boolean isEnable = true; //是否可操作，此具体指转发动态、抽取海报两个功能，true为可操作，false为不可操作

    /**
     * Holds the last value given to setKeyboardHeight; the same value is pushed to the speech
     * dialog.
     */
    private int mKeyboardHeight = 0;//键盘高度

    public MessageAiAssistantBottomView(Context context) {
        this(context, null);
    }

    public MessageAiAssistantBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAiAssistantBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_ai_assistant_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        // initEvent runs last, after the empty layout and data steps, and attaches the text
        // watcher and all click listeners.
        initEvent();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The watcher keeps the field's background and the send button's enabled state in step
        // with the text.
        getHolder().f(R.id.et, EditText.class).addTextChangedListener(mTextWatcher);

        //语音
        getHolder().$(R.id.iv_record).listener(this);
        //转发动态
        getHolder().$(R.id.ritv_dynamic).listener(this);
        //抽取海报
        getHolder().$(R.id.ritv_poster).listener(this);
        //发送消息
        getHolder().$(R.id.tv_send).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_record == id) {
            //录音权限申请
            getHolder().$(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkRecordAudio(ResUtils.getString(R.string.purpose_tips_record_audio));
        } else if (R.id.ritv_dynamic == id) {
            //转发动态
            if (mOnMessageAiAssistantBottomListener == null || !isEnable) return;
            mOnMessageAiAssistantBottomListener.onForwardDynamicsListener();
        } else if (R.id.ritv_poster == id) {
            //抽取海报
            if (mOnMessageAiAssistantBottomListener == null || !isEnable) return;
            mOnMessageAiAssistantBottomListener.onGeneratePosterListener();
        } else if (R.id.tv_send == id) {
            //发送消息
            if (isAnswering) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_ai_assistant_tips3));
                return;
            }

            String msg = getHolder().$(R.id.et).text();
            // Text that TextUtils.isNull rejects is not sent, and the field keeps its content.
            if (TextUtils.isNull(msg)) return;

            // With no chat listener the message is not sent and the field is not cleared.
            if (mOnMessageAiAssistantChatListener == null) return;
            mOnMessageAiAssistantChatListener.onSendMessageListener(msg);
            // The field is cleared only after the listener has taken the message, so every path
            // that returns early keeps the user's input.
            getHolder().f(R.id.et, EditText.class).setText("");
        }
    }

    /**
     * On each change the line count picks the background: text that wraps to 2 lines gets the
     * two-line drawable, and deleting back to 1 line restores the single-line one. The send button
     * is enabled only while the text passes TextUtils.isNull.
     */
    protected final SimpleTextWatcher mTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence chars, int start, int before, int count) {
            int lineCount = getHolder().f(R.id.et, EditText.class).getLineCount();
            getHolder().$(R.id.et).bgRes(lineCount > 1 ? R.drawable.message_ic_et_twoline_bg : R.drawable.message_ic_et_singline_bg);
            String msg = getHolder().$(R.id.et).text();
            getHolder().$(R.id.tv_send).isEnabled(!TextUtils.isNull(msg));
        }
    };

    /**
     * Returns this so setup calls can be chained.
     */
    public MessageAiAssistantBottomView clearEditTextFocus() {
        getHolder().f(R.id.et, EditText.class).clearFocus();
        return this;
    }

    public MessageAiAssistantBottomView setText(String text) {
        getHolder().f(R.id.et, EditText.class).setText(text);
        // Puts the cursor at the end of the new text, for example at 5 for "hello". A null or
        // empty text gives 0, which also avoids calling length() on null.
        getHolder().f(R.id.et, EditText.class).setSelection(TextUtils.isNull(text) ? 0 : text.length());
        return this;
    }

    /**
     * 设置转发动态、分享海报功能是否显示
     */
    public MessageAiAssistantBottomView setShareVisible(boolean isVisible) {
        // This only changes visibility; whether taps act is controlled by isEnable through
        // setShareEnabled.
        getHolder().$(R.id.ritv_dynamic).visible(isVisible);
        getHolder().$(R.id.ritv_poster).visible(isVisible);
        return this;
    }

    /**
     * 设置转发动态、分享海报功能是否可操作
     */
    public MessageAiAssistantBottomView setShareEnabled(boolean isEnable) {
        // No visual change happens here; the buttons keep their look and simply ignore taps while
        // this is false.
        this.isEnable = isEnable;
        return this;
    }

    /**
     * 设置键盘高度，同时传给语音识别弹窗
     */
    public MessageAiAssistantBottomView setKeyboardHeight(int keyboardHeight) {
        // The value is stored and also forwarded at once to the speech dialog held by the holder.
        this.mKeyboardHeight = keyboardHeight;
        getHolder().$(MessageAiAssistantSpeechRecognitionDialog.class)
                .setKeyboardHeight(keyboardHeight);
        return this;
    }

    public void setOnMessageAiAssistantBottomListener(OnMessageAiAssistantBottomListener l) {
        this.mOnMessageAiAssistantBottomListener = l;
    }

    public void setOnMessageAiAssistantChatListener(OnMessageAiAssistantChatListener l) {
        this.mOnMessageAiAssistantChatListener = l;
    }

    public boolean isAnswering() {
        return isAnswering;
    }

    public void setAnswering(boolean answering) {
        // The dialog is updated first and then the local flag, so the send button and the dialog
        // see the same answering state.
        getHolder().$(MessageAiAssistantSpeechRecognitionDialog.class)
                .setAnswering(answering);
        isAnswering = answering;
    }

    /**
     * The request code and permission list are ignored; any grant opens the speech dialog.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            showSpeechRecognitionDialog();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    /**
     * Each call runs initDialog, passes the current chat listener and shows the dialog. The
     * permission check happens only in the record click, not here.
     */
    public void showSpeechRecognitionDialog() {
        getHolder().$(MessageAiAssistantSpeechRecognitionDialog.class)
                .initDialog()
                .setOnMessageAiAssistantChatListener(mOnMessageAiAssistantChatListener)
                .show();
    }
}
