/*
 * Body for the OAuth token call: each factory fills one credential, code or userIdentity, together
 * with loginType and the log list, and leaves the other credential null.
 */
package net.vellarex.club.commonuser.request;

import java.io.Serializable;
import java.util.List;

/**
 * Description:OauthRequest
 */

public class OauthRequest implements Serializable{
    public String code;
    public int loginType;
    public String userIdentity;
    public List<LogRequest> slsLogInfo;

    public static OauthRequest buildCode(String code, int loginType, List<LogRequest> slsLogInfo) {
        OauthRequest request = new OauthRequest();
        request.code = code;
        request.loginType = loginType;
        request.slsLogInfo = slsLogInfo;
        return request;
    }

    /**
     * Unlike buildCode, this leaves code null, so the caller picks the factory by which credential
     * it holds.
     */
    public static OauthRequest buildUserIdentity(String userIdentity, int loginType, List<LogRequest> slsLogInfo) {
        OauthRequest request = new OauthRequest();
        request.userIdentity = userIdentity;
        request.loginType = loginType;
        request.slsLogInfo = slsLogInfo;
        return request;
    }
}
