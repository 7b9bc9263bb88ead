/*
 * Scene codes for live rooms: int codes, with -1 for unknown, plus a nested Text interface of
 * string edition names. No mapping between the numeric codes and the string names is defined here,
 * so the two sets are used independently.
 */
package net.kd.polyvlivemodel.data;

public interface PolyvSceneTypes {
    // 未知
    int Un_Know = -1;
    // 云课堂
    int Live_Cloud_Class = 10;
    // 直播电商
    int Live_Ecommerce = 11;
    // 主播连麦
    int Live_Streamer = 21;
    // 主播单独直播
    int Streamer_Alone = 22;

    interface Text {
        // 培训版
        String Train = "train";
        // 主播版
        String Guide = "guide";
        /**
         * Kept as the literal "double", like the other edition names.
         */
        String Double = "double";
        // 研讨会
        String Seminar = "seminar";
        // 头条版
        String Top_Class = "topClass";
        // 单独直播版
        String Alone = "alone";
    }
}
