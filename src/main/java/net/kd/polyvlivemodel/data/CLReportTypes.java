/*
 * Report type codes as long constants, numbered the other way round from PolyvReportTypes.
 */
package net.kd.polyvlivemodel.data;

public interface CLReportTypes {
    // 	直播间
    long Channel = 1;
    // 聊天记录
    long Chat_Record = 2;
}
