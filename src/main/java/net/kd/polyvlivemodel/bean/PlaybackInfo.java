/*
 * Plain data holder for one playback record, with public mutable fields and no behavior, so the
 * code that fills it assigns each field directly. Many numeric-looking values, such as duration,
 * width, height and errorCount, are kept as strings. Only ordertime, startTimestamp, channelId,
 * createdTime and lastModified are longs, and pageMode, seed and rank are ints.
 */
package net.kd.polyvlivemodel.bean;

public class PlaybackInfo {
    public String firstImage;
    public String duration;
    public String qid;
    public String fileId;
    public String fileUrl;
    public String url;
    public int pageMode;
    public String width;
    public String userId;
    public String origin;
    public String mergeinfo;
    public String title;
    public String status;
    public String videoId;
    public long ordertime;
    public String channelSessionId;
    public long startTimestamp;
    public String liveType;
    public String lang;
    public String startTime;
    public int seed;
    public long channelId;
    public int rank;
    public String videoPoolId;
    public String enFileUrl;
    public String asDefault;
    public long createdTime;
    public long lastModified;
    public String callbackUrl;
    public String height;
    public String originSessionId;
    public String videoIdEN;
    public String myBr;
    public String errorCount;
}
