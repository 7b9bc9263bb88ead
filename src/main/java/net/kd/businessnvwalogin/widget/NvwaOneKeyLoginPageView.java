/*
 * One-key login page view that adds nothing to OneKeyLoginPageView. Its two shorter constructors
 * chain into the three-argument one with null attributes and style 0.
 */
package net.kd.businessnvwalogin.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 女娲一键登录页面，显示在一键登录授权页中，可通过 NvwaManager.initOneKeyLoginPageClass 替换为子类
 */
public class NvwaOneKeyLoginPageView extends OneKeyLoginPageView {

    public NvwaOneKeyLoginPageView(Context context) {
        this(context, null);
    }

    public NvwaOneKeyLoginPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvwaOneKeyLoginPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
