/*
 * Confirms an account deletion request with an SMS code sent to the signed-in user's phone. The
 * screen shows the masked number, a button that requests a code and then runs a 60-second
 * countdown, and a submit button that sends the typed code to CancellationPresenter. mIsCan gates
 * the code button. It is cleared on tap and set again only when the countdown completes, and
 * setStatus mirrors it in the button's clickability and background. Server replies arrive in
 * onBind, where a successful submission closes the screen.
 */
package net.vellarex.club.my.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.commonmy.presenter.CancellationPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.LimitEditText;
import net.vellarex.club.my.R;
import net.vellarex.club.my.dialog.CancellationTipDialog;

public class CancellationByCodeActivity extends BaseActivity<CommonHolder> {

    /**
     * Countdown subscription, kept so onDestroy can dispose it and stop timer ticks from touching
     * views after the screen is gone.
     */
    private Disposable mdDisposable;
    /**
     * True while a new code may be requested; it starts true so the button is enabled on first
     * display.
     */
    private boolean mIsCan = true;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.my_activity_cancellation_code;
    }

    @Override
    public void initLayout() {
        f(R.id.et_code, LimitEditText.class).setInputLimitType(InputType.TYPE_CLASS_NUMBER);
        // Masks the four characters at indexes 3 to 6, so 13812345678 becomes 138****5678. The
        // number needs at least seven characters, or substring throws.
        $(R.id.tv_phone).text(UserInfoManager.getPhoneNumber().replace(UserInfoManager.getPhoneNumber().substring(3, 7), "****"));

        setStatus(mIsCan);
    }

    @Override
    public void initEvent() {
        $(R.id.btn_apply).listener(this);
        $(R.id.tv_code).listener(this);
        $(R.id.tv_help).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
   
        if (v.getId() == R.id.btn_apply) {
            // An empty field only shows a hint toast; no request is sent.
            if (TextUtils.isEmpty(f(R.id.et_code, LimitEditText.class).getContent())) {
                ToastUtils.showToast(ResUtils.getString(R.string.my_input_auth_code));
               
            }else {
                $(CancellationPresenter.class)
                        .cancellationAccount(f(R.id.et_code, LimitEditText.class).getContent());
            }
        }else if (v.getId() == R.id.tv_code) {
            // The flag is cleared before the timer starts, so another tap during the countdown
            // falls through. The code request always uses country code "86".
            if (mIsCan) {
                mIsCan = false;
                setStatus(mIsCan);

                startTime();

                $(CancellationPresenter.class)
                        .getVerificationCode("86", UserInfoManager.getPhoneNumber());
            }
        }else if (v.getId() == R.id.tv_help) {
            $(CancellationTipDialog.class).show();
        }
    }

    private void startTime() {
        // intervalRange emits 0 to 59, the first value at once and then one per second, so the
        // label reads 60s, 59s … 1s (60 - 0 = 60, 60 - 59 = 1). Completion fires right after the
        // last tick, about 59 seconds after the tap, and restores the button. observeOn keeps the
        // view updates on the main thread.
        mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long current = 60 - aLong;
                        $(R.id.tv_code).text(current + "s");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        mIsCan = true;
                        setStatus(mIsCan);
                        $(R.id.tv_code).text(ResUtils.getString(R.string.my_get_auth_code));
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mIsCan = false;
                    }
                })
                .subscribe();
    }

    /**
     * Both states keep white text; only clickability and the background drawable change.
     */
    private void setStatus(boolean b) {
        if (b) {
            $(R.id.tv_code)
                    .isClickable(true)
                    .textColor(ResUtils.getColor(R.color.white_FFFFFF))
                    .bgRes(R.drawable.shape_4_solid_main);
        }else {
            $(R.id.tv_code)
                    .isClickable(false)
                    .textColor(ResUtils.getColor(R.color.white_FFFFFF))
                    .bgRes(R.drawable.shape_4_solid_e0e0e0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mdDisposable != null) mdDisposable.dispose();
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // A successful code send only shows a toast, because the countdown already started at the
        // tap.
        if (tag.equals("Get_Verification_Code") && isSuccess) {
            ToastUtils.showToast(ResUtils.getString(R.string.my_send_auth_code_success));

        }else if (tag.equals("Cancellation_Account") && isSuccess) {
            ToastUtils.showToast(ResUtils.getString(R.string.my_logout_submit_successfully));
            finish();
        }
        return super.onBind(tag, sender, bindInfo, data, extra, isSuccess);
    }

    @Override
    public void initData() {}
}
