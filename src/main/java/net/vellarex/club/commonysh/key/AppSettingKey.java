/*
 * Cache key names for app settings, covering notification days and times, update versions and
 * window flags. Each is built by CacheKeyFactory from this interface and a name.
 */
package net.vellarex.club.commonysh.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface AppSettingKey {
    String Notification_Days = CacheKeyFactory.create(AppSettingKey.class, "Notification_Days");
    String Notification_Time = CacheKeyFactory.create(AppSettingKey.class, "Notification_Time");
    String Notification_Interpersonal_Days = CacheKeyFactory.create(AppSettingKey.class, "Notification_Interpersonal_Days");
    String Notification_Interpersonal_Time = CacheKeyFactory.create(AppSettingKey.class, "Notification_Interpersonal_Time");
    /**
     * This key and the ones after it pass false as a third argument to CacheKeyFactory; the four
     * notification keys above pass no third argument.
     */
    String Yunxi_Ali_Update_Version = CacheKeyFactory.create(AppSettingKey.class, "Yunxi_Ali_Update_Version", false);
    String Show_Location_Window = CacheKeyFactory.create(AppSettingKey.class, "Show_Location_Window", false);
    String Ali_Update_Version = CacheKeyFactory.create(AppSettingKey.class, "Ali_Update_Version", false);
    String Hide_Activity_Live_Dialog = CacheKeyFactory.create(AppSettingKey.class, "Hide_Activity_Live_Dialog", false);
}
