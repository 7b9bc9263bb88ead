/*
 * Returns one SpannableString copy of the message for each entry in sizes, in the same order. A
 * null message becomes an empty span, and the single-size overload wraps its size in a one-element
 * array.
 */
package com.easefun.polyv.livecommon.module.utils.span;

import android.content.Context;
import android.text.SpannableString;

/**
 * 聊天文字转成可显示的 span，每个字号一份
 */
public class PLVTextFaceLoader {

    public static CharSequence[] messageToSpan(CharSequence message, int[] sizes, Context context) {
        CharSequence[] spans = new CharSequence[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            spans[i] = new SpannableString(message == null ? "" : message);
        }
        return spans;
    }

    public static CharSequence[] messageToSpan(CharSequence message, int size, Context context) {
        return messageToSpan(message, new int[]{size}, context);
    }
}
