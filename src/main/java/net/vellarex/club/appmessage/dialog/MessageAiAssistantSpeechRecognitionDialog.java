/*
 * Dialog where the user holds a record button to dictate text with the iFlytek SpeechRecognizer,
 * edits that text and sends it to the AI assistant. initData creates the recognizer, and it is
 * configured only after its init callback reports code 0. Pressing iv_record starts listening and
 * shows a MessageRecordDialog, which gets volume updates from the recognizer and elapsed time from
 * a 60-tick timer. Releasing the button disposes the timer and hides that dialog. Recognized
 * fragments collect in mIatResults keyed by sequence number; on each final result they are joined
 * and inserted at the cursor, and tv_send passes the text to the chat listener.
 */
package net.vellarex.club.appmessage.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.listener.OnMessageAiAssistantChatListener;
import net.vellarex.club.commonysh.utils.JsonParserUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：Ai助手语音识别弹框
 *
 */
public class MessageAiAssistantSpeechRecognitionDialog extends BaseDialog<CommonHolder> {

    //键盘高度
    private int mKeyboardHeight = 0;
    //是否正在回答
    private boolean isAnswering;
    //语音转文字
    private SpeechRecognizer mSpeechRecognizer;
    //录音倒计时
    private Disposable mCountDownSubscribe;
    //聊天监听器
    private OnMessageAiAssistantChatListener mOnMessageAiAssistantChatListener;

