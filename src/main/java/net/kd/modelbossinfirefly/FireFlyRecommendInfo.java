/*
 * Page of recommended channel items; records stays null until assigned, and the getter returns it
 * unchanged.
 */
package net.kd.modelbossinfirefly;

import java.util.List;

/**
 * 萤火推荐的分页信息
 */
public class FireFlyRecommendInfo {
    public List<FireFlyChannelDataItemsInfo> records;

    public List<FireFlyChannelDataItemsInfo> getRecords() {
        return records;
    }
}
