/*
 * Defines what a live room's data holder exposes: the channel config it was made with, LiveData
 * holders that carry request results wrapped in PLVStatefulData, an RTC support check, and request
 * and teardown calls.
 */
package com.easefun.polyv.livecommon.module.data;

import androidx.lifecycle.MutableLiveData;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfig;
import com.easefun.polyv.livescenes.model.PolyvLiveClassDetailVO;

/**
 * 直播间数据管理：频道配置和直播间共用的数据
 */
public interface IPLVLiveRoomDataManager {

    PLVLiveChannelConfig getConfig();

    /**
     * 频道详情
     */
    MutableLiveData<PLVStatefulData<PolyvLiveClassDetailVO>> getClassDetailVO();

    /**
     * 积分打赏是否开启
     */
    MutableLiveData<PLVStatefulData<Boolean>> getPointRewardEnableData();

    /**
     * 是否支持 RTC 连麦观看
     */
    boolean isSupportRTC();

    void requestPageViewer();

    void requestChannelDetail();

    void requestChannelSwitch();

    void destroy();
}
