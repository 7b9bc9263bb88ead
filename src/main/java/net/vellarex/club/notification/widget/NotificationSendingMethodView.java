/*
 * A form section for choosing delivery channels through the inherited checkbox list, plus an
 * optional send time. initView, also reached through bindView, copies the form info into the view
 * and decides whether the time row is shown and editable. Tapping the time row opens a
 * PickerTimeDialog unless editing is off, and the confirmed time comes back through onDialog.
 * Channel changes arrive in sendEvent and time changes in onDialog; both report to the
 * OnSendingMethodListener with the current time attached to the info.
 */
package net.vellarex.club.notification.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.constantevent.event.CommonTipEvent;
import net.vellarex.club.commonwidget.bean.FormCheckBoxRecyclerViewInfo;
import net.vellarex.club.commonysh.dialog.PickerTimeDialog;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.form.FormCheckBoxRecyclerView;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.listener.OnSendingMethodListener;

public class NotificationSendingMethodView extends FormCheckBoxRecyclerView
        implements IBindView<FormCheckBoxRecyclerViewInfo, CommonHolder>
        , View.OnClickListener, OnDialogListener {


    public NotificationSendingMethodView(@NonNull Context context) {
        this(context,null);
    }

    public NotificationSendingMethodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public NotificationSendingMethodView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.notification_widget_sending_method,this);
    }


    @Override
    public void initLayout() {
        super.initLayout();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The row is the tap target, and onClick decides from the tag set by setSendTime whether a
        // tap does anything.
        getHolder().$(R.id.ll_time).listener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDialog(IEvent event, View dialogView, Dialog dialog) {
        // Only the confirm button is handled, and the picked time string is read from the dialog
        // view's tag. The label and mSelectTime update even without a listener. The info is
        // updated only when a listener is set, and that branch needs initView or sendEvent to have
        // stored the info first.
        if(event.isIt(CommonTipEvent.Right_Button)){
            mSelectTime = (String) dialogView.getTag();
            getHolder().$(R.id.tv_time).text(mSelectTime);
            if (null != mOnSendingMethodListener) {
                mSendingMethodInfo.setSendTime(mSelectTime);
                mOnSendingMethodListener.onSelectTime(mSendingMethodInfo);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ll_time == id) {
            Object tag = v.getTag();
            // A Boolean false tag, set when the form is not editable, makes the tap do nothing; a
            // missing or non-Boolean tag still opens the picker.
            if (tag instanceof Boolean
                    && !(Boolean) tag) {
                return ;
            }
            getHolder().$(PickerTimeDialog.class)
                    .setIsAllowLess(false, null)
                    .show();
        }
    }

    @Override
    protected void sendEvent(FormCheckBoxRecyclerViewInfo formCheckBoxRecyclerViewInfo) {
        // With no listener, the new info is not kept, so a later onDialog writes into the
        // previously stored info. With a listener, the stored info is replaced and receives the
        // current time before it is reported.
        if (null != mOnSendingMethodListener) {
            mSendingMethodInfo = formCheckBoxRecyclerViewInfo;
            mSendingMethodInfo.setSendTime(mSelectTime);
            mOnSendingMethodListener.onSendingMethod(formCheckBoxRecyclerViewInfo);
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, FormCheckBoxRecyclerViewInfo item) {
        initView(item);
    }

    /**
     * The info is stored first so later dialog results attach to it. setSendTime runs last so the
     * time row's tag and enabled state follow the info's edit flag.
     */
    public NotificationSendingMethodView initView(FormCheckBoxRecyclerViewInfo formCheckBoxRecyclerViewInfo) {
        mSendingMethodInfo = formCheckBoxRecyclerViewInfo;
        setTitle(formCheckBoxRecyclerViewInfo.getTitle());
        setSubtitle(formCheckBoxRecyclerViewInfo.getSubtitle());
        setRequired(formCheckBoxRecyclerViewInfo.isRequired());
        setList(formCheckBoxRecyclerViewInfo.getList());
        showSendTime(formCheckBoxRecyclerViewInfo.isShowSendTime());
        setSendTime(formCheckBoxRecyclerViewInfo.isEdit(),formCheckBoxRecyclerViewInfo.getSendTime());
        return this;
    }


    public NotificationSendingMethodView showSendTime(boolean show) {
        getHolder().$(R.id.ll_send_time).visible(show);
        return this;
    }

    /**
     * The edit flag goes into the row's tag, which onClick checks, and into the enabled state of
     * both the row and the text. An empty or null time defaults to the current time as formatted
     * by TimeUtils.
     */
    private void setSendTime(boolean edit,String selectTime) {
        // 设置时间
        getHolder().$(R.id.ll_time).tag(edit);
        getHolder().f(R.id.ll_time).setEnabled(edit);
        getHolder().f(R.id.tv_time).setEnabled(edit);

        if (TextUtils.isEmpty(selectTime)) {
            mSelectTime = TimeUtils.getFormatDate(System.currentTimeMillis());
        }
        else {
            mSelectTime = selectTime;
        }
        getHolder().$(R.id.tv_time).text(mSelectTime);
    }
    public OnSendingMethodListener getOnSendingMethodListener() {
        return mOnSendingMethodListener;
    }

    public void setOnSendingMethodListener(OnSendingMethodListener mOnSendingMethodListener) {
        this.mOnSendingMethodListener = mOnSendingMethodListener;
    }

    /**
     * Null until setOnSendingMethodListener is called; while it is null, selections update the
     * view but nothing is reported.
     */
    private OnSendingMethodListener mOnSendingMethodListener;
    private String mSelectTime;
    private FormCheckBoxRecyclerViewInfo mSendingMethodInfo;
}
