/*
 * Shows a date-time picker between left and right buttons and reports the choice through
 * DialogManager. initLayout fetches the picker view, and initEvent wires its listener, which
 * stores each selection in mDate. initEvent dereferences mDateView, so it relies on initLayout
 * having run first. Pressing right puts the chosen time in the clicked view's tag, then sends
 * Right_Button and dismisses. Pressing left sends Left_Button and dismisses.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.pickerview.listener.OnSelectedDateTimeListener;
import net.vellarex.club.commonwidget.pickerview.widget.PickerDateTimeView;

public class PickerTimeDialog extends BaseDialog<CommonHolder> {

    private PickerDateTimeView mDateView;
    /**
     * Stays empty until the picker reports a selection; onClick checks for empty to decide on the
     * default time.
     */
    private String mDate = "";

    public PickerTimeDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.widget_dialog_picker_time;
    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);
        mDateView.setOnSelectedDateListener(new OnSelectedDateTimeListener() {
            @Override
            public void onSelectedDate(int year, String month, String day, String hour, String min) {
                // Joins the parts as year-month-day hour:min exactly as received; no padding is
                // added here, so any zero padding comes from the strings the picker passes.
                mDate = year + "-" + month + "-" + day + " " + hour + ":" + min;
                LogUtils.d(PickerTimeDialog.class.getName(), "----" + mDate);
            }
        });
    }

    @Override
    public void initLayout() {
        // Must run before initEvent, which registers the selection listener on this view.
        mDateView = $(R.id.pdv_date).getView(R.id.pdv_date);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(this, "----------");
        // Guards against a destroy that happens before initLayout has assigned the view.
        if (null != mDateView) {
            mDateView.onDestroy();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_left) {
            DialogManager.send(this.getOnDialogListener(), CommonTipEvent.Left_Button, this, view);
            this.dismiss();
        } else if (view.getId() == R.id.tv_right) {
            // Nothing has been picked yet, so the picker's own default time is sent instead of an
            // empty string.
            if (mDate.isEmpty()) {
                view.setTag(mDateView.getDefaultTime());
            } else {
                view.setTag(mDate);
            }

            // The tag is set before sending so the listener can read the chosen time from the view
            // argument.
            DialogManager.send(this.getOnDialogListener(), CommonTipEvent.Right_Button, this, view);
            this.dismiss();
        }
    }
}
