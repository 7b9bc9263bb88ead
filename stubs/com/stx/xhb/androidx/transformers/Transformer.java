// Stand-in for XBanner (com.stx.xhb.androidx): page change animations.
package com.stx.xhb.androidx.transformers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    Default,
    Alpha;

    /** The pager's transformer for this animation, or null for a plain slide. */
    public ViewPager.PageTransformer toPageTransformer() {
        if (this == Alpha) {
            return new ViewPager.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    page.setAlpha(position <= -1 || position >= 1 ? 0f : 1f - Math.abs(position));
                }
            };
        }
        return null;
    }
}
