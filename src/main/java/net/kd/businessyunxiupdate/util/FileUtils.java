/*
 * Static helpers for the downloaded update package: they build its path, create parent
 * directories, and test existence, byte size and versionCode.
 */
package net.kd.businessyunxiupdate.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;

/**
 * 安装包文件：下载位置、是否存在、大小与版本校验
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * 安装包的下载路径：应用外部文件目录下 update/{appId}_{channelName}_{versionName}，
     * 增量更新（updateModel 0）为 .patch，其他为 .apk
     */
    public static String getApkDownLoadDir(Context context, String versionName, int updateModel, String appId, String channelName) {
        // Falls back to internal files when external storage is unavailable; a null context leaves
        // root null, so the path resolves under a relative update directory. For example, appId a,
        // channel c, version 1.2 and model 0 give .../update/a_c_1.2.patch.
        File root = context == null ? null : context.getExternalFilesDir(null);
        if (root == null && context != null) {
            root = context.getFilesDir();
        }
        String name = appId + "_" + channelName + "_" + versionName + (updateModel == 0 ? ".patch" : ".apk");
        return new File(new File(root, "update"), name).getAbsolutePath();
    }

    /**
     * 取得文件，父目录不存在时创建
     */
    public static File getFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    public static boolean checkFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * 文件存在且大小与给定大小相同
     */
    public static boolean checkFileIntegrity(long size, String path) {
        // Compares byte length only; for example, size 1024 against any 1024-byte file returns
        // true.
        return checkFileExists(path) && new File(path).length() == size;
    }

    /**
     * 安装包的版本号与给定版本号相同
     */
    public static boolean checkIsEqualVersion(Context context, int versionCode, String path) {
        if (context == null || !checkFileExists(path)) {
            return false;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        // getPackageArchiveInfo returns null for a file that is not a readable package, which
        // yields false.
        return info != null && info.versionCode == versionCode;
    }
}
