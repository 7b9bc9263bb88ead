/*
 * Handles an incoming ULink deep-link URI, but only if it is a ULink URI and the stored
 * Is_Agree_Start flag is true. Each call registers a new listener on the shared ULinkManager and
 * then passes the URI to it. The install callbacks do the real work. One saves the apdId from the
 * link and sends install logs through LogManager. Another saves the iCode, fetches promotion
 * details through the SrdPresenter owned by the entrusted activity, stores them as JSON and logs
 * again. The other callbacks only log and return fixed answers.
 */
package net.vellarex.club.commonysh.proxy;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.constantkey.key.CommonSystemKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.thirdumeng.OnUlinkTargetListener;
import net.kd.thirdumeng.ULinkManager;
import net.vellarex.club.commonpromotion.bean.PromotionInfo;
import net.vellarex.club.commonpromotion.key.CommonPromotionKey;
import net.vellarex.club.commonpromotion.presenter.SrdPresenter;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.ULinkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ULinkProxy extends BaseProxy<BaseActivity<CommonHolder>> {
    /**
     * 处理友盟ULink的scheme跳转链接,安装跳转时保存并上报iCode信息
     */
    public void handleUMLinkURI(Context context, Uri uri, boolean finish) {
        // Leaves before any listener is registered, so a non-ULink URI, or a user who has not
        // agreed, changes no stored state and sends no log.
        if (ULinkUtils.notULinkUri(uri) || !MMKVManager.getBoolean(CommonSystemKey.Is_Agree_Start)) {
            return;
        }
        // The listener is set on the singleton before the chained handleUMLinkURI call, so the
        // callbacks fired for this URI reach these overrides.
        ULinkManager.INSTANCE.seOnUlinkTargetListener(new OnUlinkTargetListener() {
            @Override
            public void goInstallTarget(HashMap<String, String> hashMap) {
                LogUtils.d(ULinkProxy.class.getName(), "ulink-----goInstallTarget-安装跳转 ");
            }

            @Override
            public void onInstall(String path, HashMap<String, String> hashMap) {
                // A null or empty map, or one without an "iCode" key, is ignored. A key that is
                // present but blank still gets through here and is stopped inside handleULinkIfo.
                if (hashMap != null && hashMap.size() > 0 && hashMap.containsKey("iCode")) {
                    String iCode = hashMap.get("iCode");
                    LogUtils.d(ULinkProxy.class.getName(), "ulink-----onInstall-" + "path=" + path + " iCode=" + iCode);
                    handleULinkIfo(iCode);
                }
            }

            @Override
            public void goTarget(String path, HashMap<String, String> hashMap) {
                LogUtils.d(ULinkProxy.class.getName(), "ulink----goTarget-" + "path=" + path);
            }

            @Override
            public boolean needHandleUMLinkURI(HashMap<String, String> hashMap, Uri uri) {
                LogUtils.d(ULinkProxy.class.getName(), "needHandleUMLinkURI");
                // Answers true for every map and URI without looking at either.
                return true;
            }

            @Override
            public boolean needGoInstallTarget(HashMap<String, String> hashMap, Uri uri) {
                LogUtils.d(ULinkProxy.class.getName(), "needGoInstallTarget");
                LogUtils.d(ULinkProxy.class.getName(), "needGoInstallTarget-->" + uri.getPath());
                // 安装场景携带apdId时,保存apdId并上报安装日志
                if (!TextUtils.isNull(uri.getQueryParameter("_scene_")) && "install".equals(uri.getQueryParameter("_scene_")) && !TextUtils.isNull(uri.getQueryParameter("apdId"))) {
                    MMKVManager.put(CommonPromotionKey.ULink_Apd_Id, uri.getQueryParameter("apdId"));
                    LogManager.INSTANCE.sendInstallLog(ULinkProxy.class.getClass().getSimpleName(), "StartActivity", "");
                }
                // This check is separate from the apdId one. A URI carrying both apdId and source,
                // such as "?_scene_=install&apdId=a1&source=s", therefore sends two install logs.
                if (!TextUtils.isNull(uri.getQueryParameter("_scene_")) && "install".equals(uri.getQueryParameter("_scene_")) && !TextUtils.isNull(uri.getQueryParameter("source"))) {
                    LogManager.INSTANCE.sendInstallLog(ULinkProxy.class.getClass().getSimpleName(), "StartActivity", "");
                }
                // Returns false whether or not the apdId was saved or a log was sent.
                return false;
            }

            @Override
            public String getPostBindShareLinkUrl(String path, String iCode) {
                LogUtils.d(ULinkProxy.class.getName(), "getPostBindShareLinkUrl-path= " + path + "-iCode=" + iCode);
                // Supplies no bind URL and only logs the request.
                return null;
            }

            @Override
            public JSONObject getPostBindShareLinkParamsBody(String path, String iCode) {
                LogUtils.d(ULinkProxy.class.getName(), "getPostBindShareLinkParamsMap-path= " + path + "-iCode=" + iCode);
                // Supplies no request body either.
                return null;
            }

            @Override
            public boolean needNewCreateUser(String path, String iCode) {
                LogUtils.d(ULinkProxy.class.getName(), "needNewCreateUser-path= " + path + "-iCode=" + iCode);
                // Always declines to create a new user.
                return false;
            }
        }).handleUMLinkURI(context, uri);
    }

    /**
     * Persists the iCode and then asynchronously resolves it to promotion details. The result
     * arrives only through the callback below.
     */
    private void handleULinkIfo(String iCode) {
        LogUtils.d(ULinkProxy.class.getName(), "handleULinkIfo -iCode=" + iCode);
        if (TextUtils.isNull(iCode)) {
            return;
        }
        // The iCode is stored before the request, so it stays saved even when the lookup fails.
        MMKVManager.put(CommonPromotionKey.ULink_I_Code, iCode);
        // Gets the presenter from the entrusted activity through its $ lookup. The entrust must
        // therefore be a BaseActivity.
        SrdPresenter srdPresenter = (SrdPresenter) ((BaseActivity) getEntrust()).$(SrdPresenter.class);
        srdPresenter.getPromotionInfo(iCode, null, new OnNetWorkCallback() {
            @Override
            public void onSuccess(String kType, Object data, Response<?> response) {
                // Any data that is not a PromotionInfo is ignored, and nothing is stored or logged
                // for it.
                if (data instanceof PromotionInfo) {
                    PromotionInfo promotionInfo = ((PromotionInfo) data);
                    // Builds an object with keys iCode, name and phone from the response. Each
                    // success overwrites ULink_I_Code_Info with the newest value.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("iCode", promotionInfo.code);
                        jsonObject.put("name", promotionInfo.name);
                        jsonObject.put("phone", promotionInfo.phone);
                        MMKVManager.put(CommonPromotionKey.ULink_I_Code_Info, jsonObject.toString());
                        LogUtils.d(ULinkProxy.class.getName(), "send install log-->" + jsonObject.toString());
                        LogManager.INSTANCE.sendInstallLog(ULinkProxy.class.getClass().getSimpleName(), "StartActivity", jsonObject.toString());
                    } catch (JSONException e) {
                        LogUtils.e(this, "xyz onSuccess error.....");
                        LogUtils.e(this, e);
                    }

                }
            }

            @Override
            public void onTokenError(String kType, String msg, Response<?> response) {

            }

            // A failure is only logged. The iCode saved earlier stays in place.
            @Override
            public void onFailed(String kType, int code, String msg, Response<?> response) {
                LogUtils.e(this, "xyz onFailed error.....");
            }

        });
    }

    /**
     * Logs the flag as newCreateUser and passes it unchanged to ULinkManager.postBindShareLinks.
     */
    public void postBindShareLink(boolean finish) {
        LogUtils.d(this, "postBindShareLink-newCreateUser= " + finish);
        ULinkManager.INSTANCE.postBindShareLinks(finish);
    }
}
