package net.vellarex.club.commonysh.data;

import android.os.Environment;

import java.io.File;

/**
 * 应用的目录等配置
 */
public class AppConfigs {

    /**
     * 图片保存到相册时的目录
     */
    public static final String Record_Pic_Dir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "ysh";
}
