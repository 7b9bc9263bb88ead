/*
 * Paged query body; Type_1 to Type_3 name 0 to 2 and Status_1 and Status_2 name 1 and 2, next to
 * the status and type fields.
 */
package net.vellarex.club.commonsupplydemand.request;

public class SupplyDemandTypeListRequest {
    public static final int Type_1 = 0;
    public static final int Type_2 = 1;
    public static final int Type_3 = 2;
    public static final int Status_1 = 1;
    public static final int Status_2 = 2;
    public int page;
    public int pageSize;
    public int status;// 备注 (1:进行中, 2:已完结））
    public int type;
}
