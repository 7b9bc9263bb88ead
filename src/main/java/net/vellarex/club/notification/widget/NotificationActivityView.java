/*
 * A form row for the activity linked to a notification. initView stores the row's info and shows
 * its title, required mark, chosen name and an arrow when the row is editable, while
 * setSelectListBottomDialog supplies the choices. A tap on the content opens the bottom list only
 * after both have been called and only while the info is editable. Picking an entry writes its id
 * and name into the stored info, shows the name and passes the entry to the listener, so
 * getNotificationActivityViewInfo returns the choice.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.bean.NotificationActivityViewInfo;
import net.vellarex.club.commonwidget.bean.SelectListBottomViewInfo;
import net.vellarex.club.commonysh.dialog.SelectListBottomDialog;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.listener.OnNotificationActivityListener;

/**
 * 关联活动表单行：标题（必填时带*）和已选活动；可编辑时点击从底部列表选择活动，选中后告诉监听者。
 */
public class NotificationActivityView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * The same object passed to initView; a selection updates it in place, so the caller's
     * reference sees the new id and name too.
     */
    private NotificationActivityViewInfo mInfo;
    /**
     * Built on the first setSelectListBottomDialog call and kept; until then taps do nothing.
     */
    private SelectListBottomDialog mSelectListBottomDialog;
    private OnNotificationActivityListener mOnNotificationActivityListener;

    public NotificationActivityView(Context context) {
        this(context, null);
    }

    public NotificationActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.notification_widget_activity, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.ll_content).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Each condition guards against a tap that comes too early or lands on a read-only row: no
        // info yet, editing off, or no choices supplied.
        if (R.id.ll_content == v.getId() && mInfo != null && mInfo.isEdit() && mSelectListBottomDialog != null) {
            mSelectListBottomDialog.show();
        }
    }

    /**
     * info must not be null, since its getters are called directly; the arrow shows under the same
     * isEdit flag that onClick checks.
     */
    public NotificationActivityView initView(NotificationActivityViewInfo info) {
        mInfo = info;
        getHolder().$(R.id.tv_title).text(info.getTitle());
        getHolder().$(R.id.tv_required).visible(info.isRequired());
        getHolder().$(R.id.tv_name).text(info.getName());
        getHolder().$(R.id.iv_arrow).visible(info.isEdit());
        return this;
    }

    public NotificationActivityViewInfo getNotificationActivityViewInfo() {
        return mInfo;
    }

    /**
     * The activities to choose from; id marks the one chosen already.
     */
    public NotificationActivityView setSelectListBottomDialog(List<SelectListBottomViewInfo> list, String id) {
        // The selection callback is attached only when the dialog is made; later calls just
        // replace the list and the preselected id.
        if (mSelectListBottomDialog == null) {
            mSelectListBottomDialog = new SelectListBottomDialog(getContext());
            mSelectListBottomDialog.setOnSelectListBottomDialogListener(info -> {
                if (mInfo != null) {
                    mInfo.setId(info.getId());
                    mInfo.setName(info.getName());
                }
                getHolder().$(R.id.tv_name).text(info.getName());
                // The listener field is read when a choice is made, so a listener set after the
                // dialog exists is still called.
                if (mOnNotificationActivityListener != null) {
                    mOnNotificationActivityListener.onNotificationActivity(info);
                }
            });
        }
        mSelectListBottomDialog.setList(list, id);
        return this;
    }

    public NotificationActivityView setOnNotificationActivityListener(OnNotificationActivityListener listener) {
        mOnNotificationActivityListener = listener;
        return this;
    }
}
