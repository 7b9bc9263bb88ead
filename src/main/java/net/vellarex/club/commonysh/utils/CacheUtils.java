/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize walks
 * both trees with getFolderSize, adds the two byte counts and hands the sum to getFormatSize for
 * display. clearAllCache walks the same two roots with deleteContent. A missing external cache
 * directory (null) counts as zero bytes and is skipped when clearing. Nothing is kept between
 * calls, so the size always reflects the disk at the moment of the call.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存（内部和外部缓存目录）的大小计算与清除
 */
public class CacheUtils {

    /**
     * 缓存总大小，显示用，如 0K、12.30MB
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // turns that into 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 清空内部和外部缓存目录里的内容（目录本身保留）
     */
    public static void clearAllCache(Context context) {
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    private static void deleteContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A subdirectory's children must be removed first, because File.delete only removes a
            // directory once it is empty.
            if (child.isDirectory()) {
                deleteContent(child);
            }
            // The result of delete is not checked, so anything that cannot be removed stays and is
            // counted again by the next size query.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error or missing permission, in which case the
        // directory counts as 0 bytes.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转为 K、MB、GB、TB，保留两位小数；不足1K显示0K
     */
    private static String getFormatSize(long size) {
        double kiloByte = size / 1024d;
        // Example: 1536 bytes gives 1.5 K, fails this test and is printed as "1.50KB"; 900 bytes
        // gives about 0.88 K and yields "0K".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
    }
}
