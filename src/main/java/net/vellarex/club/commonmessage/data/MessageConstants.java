/*
 * Defines send-message type codes as strings: "1" text, "2" business card, "3" supply-demand.
 */
package net.vellarex.club.commonmessage.data;

public class MessageConstants {
    public interface SendMessageType {
        String Text_Type = "1";//文本类型
        String Business_Card_Type = "2";//名片类型
        String Supply_Demand_Type = "3";//供需类型
    }
}
