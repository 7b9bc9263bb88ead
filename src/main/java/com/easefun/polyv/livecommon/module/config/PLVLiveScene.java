/*
 * Names the two viewing scenes and decides, by channel type, whether each scene can open a given
 * channel; every type the e-commerce check accepts is also accepted by the cloud-class check.
 */
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

/**
 * 观看场景：云课堂和直播带货，以及各场景支持的频道类型
 */
public enum PLVLiveScene {
    // 云课堂场景
    CLOUDCLASS,
    // 直播带货场景
    ECOMMERCE;

    /**
     * 云课堂场景支持三分屏和纯视频频道
     */
    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType channelType) {
        // Any other type, and null, yields false.
        return channelType == PLVLiveChannelType.PPT || channelType == PLVLiveChannelType.ALONE;
    }

    /**
     * 直播带货场景只支持纯视频频道
     */
    public static boolean isLiveEcommerceSceneSupportType(PLVLiveChannelType channelType) {
        return channelType == PLVLiveChannelType.ALONE;
    }
}
