/*
 * Not Serializable, since it holds a PendingIntent; title starts as a fixed default string.
 */
package net.kd.modelyunxiupdate;

import android.app.PendingIntent;

/**
 * 下载通知的内容；progess 为 -1 时按 0 显示
 */
public class NotificationInfo {
    public int smallIcon;
    public String ticker;
    public String title = "\u5e94\u7528\u66f4\u65b0";
    public String contentText;
    public PendingIntent intent;
    /**
     * -1 marks progress as not yet set.
     */
    public int progess = -1;
}
