/*
 * Confirms ownership of the stored phone number with an SMS code before opening the change-number
 * screen. The number is shown masked, and the code-request view restarts its countdown from a
 * cached send time. The code field is watched, and once the text passes the six-digit check the
 * confirm button is clicked automatically. Confirm sends the code and the old number to
 * UserPresenter. A true result opens the change-number screen and finishes this one, while false,
 * null or a failure shows the error tip. A clickable span at the end of the tip text opens the
 * customer-service dialog.
 */
package net.vellarex.club.appuser.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.RegularUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.verify.listener.SimpleOnGetVerifyCodeListener;
import net.kd.functionwidget.verify.widget.GetVerifyCodeView;
import net.kd.servicenvwaverify.presenter.VerifyPresenter;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.dialog.ContactCustomerServiceDialogDialog;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.utils.UserCacheUtils;
import net.vellarex.club.commonuser.utils.UserRouteUtils;

public class VerifyPhoneNumberActivity extends BaseActivity<CommonHolder> {
    /**
     * These hold the last trimmed input and whether it passes the six-digit check. They are
     * rewritten on every text change and read by verifyPhoneNumber.
     */
    private String mVerifyCode;
    private boolean isCorrectVerifyCodeInput;
    private String mOldPhoneNumber;
    private GetVerifyCodeView mGetVerifyCodeView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_activity_verify_phone_bumber;
    }

    @Override
    public void initLayout() {
        initPhoneNumberInput();
        initGetVerifyCodeView();
        initContactCustomerServiceView();
    }

    @Override
    public void initEvent() {
        $(R.id.et_verify_code).listener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateVerifyCodeViews(s.toString().trim());
            }
        });

        mGetVerifyCodeView.setOnGetVerifyCodeListener(new SimpleOnGetVerifyCodeListener() {
            @Override
            public void onSuccessGetVerifyCode() {
                super.onSuccessGetVerifyCode();
                // Records when the code was sent, so that initGetVerifyCodeView can pass it to the
                // countdown the next time the screen opens.
                UserCacheUtils.setVerifyPhoneNumberCountdownStartTime(System.currentTimeMillis());
                ToastUtils.showToast(R.string.user_send_verify_code_success_please_check);
            }
        });
        $(R.id.iv_clear_verify_code).listener(this);
        $(R.id.tv_confirm_verify_phone_number).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_clear_verify_code) {
            $(R.id.et_verify_code).text("");
        } else if (id == R.id.tv_confirm_verify_phone_number) {
            verifyPhoneNumber();
        }
    }

    private void initPhoneNumberInput() {
        // The masking below needs at least 11 characters. For example, 13812345678 becomes
        // 138****5678, and a shorter stored number makes substring throw
        // StringIndexOutOfBoundsException.
        mOldPhoneNumber = UserInfoManager.getPhoneNumber();

        // Mask the middle four digits of the phone number
        String phoneStr = mOldPhoneNumber.substring(0, 3) + "****" +
                mOldPhoneNumber.substring(7, 11);
        CommonHolder holder = $(R.id.et_phone_number);
        holder.text(phoneStr);
    }

    private void initGetVerifyCodeView() {
        mGetVerifyCodeView = f(R.id.gvcv_get_verify_code, GetVerifyCodeView.class);
        mGetVerifyCodeView.setClickable(true);
        mGetVerifyCodeView.setPresenterClass(VerifyPresenter.class);

        // Passes the start time of the last successful send, so the countdown can continue from it
        // instead of starting over.
        long lastStartTimeStamp = UserCacheUtils.getVerifyPhoneNumberCountdownStartTime();
        mGetVerifyCodeView.startCountDown(lastStartTimeStamp);
        // The account used for sending codes is the old number, with a code length of 6.
        mGetVerifyCodeView.setAccountAndVerifyCodeType("", mOldPhoneNumber, 6);
    }

    private void initContactCustomerServiceView() {
        String tipString = ResUtils.getString(R.string.user_ori_phone_number_unable_can_not_get_verify_code);
        String colorWord = ResUtils.getString(R.string.user_can_not_get_verify_code);
        SpannableString spannableString = new SpannableString(tipString);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                $(ContactCustomerServiceDialogDialog.class).show();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(ResUtils.getColor(R.color.black_222222));
                paint.setUnderlineText(true);
            }
        };
        // The span runs from the first occurrence of colorWord to the end of the tip, so colorWord
        // is expected to be the tail of tipString. If it is absent, indexOf gives -1 and setSpan
        // throws.
        spannableString.setSpan(clickableSpan, tipString.indexOf(colorWord),
                tipString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        $(R.id.tv_contact_customer_service).text(spannableString);
        TextView tvContactCustomerService =
                f(R.id.tv_contact_customer_service, TextView.class);
        // The transparent highlight hides the tinted background that a tapped span would otherwise
        // show.
        tvContactCustomerService.setHighlightColor(Color.TRANSPARENT);
    }

    private void updateVerifyCodeViews(String code) {
        mVerifyCode = code;
        isCorrectVerifyCodeInput = RegularUtils.isVerifyCode6Number(mVerifyCode);
        // The confirm button stays dimmed until the input passes the check. For example, "12345"
        // keeps an alpha of 0.4, while "123456" gets 1.0 and also triggers the automatic confirm
        // click.
        float alpha = 0.4f;
        if (isCorrectVerifyCodeInput) {
            alpha = 1.0f;
        }
        // The clear icon shows whenever any text is present, even if the code is incomplete.
        $(R.id.iv_clear_verify_code).visible(!TextUtils.isEmpty(mVerifyCode));
        // Submit automatically once a complete code has been entered
        if (isCorrectVerifyCodeInput) f(R.id.tv_confirm_verify_phone_number).performClick();
        $(R.id.tv_confirm_verify_phone_number).getView().setAlpha(alpha);
    }

    private void verifyPhoneNumber() {
        // Catches manual taps on confirm while the code is still incomplete.
        if (!isCorrectVerifyCodeInput) {
            ToastUtils.showToast(R.string.user_please_input_verify_code_tip);
            return;
        }
        UserPresenter presenter = $(UserPresenter.class);
        presenter.verifyPhoneNumber(mVerifyCode, mOldPhoneNumber, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String requestCode, Object resultBean, Response<?> response) {
                super.onSuccess(requestCode, resultBean, response);
                // The result is read as a Boolean, and null counts as unverified. A successful
                // call returning false shows the same error tip as a failed call.
                boolean isVerified = resultBean != null && (boolean) resultBean;
                $(R.id.tv_verify_code_error_tip).visible(!isVerified);
                if (!isVerified) return;
                // The old number is passed to the change screen, and finish() removes this screen
                // so that back does not return to it.
                UserRouteUtils.goChangePhoneNumberActivity(VerifyPhoneNumberActivity.this, mOldPhoneNumber);
                finish();
            }

            @Override
            public void onFailed(String requestCode, int errCode, String errInfo, Response<?> response) {
                super.onFailed(requestCode, errCode, errInfo, response);
                // Any request failure also shows the error tip, with no message of its own.
                $(R.id.tv_verify_code_error_tip).visible(true);
            }
        });
    }
}
