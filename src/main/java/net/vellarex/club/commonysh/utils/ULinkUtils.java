/*
 * Holds one static URI check, and it returns false for every input, null or not.
 */
package net.vellarex.club.commonysh.utils;

import android.net.Uri;

public class ULinkUtils {

    /**
     * 判断URI是否不是ULink链接，目前始终返回false
     *
     * @param uri
     * @return
     */
    public static boolean notULinkUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        // 路径目前未参与判断
        uri.getPath();
        return false;
    }

}
