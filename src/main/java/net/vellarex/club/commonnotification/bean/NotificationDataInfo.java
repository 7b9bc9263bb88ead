/*
 * Page of notification list entries with paging counters. Each entry carries per-channel send
 * stats, creator and updater info, permission flags and an optional customised notice.
 */
package net.vellarex.club.commonnotification.bean;

import java.util.ArrayList;

/**
 * 消息列表数据信息
 */
public class NotificationDataInfo {

    /**
     * The paging counters are boxed Integers, so unset ones are null, and unboxing a null one
     * throws NullPointerException.
     */
    public Integer page;
    public Integer pageSize;
    public Integer totalPages;
    public Integer totalRows;
    public ArrayList<NotificationListInfo> list;

    public static class NotificationListInfo {
        public String id;
        public String chamberName;
        public String ckey;
        /**
         * noticeTypeId, sendTs and sendStatus start as "", "0" and "" respectively, so these three
         * are never null unless a caller sets them to null.
         */
        public String noticeTypeId = "";
        public ArrayList<GroupSendStatVOSInfo> groupSendStatVOS;
        public String receiveTypeId;
        public String receiverNum;
        public String readNum;
        public String readRate;
        public String sendTs = "0";
        public CreateInfo createInfo;
        public CreateInfo updateInfo;
        public String editAuth;
        public String delAuth;
        public String resendAuth;
        public String statAuth;
        public String wxUserId;
        public String sendType;
        public String receiverRemove;
        public ExtendInfo extend;
        public String sendStatus = "";
        public String deleteStatus;
        public String source;
        public CustomizeNoticeVOInfo customizeNoticeVO;
        /**
         * isMyNotification starts false, and nothing in this class changes it.
         */
        public boolean isMyNotification  = false;
    }

    public static class GroupSendStatVOSInfo {
        public String id;
        public String unreadNum;
        public String channelTypeId;
        public String succNum;
        public String gsId;
        public String failNum;
        public String readNum;
    }

    public static class CustomizeNoticeVOInfo {
        public String content;
        public String id;
        public String title;
    }

    /**
     * ExtendInfo declares no fields, so it carries no data.
     */
    public static class ExtendInfo {

    }

    public static class CreateInfo {
        public String id;
        public String operatorName;
        public String operatorTime;
    }



}
