/*
 * Starts a Luban compression of one image path into the app cache directory. Files under 100 KB
 * are left uncompressed, and results go to the caller's listener.
 */
package net.kd.libraryluban.utils;

import android.content.Context;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传图片前的压缩：小于100KB的图片不压缩，压缩结果保存在应用缓存目录，结果回调给监听(由监听上传)
 */
public class LuBanUtils {
    private static final int Ignore_Size_Kb = 100;

    public static void uploadPhoto(Context context, String path, OnCompressListener listener) {
        // A null context or path returns silently, so the listener gets no callback at all.
        if (context == null || path == null) {
            return;
        }
        Luban.with(context)
                .load(path)
                .ignoreBy(Ignore_Size_Kb)
                .setTargetDir(context.getCacheDir().getAbsolutePath())
                .setCompressListener(listener)
                .launch();
    }
}
