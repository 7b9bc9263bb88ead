/*
 * Update response with nested sections. updateModel chooses which of the three package sections
 * applies, and Configuration carries dialog text and download settings. Every nested class is
 * Serializable too, so the whole object can pass through Java serialization.
 */
package net.kd.modelyunxiupdate;

import java.io.Serializable;

/**
 * 云息更新信息：版本、更新方式（updateModel 0 增量、1 热修复、2 全量）、更新类型（updateType 2 强制）、
 * 各更新方式的安装包信息与弹窗、下载的配置
 */
public class UpdateInfo implements Serializable {
    public int versionCode;
    public String versionName;
    public int updateType;
    public int minForceUpdateVersion;
    /**
     * Selects which of fullUpdateInfo, hotfixUpdateInfo or incrementalUpdateInfo applies; fields
     * that were never filled stay null.
     */
    public int updateModel;
    /** 是否显示更新红点 */
    public boolean redTag;
    /** 更新提示语 */
    public MarkedWordsInfo markedWords;
    public Configuration configuration;
    public FullUpdateInfo fullUpdateInfo;
    public HotfixUpdateInfo hotfixUpdateInfo;
    public IncrementalUpdateInfo incrementalUpdateInfo;

    /**
     * 弹窗与下载的配置；downLoadType 0 通知栏下载，1 弹窗下载
     */
    public static class Configuration implements Serializable {
        /**
         * One ConfigTipsInfo type serves both the update prompt and the install prompt.
         */
        public ConfigTipsInfo update;
        public ConfigTipsInfo install;
        public ConfigDownloadInfo download;
        public int downLoadType;
        /** 热修复前是否提示 */
        public boolean showTips;
    }

    /**
     * 更新、安装提示弹窗的文案
     */
    public static class ConfigTipsInfo implements Serializable {
        public String title;
        public String content;
        public String confirmText;
        public String cancelText;
    }

    public static class FullUpdateInfo implements Serializable {
        public String content;
        /**
         * Held as a long, so large sizes do not overflow an int.
         */
        public long size;
        public String downloadUrl;
    }

    public static class HotfixUpdateInfo implements Serializable {
        public String content;
        public String versionName;
    }

    public static class IncrementalUpdateInfo implements Serializable {
        public String md5;
        public long size;
    }
}
