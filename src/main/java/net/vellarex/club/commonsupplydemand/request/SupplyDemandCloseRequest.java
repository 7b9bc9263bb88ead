/*
 * Close request body whose constructor sets the sender uid, id, reason and type; the static fields
 * Success and Finish hold 1 and 2.
 */
package net.vellarex.club.commonsupplydemand.request;

public class SupplyDemandCloseRequest {
    public static int Success = 0x01;
    public static int Finish = 0x02;
    public String fromUid;
    public String id;
    public String reason;
    public int type;
    public SupplyDemandCloseRequest(String uid,String id,String reason,int type){
        this.fromUid = uid;
        this.id = id;
        this.reason = reason;
        this.type = type;
    }
}
