package net.kd.thirdumeng;

import android.net.Uri;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 友盟智能超链的回调：安装与跳转目标，以及邀请关系上报的地址、参数与条件
 */
public interface OnUlinkTargetListener {

    /**
     * 首次安装后跳转安装目标
     */
    void goInstallTarget(HashMap<String, String> hashMap);

    /**
     * 安装场景的链接
     */
    void onInstall(String path, HashMap<String, String> hashMap);

    /**
     * 普通场景的链接
     */
    void goTarget(String path, HashMap<String, String> hashMap);

    /**
     * 是否处理安装回调
     */
    boolean needHandleUMLinkURI(HashMap<String, String> hashMap, Uri uri);

    /**
     * 首次安装时是否跳转安装目标
     */
    boolean needGoInstallTarget(HashMap<String, String> hashMap, Uri uri);

    /**
     * 上报邀请关系的地址，为空时不上报
     */
    String getPostBindShareLinkUrl(String path, String iCode);

    /**
     * 上报邀请关系的请求体
     */
    JSONObject getPostBindShareLinkParamsBody(String path, String iCode);

    /**
     * 是否只为新用户上报邀请关系
     */
    boolean needNewCreateUser(String path, String iCode);
}
