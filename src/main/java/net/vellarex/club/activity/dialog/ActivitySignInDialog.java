/*
 * Runs the sign-up flow for one activity. The caller sets the activity id and calls checkSignin,
 * and the "Activity_Check_Signin" reply either asks for the expected attendance (flag "1") or
 * broadcasts a message event without showing anything (flags "0", "2" and "3"). The
 * "Preset_Number_Of_People" reply sets the stepper's upper bound and only then shows the dialog,
 * where minus and plus move mCount between 1 and that bound. Confirm opens a confirmation dialog
 * whose right button calls activitySignin, and the "Activity_Signin" result is broadcast as
 * Activity_SignIn before this dialog closes.
 */
package net.vellarex.club.activity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.event.ActivityEvent;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivitySigninRequest;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivitySignInDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {

    private final String Confirm_Sign = "Confirm_Sign";

    private String mActivityId, mType;

    /**
     * Upper bound for the stepper; confirm overwrites it with the chosen count, which is the value
     * activitySignin submits.
     */
    private int mPresetAttendance = 1;//预计出席人数

    /**
     * Current stepper value shown in tv_count; the minus button never takes it below 1.
     */
    private int mCount = 1;

    public ActivitySignInDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.activity_dialog_sign_in;
    }

    @Override
    public void initLayout() {
        // Shows the starting count before any attendance reply arrives.
        setCount(mCount);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_subtract).listener(this);
        $(R.id.tv_add).listener(this);
        $(R.id.tv_confirm).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        int count;

        if (R.id.tv_subtract == id) {//减
            // Lower bound: minus does nothing at 1.
            if (mCount == 1) {
                return;
            }
            count = mCount - 1;
            setCount(mCount = count);
        } else if (R.id.tv_add == id) {//加

            // Plus stops once the count reaches the preset; for example, with a preset of 3 the
            // count goes 1, 2, 3 and then stays.
            if (mCount == mPresetAttendance) {
                return;
            }
            count = mCount + 1;
            setCount(mCount = count);
        } else if (R.id.tv_confirm == id) {//确认
            // The chosen count replaces the preset so the confirmation text and the later request
            // both use it.
            mPresetAttendance = mCount;
            String ss0 = ResUtils.getString(R.string.activity_sign_tpis_5, mPresetAttendance);
            DialogUtils.show(getContext(), ss0, mCustomBaseDialogListener, null, R.string.common_return, R.string.confirm);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> info, Object bindData, Object response, boolean success) {
        if ("Activity_Check_Signin".equals(key)) {
            if (success) {
                // Only a successful reply is handled, and it is read as a String flag; flags other
                // than "0" through "3" are ignored.
                String flag = (String) bindData;
                LogUtils.d("onBindActivity_Check_Signin", " " + flag);
                // Flag "1" is the only path that leads to showing this dialog, through the
                // attendance request and its reply below.
                if ("1".equals(flag)) {
                    //预计出席人数
                    $(ActivityPresenter.class).presetNumberOfPeople(mActivityId);
                } else if ("2".equals(flag)) {
                    EventManager.send(ActivityEvent.Activity_Check_Signin, ResUtils.getString(R.string.activity_sign_tpis_1));
                } else if ("0".equals(flag)) {
                    EventManager.send(ActivityEvent.Activity_SignIn, ResUtils.getString(R.string.activity_sign_tpis_2));
                } else if ("3".equals(flag)) {
                    EventManager.send(ActivityEvent.Activity_SignIn, ResUtils.getString(R.string.activity_sign_tpis_3));
                }
            }
        } else if ("Activity_Signin".equals(key)) {
            // Success broadcasts an empty message and failure forwards the server message from
            // YshResponse; the dialog closes in both cases.
            if (success) {

                //通知页面
                EventManager.send(ActivityEvent.Activity_SignIn, "");

                dismiss();
            } else {
                YshResponse yshResponse = (YshResponse) response;
                String msg = yshResponse.getMsg();
                EventManager.send(ActivityEvent.Activity_SignIn, msg);
                dismiss();

            }
        } else if ("Preset_Number_Of_People".equals(key)) {
            // This is the only place the dialog is shown, after the bound and the tip text are
            // set.
            if (success) {
                String s = (String) bindData;
                setPresetAttendance(s);
                show();
            }
        }
        return super.onBind(key, bind, info, bindData, response, success);
    }

    /**
     * @param activityId
     * @return: ActivitySignInDialog
     * @description: 设置活动id
     */
    public ActivitySignInDialog setActivityId(String activityId) {
        mActivityId = activityId;

        return this;
    }

    public ActivitySignInDialog setType(String type) {
        mType = type;
        return this;
    }

    private void setCount(int count) {
        CommonHolder tv_count = $(R.id.tv_count);
        tv_count.text(count + "");
    }

    /**
     * Sends mActivityId together with mPresetAttendance, which the confirm tap has already set to
     * the chosen count.
     */
    public void activitySignin() {
        //确定报名按钮
        ActivitySigninRequest activitySigninRequest = new ActivitySigninRequest(mActivityId, mPresetAttendance);
        $(ActivityPresenter.class).activitySignin(activitySigninRequest);
    }

    public ActivitySignInDialog setPresetAttendance(String style) {
        // An empty value gives a preset of 0, and a non-numeric one throws NumberFormatException.
        // The count starts at the preset but never below 1, so "5" gives 5 and 5, and "" gives 0
        // and 1.
        mPresetAttendance = TextUtils.isNull(style) ? 0 : Integer.parseInt(style);
        mCount = Math.max(mPresetAttendance, 1);
        setCount(mCount);
        $(R.id.tv_count_tip).text(ResUtils.getString(R.string.activity_sign_tpis_6, mPresetAttendance));
        return this;
    }

    /**
     * Listener for the confirmation dialog: the right button submits the sign-up, and the left
     * (return) button just closes it.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object data) {
            activitySignin();
        }

        @Override
        public void onLeft(Object data) {

        }
    };

    /**
     * Entry point of the flow; the dialog itself appears only if the check reply asks for
     * attendance.
     */
    public void checkSignin() {
        //校验是否需要预计人数
        $(ActivityPresenter.class).checkSignin(mActivityId);
    }

}