    /**
     * Recognized text fragments keyed by their sn sequence string. The LinkedHashMap keeps
     * insertion order, so joining the values reproduces the order in which the fragments arrived.
     * The map is cleared on each press, on clear, on send and by initDialog.
     */
    private final HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    //语音转换文字的初始化监听器
    private final InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Code 0 means the engine initialized, and only then are the dictation parameters
            // applied; any other code is only logged.
            if (0 == code) {
                //语音听写语义理解的机能初始化
                initSpeechRecognizer();
            } else {
                LogUtils.d(this, "SpeechRecognizer---初始化失败" + "code=" + code);
            }
        }
    };

    //语音转换文字的监听器
    private final RecognizerListener mRecognizerListener = new RecognizerListener() {
        //开始录音
        @Override
        public void onBeginOfSpeech() {
        }

        //结束录音。
        @Override
        public void onEndOfSpeech() {
        }

        //录音事件回调
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        //音量变化回调
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // Each volume reading from the recognizer feeds the record dialog's animation while
            // listening.
            $(MessageRecordDialog.class).addVoiceSize(volume);
        }

        //录音错误回调
        @Override
        public void onError(SpeechError error) {
        }

        //录音返回结果回调
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            //把结果解析为文本
            String text = JsonParserUtils.parseIatResult(results.getResultString());

            //当前时间内录音的文本序号和拼接起来的文本内容
            String sn = null;
            // With pgs "rpl" this result replaces earlier fragments. For example, rg "[1,2]" is
            // stripped to "1,2" and split into start 1 and end 2, so keys "1" and "2" are removed
            // before this fragment is stored under its own sn.
            try {
                JSONObject resultJson = new JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
                String pgs = resultJson.optString("pgs");
                String rg = resultJson.optString("rg");
                if ("rpl".equals(pgs)) {
                    String[] range = rg.replace("[", "").replace("]", "").split(",");
                    int start = Integer.parseInt(range[0]);
                    int end = Integer.parseInt(range[1]);
                    for (int i = start; i <= end; i++) {
                        mIatResults.remove(i + "");
                    }
                }
            } catch (JSONException e) {
                LogUtils.e(this, e);
            }
            // If JSON parsing threw, sn is still null and the text is stored under the null key,
            // which LinkedHashMap accepts.
            mIatResults.put(sn, text);

            if (isLast) {
                StringBuilder sb = new StringBuilder();
                for (String key : mIatResults.keySet()) {
                    sb.append(mIatResults.get(key));
                }
                String string = sb.toString();

                // The joined text is inserted at the cursor instead of replacing the box's
                // contents, so repeated dictation adds to what is already typed.
                if (!TextUtils.isNull(string)) {
                    //文本不为空时加入文本
                    EditText editText = f(R.id.et, EditText.class);
                    int start = editText.getSelectionStart();
                    editText.getEditableText().insert(start, string);
                }

                // If the record dialog is still showing, the button is still held, because release
                // and timer completion both dismiss it. In that case the map is reset and a new
                // listening session starts.
                if ($(MessageRecordDialog.class).isShowing()) {
                    //如果按住依然在录音的话，继续录音
                    mIatResults.clear();
                    mSpeechRecognizer.startListening(mRecognizerListener);
                }
            }
        }
    };

    //录音按钮的触摸事件
    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            float eventY = event.getY();

            if (action == MotionEvent.ACTION_DOWN) {
                //第一次点击时开始语音转文字
                //语音转换始文字之前先把数据清空
                mIatResults.clear();
                $(R.id.iv_record).bgRes(R.drawable.message_ic_recording);
                //开始转换文字
                mSpeechRecognizer.startListening(mRecognizerListener);
                $(MessageRecordDialog.class)
                        .setRecordStatus(ResUtils.getString(R.string.message_voice_conversion))
                        .setBackgroundResource(R.drawable.shape_8_solid_80000000)
                        .show();
                initTimer();
            } else if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
                if (mCountDownSubscribe != null) {
                    mCountDownSubscribe.dispose();
                }

                $(MessageRecordDialog.class).dismiss();
                $(R.id.iv_record).bgRes(R.drawable.message_ic_record);
            }

            // Returning true for every event keeps this view receiving the gesture, so the later
            // UP or CANCEL event reaches it.
            return true;
        }
    };

    //输入监听
    private final SimpleTextWatcher mSimpleTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Non-empty text swaps the idle hint and close button for the clear and send buttons,
            // and empty text swaps them back.
            boolean bool = !TextUtils.isNull($(R.id.et).text());
            $(R.id.iv_down).visible(!bool);
            $(R.id.tv_tips).visible(!bool);
            $(R.id.tv_clear).visible(bool);
            $(R.id.tv_send).visible(bool);
        }
    };

    public MessageAiAssistantSpeechRecognitionDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.message_dialog_ai_assistant_speech_recognition;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
        // Configuration waits for mInitListener, which calls initSpeechRecognizer on success.
        mSpeechRecognizer = SpeechRecognizer.createRecognizer(getContext(), mInitListener);
    }

    @Override
    public void initEvent() {
        $(R.id.iv_down).listener(this);
        $(R.id.tv_send).listener(this);
        f(R.id.iv_record, ImageView.class).setOnTouchListener(mOnTouchListener);
        $(R.id.tv_clear).listener(this);
        $(R.id.view).listener(this);
        f(R.id.et, EditText.class).addTextChangedListener(mSimpleTextWatcher);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // iv_down and the view area dismiss the dialog. No return follows, but those IDs match
        // neither branch below.
        if (R.id.iv_down == id
                || R.id.view == id) {
            dismiss();
        }

        if (R.id.tv_clear == id) {
            mIatResults.clear();
            $(R.id.et).text("");
        } else if (R.id.tv_send == id) {
            // While an answer is in progress, sending is refused with a toast and the typed text
            // is kept.
            if (isAnswering) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_ai_assistant_tips3));
                return;
            }
            String content = $(R.id.et).text();
            if (TextUtils.isNull(content)) {
                return;
            }

            // The text is cleared and the dialog dismissed only when a listener is set; without
            // one, tapping send changes nothing.
            if (null != mOnMessageAiAssistantChatListener) {
                mOnMessageAiAssistantChatListener.onSendMessageListener(content);
                mIatResults.clear();
                $(R.id.et).text("");
                dismiss();
            }
        }
    }

    /**
     * 输入框状态
     */
    public MessageAiAssistantSpeechRecognitionDialog initDialog() {
        // Resets the dialog to the empty-input state that afterTextChanged would produce and also
        // drops stored fragments; returns this for chaining.
        $(R.id.et).text("");
        $(R.id.iv_down).visible(true);
        $(R.id.tv_tips).visible(true);
        $(R.id.tv_clear).visible(false);
        $(R.id.tv_send).visible(false);
        mIatResults.clear();
        return this;
    }

    /**
     * 设置键盘高度
     *
     * @param keyboardHeight 键盘高度
     */
    public MessageAiAssistantSpeechRecognitionDialog setKeyboardHeight(int keyboardHeight) {
        // A positive height hides cl and raises layout by that many pixels, while zero or less
        // shows cl with no margin. For example, 800 hides cl and sets an 800 px bottom margin.
        mKeyboardHeight = keyboardHeight;
        //键盘打开状态隐藏
        $(R.id.cl).visible(mKeyboardHeight <= 0);
        $(R.id.layout).marginBottomPx(mKeyboardHeight);
        return this;
    }

    //设置监听器
    public MessageAiAssistantSpeechRecognitionDialog setOnMessageAiAssistantChatListener(OnMessageAiAssistantChatListener onMessageAiAssistantChatListener) {
        mOnMessageAiAssistantChatListener = onMessageAiAssistantChatListener;
        return this;
    }

    //设置是否正在回答
    public MessageAiAssistantSpeechRecognitionDialog setAnswering(boolean isAnswering) {
        this.isAnswering = isAnswering;
        return this;
    }

    /**
     * 语音识别参数配置
     */
    private void initSpeechRecognizer() {
        // 清空语法和业务参数
        mSpeechRecognizer.setParameter("cloud_grammar", null);
        // These settings request JSON results from the cloud engine for Mandarin Chinese, with
        // punctuation. The json result_type is what onResult's JSONObject parsing depends on.
        mSpeechRecognizer.setParameter("subject", null);
        // 设置听写结果
        mSpeechRecognizer.setParameter("result_type", "json");
        // 设置听写引擎
        mSpeechRecognizer.setParameter("engine_type", "cloud");
        // 设置听写语言
        mSpeechRecognizer.setParameter("language", "zh_cn");
        // 设置听写地区
        mSpeechRecognizer.setParameter("accent", "mandarin");
        // 设置标点符号
        mSpeechRecognizer.setParameter("asr_ptt", "1");
    }

    /**
     * 录音倒计时
     */
    private void initTimer() {
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, one per second, starting
        // immediately, and is observed on the main thread. Each value is multiplied by 1000 to
        // give milliseconds, so tick 12 displays 0:12. After tick 59 the flow completes and the
        // record dialog is hidden, about 59 seconds after the press.
        mCountDownSubscribe = Flowable
                .intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(positon ->
                        $(MessageRecordDialog.class)
                                .setRecordTimeLen(String.valueOf(positon * 1000)))
                .doOnComplete(() -> {
                    $(MessageRecordDialog.class).dismiss();
                    $(R.id.iv_record).bgRes(R.drawable.message_ic_record);
                })
                .doOnError(e -> {
                    $(MessageRecordDialog.class).dismiss();
                    $(R.id.iv_record).bgRes(R.drawable.message_ic_record);
                })
                .subscribe();
    }
}
