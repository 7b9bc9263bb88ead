/*
 * Wraps a LimitDateView in a confirm dialog and returns the chosen date through DialogManager.
 * initEvent registers the date listener on mDateView, so it depends on initLayout having set that
 * field first. Each selection rewrites mDate as year-month-day. If nothing has been selected, the
 * right button returns the view's default time instead.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.pickerview.listener.OnSelectDateListener;
import net.vellarex.club.commonwidget.pickerview.widget.LimitDateView;

public class LimdatPickerDateDialog extends BaseDialog<CommonHolder> {

    private LimitDateView mDateView;
    /**
     * An empty string means no date has been selected yet.
     */
    private String mDate = "";

    public LimdatPickerDateDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.widget_dialog_limit_picker_date;
    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);

        mDateView.setOnSelectDateListener(new OnSelectDateListener() {
            @Override
            public void onSelectedDate(int year, String month, String day) {
                // Month and day are joined exactly as the view supplies them; no padding is added
                // here.
                mDate = year + "-" + month + "-" + day;
            }
        });
    }

    @Override
    public void initLayout() {
        mDateView = (LimitDateView) $(R.id.pdv_date).getView(R.id.pdv_date);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_left) {
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            dismiss();
        } else if (v.getId() == R.id.tv_right) {
            // Falls back to the view's default time when no selection event has arrived.
            if (mDate.isEmpty()) {
                v.setTag(mDateView.getDefaultTime());
            } else {
                v.setTag(mDate);
            }
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        }
    }

    public LimdatPickerDateDialog setTitle(String titleStr){
        $(R.id.tv_title).text(titleStr).visible(true);
        return this;
    }

    public LimdatPickerDateDialog setLimdat(String limat){
        // Looks the date view up by id again instead of using mDateView, so it does not depend on
        // initLayout having run.
        f(R.id.pdv_date, LimitDateView.class).setLimdat(limat);
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because mDateView is only assigned in initLayout.
        if (mDateView!=null){
            mDateView.onDestroy();
        }
    }
}
