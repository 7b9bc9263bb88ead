/*
 * Serializable role record, such as a lecturer or guest, that adds a login code and an
 * introduction to the fields of LiveRoleInfo.
 */
package net.kd.polyvlivemodel.bean;

import java.io.Serializable;

/**
 * Used as CLLiveDetailInfo.publisherInfo and as each entry of its guestList.
 */
public class CLLiveRoleInfo extends LiveRoleInfo implements Serializable {
    public String loginCode;
    public String intro;


    @Override
    public String toString() {
        // Builds a one-line dump of the two own fields followed by fields inherited from
        // LiveRoleInfo. A field added to LiveRoleInfo appears here only if it is also listed here
        // by hand.
        return "CLLiveRoleInfo{" +
                "loginCode='" + loginCode + '\'' +
                ", intro='" + intro + '\'' +
                ", account='" + account + '\'' +
                ", userId='" + userId + '\'' +
                ", channelId=" + channelId +
                ", passwd='" + passwd + '\'' +
                ", nickname='" + nickname + '\'' +
                ", stream='" + stream + '\'' +
                ", status='" + status + '\'' +
                ", createdTime=" + createdTime +
                ", lastModified=" + lastModified +
                ", channelSessionId='" + channelSessionId + '\'' +
                ", sort=" + sort +
                ", avatar='" + avatar + '\'' +
                ", actor='" + actor + '\'' +
                ", pageTurnEnabled='" + pageTurnEnabled + '\'' +
                ", notifyEnabled='" + notifyEnabled + '\'' +
                ", checkinEnabled='" + checkinEnabled + '\'' +
                ", voteEnabled='" + voteEnabled + '\'' +
                ", lotteryEnabled='" + lotteryEnabled + '\'' +
                ", role='" + role + '\'' +
                ", chatListEnabled='" + chatListEnabled + '\'' +
                ", chatAuditEnabled='" + chatAuditEnabled + '\'' +
                ", monitorEnabled='" + monitorEnabled + '\'' +
                ", roundTourEnabled='" + roundTourEnabled + '\'' +
                ", watchLockEnabled='" + watchLockEnabled + '\'' +
                ", checkRoundTourEnabled='" + checkRoundTourEnabled + '\'' +
                ", chatWhenBannedEnabled='" + chatWhenBannedEnabled + '\'' +
                ", deletable=" + deletable +
                '}';
    }
}
