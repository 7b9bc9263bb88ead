/*
 * Groups the codes the notification module exchanges as request and response values, such as
 * notice type, send type, channel and read status, into nested constant interfaces.
 */
package net.vellarex.club.commonnotification.data;

public interface Notifications {

    /**************************************** 常量 *******************************************/

    interface Type {
        String Payment = "1";
        String Activities = "2";
        String Investment_Activities = "3";
        String Invite = "4";
        String Custom = "5";
    }

    /**
     * These are the codes for BulkNotificationRequest.sendType, matching the 1 and 2 described on
     * that field.
     */
    interface SendType {
        String Immediately = "1";
        String Timing = "2";
    }

    interface ChannelType {
        String Sms = "1";
        String Subscribe = "2";
        String App = "3";
        String In_App = "4";
    }

    /**
     * Unlike the other groups, these codes are int rather than String. A String field carrying one
     * must be converted before it is compared.
     */
    interface ReceiceGroupType {
        /** 会员组 */
        int Chamber = 1;
        /** 岗位组 */
        int Post = 2;
        /** 部门组 */
        int Department = 3;
        /** 成员组 */
        int Member = 4;
    }

    interface ReadStatusType {
        String Read = "1";
        String Unread = "2";
    }

    interface SendStatus {
        String ReadyToSend = "1";
        String Sent = "2";
        String Sending= "3";
    }

    interface SenderType {
        String My_Notification = "1";
        String Chamber_Notification = "2";
    }

    interface ReceptionDataDetailsStatusType {
        String Success = "1";
        String Fail = "2";
        String Read = "3";
        String Unread = "4";
    }

    /**
     * It has the same values as ReadStatusType, so check which group a given field is meant to
     * use.
     */
    interface MsgReadStatus {
        String Read = "1";
        String Unread = "2";
    }
}
