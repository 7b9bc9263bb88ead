/*
 * A form row header that shows a title, a subtitle and a required mark from its layout; it is also
 * the base of FormNotificationTextView, which swaps in another layout. Each setter returns this so
 * calls can be chained.
 */
package net.vellarex.club.commonysh.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

public class FormNotificationTitleView extends RelativeLayout implements IView<WidgetHolder> {

    public FormNotificationTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public FormNotificationTitleView(@NonNull Context context) {
        this(context, null);
    }

    public FormNotificationTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Set after the RelativeLayout constructor returns and before init runs from the
     * three-argument constructor; the other two constructors delegate to that one.
     */
    private final WidgetHolder mHolder = getHolder();
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewRoot) {
        return WidgetHolder.initRootView(R.layout.widget_form_notification_title,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {

    }

    public FormNotificationTitleView setTitle(Object title) {
        getHolder().$(R.id.tv_title).text(title);
        return this;
    }

    public FormNotificationTitleView setSubtitle(Object subtitle) {
        // Setting a subtitle also makes it visible; nothing in this class hides it again.
        getHolder().$(R.id.tv_subtitle).text(subtitle).visible(true);
        return this;
    }

    public FormNotificationTitleView setRequired(boolean required) {
        // The required mark is shown only while required is true.
        getHolder().$(R.id.tv_required).visible(required);
        return this;
    }
}
