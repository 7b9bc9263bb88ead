/*
 * Serializable holder of download-notice settings as public fields; build() returns a new instance
 * with Java defaults (false, 0, null).
 */
package net.kd.modelyunxiupdate;

import java.io.Serializable;

public class ConfigDownloadInfo implements Serializable {
    public boolean notOpenMarket;
    public int notificationIcon;
    public String title;
    public String content;
    public String defaultUpdateUrl;

    public static ConfigDownloadInfo build() {
        return new ConfigDownloadInfo();
    }
}
