package net.kd.appcommon.listener;

import android.net.Uri;

import java.io.File;

/**
 * 拍照或选取相册图片的结果
 */
public interface OnCameraListener {
    /**
     * 拍照得到的图片文件
     */
    void onGetCameraPhoto(File saveFile);

    /**
     * 相册选取的图片
     */
    void onGetAlbum(Uri uri);
}
