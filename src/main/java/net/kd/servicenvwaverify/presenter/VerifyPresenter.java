/*
 * Sends get-code and check-code requests through VerifyApiService and hands the results straight
 * to the callbacks passed in. Each method looks up the bind info for its VerifyApis key with get.
 * It attaches the Retrofit Flowable to that bind info, starts it with the wrapped callbacks, and
 * returns the bind info for the key. The isXxxApi methods compare a result's API key against those
 * same keys to tell the two requests apart.
 */
package net.kd.servicenvwaverify.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.serviceverify.listener.IVerifyPresenter;
import net.kd.servicenvwaverify.data.VerifyApis;
import net.kd.servicenvwaverify.request.CheckVerifyCodeRequest;
import net.kd.servicenvwaverify.request.GetVerifyCodeRequest;
import net.kd.servicenvwaverify.utils.VerifyApi;

/**
 * 女娲验证码接口的请求者：获取与校验验证码，结果直接交给调用者
 */
public class VerifyPresenter extends CommonPresenter<CommonBindInfo> implements IVerifyPresenter {

    /**
     * Adds nothing here and just returns this presenter, so chained calls keep working.
     */
    @Override
    public VerifyPresenter queue() {
        return this;
    }

    @Override
    public boolean isGetVerifyCodeApi(String api) {
        return VerifyApis.Get_Verify_Code.equals(api);
    }

    /**
     * Not declared on IVerifyPresenter, so callers need this concrete class to match check-code
     * results.
     */
    public boolean isCheckVerifyCodeApi(String api) {
        return VerifyApis.Check_Verify_Code.equals(api);
    }

    /**
     * The VerifyApi.get call builds the Flowable before start runs, so a new GetVerifyCodeRequest
     * is made on every call.
     */
    @Override
    public CommonBindInfo getVerifyCode(String areaCode, String account, int verifyCodeType, OnNetWorkCallback... callbacks) {
        get(VerifyApis.Get_Verify_Code)
                .api(VerifyApi.get().getVerifyCode(new GetVerifyCodeRequest(areaCode, account, verifyCodeType)))
                .start(getCallback(callbacks));
        // Looks the bind info up by key again after start, so callers receive whatever get returns
        // for that key.
        return get(VerifyApis.Get_Verify_Code);
    }

    /**
     * Takes no area code, unlike getVerifyCode; its body carries only the account, the code and
     * the type.
     */
    public CommonBindInfo checkVerifyCode(String account, String verifyCode, int verifyCodeType, OnNetWorkCallback... callbacks) {
        get(VerifyApis.Check_Verify_Code)
                .api(VerifyApi.get().checkVerifyCode(new CheckVerifyCodeRequest(account, verifyCode, verifyCodeType)))
                .start(getCallback(callbacks));
        return get(VerifyApis.Check_Verify_Code);
    }
}
