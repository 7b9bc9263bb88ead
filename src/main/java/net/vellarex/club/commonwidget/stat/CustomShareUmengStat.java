/*
 * Holds the event key string for the custom share statistic.
 */
package net.vellarex.club.commonwidget.stat;

public interface CustomShareUmengStat {
    String Common_Custom_Share = "hand_picked_share";
}
