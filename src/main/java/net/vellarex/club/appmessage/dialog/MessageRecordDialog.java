/*
 * Dialog shown while the record button is held. It displays a status text, an elapsed-time label
 * and a volume animation, each set through a chained setter that returns this.
 */
package net.vellarex.club.appmessage.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.widget.MessageRecordAnimationView;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 功能：消息录音提示窗口
 *
 */
public class MessageRecordDialog extends BaseDialog<CommonHolder> {

    private MessageRecordAnimationView mAnimationView;

    public MessageRecordDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.message_dialog_message_record;
    }

    @Override
    public void initLayout() {
        // The animation view is looked up once here. addVoiceSize uses it, so addVoiceSize must
        // not be called before initLayout has run.
        mAnimationView = getHolder().f(R.id.mrav, MessageRecordAnimationView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * 设置录音状态
     *
     * @param status 状态文本
     */
    public MessageRecordDialog setRecordStatus(String status) {
        getHolder().$(R.id.tv_record_states).text(status);
        return this;
    }

    /**
     * 设置录音时长
     *
     * @param recordTimeLen 录音时长（毫秒）
     */
    public MessageRecordDialog setRecordTimeLen(String recordTimeLen) {
        // Takes milliseconds as a string, drops the sub-second part and pads single digits: "9000"
        // shows 0:09 and "15000" shows 0:15. Input that TextUtils.isNull rejects is skipped, and a
        // non-numeric string makes parseInt throw NumberFormatException.
        if (!TextUtils.isNull(recordTimeLen)) {
            int time = Integer.parseInt(recordTimeLen) / 1000;
            getHolder().$(R.id.tv_record_time).text((time >= 10 ? "0:" : "0:0") + time);
        }
        return this;
    }

    /**
     * 设置固定的时间
     *
     * @param defaultTimeLen 时间文本
     */
    public MessageRecordDialog setDefaultRecordTimeLen(String defaultTimeLen) {
        // Unlike setRecordTimeLen, the text is shown exactly as given, without parsing.
        if (!TextUtils.isNull(defaultTimeLen)) {
            getHolder().$(R.id.tv_record_time).text(defaultTimeLen);
        }
        return this;
    }

    /**
     * 添加音量
     *
     * @param voiceSize 音量
     */
    public MessageRecordDialog addVoiceSize(int voiceSize) {
        mAnimationView.addVoiceSize(voiceSize);
        return this;
    }

    /**
     * 设置背景资源
     *
     * @param resId 资源ID
     */
    public MessageRecordDialog setBackgroundResource(int resId) {
        // The holder call takes the view ID and the drawable resource, so ll_record gets resId as
        // its background.
        getHolder().$(R.id.ll_record).setBackgroundResource(R.id.ll_record, resId);
        return this;
    }

}
