/*
 * Checks and parses a unified link URI. verifyNotPass rejects empty links, links whose path is
 * missing or just a slash, and paths that RpidtInfos does not find. analysis builds a USLinkInfo:
 * the path becomes resPathId, segments at {id} template positions become path parameters, uslRp is
 * parsed as JSON and merged with the other query parameters as strings, and eve becomes an
 * EveInfo; a JSON error in either yields null.
 */
package net.kd.functionuslink;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import net.kd.baselog.LogUtils;
import net.kd.functionuslink.data.RpidtInfos;
import net.kd.model_uslink.bean.EveInfo;
import net.kd.model_uslink.bean.RpIdtInfo;
import net.kd.model_uslink.bean.USLinkInfo;

/**
 * 统一链接(USLink)：形如 {协议域名}/资源路径?uslRp={资源参数Json}&eve={事件参数Json}&其它参数，
 * 资源路径需符合 {@link RpidtInfos} 中登记的资源路径标识；其它参数作为字符串并入资源参数
 */
public class USLinkManager {
    private static final String Tag = "function-uslink";
    private static final String Key_Res_Param = "uslRp";
    private static final String Key_Event = "eve";

    /**
     * 链接是否不可用：为空、没有资源路径或资源路径不符合登记的资源路径标识
     */
    public static boolean verifyNotPass(String uslink) {
        if (TextUtils.isEmpty(uslink)) {
            return true;
        }
        Uri uri = Uri.parse(uslink);
        // A bare slash counts as no path.
        if (TextUtils.isEmpty(uri.getPath()) || "/".equals(uri.getPath())) {
            return true;
        }
        return RpidtInfos.findByRpId(uri.getPath()) == null;
    }

    /**
     * 解析链接：资源参数或事件参数不是Json时为null
     */
    public static USLinkInfo analysis(String uslink) {
        try {
            return parse(uslink);
        } catch (JSONException e) {
            LogUtils.e(Tag, e);
            return null;
        }
    }

    /**
     * @throws JSONException 资源参数或事件参数不是Json
     */
    private static USLinkInfo parse(String uslink) throws JSONException {
        USLinkInfo info = new USLinkInfo();
        Uri uri = Uri.parse(uslink);
        String path = uri.getPath();
        info.resPathId = path;
        //资源路径标识中 {id} 的位置为路径参数
        RpIdtInfo idtInfo = RpidtInfos.findByRpId(path);
        // split leaves an empty first element for the leading slash, so template i lines up with
        // segments[i + 1]; templates [article, {id}] on /article/42 add 42 to p.
        String[] segments = path == null ? new String[0] : path.split("/");
        if (idtInfo != null) {
            // The loop stops when templates or segments run out, so a shorter path just gives
            // fewer parameters.
            for (int i = 0; i < idtInfo.templates.size() && i + 1 < segments.length; i++) {
                if ("{id}".equals(idtInfo.templates.get(i))) {
                    info.p.add(segments[i + 1]);
                }
            }
        }
        JSONObject resParam = new JSONObject();
        // getQueryParameter returns the decoded value, so the JSON may be percent-encoded in the
        // link.
        String uslRp = uri.getQueryParameter(Key_Res_Param);
        if (!TextUtils.isEmpty(uslRp)) {
            resParam = new JSONObject(uslRp);
        }
        for (String name : uri.getQueryParameterNames()) {
            // Keys already in uslRp win over plain query parameters of the same name, and the
            // uslRp and eve parameters themselves are never copied.
            if (Key_Res_Param.equals(name) || Key_Event.equals(name) || resParam.has(name)) {
                continue;
            }
            // Plain parameters are stored as strings even when they look numeric, and for a
            // repeated name only the first value is kept.
            resParam.put(name, uri.getQueryParameter(name));
        }
        info.uslRp = resParam;
        String eve = uri.getQueryParameter(Key_Event);
        if (!TextUtils.isEmpty(eve)) {
            // When eve is absent or empty, the field stays as USLinkInfo left it.
            info.eve = new EveInfo(new JSONObject(eve));
        }
        LogUtils.d(Tag, info);
        return info;
    }
}
