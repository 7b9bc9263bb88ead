/*
 * Draws a text view whose content begins with tags painted as small rounded badges, followed by
 * the title. setContentAndTag builds one spannable string and attaches a replacement span to each
 * tag's characters. Layout then asks the span for its width and lets it paint the badge instead of
 * the plain characters. A space after each tag separates the badges from each other and from the
 * title.
 */
package net.kd.businessbossincourse.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.kd.businessbossincourse.R;

/**
 * 标题前带标签的文本：每个标签画成圆角底色的小字，后接标题
 */
public class CourseTagBeforeTextView extends AppCompatTextView {

    public CourseTagBeforeTextView(Context context) {
        this(context, null);
    }

    public CourseTagBeforeTextView(Context context, AttributeSet attrs) {
        // Passing the platform text view style keeps the default text appearance when no style is
        // given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CourseTagBeforeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置标题与其前面的标签，空标签跳过
     */
    public CourseTagBeforeTextView setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                // Skipping empty tags also avoids a zero-length exclusive span, which
                // SpannableStringBuilder rejects with an exception.
                if (tag == null || tag.isEmpty()) {
                    continue;
                }
                int start = builder.length();
                builder.append(tag);
                builder.setSpan(new TagSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
            }
        }
        // A null title becomes empty, so the tags alone still show.
        builder.append(content == null ? "" : content);
        setText(builder);
        return this;
    }

    /**
     * 标签：缩小的文字、圆角底色与左右留白
     */
    private class TagSpan extends ReplacementSpan {
        /**
         * Dimensions are converted from dp once for each span instance.
         */
        private final float mPadding = ResUtils.dpToPx(4);
        private final float mRadius = ResUtils.dpToPx(2);
        private final float mTextScale = 0.75f;

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            float textSize = paint.getTextSize();
            // The paint is shared with the text view. It is shrunk only while measuring and
            // restored right after; if it stayed shrunk, the following title would render small.
            paint.setTextSize(textSize * mTextScale);
            float width = paint.measureText(text, start, end);
            paint.setTextSize(textSize);
            // The width is the scaled text plus padding on both sides. For example, 30 px of text
            // with 8 px of padding per side gives 46. fm is left alone, so line height still comes
            // from the surrounding text.
            return (int) (width + mPadding * 2);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            float textSize = paint.getTextSize();
            int color = paint.getColor();
            paint.setTextSize(textSize * mTextScale);
            float width = paint.measureText(text, start, end);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float tagHeight = metrics.descent - metrics.ascent;
            // Centres the badge in the line: with top 0, bottom 60 and a tag height of 30, the
            // badge starts at 15.
            float tagTop = top + (bottom - top - tagHeight) / 2f;
            paint.setColor(ResUtils.getColor(R.color.business_bossincourse_tag_bg));
            canvas.drawRoundRect(new RectF(x, tagTop, x + width + mPadding * 2, tagTop + tagHeight), mRadius, mRadius, paint);
            paint.setColor(ResUtils.getColor(R.color.business_bossincourse_tag_text));
            // The baseline is tagTop minus ascent (ascent is negative), which puts the glyphs
            // inside the badge.
            canvas.drawText(text, start, end, x + mPadding, tagTop - metrics.ascent, paint);
            // Size and colour are restored because the same paint draws the rest of the text.
            paint.setTextSize(textSize);
            paint.setColor(color);
        }
    }
}
