/*
 * Bottom comment-entry dialog that adds an AI-assist button to the plain send flow. Each edit runs
 * the text watcher, and updateCommentSend then recolours the send button and relabels the AI
 * button. Tapping the AI button broadcasts the current text as a CommentEvent. A generated comment
 * is applied through updateAiBtnLayout: it either overwrites the field or, when the typed text
 * differs from both the new text and the last stored AI comment, opens CommentAIMergeCoverDialog,
 * and onDialog handles the user's answer. Keyboard visibility sets the height of the bottom panel
 * and also dismisses the dialog.
 */
package net.vellarex.club.comment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.appcommon.proxy.KeyboardProxy;
import net.kd.baseevent.IEvent;
import net.kd.baseutils.utils.InputMethodUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.comment.R;
import net.vellarex.club.commoncomment.event.CommentEvent;
import net.vellarex.club.commoncomment.listener.OnWriteCommentsListener;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commonmessage.key.MessageKey;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonysh.utils.StringUtils;

public class CommentWriteCommentsAiDialog extends BaseDialog<CommonHolder> implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, OnKeyBoardListener {

    private LinearLayout mLlKeyboard;
    private EditText mEtContent;

    /**
     * Latest text passed to updateAiBtnLayout; the replace and merge choices in onDialog write it
     * into the field, and updateCommentSend compares it with the field to choose the AI button
     * label.
     */
    private String mAiComment;
    private OnWriteCommentsListener mOnWriteCommentsListener;
    /**
     * AI comment read from MMKV on each AI button tap; empty means there is no earlier AI comment,
     * so updateAiBtnLayout prompts whenever the field holds text that differs from the new one.
     */
    private String mLastAiComment = "";

    public CommentWriteCommentsAiDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.comment_dialog_write_comments_ai;
    }

    @Override
    public void initLayout() {
        mEtContent = f(R.id.et_content, EditText.class);
        mLlKeyboard = f(R.id.ll_keyboard, LinearLayout.class);
        f(R.id.et_content, EditText.class).addTextChangedListener(mSimpleTextWatcher);
        // Runs the AI update with the field's own text, so mAiComment starts equal to the content;
        // an empty field labels the AI button with comment_help_ai.
        updateAiBtnLayout($(R.id.et_content).text());
    }

    @Override
    public void initEvent() {
        $(R.id.v_write_comments).listener(this);
        $(R.id.tv_send).listener(this);
        $(R.id.tv_send_ai).listener(this);
        setOnShowListener(this);
        setOnDismissListener(this);
        $(KeyboardProxy.class).setListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDialog(IEvent event, View v, Dialog dialog) {
        // Only answers from CommentAIMergeCoverDialog are handled here; each choice closes
        // CommentAICommentsBottomDialog and sends News_Article_Details_Write_Comments, and every
        // event still reaches the base class afterward.
        if(event.isSender($(CommentAIMergeCoverDialog.class)) && event.isIt(CommonTipEvent.Right_Button)){
            //全部替换
            $(R.id.et_content).text("");
            // Clearing first makes the AI text replace the whole field, and the cursor is then
            // placed at its end.
            $(R.id.et_content).text(mAiComment);
            f(R.id.et_content, EditText.class).setSelection(mAiComment.length());
            $(CommentAICommentsBottomDialog.class).dismiss();
            EventManager.send(NewsEvent.News_Article_Details_Write_Comments);
        } else if(event.isSender($(CommentAIMergeCoverDialog.class)) && event.isIt(CommonTipEvent.Left_Button)){
            //和原文合并
            StringUtils.insertEditTextAtPosition(f(R.id.et_content, EditText.class), mAiComment);
            // The merge choice keeps the typed text and passes mAiComment to
            // StringUtils.insertEditTextAtPosition instead of replacing the field.
            $(CommentAICommentsBottomDialog.class).dismiss();
            EventManager.send(NewsEvent.News_Article_Details_Write_Comments);
        } else if(event.isSender($(CommentAIMergeCoverDialog.class)) && event.isIt(CommonTipEvent.Cancel)){
            //取消
            $(CommentAICommentsBottomDialog.class).dismiss();
            // Cancel leaves the field as it was; only the bottom dialog closes.
            EventManager.send(NewsEvent.News_Article_Details_Write_Comments);
        }

        super.onDialog(event, v, dialog);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.v_write_comments == id) {
            hideDialog();
        } else if (R.id.tv_send == id) {
            // Sending needs a listener; without one the tap does nothing and the text stays in the
            // field.
            if (null != mOnWriteCommentsListener) {
                String content = $(R.id.et_content).text();
                // TextUtils.isEmpty only rejects a null or zero-length string, so whitespace-only
                // text is sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(R.string.comment_content_empty);
                    return;
                }
                mOnWriteCommentsListener.onWriteComments(content);
                // The field is cleared only after the listener has taken the text, which runs the
                // watcher and resets both buttons.
                $(R.id.et_content).text("");
            }
        } else if(R.id.tv_send_ai == id){
            if(null != mOnWriteCommentsListener){
                // The stored AI comment is refreshed before the request, so the next
                // updateAiBtnLayout call compares against the latest saved value.
                mLastAiComment = MMKVManager.get(DynamicKey.Dynamic_Aigc_Comment_Select, "");
                String content = $(R.id.et_content).text();
                updateCommentSend();
                // Sends the current text, possibly empty, as the request payload; nothing in this
                // class handles the reply except updateAiBtnLayout when it is called.
                EventManager.send(CommentEvent.Comment_Write_Comments_AI, content);
            }
        }
    }

    //隐藏dialog
    private void hideDialog() {
        hideInputMethod();
        dismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (null != mOnWriteCommentsListener) {
            mOnWriteCommentsListener.onDialogShow();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (null != mOnWriteCommentsListener) {
            mOnWriteCommentsListener.onDialogDismiss();
        }
    }

    //键盘显示
    @Override
    public void onKeyBoardShow() {
        updateEmojisLayout();
    }

    //键盘隐藏
    @Override
    public void onKeyBoardHide() {
        // Closing the keyboard by any means closes the whole dialog.
        dismiss();
    }

    //更新底部表情布局
    private void updateEmojisLayout() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLlKeyboard.getLayoutParams();
        // Uses the measured keyboard height when it is above zero; otherwise it falls back to 302
        // dp converted to pixels and cast to int.
        layoutParams.height = (int) (ResUtils.getKeyBordHeight() > 0 ? ResUtils.getKeyBordHeight() : ResUtils.dpToPx(302));
        mLlKeyboard.setLayoutParams(layoutParams);
    }

    public OnWriteCommentsListener getOnWriteCommentsListener() {
        return mOnWriteCommentsListener;
    }

    public CommentWriteCommentsAiDialog setOnWriteCommentsListener(OnWriteCommentsListener onWriteCommentsListener) {
        mOnWriteCommentsListener = onWriteCommentsListener;
        return this;
    }

    public void requestFocus() {
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        mEtContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The keyboard is requested 100 ms after the focus request rather than at once.
                InputMethodUtils.show(mEtContent);
            }
        }, 100);
    }

    public void hideInputMethod() {
        InputMethodUtils.close(mEtContent);
    }

    private final SimpleTextWatcher mSimpleTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateCommentSend();
        }
    };

    /**
     * Shows the AI button only when the caller asks and both MMKV switches, each defaulting to
     * false, are on; for example visible=true with the comment switch unset still hides it.
     */
    public void hideAiBtnLayout(boolean visible){
        Boolean aigcSwitch = MMKVManager.get(MessageKey.Chat_Aigc_Switch, false);
        Boolean aigcCommentSwitch = MMKVManager.get(DynamicKey.Dynamic_Aigc_Switch_Not_Content, false);
        $(R.id.tv_send_ai).visible(visible && aigcSwitch && aigcCommentSwitch);
    }

    //更新写评论
    public void updateAiBtnLayout(String text){
        // mAiComment is replaced before any branch runs, so later merge or replace choices in
        // onDialog use this text.
        mAiComment = text;
        String content = $(R.id.et_content).text();
        boolean contentEmpty = TextUtils.isEmpty(text);
        $(R.id.tv_send_ai).text(ResUtils.getString(contentEmpty ? R.string.comment_help_ai : R.string.comment_change_ai));
        // Trimmed comparison: "Nice " and "Nice" count as equal.
        boolean equals = mAiComment.trim().equals(content.trim());
        // Same text as the field: the field is rewritten with it and the cursor moves to the end,
        // with no prompt.
        if(!TextUtils.isEmpty(text) && equals){
            //和该内容一致
            $(R.id.et_content).text("");
            StringUtils.insertEditTextAtPosition(f(R.id.et_content, EditText.class), text);
            f(R.id.et_content, EditText.class).setSelection(text.length());
        } else if(!TextUtils.isEmpty(text) && !TextUtils.isEmpty(content) && !equals && TextUtils.isEmpty(mLastAiComment)){
            //没有历史记录，但是都有内容，出现选择框
            hideInputMethod();
            // The field holds other text and no earlier AI comment exists, so the keyboard closes
            // and the bottom dialog shows the typed text while the cover dialog asks whether to
            // replace, merge or cancel.
            $(CommentAICommentsBottomDialog.class).setContent(content).show();
            $(CommentAIMergeCoverDialog.class).show();
        } else if(!TextUtils.isEmpty(text) && !TextUtils.isEmpty(mLastAiComment) && !TextUtils.isEmpty(content) && !mLastAiComment.trim().equals(content.trim())){
            //存在历史记录，内容和历史记录不一致，出现选择框
            hideInputMethod();
            // The same prompt appears when the user has edited the field away from the previous AI
            // comment; for example, last AI "Great read", field "Great read!" and new text "Nice"
            // prompt.
            $(CommentAICommentsBottomDialog.class).setContent(content).show();
            $(CommentAIMergeCoverDialog.class).show();
        } else {
            //直接覆盖
            $(R.id.et_content).text("");
            // Reached when the new text is empty, the field is empty, or the field still matches
            // the last AI comment after trimming; for example, field "Great read" with that value
            // stored lets new text "Nice" simply replace it.
            StringUtils.insertEditTextAtPosition(f(R.id.et_content, EditText.class), text);
            f(R.id.et_content, EditText.class).setSelection(text.length());
        }
    }

    public void updateCommentSend(){
        String content = $(R.id.et_content).text();
        boolean contentEmpty = TextUtils.isEmpty(content);
        // An empty field gets the default send background, and any character switches it to the
        // enabled one.
        if (TextUtils.isEmpty(content)) {
            $(R.id.tv_send).bgRes(R.drawable.comment_shape_write_comments_send_tv_bg);
        } else {
            $(R.id.tv_send).bgRes(R.drawable.comment_shape_write_comments_send_tv_bg_enable);
        }
        if(contentEmpty){
            $(R.id.tv_send_ai).text(ResUtils.getString(R.string.comment_help_ai));
        } else{
            // For a non-empty field, comment_change_ai is shown only while the field still equals
            // mAiComment after trimming, that is, while the AI text is unedited.
            $(R.id.tv_send_ai).text(ResUtils.getString(mAiComment.trim().equals(content.trim()) ?  R.string.comment_change_ai  : R.string.comment_help_ai));
        }
    }
}
