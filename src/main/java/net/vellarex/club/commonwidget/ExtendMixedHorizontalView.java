/*
 * Adds helpers to MixedHorizontalView that reach its tv_left, tv_right, iv_right and v_bottom_line
 * children through getHolder(). Most helpers change a child view directly. setLeftTextSymbol
 * rebuilds the left text as a styled span. updateRightTextView offsets the right text by the width
 * of the left text's parent before passing control to the base class.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;

public class ExtendMixedHorizontalView extends MixedHorizontalView {

    public ExtendMixedHorizontalView(Context context) {
        super(context);
    }

    public ExtendMixedHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendMixedHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置result textView最大宽度
     */
    public void setRightTextMaxWidth(int width) {
        TextView tvResult = (TextView) getHolder().$(R.id.tv_right).getView();
        // The width is given in dp and converted to pixels; for example, 100 becomes 100dp worth
        // of pixels, shown on one line with an ellipsis at the end.
        tvResult.setMaxWidth((int) ResUtils.dpToPx(width));
        tvResult.setLines(1);
        tvResult.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 设置result textView颜色
     */
    public void setRightTextColor(int color) {
        CommonHolder holder = getHolder().$(R.id.tv_right);
        holder.textColor(color);
    }

    /**
     * 左textView加粗
     */
    public void setLeftTextBoldStyle(boolean isBold) {
        ((TextView) getHolder().$(R.id.tv_left).getView()).setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * 左边添加特殊符号
     */
    public void setLeftTextSymbol(String symbol) {
        // Appends symbol to the current left text and styles only the last character. This assumes symbol is
        // a single character; a longer symbol gets only its final char coloured and sized.
        String content = getHolder().$(R.id.tv_left).text() + symbol;
        SpannableString ss = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main));
        // The exclusive start keeps text inserted just before the symbol uncoloured, while the
        // inclusive end lets text appended after it take the colour.
        ss.setSpan(colorSpan, content.length() - 1, content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        //符号字体大小16 dp
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) ResUtils.dpToPx(16));
        ss.setSpan(absoluteSizeSpan, content.length() - 1, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        CommonHolder holder = getHolder().$(R.id.tv_left);
        holder.text(ss);
    }

    /**
     * 获取right textview文字
     */
    public String getRightText() {
        CommonHolder holder = getHolder().$(R.id.tv_right);
        String content = holder.text();
        // Maps null or empty text to "", so callers always get a non-null string.
        return TextUtils.isEmpty(content) ? "" : content;
    }

    /**
     * 获取right textview
     */
    public TextView getRightTextView() {
        return getHolder().f(R.id.tv_right, TextView.class);
    }

    /**
     * 设置是否底部线是否显示
     */
    public void setBottomLine(Boolean visible) {
        CommonHolder holder = getHolder().$(R.id.v_bottom_line);
        holder.visible(visible);
    }

    public void setRightIcon(boolean show) {
        CommonHolder holder = getHolder().$(R.id.iv_right);
        holder.visible(show);
    }

    @Override
    public MixedHorizontalView updateRightTextView(Object data) {
        CommonHolder holder = getHolder().$(R.id.tv_left);
        // The right text's left margin is set to the width of tv_left's parent plus 5dp; before
        // layout that width is 0, so the margin is just 5dp.
        View parent = (View) holder.getView().getParent();
        if (parent != null) {
            holder = getHolder().$(R.id.tv_right);
            holder.marginLeftPx(parent.getWidth() + ResUtils.dpToPx(5));
        }
        // The base class still does the actual update of the right text view with data.
        return super.updateRightTextView(data);
    }
}
