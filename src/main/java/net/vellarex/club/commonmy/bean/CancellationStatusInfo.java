/*
 * Carries the state of an account cancellation request: an int flag, 0 when absent, and a time
 * string.
 */
package net.vellarex.club.commonmy.bean;

/**
 * 注销申请的状态
 */
public class CancellationStatusInfo {
    private int flag;
    private String time;

    public int getFlag() {
        return flag;
    }

    public String getTime() {
        return time;
    }
}
