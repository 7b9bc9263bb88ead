/*
 * Overrides each append variant to return this builder's own type, so calls chain without casts.
 * The span-taking append records the length before appending, so the span covers only the added
 * text.
 */
package com.easefun.polyv.livecommon.module.utils.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 返回自身类型的 {@link SpannableStringBuilder}，
 * {@link #appendExclude(CharSequence, Object)} 以 {@link Spanned#SPAN_EXCLUSIVE_EXCLUSIVE} 追加 span，不包含两头
 */
public class PLVSpannableStringBuilder extends SpannableStringBuilder {

    public PLVSpannableStringBuilder() {
    }

    public PLVSpannableStringBuilder(CharSequence text) {
        super(text);
    }

    public PLVSpannableStringBuilder(CharSequence text, int start, int end) {
        super(text, start, end);
    }

    @Override
    public PLVSpannableStringBuilder append(char text) {
        super.append(text);
        return this;
    }

    @Override
    public PLVSpannableStringBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    @Override
    public PLVSpannableStringBuilder append(CharSequence text, int start, int end) {
        super.append(text, start, end);
        return this;
    }

    @Override
    public PLVSpannableStringBuilder append(CharSequence text, Object what, int flags) {
        // Example: with 3 characters already present and text "ab", start is 3 and the span covers
        // 3 to 5, only the newly appended characters.
        int start = this.length();
        this.append(text);
        this.setSpan(what, start, this.length(), flags);
        return this;
    }

    public PLVSpannableStringBuilder appendExclude(CharSequence text, Object span) {
        return append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
