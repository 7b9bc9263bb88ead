/*
 * Login page view whose only addition is setSubmitType, which writes the submit type into the
 * page's view info and then redraws the input area.
 */
package net.kd.businessnvwalogin.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * <p>
 * 女娲登录页面，可通过 NvwaManager.initLoginPageClass 替换为子类
 *
 */
public class NvwaLoginPageView extends LoginPageView {

    public NvwaLoginPageView(Context context) {
        this(context, null);
    }

    public NvwaLoginPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvwaLoginPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 切换提交方式（见 LoginPageViewInfo）并刷新输入区域
     */
    public NvwaLoginPageView setSubmitType(int submitType) {
        // The view info is updated first because updateLoginInputView reads it to choose the form.
        getViewInfo().submitType = submitType;
        updateLoginInputView();
        return this;
    }
}
