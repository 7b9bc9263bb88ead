/*
 * Resolves a Uri to a file path. File Uris and Uris without a scheme give their path directly.
 * Content Uris first try the media column holding a file path; if that path is missing or doesn't
 * exist, the stream is copied into the app's internal cache directory under the provider's display
 * name and the copy's path is returned. Any other scheme, a null argument or a failed copy gives
 * null. The query helpers swallow their exceptions and return null, which steers the caller to the
 * next step.
 */
package net.vellarex.club.commonysh.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri与文件路径的转换
 */
public class UriUtils {

    /**
     * 取Uri对应文件的绝对路径：file://直接取路径；content://先查媒体库的路径，查不到时把内容复制到
     * 缓存目录再返回副本的路径；都不行时返回null
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = queryData(context, uri);
        // The DATA column may be null or name a file this process cannot see, so existence is
        // checked before the path is returned.
        if (path != null && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryData(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path, and a null cursor is allowed because
        // close is skipped for null resources.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String queryDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryDisplayName(context, uri);
        if (name != null) {
            // getName keeps only the last path segment, so a display name containing slashes
            // cannot place the copy outside the cache directory; "." and ".." are rejected for the
            // same reason.
            name = new File(name).getName();
        }
        if (name == null || name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            // The fallback name is the current time in milliseconds; an existing cache file with
            // the same name is overwritten by FileOutputStream.
            name = String.valueOf(System.currentTimeMillis());
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream input = context.getContentResolver().openInputStream(uri);
             OutputStream output = new FileOutputStream(file)) {
            if (input == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int length;
            // Copies in 8 KB chunks until read returns -1, so files of any size are streamed
            // without being held in memory.
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
