/*
 * Shows whether the account is waiting to be deleted and lets the user start or withdraw a
 * deletion request. The status is fetched in onStart, so it refreshes each time the screen becomes
 * visible again, for example after returning from the code screen. onBind switches between the
 * not-applied and applied panels. A successful withdrawal shows a toast and closes the screen.
 */
package net.vellarex.club.my.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.commonmy.bean.CancellationStatusInfo;
import net.vellarex.club.commonmy.presenter.CancellationPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.my.R;

public class CancellationActivity extends BaseActivity<CommonHolder> {

    /**
     * Status flags compared with CancellationStatusInfo.getFlag(). Only the first two have a
     * branch in onBind, so a flag of 3 leaves both panels as they were.
     */
    public static int Cancellation_Ing = 1;
    public static int Cancellation_Normal = 2;
    public static int Cancellation_Ed = 3;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.my_activity_cancellation;
    }

    @Override
    public void initData() {}

    @Override
    public void initEvent() {
        $(R.id.btn_apply).listener(this);
        $(R.id.btn_cancel).listener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        $(CancellationPresenter.class).getCancellationAccountStatus();
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if (tag.equals("Get_Cancellation_Account_Status") && isSuccess) {
            CancellationStatusInfo cancellationStatusInfo = (CancellationStatusInfo) data;

            if (cancellationStatusInfo.getFlag() == Cancellation_Normal) {
                $(R.id.ll_not_apply).visible(true);
                $(R.id.ll_applied).visible(false);

            }else if (cancellationStatusInfo.getFlag() == Cancellation_Ing) {
                if (!TextUtils.isNull(cancellationStatusInfo.getTime())) {
                    // The time arrives as the text of a long and is formatted by
                    // TimeUtils.getFormatDate into the tip string. When TextUtils.isNull reports
                    // it absent, the tip keeps its layout text. Long.parseLong throws on text that
                    // is not a number.
                    long time = Long.parseLong(cancellationStatusInfo.getTime());
                    $(R.id.tv_time).text(ResUtils.getString(R.string.my_logout_tip, TimeUtils.getFormatDate(time)));
                }
                $(R.id.ll_applied).visible(true);
                $(R.id.ll_not_apply).visible(false);
            }
        }else if (tag.equals("Cancel_Cancellation_Account") && isSuccess) {
            ToastUtils.showToast(ResUtils.getString(R.string.my_logout_success_tip));
            finish();
        }
        return super.onBind(tag, sender, bindInfo, data, extra, isSuccess);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.btn_apply) {
            // Applying only opens the verification-code screen; no server call is made from here.
            MyRouteUtils.goCancellationByCodeActivity(this);

        }else if (v.getId() == R.id.btn_cancel) {
            $(CancellationPresenter.class).cancelCancellationAccount();
        }
    }

    @Override
    public void initLayout() {}
}
