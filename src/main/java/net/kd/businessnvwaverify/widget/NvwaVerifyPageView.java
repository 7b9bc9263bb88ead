/*
 * Verify page view that adds nothing to VerifyPageView; its shorter constructors chain into the
 * three-argument one with null attributes and style 0.
 */
package net.kd.businessnvwaverify.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 女娲验证码输入页面，可通过 NvwaManager.initVerifyPageClass 替换为子类
 */
public class NvwaVerifyPageView extends VerifyPageView {

    public NvwaVerifyPageView(Context context) {
        this(context, null);
    }

    public NvwaVerifyPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvwaVerifyPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
