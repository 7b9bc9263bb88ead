/*
 * Inspects an Intent's action and data URI: it matches the scheme, host or path against expected
 * strings, decides whether the Intent is a usable ACTION_VIEW link, and reads single parts of the
 * URI. Most accessors return null, -1 or false when the Intent or its data is missing instead of
 * throwing.
 */
package net.kd.baseutils.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import net.kd.baselog.LogUtils;

/**
 * scheme:
 * <p>
 * 1-1、 String getScheme()
 * 1-2、 String getSchemeSpecificPart()
 * 1-3、 String getAuthority()
 * 1-4、 String getHost()
 * 1-5、 int  getPort()
 * 1-6、 String getPath()
 * 1-7、 String getQuery()
 * 1-8、 String getEncodedQuery()
 */
public class IntentUtils {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private IntentUtils() {
    }

    /**
     * 判断scheme是否一致
     */
    public static boolean isTargetScheme(Intent intent, String targetScheme) {
        // An empty target never matches. Intent.getScheme reads the data URI's scheme, so with no
        // data it is null and equals returns false.
        if (intent == null || TextUtils.isEmpty(targetScheme)) {
            return false;
        }
        return targetScheme.equals(intent.getScheme());
    }

    /**
     * 判断host是否一致
     */
    public static boolean isTargetHost(Intent intent, String targetHost) {
        if (intent == null || intent.getData() == null || TextUtils.isEmpty(targetHost)) {
            return false;
        }
        return targetHost.equals(intent.getData().getHost());
    }

    public static boolean isTargetPost(Intent intent, String targetHost) {
        if (intent == null || intent.getData() == null || TextUtils.isEmpty(targetHost)) {
            return false;
        }
        return targetHost.equals(intent.getData().getHost());
    }

    public static boolean isTargetPath(Intent intent, String targetPath) {
        if (intent == null || intent.getData() == null || TextUtils.isEmpty(targetPath)) {
            return false;
        }
        return targetPath.equals(intent.getData().getPath());
    }

    /**
     * 不是带数据和scheme的ACTION_VIEW时视为无效
     */
    public static boolean isInvalidScheme(Intent intent) {//是否无效的Scheme
        // Returns false only for an ACTION_VIEW intent that has data and a non-empty scheme. On
        // that path it also logs the URI's host, port, path and query names.
        if (intent == null) {
            return true;
        }
        String action = intent.getAction();
        LogUtils.d("base-utils", "action=" + action);
        LogUtils.d("base-utils", "Intent.ACTION_VIEW != action && source == FIRST_ENTER=" + !Intent.ACTION_VIEW.equals(action));
        if (!Intent.ACTION_VIEW.equals(action)) {//判断动作是否是ACTION_VIEW
            return true;
        } else {
            String scheme = intent.getScheme();
            LogUtils.d("base-utils", "scheme=" + scheme);
            if (intent.getData() == null) {
                return true;
            }
            if (TextUtils.isEmpty(scheme)) {
                return true;
            } else {
                Uri uri = intent.getData();
                LogUtils.d("base-utils", "host=" + uri.getHost());
                LogUtils.d("base-utils", "port=" + uri.getPort());
                LogUtils.d("base-utils", "path=" + uri.getPath());
                // getQueryParameterNames throws for opaque URIs such as mailto:, so the names are
                // logged only for hierarchical URIs.
                if (uri.isHierarchical()) LogUtils.d("base-utils", uri.getQueryParameterNames());
            }
        }
        return false;
    }

    public static String getUrl(Intent intent) {
        return intent == null || intent.getData() == null ? null : intent.getData().toString();
    }

    public static Uri getData(Intent intent) {
        return intent == null ? null : intent.getData();
    }

    /**
     * @SEE 1-1、 String getScheme()
     */
    public static String getScheme(Intent intent) {
        // Unlike the other accessors this one has no null check, so the intent must be non-null.
        return intent.getScheme();
    }

    /**
     * @SEE 1-4、 String getHost()
     */
    public static String getHost(Intent intent) {
        return getData(intent) == null ? null : getData(intent).getHost();
    }

    /**
     * @SEE 1-5、 int  getPort()
     */
    public static int getPort(Intent intent) {
        // Returning -1 when there is no data matches what Uri.getPort gives for a URI without a
        // port.
        return getData(intent) == null ? -1 : getData(intent).getPort();
    }

    /**
     * @SEE 1-6、 String getPath()
     */
    public static String getPath(Intent intent) {
        return getData(intent) == null ? null : getData(intent).getPath();
    }

    /**
     * @SEE 1-7、 String getQuery()
     */
    public static String getQueryParameter(Intent intent, String key) {
        // Returns the decoded value of the first parameter with this key, or null if there is
        // none.
        return getData(intent) == null ? null : getData(intent).getQueryParameter(key);
    }

}
