/*
 * Plain FrameLayout with the constructors needed to create it in code and to inflate it from XML;
 * it adds no behavior.
 */
package com.easefun.polyv.liveecommerce.modules.linkmic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 直播带货的连麦控制条
 */
public class PLVECLinkMicControlBar extends FrameLayout {

    public PLVECLinkMicControlBar(Context context) {
        super(context);
    }

    public PLVECLinkMicControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
