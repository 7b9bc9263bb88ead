/*
 * Shows a string in a GifSpanTextView either in full or cut to fit a line budget with a
 * highlighted tail label. The work waits for a global layout listener so the view's width is
 * known, and the listener removes itself after its first run.
 */
package com.easefun.polyv.livecommon.ui.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import com.easefun.polyv.livecommon.ui.span.RoundCornerBackgroundSpan;
import com.easefun.polyv.livecommon.ui.widget.gif.GifSpanTextView;

import net.kd.baseutils.utils.ResUtils;

public class PLVTextViewUtil {

    public static void toggleEllipsize(final Context context, final GifSpanTextView textView,
                                       final int maxLine, final String string, final String ellipsizeEnd, final int backgroundColor, final boolean isExpand) {
        // An empty or null string returns before any listener is added, leaving the current text
        // untouched.
        if(TextUtils.isEmpty(string)){
            return;
        }
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (isExpand) {
                    textView.setText(string);
                } else {
                    int horizontalPadding = textView.getPaddingLeft() + textView.getPaddingRight();
                    final TextPaint paint = textView.getPaint();
                    // Reserves room for the tail label as four times its character count times the
                    // text size; for example, a 3-character label at 14px reserves 168px.
                    final float endWidth = textView.getTextSize() * ellipsizeEnd.length() * 4;
                    // Treats maxLine lines as one long run: content width times maxLine, minus the
                    // reserve.
                    final float ellipsizeWidth = (textView.getWidth() - horizontalPadding) * maxLine - endWidth;
                    final CharSequence ellipsizedText =
                            TextUtils.ellipsize(string, paint, ellipsizeWidth, TextUtils.TruncateAt.END);
                    // 文本被截断时，在末尾追加带圆角背景的结尾文字
                    if (ellipsizedText.length() < string.length()) {
                        CharSequence showText = ellipsizedText + ellipsizeEnd;
                        SpannableStringBuilder spanText = new SpannableStringBuilder(showText);
                        // The span covers only the appended label, drawing it on the given color
                        // resource with 2dp corners.
                        spanText.setSpan(new RoundCornerBackgroundSpan(context.getResources().getColor(backgroundColor), ResUtils.dpToPx(2)), showText.length() - ellipsizeEnd.length(), showText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView.setText(spanText);
                    } else {
                        textView.setText(string);
                    }
                }
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
