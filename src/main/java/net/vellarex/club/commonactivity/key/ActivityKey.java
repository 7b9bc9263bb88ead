/*
 * Cache keys for activity data: home tab skin pattern, topic search history, activity id, attendee
 * tab, guest and participant display flags, and card permission. Each one is made by
 * CacheKeyFactory.create from this interface and a name equal to its identifier, and is computed
 * when the interface is first initialized.
 */
package net.vellarex.club.commonactivity.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface ActivityKey {
    String Activity_Home_Tab_SkinPattern = CacheKeyFactory.create(ActivityKey.class, "Activity_Home_Tab_SkinPattern");
    String Activity_Topic_Search_History = CacheKeyFactory.create(ActivityKey.class, "Activity_Topic_Search_History");
    String ActivityId = CacheKeyFactory.create(ActivityKey.class, "ActivityId");
    String AttendeeTab = CacheKeyFactory.create(ActivityKey.class, "AttendeeTab");
    String Activity_Show_Guests_Info = CacheKeyFactory.create(ActivityKey.class, "Activity_Show_Guests_Info");
    String Activity_Show_Participants_Info = CacheKeyFactory.create(ActivityKey.class, "Activity_Show_Participants_Info");
    String Activity_Add_Card_Permission = CacheKeyFactory.create(ActivityKey.class, "Activity_Add_Card_Permission");
}
