/*
 * A form row that adds a length-limited text input, the LimitEditText R.id.let, to the title,
 * subtitle and required mark of FormNotificationTitleView, using its own layout. Every setter
 * returns this for chaining and does nothing while mLimitEditText is null; in that state
 * getContent returns null.
 */
package net.vellarex.club.commonysh.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.vellarex.club.commonwidget.LimitEditText;
import net.vellarex.club.commonysh.R;

public class FormNotificationTextView extends FormNotificationTitleView {

    public FormNotificationTextView(@NonNull Context context) {
        this(context, null);
    }

    public FormNotificationTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormNotificationTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The superclass constructor already calls init, which dispatches to the overridden
        // initLayout, so the init steps run once there and again here.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewRoot) {
        return WidgetHolder.initRootView(R.layout.widget_form_notification_text, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // mLimitEditText is assigned only here; it has no field initializer, so the value set
        // during the superclass constructor is not reset afterwards.
        mLimitEditText = getHolder().f(R.id.let, LimitEditText.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void initData() {
        super.initData();
    }

    private LimitEditText mLimitEditText;

    public FormNotificationTextView setContent(String content) {
        if (null != mLimitEditText) {
            mLimitEditText.setContent(content);
        }
        return this;
    }

    public FormNotificationTextView setHint(String hint) {
        if (null != mLimitEditText) {
            mLimitEditText.setHint(hint);
        }
        return this;
    }

    public FormNotificationTextView setLimitTextAlignParentStart() {
        if (null != mLimitEditText) {
            mLimitEditText.setLimitTextAlignParentStart();
        }
        return this;
    }

    public FormNotificationTextView setEditText(boolean isEnable) {
        if (null != mLimitEditText) {
            // Enables or disables only the inner edit field, not the whole view.
            mLimitEditText.getEditText().setEnabled(isEnable);
        }
        return this;
    }

    public FormNotificationTextView setInputLength(int inputLength) {
        if (null != mLimitEditText) {
            mLimitEditText.updateUIStyle(inputLength);
        }
        return this;
    }

    public String getContent() {
        return null != mLimitEditText ? mLimitEditText.getContent() : null;
    }
}
