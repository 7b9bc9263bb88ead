/*
 * Report request body; channelId is a long here, although PolyvLiveReportInfo holds it as a
 * string.
 */
package net.kd.polyvliveservice.request;

public class CLReportRequest {
    public long channelId;
    public long configId;
    public String fromUid;
    public String toUid;
    public long type;
    public String videoId;
    public String reason;
    public String chatId;
}
