/*
 * Lets a FormNotificationTextView act as an adapter cell. bindView forwards each
 * FormNotificationTextViewInfo to initView, which copies the title, subtitle, required flag,
 * content, hint, edit flag and input length onto the inherited setters. Construction runs
 * init(attrs), and the lifecycle overrides only call their parent versions.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.commonwidget.bean.FormNotificationTextViewInfo;
import net.vellarex.club.commonysh.widget.form.FormNotificationTextView;

public class NotificationTextView extends FormNotificationTextView implements IBindView<FormNotificationTextViewInfo, CommonHolder> {
    public NotificationTextView(@NonNull Context context) {
        this(context,null);
    }

    public NotificationTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NotificationTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void initLayout() {
        super.initLayout();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, FormNotificationTextViewInfo item) {
        initView(item);
    }

    /**
     * Also usable outside an adapter, since it returns this for chaining. The limit-text alignment
     * is applied on every call whatever the info holds, and the edit flag and input length are
     * applied after the content and hint.
     */
    public NotificationTextView initView(FormNotificationTextViewInfo formNotificationTextViewInfo) {
        setTitle(formNotificationTextViewInfo.getTitle());
        setSubtitle(formNotificationTextViewInfo.getSubtitle());
        setRequired(formNotificationTextViewInfo.isRequired());
        setContent(formNotificationTextViewInfo.getContent());
        setHint(formNotificationTextViewInfo.getHint());
        setLimitTextAlignParentStart();
        setEditText(formNotificationTextViewInfo.isEdit());
        setInputLength(formNotificationTextViewInfo.getInputLength());
        return this;
    }

}
