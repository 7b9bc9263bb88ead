/*
 * Holds the playback cache settings, a per-viewer database file name and a download root
 * directory, through setters that return the same instance so calls can be chained; a static
 * helper builds a default download path.
 */
package com.easefun.polyv.livecommon.module.modules.player.playback.model.datasource.database.config;

import android.content.Context;

import java.io.File;

/**
 * 回放缓存的配置：数据库按观众区分，下载目录默认在应用的外部文件目录下
 */
public class PLVPlaybackCacheConfig {
    private Context applicationContext;
    private String databaseName;
    private File downloadRootDirectory;

    public static String defaultPlaybackCacheDownloadDirectory(Context context) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // internal files directory is used instead.
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "plv_playback_cache").getAbsolutePath();
    }

    public PLVPlaybackCacheConfig setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
        return this;
    }

    public PLVPlaybackCacheConfig setDatabaseNameByViewerId(String viewerId) {
        // For viewer id "42" the name is "plv_playback_cache_42.db"; a null id becomes the text
        // "null" in the name.
        this.databaseName = "plv_playback_cache_" + viewerId + ".db";
        return this;
    }

    public PLVPlaybackCacheConfig setDownloadRootDirectory(File downloadRootDirectory) {
        this.downloadRootDirectory = downloadRootDirectory;
        return this;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public File getDownloadRootDirectory() {
        return downloadRootDirectory;
    }
}
