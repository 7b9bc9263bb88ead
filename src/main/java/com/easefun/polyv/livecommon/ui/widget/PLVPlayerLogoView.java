/*
 * FrameLayout subclass with only the code and XML constructors; it keeps no logo state of its own.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 播放器上的频道 logo 层
 */
public class PLVPlayerLogoView extends FrameLayout {

    public PLVPlayerLogoView(Context context) {
        super(context);
    }

    public PLVPlayerLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
