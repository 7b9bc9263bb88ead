/*
 * Adjusts how network responses are judged. A response code of 1 counts as success. Error bodies
 * that look like a 401 or 403 state have their code and message read straight from the JSON body.
 * Everything else falls back to the parent proxy.
 */
package net.vellarex.club.proxy;

import com.alibaba.android.arouter.utils.TextUtils;

import net.kd.appcommon.proxy.CommonNetWorkCallBackInterceptProxy;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;

import org.json.JSONObject;

public class AppCallBackInterceptProxy extends CommonNetWorkCallBackInterceptProxy {



    @Override
    public int getCodeWhenError(String url, OnNetWorkCallback callback, NetWorkBindInfo netWorkBindInfo, Throwable t, String strContent) {
        if (isNeedLogout(url, strContent)) {
            try {
                JSONObject j = new JSONObject(strContent);
                // If the body is not valid JSON or state is not an Integer, the exception is
                // logged and the parent's error code is returned instead.
                return (int) j.get("state");
            } catch (Exception e) {
                LogUtils.e(String.valueOf(this), e.toString());
            }

        }
        return super.getCodeWhenError(url, callback, netWorkBindInfo, t, strContent);
    }

    @Override
    public String getMsgWhenError(String url, OnNetWorkCallback callback, NetWorkBindInfo netWorkBindInfo, Throwable t, String strContent) {
        if (isNeedLogout(url, strContent)) {
            try {
                JSONObject j = new JSONObject(strContent);
                // Falls back the same way as the code: if msg is missing or not a String, the
                // exception is logged and the parent's message is used.
                return (String) j.get("msg");
            } catch (Exception e) {
                LogUtils.e(String.valueOf(this), e.toString());
            }
        }
        return super.getMsgWhenError(url, callback, netWorkBindInfo, t, strContent);
    }


    @Override
    public boolean isSuccess(String scheme, NetWorkBindInfo netWorkBindInfo, Response response) {
        // Code 1 is accepted before the parent is asked, so the parent can add other success cases
        // but cannot reject this one.
        if (response.getCode() == 1) {
            return true;
        }
        return super.isSuccess(scheme, netWorkBindInfo, response);
    }

    @Override
    public boolean isTokenError(String scheme, NetWorkBindInfo netWorkBindInfo, Response response) {
        return super.isTokenError(scheme, netWorkBindInfo, response);
    }

    @Override
    public void onFailed(String scheme, OnNetWorkCallback callback, NetWorkBindInfo netWorkBindInfo, Response response, long taskType) {
        super.onFailed(scheme, callback, netWorkBindInfo, response, taskType);
    }


    /**
     * This is a plain substring test, not a parse: {"state":403,"msg":"denied"} gives true, and so
     * does any body that contains the word state and, anywhere in it, the text 401 or 403.
     */
    private boolean isNeedLogout(String requesturl, String strContent) {
        if (TextUtils.isEmpty(strContent)) {
            return false;
        }
        boolean b1 = false, b2 = false;
        if (strContent.contains("state")) {
            b1 = strContent.contains(String.valueOf(401));
            b2 = strContent.contains(String.valueOf(403));
        }
        return b1 || b2;
    }
}
