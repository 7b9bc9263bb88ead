/*
 * Issues the account-cancellation network calls: fetching a verification code for an area and
 * phone, submitting a code to cancel, checking cancellation status and undoing a pending
 * cancellation. Each method names its request through get, builds the call with MyApi.get(), and
 * starts it with the given callbacks.
 */
package net.vellarex.club.commonmy.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonmy.utils.MyApi;

public class CancellationPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * The callbacks are varargs, so callers may pass none, in which case getCallback receives an
     * empty array.
     */
    public void getVerificationCode(String area, String phone, OnNetWorkCallback... callbacks) {
        get("Get_Verification_Code").api(MyApi.get().getVerificationCode(area, phone)).start(getCallback(callbacks));
    }

    public void cancellationAccount(String code, OnNetWorkCallback... callbacks) {
        get("Cancellation_Account").api(MyApi.get().cancellationAccount(code)).start(getCallback(callbacks));
    }

    /**
     * 获取注销账号状态
     *
     * @param callbacks
     */
    public void getCancellationAccountStatus(OnNetWorkCallback... callbacks) {
        get("Get_Cancellation_Account_Status").api(MyApi.get().getCancellationAccountStatus()).start(getCallback(callbacks));
    }

    /**
     * 取消注销账号
     *
     * @param callbacks
     */
    public void cancelCancellationAccount(OnNetWorkCallback... callbacks) {
        get("Cancel_Cancellation_Account").api(MyApi.get().cancelCancellationAccount()).start(getCallback(callbacks));
    }
}
