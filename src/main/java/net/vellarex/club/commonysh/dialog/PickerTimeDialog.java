/*
 * Date-time picker dialog. The picker widget reports each pick through a listener, which stores it
 * as a "year-month-day hour:minute" string. The right button uses that string, or the picker's
 * default time when nothing was picked. When past times are disallowed it checks the time against
 * the clock and shows a toast if it is too early. Otherwise it attaches the time to the clicked
 * view and forwards it through DialogManager, then dismisses. The left button forwards a
 * left-button event and dismisses.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.commonwidget.pickerview.listener.OnSelectedDateTimeListener;
import net.vellarex.club.commonwidget.pickerview.widget.PickerDateTimeView;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class PickerTimeDialog extends BaseDialog<CommonHolder> {
    private PickerDateTimeView mDateView;
    /**
     * Stays empty until the picker listener fires. Empty means the right button falls back to the
     * picker's default time.
     */
    private String mDate = "";
    private String mTipsText;
    /**
     * True accepts any time. setIsAllowLess(false, ...) makes the right button reject times
     * earlier than now.
     */
    private boolean mIsAllowLess = true;

    public PickerTimeDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.widget_dialog_picker_time;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        mDateView = (PickerDateTimeView) $(R.id.pdv_date).getView(R.id.pdv_date);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);

        //事件监听
        mDateView.setOnSelectedDateListener(mOnSelectedDateTimeListener);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_left == id) {
            //取消按钮
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            dismiss();
        } else if(R.id.tv_right == id){
         // The choice depends only on whether the user has touched the picker, since mDate is
         // written only by the listener.
         String time  = TextUtils.isEmpty(mDate)  ?  mDateView.getDefaultTime():mDate;

          if(!mIsAllowLess){
              //此值代表只能选择大于现在
              long timeLong = TimeUtils.formatDate2Timestamp(time);
              // Only a time strictly earlier than the current millisecond fails. The early return
              // keeps the dialog open and sends no event.
              if(System.currentTimeMillis()>timeLong){
                  ToastUtils.showToast( mTipsText);
                  return;
              }
          }
            // The chosen string travels as the view's tag, so the Right_Button receiver reads the
            // time from the view it is given.
            v.setTag(time);
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        }
        //所有的点击事件
        super.onClick(v);
    }

    public PickerTimeDialog setIsAllowLess(boolean isAllowLess,String tipsName) {
        mIsAllowLess = isAllowLess;
        // A null or empty tipsName falls back to the release-time resource. The message format is
        // filled in here, not at click time.
        if(TextUtils.isEmpty(tipsName)){
            tipsName=ResUtils.getString(R.string.common_release_time);
        }
                  mTipsText= String.format(ResUtils.getString(R.string.common_select_time_greater_than_current_time_format),
                  tipsName);
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDateView is assigned only in initLayout, so it can still be null if destroy comes
        // first.
        if (null != mDateView) {
            mDateView.onDestroy();
        }
    }

    private final OnSelectedDateTimeListener mOnSelectedDateTimeListener = new OnSelectedDateTimeListener() {

        @Override
        public void onSelectedDate(int year, String month, String day, String hour, String minute) {
            // The parts are joined exactly as the picker passes them, so any zero padding of
            // month, day, hour or minute comes from the picker.
            mDate = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        }
    };
}
