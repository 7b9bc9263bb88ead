/*
 * Cuts a text view down to a line limit and ends the last kept line with a colored suffix string.
 * After the normal measure, onMeasure checks whether the text runs past mMaxLine lines and does
 * not yet contain the suffix. In that case clipContent lays the text out again and drops enough
 * trailing characters to make room for the suffix. onMeasure then appends the suffix, sets the
 * height from getDesiredHeight and replaces the text. Because the replaced text contains the
 * suffix, later measures skip clipping, and hasMoreText reports whether the suffix is showing.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;

public class RichMoreTextView extends AppCompatTextView implements IWidget<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Line limit from more_action_text_maxLines, 3 when absent; clipContent looks up the end of
     * line mMaxLine - 1, so the limit must be at least 1.
     */
    private int mMaxLine;
    /**
     * Suffix appended after clipping; when null, onMeasure never clips and hasMoreText stays
     * false. It needs at least two characters, because clipContent colors its last two.
     */
    private String mMoreText;
    private int mMoreTextColor;
    private boolean hasMoreText = false;

    public RichMoreTextView(Context context) {
        this(context, null);
    }

    public RichMoreTextView(Context context, AttributeSet set) {
        super(context, set);
        init(set);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initAttr(AttributeSet set) {
        TypedArray typedArray = getContext().obtainStyledAttributes(set, R.styleable.RichMoreTextView);
        mMaxLine = typedArray.getInt(R.styleable.RichMoreTextView_more_action_text_maxLines, 3);
        mMoreText = typedArray.getString(R.styleable.RichMoreTextView_more_action_text);
        mMoreTextColor = typedArray.getInt(R.styleable.RichMoreTextView_more_action_text_color, ResUtils.getColor(R.color.black_333333));
        typedArray.recycle();
    }

    @Override
    public void init(Object data) {
        initAttr((AttributeSet) data);
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The simple strategy makes the view wrap lines the same way as the StaticLayout built in
        // clipContent, which sets no strategy and gets the simple one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String string = getText().toString();
        // Clips only when a suffix is set, the measured layout has more than mMaxLine lines and
        // the text lacks the suffix; the last test keeps the text set below from being clipped
        // again on the re-measure that setText triggers.
        if (mMoreText != null && getLineCount() > mMaxLine && (string.contains(mMoreText) == false)) {
            Triple<Layout, SpannableStringBuilder, SpannableString> triple = clipContent();
            // The width from super.onMeasure is kept; only the height is replaced.
            int htmlWidth = getMeasuredWidth();
            Layout layout = triple.component1();
            SpannableStringBuilder spannableStringBuilder = triple.component2();
            SpannableString spannableString = triple.component3();
            spannableStringBuilder.append(spannableString);
            // The height comes from the layout of the unclipped text, cut off after mMaxLine
            // lines.
            setMeasuredDimension(htmlWidth, getDesiredHeight(layout));
            setText(spannableStringBuilder);
        }
        hasMoreText = mMoreText != null && getText().toString().contains(mMoreText);
    }

    /**
     * Sums padding and the top of line mMaxLine (the height of the first mMaxLine lines, or of
     * every line when there are fewer), then removes one lineSpacingExtra and raises the result to
     * the suggested minimum; a null layout gives 0. Example: limit 3, line tops 0, 40, 80, 120,
     * paddings 10 and 10, extra 4 gives 20 - 4 + 120 = 136.
     */
    private int getDesiredHeight(Layout l) {
        if (l == null) {
            return 0;
        }

        int desired = 0;

        int textHeight = l.getLineCount();
        desired += getCompoundPaddingTop() + getCompoundPaddingBottom();
        desired -= (int) getLineSpacingExtra();

        if (textHeight > mMaxLine) {
            desired += l.getLineTop(mMaxLine);
        } else {
            desired += l.getLineTop(textHeight);
        }
        // Check against our minimum height
        desired = RangesKt.coerceAtLeast(desired, getSuggestedMinimumHeight());

        return desired;
    }

    /**
     * Needs getLayout() to be non-null, which holds after super.onMeasure. The loop cuts
     * characters from the end until their summed width exceeds the suffix width. Example with 10
     * px characters and a 30 px suffix: widths 10, 20 and 30 keep looping, 40 stops, so four
     * characters are cut.
     */
    private Triple<Layout, SpannableStringBuilder, SpannableString> clipContent() {
        Layout layout = getLayout();
        TextPaint textPaint = layout.getPaint();
        CharSequence content = getText();
        // Re-lays out the full text with the current paint, width and spacing to find where line
        // mMaxLine ends.
        StaticLayout staticLayout = new StaticLayout(content,
                textPaint, layout.getWidth(), Layout.Alignment.ALIGN_NORMAL,
                layout.getSpacingMultiplier(), layout.getSpacingAdd(), false);
        int maxLineEndIndex = staticLayout.getLineEnd(mMaxLine - 1);
        CharSequence subContent = content.subSequence(0, maxLineEndIndex);
        int lastWidth = (int) textPaint.measureText(String.valueOf(subContent.charAt(maxLineEndIndex - 1)));
        int moreTextWidth = (int) Math.ceil(textPaint.measureText(mMoreText));
        int emojiCount = 0;
        int clipIndex = 1;
        while (maxLineEndIndex > clipIndex && lastWidth <= moreTextWidth) {
            // Each surrogate half counts once, so a full emoji outside the BMP adds two, and an
            // odd count means the scan stands inside a pair.
            if (isEmojiCharacter(subContent.charAt(maxLineEndIndex - clipIndex))) {
                emojiCount += 1;
            }
            Pair<Integer, Integer> offsetWidthPair = getOffsetWidth(maxLineEndIndex, clipIndex + 1,
                    subContent, emojiCount, lastWidth, layout, moreTextWidth);
            clipIndex = offsetWidthPair.getFirst();
            lastWidth = offsetWidthPair.getSecond();
        }
        CharSequence subString = subContent.subSequence(0, maxLineEndIndex - clipIndex);
        SpannableStringBuilder inputSpannableString = new SpannableStringBuilder(subString);
        SpannableString moreSpannableString = new SpannableString(mMoreText);
        int strLength = mMoreText.length();
        // Only the last two characters of the suffix get mMoreTextColor.
        moreSpannableString.setSpan(new ForegroundColorSpan(mMoreTextColor),
                strLength - 2, strLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return new Triple(layout, inputSpannableString, moreSpannableString);
    }

    /**
     * 获取新的区间，长度和宽度
     */
    private Pair<Integer, Integer> getOffsetWidth(int maxLineEndIndex, int clipIndex, CharSequence string,
                                                  int emojiLength, int lastWidth, Layout layout, int moreTextWidth) {
        // clipIndex arrives already advanced by one; the returned pair is the next cut count and
        // the summed width of the characters it covers.
        int newClipIndex = clipIndex;
        int newLastWidth = lastWidth;
        TextPaint textPaint = layout.getPaint();
        // 判断表情中断，增加中断的字符长度，如果修改后的区间全部为表情则无需增加长度
        if (maxLineEndIndex > clipIndex) {
            // The character at lastIndex is the one just taken into the cut. Its width is added
            // only when the character before it is not whitespace and the surrogate count is even;
            // otherwise the count still advances with no width added.
            int lastIndex = maxLineEndIndex - clipIndex;
            if ((StringsKt.trim(String.valueOf(string.charAt(lastIndex - 1))).toString().length() > 0) && (emojiLength % 2 == 0)) {
                char lastChar = string.charAt(lastIndex);
                newLastWidth += (int) textPaint.measureText(String.valueOf(lastChar));
                // Once the width is enough, a surrogate at the cut edge pulls one more character
                // into the cut so the pair is not split.
                if (newLastWidth > moreTextWidth && isEmojiCharacter(lastChar)) {
                    newClipIndex += 1;
                }
            }
        } else {
            // Here clipIndex equals maxLineEndIndex, so this adds the width of the character at
            // index 0.
            newLastWidth += (int) textPaint.measureText(String.valueOf(string.charAt(maxLineEndIndex - clipIndex)));
        }
        return new Pair(newClipIndex, newLastWidth);
    }


    /**
     * Tests one UTF-16 char: true for surrogate halves 0xD800 to 0xDFFF, for 0xFFFE and 0xFFFF,
     * and for control characters below space other than NUL, tab, LF and CR.
     */
    private boolean isEmojiCharacter(char codePoint) {
        return codePoint != '\0' && codePoint != '\t' && codePoint != '\n' && codePoint != '\r'
                && (codePoint < ' ' || codePoint > '\ud7ff')
                && (codePoint < '\ue000' || codePoint > '\ufffd')
                && (codePoint < 65536 || codePoint > 1114111);
    }

    /**
     * Takes effect on the next measure pass; it does not request one.
     */
    public RichMoreTextView setMaxLine(int line) {
        this.mMaxLine = line;
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Beyond four lines, the parent is asked not to intercept this gesture, so the touch stays
        // with the text view.
        if (getLineCount() > 4) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Reflects the text as it was at the end of the last onMeasure.
     */
    public boolean hasMoreText() {
        return hasMoreText;
    }
}
