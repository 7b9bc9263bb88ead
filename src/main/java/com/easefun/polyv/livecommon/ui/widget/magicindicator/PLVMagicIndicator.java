/*
 * Hosts one PLVCommonNavigator that fills the whole frame and passes page selection on to it.
 * setNavigator swaps the single child view, and onPageSelected does nothing until a navigator is
 * set.
 */
package com.easefun.polyv.livecommon.ui.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.PLVCommonNavigator;

/**
 * 页面指示器，显示一个导航器
 */
public class PLVMagicIndicator extends FrameLayout {
    private PLVCommonNavigator navigator;

    public PLVMagicIndicator(Context context) {
        super(context);
    }

    public PLVMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(PLVCommonNavigator navigator) {
        // Setting the same instance again returns early, so its view is not removed and added
        // back.
        if (this.navigator == navigator) {
            return;
        }
        removeAllViews();
        this.navigator = navigator;
        // Passing null leaves the frame empty and turns later onPageSelected calls into no-ops.
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public PLVCommonNavigator getNavigator() {
        return navigator;
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
