/*
 * Wraps a list of NotificationChannelsItemInfo rows. The getter returns and the setter stores the
 * same list reference, so no copy is made.
 */
package net.vellarex.club.commonnotification.bean;

import java.util.ArrayList;

/**
 * 同步消息渠道信息实体类
 */
public class SynchronousChannelsInfo {

    public ArrayList<NotificationChannelsItemInfo> channelsItemInfos;

    public ArrayList<NotificationChannelsItemInfo> getChannelsItemInfos() {
        return channelsItemInfos;
    }

    public void setChannelsItemInfos(ArrayList<NotificationChannelsItemInfo> channelsItemInfos) {
        this.channelsItemInfos = channelsItemInfos;
    }
}
