// Stand-in for Aliyun short video's common utilities (com.aliyun.common.utils): device helpers.
package com.aliyun.common.utils;

import android.os.Environment;
import android.os.StatFs;

public final class CommonUtil {

    private CommonUtil() {
    }

    /** Free bytes on the external storage. */
    public static long SDFreeSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
