/*
 * Intent extra keys for channel, user, video and watcher values; the first five keys equal their
 * constant names.
 */
package net.kd.polyvliveconstant.intent;

public interface PolyvLiveIntent {
    String Channel_Id = "Channel_Id";
    String User_Id = "User_Id";
    String User_Name = "User_Name";
    String Video_Id = "Video_Id";
    String Watcher_Type = "Watcher_Type";
    String Watcher_Param = "" +
            "";
}
