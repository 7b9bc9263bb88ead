/*
 * Int report type codes that PolyvLiveReportInfo stores, widened, in its long type field.
 */
package net.kd.polyvlivemodel.data;

public interface PolyvReportTypes {
    // 	聊天记录
    int Chat_Record = 1;
    // 	直播间
    int Channel = 2;
}
