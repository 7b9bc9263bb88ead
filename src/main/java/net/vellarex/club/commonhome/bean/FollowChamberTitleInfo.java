/*
 * Holds a single title string that callers read and write directly, with no accessors.
 */
package net.vellarex.club.commonhome.bean;

public class FollowChamberTitleInfo {
    //标题
    public String title;
}
