/*
 * An integer join status and its named values; the default 0 equals Wait_Pass, and 3 and 4 have no
 * name.
 */
package net.vellarex.commonchamber.bean;

/**
 * 商会加入状态
 */
public class ChamberJoinStatus {
    public int status;
    public static final int Wait_Pass = 0;
    public static final int Pass = 1;
    public static final int No_Pass = 2;
    public static final int No_Apply = 5;
}
