/*
 * Describes one report against a live channel or a chat record, in the form the report module's
 * IReportInfo expects. Instances come only from the two build methods, which set the type from
 * PolyvReportTypes. The type is later read back as text through getReportType. The reason is
 * attached afterwards through setReasonInfo, and getOtherInfo hands back the object itself.
 */
package net.kd.polyvlivemodel.bean;

import net.kd.modelreport.listener.IReportInfo;
import net.kd.modelreport.listener.IReportReasonInfo;
import net.kd.modelreport.listener.IReportReasonInfoData;
import net.kd.polyvlivemodel.data.PolyvReportTypes;

public class PolyvLiveReportInfo implements IReportInfo<IReportReasonInfo, PolyvLiveReportInfo> {
    public String channelId;
    public String chatId;
    public String fromUid;
    public String toUid;
    public long type;
    public String videoId;
    private IReportReasonInfo reasonInfo;

    /**
     * Private so that every instance goes through a factory and always gets a type.
     */
    private PolyvLiveReportInfo() {

    }

    /**
     * Leaves chatId null; a channel report gets type 2, so getReportType returns "2".
     */
    public static PolyvLiveReportInfo buildChannel(String channelId, String fromUid
            , String toUid, String videoId) {
        PolyvLiveReportInfo info = new PolyvLiveReportInfo();
        info.channelId = channelId;
        info.fromUid = fromUid;
        info.toUid = toUid;
        info.type = PolyvReportTypes.Channel;
        info.videoId = videoId;
        return info;
    }

    /**
     * Chat record reports get type 1, so getReportType returns "1".
     */
    public static PolyvLiveReportInfo buildChatRecord(String channelId
            , String chatId, String fromUid, String toUid, String videoId) {
        PolyvLiveReportInfo info = new PolyvLiveReportInfo();
        info.channelId = channelId;
        info.chatId = chatId;
        info.fromUid = fromUid;
        info.toUid = toUid;
        info.type = PolyvReportTypes.Chat_Record;
        info.videoId = videoId;
        return info;
    }

    @Override
    public String getReportType() {
        // Concatenating with an empty string turns the long code into decimal text, for example 2
        // becomes "2".
        return type + "";
    }

    @Override
    public IReportReasonInfo getReasonInfo() {
        return reasonInfo;
    }

    @Override
    public PolyvLiveReportInfo getOtherInfo() {
        return this;
    }

    @Override
    public IReportReasonInfoData<IReportReasonInfo> setReasonInfo(IReportReasonInfo reasonInfo) {
        this.reasonInfo = reasonInfo;
        // Returns the same object so that a reason can be attached in a chained call.
        return this;
    }

    /**
     * Ignores the argument and returns this, so getOtherInfo still yields this object.
     */
    @Override
    public PolyvLiveReportInfo setOtherInfo(PolyvLiveReportInfo otherInfo) {
        return this;
    }

    /**
     * Ignores the argument; the type stays the one fixed by the factory.
     */
    @Override
    public PolyvLiveReportInfo setReportType(String reportType) {
        return this;
    }
}
