/*
 * Shows a titled text block that folds long content to a set number of lines and adds a tappable
 * "全部" link. Tapping it shows the full text, which ends with a tappable "收起" link. Two TextViews
 * hold the same content: the limited one is cut after its first layout pass, and the full one
 * always carries the fold link. Tapping either link swaps which of the two is visible. initLayout
 * must run before setTextData, because setTextData uses the TextView fields it looks up.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * @Description :超出指定行数时折叠文本，点击“全部”/“收起”切换
 */
public class WorkbenchTextShowAllView extends FrameLayout implements IView<WidgetHolder>{

    /**
     * The first getHolder call passes the still-null field, and the returned holder is kept here.
     */
    private WidgetHolder mHolder = getHolder();
    private TextView mTvLimitContent;
    private TextView mTvAllContent;

    public WorkbenchTextShowAllView(Context context) {
        this(context, null);
    }

    public WorkbenchTextShowAllView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WorkbenchTextShowAllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object obj) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_text_show_all, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {
        // Both TextViews are looked up once, from init in the constructor. They stay null until
        // then.
        mTvLimitContent = getHolder().f(R.id.tv_limit_content, TextView.class);
        mTvAllContent = getHolder().f(R.id.tv_all_content, TextView.class);
    }
    public void setTextData(String title, String content, int lineNum) {
        getHolder().$(R.id.tv_name).text(title);
        // When content is null or empty (per TextUtils.isNull), only the title changes and both
        // TextViews keep their old text.
        if (TextUtils.isNull(content)) {
            return;
        }
        mTvLimitContent.setText(content);
        mTvAllContent.setText(content);
        // The line count is known only after layout, so the cut waits for the limited TextView's
        // next global layout pass.
        mTvLimitContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Text that fits in lineNum lines is left as is, with no link. Longer text is cut
                // 2 characters before the end of line lineNum, but never below 0. For example,
                // with lineNum 3 and the third line ending at offset 120, the first 118 characters
                // are kept.
                if (mTvLimitContent.getLineCount() > lineNum) {
                    //已经超出指定行数
                    int maxIndex = Math.max(0, mTvLimitContent.getLayout().getLineEnd(lineNum - 1) - 2);
                    LogUtils.d("onGlobalLayout", "  " + maxIndex);
                    String sub = mTvLimitContent.getText().subSequence(0, maxIndex).toString();
                    // The suffix is 5 characters, so offsets sub.length()+3 to +5 cover only the
                    // two-character "全部" link and leave the three dots plain.
                    SpannableString spannableString = new SpannableString(sub + "...全部");
                    //设置全部的颜色
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F93809"));
                    spannableString.setSpan(foregroundColorSpan, sub.length() + 3, sub.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //设置点击事件
                    ClickableSpan clickSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Link text is drawn in theme_main with no underline.
                            ds.setColor(ResUtils.getColor(R.color.theme_main));
                            ds.setUnderlineText(false);    //去掉下划线
                        }

                        @Override
                        public void onClick(View widget) {
                            // Expanding shows the full TextView, hides the limited one, and logs
                            // the click with code "2".
                            mTvAllContent.setVisibility(VISIBLE);
                            mTvLimitContent.setVisibility(GONE);
                            WorkBenchLogUtils.sendT103ClickLog("2");
                        }
                    };
                    spannableString.setSpan(clickSpan, sub.length() + 3, sub.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Setting new text causes another layout. The listener is removed at the end
                    // of this callback, so that layout does not cut the text a second time.
                    mTvLimitContent.setText(spannableString);
                    //必须设置此方法，否则ClickableSpan点击无效
                    mTvLimitContent.setMovementMethod(LinkMovementMethod.getInstance());
                    //去掉点击高亮效果
                    mTvLimitContent.setHighlightColor(0);
                }
                // The listener is removed whether or not a cut happened, so each setTextData call
                // checks the line count only once.
                mTvLimitContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //全文（收起）
        SpannableString spannableString = new SpannableString(content + "收起");
        //设置收起的颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F93809"));
        // "收起" comes right after content, so the span from content.length() to content.length()+2
        // covers exactly that two-character link.
        spannableString.setSpan(foregroundColorSpan, content.length(), content.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置点击事件
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(ResUtils.getColor(R.color.theme_main));
                ds.setUnderlineText(false);    //去掉下划线
            }

            @Override
            public void onClick(View widget) {
                // Folding reverses the swap. The limited TextView keeps the cut text from the
                // layout pass.
                mTvLimitContent.setVisibility(VISIBLE);
                mTvAllContent.setVisibility(GONE);
            }
        };
        spannableString.setSpan(clickSpan, content.length(), content.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This replaces the plain content set above with the linked version.
        mTvAllContent.setText(spannableString);
        //必须设置此方法，否则ClickableSpan点击无效
        mTvAllContent.setMovementMethod(LinkMovementMethod.getInstance());
        //去掉点击高亮效果
        mTvAllContent.setHighlightColor(0);
    }





}
