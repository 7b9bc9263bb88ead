/*
 * Lets the user replace the account phone number by entering a new number and a verification code.
 * Text watchers store the trimmed inputs and validity flags, and each one recomputes the confirm
 * button's dimming from both flags; once the code becomes valid while the number is valid, the
 * code watcher clicks confirm itself. changePhoneNumber checks the flags again, sends the change
 * through UserPresenter, and on success saves the new number and closes the screen. The time of
 * each successful code request is cached, and initGetVerifyCodeView passes it to the countdown
 * when the screen is set up again.
 */
package net.vellarex.club.appuser.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.RegularUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.verify.listener.SimpleOnGetVerifyCodeListener;
import net.kd.functionwidget.verify.widget.GetVerifyCodeView;
import net.kd.servicenvwaverify.presenter.VerifyPresenter;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.utils.UserCacheUtils;

public class ChangePhoneNumberActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.user_activity_change_phone_number;
    }

    @Override
    public void initLayout() {
        initGetVerifyCodeView();

    }

    @Override
    public void initData() {
        mOldPhoneNumber = getIntent().getStringExtra("Old_Phone_Number");
    }

    @Override
    public void initEvent() {
        // Inputs are trimmed before checking, so surrounding spaces neither fail validation nor
        // get sent.
        $(R.id.et_phone_number).listener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                updatePhoneNumberViews(editable.toString().trim());
            }
        });
        $(R.id.et_verify_code).listener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                updateVerifyCodeViews(editable.toString().trim());
            }
        });
        mGetVerifyCodeView.setOnGetVerifyCodeListener(new SimpleOnGetVerifyCodeListener() {
            @Override
            public void onSuccessGetVerifyCode() {
                super.onSuccessGetVerifyCode();
                // Recorded only on success; initGetVerifyCodeView reads this value back to start
                // the countdown.
                UserCacheUtils.setChangePhoneNumberCountdownStartTime(System.currentTimeMillis());
                ToastUtils.showToast(R.string.user_send_verify_code_success_please_check);
            }
        });
        $(R.id.iv_clear_phone_number).listener(this);
        $(R.id.iv_clear_verify_code).listener(this);
        $(R.id.tv_confirm_change_phone_number).listener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class's onClick runs before the branches below.
        super.onClick(view);
        int id = view.getId();
        if (R.id.iv_clear_phone_number == id) {
            //清空手机号输入框
            $(R.id.et_phone_number).text("");

        } else if (R.id.iv_clear_verify_code == id) {
            //清空验证码
            $(R.id.et_verify_code).text("");

        } else if (R.id.tv_confirm_change_phone_number == id) {
            //确定修改手机号
            changePhoneNumber();

        }
    }

    //<editor-fold desc="公共参数">
    private GetVerifyCodeView mGetVerifyCodeView;

    private String mOldPhoneNumber;
    /**
     * Hold the latest trimmed text from the watchers; these are the values sent in the change
     * request.
     */
    private String mNewPhoneNumber;
    private String mVerifyCode;

    /**
     * 标记是否已经输入了正确的手机号码
     * */
    private boolean isCorrectPhoneNumberInput;
    /**
     * 标记是否已经输入了正确的验证码
     * */
    private boolean isCorrectVerifyCodeInput;
    //</editor-fold>

    //<editor-fold desc="初始化验证码布局">
    private void initGetVerifyCodeView() {
        mGetVerifyCodeView = f(R.id.gvcv_get_verify_code, GetVerifyCodeView.class);
        //设置不可点击
        mGetVerifyCodeView.setClickable(false);
        //设置View和Presenter的代理关联
        mGetVerifyCodeView.setPresenterClass(VerifyPresenter.class);
        //设置倒计时
        long startTime = UserCacheUtils.getChangePhoneNumberCountdownStartTime();
        // The get-code button stays unclickable until updatePhoneNumberViews sees a number that
        // passes isPhoneNumber.
        mGetVerifyCodeView.startCountDown(startTime);
    }
    //</editor-fold>

    //<editor-fold desc="更新手机号码布局">
    private void updatePhoneNumberViews(String newPhoneNumber) {
        mNewPhoneNumber = newPhoneNumber;
        isCorrectPhoneNumberInput = RegularUtils.isPhoneNumber(newPhoneNumber);

        // Each watcher updates only its own flag but reads both, so the confirm button's alpha is
        // 1 only when both inputs are valid and 0.4 otherwise.
        float alpha = 0.4f;
        if (isCorrectPhoneNumberInput && isCorrectVerifyCodeInput) {
            alpha = 1f;
        }
        $(R.id.iv_clear_phone_number).visible(!TextUtils.isEmpty(mNewPhoneNumber));
        // The error tip shows whenever the text fails isPhoneNumber, and INVISIBLE rather than
        // GONE keeps its space in the layout when hidden.
        int visibility = isCorrectPhoneNumberInput ? View.INVISIBLE : View.VISIBLE;
        $(R.id.tv_phone_number_error_tip).visible(visibility)
                .heightDp(
                        isCorrectPhoneNumberInput,
                        7,
                        17
                );
        mGetVerifyCodeView.setClickable(isCorrectPhoneNumberInput);
        // The view receives the current number on every change, so a code request uses whatever is
        // in the field at that moment.
        mGetVerifyCodeView.setAccountAndVerifyCodeType(
                "",
                mNewPhoneNumber,
                7
        );

        $(R.id.tv_confirm_change_phone_number).getView().setAlpha(alpha);
    }
    //</editor-fold>

    //<editor-fold desc="更新验证码输入布局">
    private void updateVerifyCodeViews(String verifyCode) {
        mVerifyCode = verifyCode;
        isCorrectVerifyCodeInput = RegularUtils.isVerifyCode6Number(verifyCode);

        float alpha = 0.4f;
        if (isCorrectPhoneNumberInput && isCorrectVerifyCodeInput) {
            alpha = 1f;
        }
        $(R.id.iv_clear_verify_code).visible(!TextUtils.isEmpty(mVerifyCode));

        // Submission is automatic only from this watcher: with a valid number, entering a code
        // that passes isVerifyCode6Number clicks confirm, whereas correcting the number after a
        // valid code waits for a manual tap.
        if (isCorrectPhoneNumberInput && isCorrectVerifyCodeInput) {
            f(R.id.tv_confirm_change_phone_number).performClick();
        }
        $(R.id.tv_confirm_change_phone_number).getView().setAlpha(alpha);
    }
    //</editor-fold>

    //<editor-fold desc="修改手机号">
    private void changePhoneNumber() {
        //判断数据
        if (!isCorrectPhoneNumberInput) {
            // A manual tap can arrive with bad input; the number is checked first, so when both
            // are invalid only the phone number prompt appears.
            ToastUtils.showToast(R.string.user_please_input_phone_number_tip);
            return;
        }
        if (!isCorrectVerifyCodeInput) {
            ToastUtils.showToast(R.string.user_please_input_verify_code_tip);
            return;
        }

        //在此请求修改手机号
        UserPresenter presenter = $(UserPresenter.class);
        presenter.changePhoneNumber(mVerifyCode, mNewPhoneNumber, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String msg, Object data, Response<?> response) {
                super.onSuccess(msg, data, response);

                // data is read as a Boolean result: null or false counts as a rejected change and
                // shows the code error tip instead of saving.
                boolean isSuccess = null != data && (boolean)data;
                $(R.id.tv_verify_code_error_tip).visible(!isSuccess);
                if (!isSuccess) { return; }

                ToastUtils.showToast(R.string.user_change_phone_number_success);

                //修改手机号成功，重新保存新手机号
                UserInfoManager.savePhoneNumber(mNewPhoneNumber);

                // Finishing is posted through the get-code view with a 100 ms delay, and skipped
                // if that view is null.
                if (null == mGetVerifyCodeView) { return; }
                mGetVerifyCodeView.postDelayed(() -> finish(), 100L);
            }

            @Override
            public void onFailed(String host, int resultCode, String errorMsg, Response<?> response) {
                super.onFailed(host, resultCode, errorMsg, response);
                // A failed request shows the same code error tip as a rejected one, leaving both
                // inputs as typed.
                $(R.id.tv_verify_code_error_tip).visible(true);
            }
        });
    }
    //</editor-fold>
}
