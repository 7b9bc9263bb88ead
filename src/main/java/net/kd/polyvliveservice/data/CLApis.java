/*
 * Gathers the CL API definition singletons under one class, so callers write CLApis.Report,
 * CLApis.Account and so on. Each field only refers to the INSTANCE of its API class.
 */
package net.kd.polyvliveservice.data;

public class CLApis {
    // 举报
    public static final CLReportApis Report = CLReportApis.INSTANCE;
    // 账号
    public static final CLAccountApis Account = CLAccountApis.INSTANCE;
    // 直播
    public static final CLLiveRoomApis LiveRoom = CLLiveRoomApis.INSTANCE;
    // 回放
    public static final CLPlaybackApis Playback = CLPlaybackApis.INSTANCE;
}
