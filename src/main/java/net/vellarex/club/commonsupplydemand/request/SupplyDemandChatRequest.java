/*
 * Mutable request fields for a chat call: type, target id and paging.
 */
package net.vellarex.club.commonsupplydemand.request;

public class SupplyDemandChatRequest {
    public int type;
    public String tarId;
    public int pageSize;
    public int pageNum;
}
