/*
 * Presenter that starts the cancel-account and third-party binding requests and handles their
 * success results. Each request method stores the caller's callback in a field, then starts the
 * call through the entry that get returns for the matching PersonApis key, passing this presenter
 * to start, and returns that entry. onSuccess matches the api string against the same keys, runs
 * the stored callback, sends an event and then defers to CommonPresenter. There is one callback
 * field per request kind, so a newer call replaces the callback of one still pending.
 */
package net.kd.servicenvwaperson.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.baselog.LogUtils;
import net.kd.baselog.bean.LogArgumentsInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.servicelogin.utils.LoginMMKV;
import net.kd.servicenvwaperson.data.PersonApis;
import net.kd.servicenvwaperson.request.BindingThirdPartyAccountRequest;
import net.kd.servicenvwaperson.utils.PersonApi;
import net.kd.serviceoauth.utils.OauthMMKV;
import net.kd.serviceperson.listener.IPersonPresenter;
import net.kd.serviceperson.utils.PersonEventUtils;
import net.kd.serviceperson.utils.PersonMMKV;
import net.kd.servicethirdplatform.utils.ThirdPlatformMMKV;

public class PersonPresenter extends CommonPresenter<CommonBindInfo>
        implements IPersonPresenter {

    /**
     * Written by cancelAccount and read in onSuccess when the cancel-account response arrives.
     */
    public OnNetWorkCallback cancelAccountCallback;
    public OnNetWorkCallback bindingThirdPartyAccountCallback;

    /**
     * Cancel-account success clears local login state before the callback and event run; binding
     * success keeps it and runs the binding callback and event. Then it always passes the result on
     * to the base presenter.
     */
    @Override
    public void onSuccess(String api, Object data, Response response) {
        LogUtils.d("service-nvwaperson", LogArgumentsInfo.build()
                .put("api", api)
                .put("data", data)
                .put("response", response));
        // Both checks compare against the PersonApis keys; any other api goes straight to the base
        // handler.
        if (isCancelAccountApi(api)) {
            disposeLoginOnSuccess(api, data, response, cancelAccountCallback, true);
            PersonEventUtils.sendCancelAccountEvent(data);
        } else if (isBindingThirdPartyAccountApi(api)) {
            disposeLoginOnSuccess(api, data, response, bindingThirdPartyAccountCallback, false);
            PersonEventUtils.sendBindingThirdPartyAccountEvent(data);
        }
        super.onSuccess(api, data, response);
    }

    @Override
    public PersonPresenter queue() {
        return this;
    }

    @Override
    public boolean isCancelAccountApi(String api) {
        return PersonApis.Cancel_Account.equals(api);
    }

    @Override
    public boolean isBindingThirdPartyAccountApi(String api) {
        return PersonApis.Binding_ThirdParty_Account.equals(api);
    }

    @Override
    public CommonBindInfo cancelAccount(OnNetWorkCallback... callbacks) {
        // Stored before the request starts so the field is already set when onSuccess reads it.
        this.cancelAccountCallback = getCallback(callbacks);
        get(PersonApis.Cancel_Account)
                .api(PersonApi.get().cancelAccount(true))
                .start(this);
        return get(PersonApis.Cancel_Account);
    }

    @Override
    public CommonBindInfo bindingThirdPartyAccount(String accessToken, String opendId, String unionId,
                                                   OnNetWorkCallback... callbacks) {
        // The request carries the given token and ids, the fixed 0 and the client id stored by
        // LoginMMKV.
        this.bindingThirdPartyAccountCallback = getCallback(callbacks);
        get(PersonApis.Binding_ThirdParty_Account)
                .api(PersonApi.get().bindingThirdPartyAccount(new BindingThirdPartyAccountRequest(accessToken, opendId,
                        0, LoginMMKV.getClientId(), unionId)))
                .start(this);
        return get(PersonApis.Binding_ThirdParty_Account);
    }

    /**
     * Clearing runs before the callback so the caller already sees the logged-out state: login
     * flag off, access token and person info set to null, third-party info removed.
     */
    private void disposeLoginOnSuccess(String api, Object data, Response response, OnNetWorkCallback callback, boolean isLogout) {
        if (isLogout) {
            LoginMMKV.setLogin(false);
            OauthMMKV.setAccessToken(null);
            PersonMMKV.setInfo(null);
            ThirdPlatformMMKV.removeInfo();
        }
        // Skipping this presenter as a callback stops onSuccess from calling itself again and
        // recursing without end; a null callback is ignored.
        if (callback != this && null != callback) callback.onSuccess(api, data, response);
    }
}
