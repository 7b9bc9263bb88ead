/*
 * Plain holder for an interval, a last time and an Activity hash code, and toString prints all
 * three.
 */
package net.kd.baseutils.bean;

/**
 * des:连点数据
 */
public class ISInfo {
    /* 间隔时间 */
    public long interval;
    /* 上次时间 */
    public long lastTime;
    /* Activity哈希码 */
    public int activityHashCode;

    @Override
    public String toString() {
        return "ISInfo{" +
                "interval=" + interval +
                ", lastTime=" + lastTime +
                ", activityHashCode=" + activityHashCode +
                '}';
    }
}
