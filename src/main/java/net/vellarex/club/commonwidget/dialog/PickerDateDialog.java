/*
 * Shows a year-month(-day) picker in a dialog and hands the chosen date to the dialog listener.
 * Each setter stores its value in a field and, if the picker view has already been found, also
 * pushes it straight to the view; initLayout applies the stored fields when it finds the view, so
 * settings reach the picker whichever runs first. The picker's select callback keeps the latest
 * choice as a "year-month-day" string in mDate. The right button attaches that string as the
 * clicked view's tag and sends Right_Button; the left button sends Left_Button with no date. Both
 * buttons then dismiss.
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
import net.vellarex.club.commonwidget.pickerview.widget.PickerDateView;

/**
 * 选择日期
 */
public class PickerDateDialog extends BaseDialog<CommonHolder> {
    /**
     * Null until initLayout looks it up, which is why every setter and onDestroy check it before
     * use.
     */
    private PickerDateView mDateView;
    /**选择的时间*/
    private String mDate = "";
    /**是否带有天*/
    private boolean mHasDay = true;
    /**年部分最小值*/
    private int mMinYear = 0;
    /**月部分最小值*/
    private int mMinMonth = 0;

    public PickerDateDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflate, ViewGroup container) {
        return R.layout.widget_dialog_picker_date;
    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);
        mDateView.setOnSelectDateListener(new OnSelectDateListener() {
            @Override
            public void onSelectedDate(int year, String month, String day) {
                // Overwritten on every selection, so only the last one counts; for year Y, month
                // "M" and day "D" it holds "Y-M-D".
                mDate = year + "-" + month + "-" + day;
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        // The $ holder lookup returns the raw view for the given id, which is cast to the picker
        // type.
        mDateView = (PickerDateView) $(R.id.pdv_date).getView(R.id.pdv_date);
        // Replays values given to the setters before the view existed.
        mDateView.setHasDay(mHasDay).setMinYear(mMinYear).setMinMonth(mMinMonth);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_left) {
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, view);
            dismiss();
        } else if (view.getId() == R.id.tv_right) {
            // Empty means the picker never reported a selection, so the picker's own default time
            // is sent instead.
            if (mDate.isEmpty()) {
                view.setTag(mDateView.getDefaultTime());
            } else {
                view.setTag(mDate);
            }
            // The listener reads the date from the tag of the view passed here.
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, view);
            dismiss();
        }
    }

    /**
     * 是否带有天部分
     * @param isShowDay 是否带有天
     * @return this
     */
    public PickerDateDialog setHasDay(boolean isShowDay) {
        // Before initLayout the view is null; the field below still keeps the value so initLayout
        // can apply it.
        if (null != mDateView) {
            mDateView.setHasDay(isShowDay);
        }
        this.mHasDay = isShowDay;
        return this;
    }


    /**
     * 设置标题
     * @param title 标题
     * @return this
     */
    public PickerDateDialog setTitle(String title) {
        // The title view is only made visible once a title is given.
        $(R.id.tv_title).text(title).visible(true);
        return this;
    }

    /**
     * 设置年份最小值
     * @param minYear 最小年份
     * @return this
     */
    public PickerDateDialog setMinYear(int minYear) {
        if (null != mDateView) {
            mDateView.setMinYear(minYear);
        }
        this.mMinYear = minYear;
        return this;
    }

    /**
     * 设置月份最小值
     * @param minMonth 最小月份
     * @return this
     */
    public PickerDateDialog setMinMonth(int minMonth) {
        if (null != mDateView) {
            mDateView.setMinMonth(minMonth);
        }
        this.mMinMonth = minMonth;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the picker release its own resources along with the dialog.
        if (null != mDateView) {
            mDateView.onDestroy();
        }
    }
}
