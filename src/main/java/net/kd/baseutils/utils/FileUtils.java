/*
 * Maps a file path or URL to a MIME type, trying the platform extension table first and the JDK's
 * name-based guess last.
 */
package net.kd.baseutils.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.net.URLConnection;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 根据文件扩展名获取MimeType，无法识别时为null
     */
    public static String getMimeType(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // getFileExtensionFromUrl gives an empty result for names it does not accept, such as ones
        // with spaces, so the text after the last dot is used instead; "my file.PDF" gives "PDF".
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        if (TextUtils.isEmpty(extension)) {
            int dot = filePath.lastIndexOf('.');
            extension = dot < 0 ? null : filePath.substring(dot + 1);
        }
        String mimeType = null;
        if (!TextUtils.isEmpty(extension)) {
            // Lowercasing with Locale.ROOT lets "PDF" match the table's lowercase keys regardless
            // of the device locale.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        }
        if (mimeType == null) {
            // The JDK guess can also return null, and so can the method.
            mimeType = URLConnection.guessContentTypeFromName(filePath);
        }
        return mimeType;
    }
}
