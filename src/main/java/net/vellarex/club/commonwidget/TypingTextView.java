/*
 * Reveals a list of text pieces one after another, one character at a time, and calls the
 * listener's finish once the last piece is done. A single Runnable posted to a main-looper Handler
 * re-posts itself with a per-piece delay. index counts characters within the current piece, and
 * position counts pieces in the list. startTyping begins or resumes at the current position.
 * stopTyping cancels the pending step without resetting either counter.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import net.vellarex.club.commonwidget.listener.OnTypingListener;

public class TypingTextView extends androidx.appcompat.widget.AppCompatTextView {
    private List<CharSequence> charSequenceList;
    private CharSequence textToType;
    private int index = 0;
    private Handler handler;
    private Runnable typingTask;
    private long delayMillis;
    private static final int Timing_Finish = 3;
    private int typedColor; // 已打字文字的颜色
    private int defaultColor;
    private int position = 0; //position为当前索引的位置
    private OnTypingListener onTypingListener;

    public TypingTextView(Context context) {
        super(context);
        init();
    }

    public TypingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TypingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        handler = new Handler(Looper.getMainLooper());
        delayMillis = 100; // 设置每个字符的显示延迟（毫秒）
        // 获取默认文字颜色
        defaultColor = getCurrentTextColor();
        typedColor = defaultColor; // 默认已打字颜色与未打字颜色相同
        charSequenceList = new ArrayList<>();
    }

    /**
     * The list is held by reference. A null list makes startTyping return without doing anything.
     */
    public TypingTextView setCharSequenceList(List<CharSequence> charSequenceList) {
        this.charSequenceList = charSequenceList;
        return this;
    }

    public void setOnTypingListener(OnTypingListener onTypingListener) {
        this.onTypingListener = onTypingListener;
    }

    public TypingTextView startTyping() {
        // A null or empty entry at the current position returns here without advancing, so later
        // pieces are not typed and finish is not called.
        if(charSequenceList == null || charSequenceList.size() <= 0) return this;
        if(position < charSequenceList.size() && charSequenceList.get(position) != null) {
            CharSequence chs = charSequenceList.get(position);
            if (TextUtils.isEmpty(chs) || chs.length() <= 0) return this;
            textToType = chs;
            // 打字最多显示3s
            delayMillis = 3000 / textToType.length();
            // Cancels any earlier pending step so that two runnables do not type into the view at
            // once.
            if (typingTask != null) {
                handler.removeCallbacks(typingTask);
            }

            typingTask = new Runnable() {
                @Override
                public void run() {
                    if (index < textToType.length()) {
                        // Shows the prefix up to and including index, and colors only the newest
                        // character. For "abc" at index 1 the view shows "ab" with "b" in
                        // typedColor.
                        SpannableStringBuilder spannable = new SpannableStringBuilder(textToType.subSequence(0, index + 1));
                        spannable.setSpan(new ForegroundColorSpan(typedColor), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        setText(spannable);
                        index++;
                        handler.postDelayed(this, delayMillis);
                    } else {
                        // 打字完成后，恢复默认颜色
                        setTextColor(defaultColor);
                        // Index returns to 0 so the next piece starts from its first character.
                        index = 0;
                        position++;
                        if(position < charSequenceList.size()) {
                            // Starts the next piece with a new runnable. This one is not re-posted
                            // and ends here.
                            startTyping();
                        }else {
                            if(onTypingListener != null) {
                                onTypingListener.finish();
                            }
                        }
                    }
                }
            };
            // The first step is posted without delay, so the first character appears right away.
            handler.post(typingTask);
        }
        return this;
    }

    /**
     * Index and position are kept, so calling startTyping afterwards resumes the same piece at the
     * character where it stopped.
     */
    public TypingTextView stopTyping() {
        if (typingTask != null) {
            handler.removeCallbacks(typingTask);
            typingTask = null;
            // 停止时恢复默认颜色
            setTextColor(defaultColor);
        }
        return this;
    }
}
