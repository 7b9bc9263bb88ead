/*
 * Extends the library's OAuth presenter so that both token and identity-token logins send their
 * requests through OauthApi with OauthRequest bodies and this class as listener. When a token
 * response carries an OauthInfo, onSuccess stores the new-user flag and the user info first. It
 * then lets the parent handle the result and finally broadcasts UserEvent.New_User. Each login
 * request carries a list holding the stored login/register log request, if there is one. Only
 * identityToken clears that stored request after starting.
 */
package net.vellarex.club.commonuser.presenter;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.libraryevent.EventManager;
import net.kd.servicenvwaoauth.data.OauthApis;
import net.vellarex.club.commonuser.bean.OauthInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.request.LogRequest;
import net.vellarex.club.commonuser.request.OauthRequest;
import net.vellarex.club.commonuser.utils.OauthApi;
import net.vellarex.club.commonuser.utils.UserCacheUtils;

public class OauthPresenter extends net.kd.servicenvwaoauth.presenter.OauthPresenter {

    @Override
    public void onSuccess(String api, Object object, Response response) {

        // Computed once so that the checks before and after the parent call agree for the same
        // response.
        boolean tokenResponse = isTokenApi(api) || isIdentityTokenApi(api);
        if (tokenResponse && object instanceof OauthInfo) {
            OauthInfo oauthInfo = (OauthInfo) object;
            // Cache writes happen before super.onSuccess, so they are already in place when the
            // parent's handling runs.
            UserCacheUtils.setIsNewUser(oauthInfo.newRegister);
            UserInfoManager.saveUserInfo(oauthInfo.getUserInfo());
        }
        super.onSuccess(api, object, response);
        // The event is sent only after the parent has finished, so subscribers see it after both
        // the cache writes and the parent's handling.
        if (tokenResponse && object instanceof OauthInfo) {
            OauthInfo oauthInfo = (OauthInfo) object;
            EventManager.send(UserEvent.New_User, oauthInfo.newRegister);
        }
    }

    @Override
    public CommonBindInfo token(String code, String loginType, OnNetWorkCallback... callbacks) {
        // The callback is kept in the inherited field, but the request starts with this presenter
        // as listener, so the response passes through the onSuccess above first.
        this.tokenCallback = getCallback(callbacks);
        get(OauthApis.Token).api(OauthApi.get().token(OauthRequest.buildCode(code, transitionLoginType(loginType),getSlsLogInfo()))).start(this);
        return get(OauthApis.Token);
    }


    /**
     * Sends to the same OauthApi token endpoint as token(), but builds the body from a human id
     * instead of a code.
     */
    @Override
    public CommonBindInfo identityToken(String humanId, String loginType, OnNetWorkCallback... callbacks){
        this.identityTokenCallback = getCallback(callbacks);
        get(OauthApis.Identity_Token).api(OauthApi.get().token(OauthRequest.buildUserIdentity(humanId, transitionLoginType(loginType),getSlsLogInfo()))).start(this);
        // Runs after the request body has already been built with getSlsLogInfo on the previous
        // line. Clearing the log request here does not drop it from this request, only from later
        // ones.
        removeSlsLogInfo();
        return get(OauthApis.Identity_Token);
    }

    /**
     * 登录类型转换：密码或验证码登录为2，其余为1
     */
    public int transitionLoginType(String loginType){
        // Matching is exact and case-sensitive, and loginType must be non-null because equals is
        // called on it. For example, "Pass_Word" and "Verify_Code" give 2, and any other value
        // gives 1.
        return loginType.equals("Pass_Word") || loginType.equals("Verify_Code")? 2:1;
    }

    /**
     * Always returns a new list, never null: empty when no log request is stored, otherwise
     * holding just that one.
     */
    public List<LogRequest> getSlsLogInfo(){
        List<LogRequest> logRequests = new ArrayList<>();
        LogRequest logRequest = UserInfoManager.getLoginRegisterLogRequest();
        if (logRequest == null){
            return logRequests;
        }
        logRequests.add(logRequest);
        return logRequests;
    }

    public void removeSlsLogInfo(){
        UserInfoManager.removeLoginRegisterLogRequest();
    }
}
