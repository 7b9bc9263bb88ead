/*
 * Keeps one channel config and two LiveData holders for a live room. The holders are created empty
 * with the manager and the same instances are returned on every call, so observers and writers
 * share them.
 */
package com.easefun.polyv.livecommon.module.data;

import androidx.lifecycle.MutableLiveData;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfig;
import com.easefun.polyv.livescenes.model.PolyvLiveClassDetailVO;
import com.plv.livescenes.config.PLVLiveChannelType;

/**
 * 直播间数据管理的实现，每次进入直播间按当时的频道配置新建一个
 */
public class PLVLiveRoomDataManager implements IPLVLiveRoomDataManager {
    /**
     * Held as given; the manager neither copies nor changes it, so a caller that reuses one config
     * object across rooms shares it between them.
     */
    private final PLVLiveChannelConfig config;
    private final MutableLiveData<PLVStatefulData<PolyvLiveClassDetailVO>> classDetailVO = new MutableLiveData<>();
    private final MutableLiveData<PLVStatefulData<Boolean>> pointRewardEnableData = new MutableLiveData<>();

    public PLVLiveRoomDataManager(PLVLiveChannelConfig config) {
        this.config = config;
    }

    @Override
    public PLVLiveChannelConfig getConfig() {
        return config;
    }

    @Override
    public MutableLiveData<PLVStatefulData<PolyvLiveClassDetailVO>> getClassDetailVO() {
        return classDetailVO;
    }

    @Override
    public MutableLiveData<PLVStatefulData<Boolean>> getPointRewardEnableData() {
        return pointRewardEnableData;
    }

    /**
     * 三分屏频道不走 RTC 观看
     */
    @Override
    public boolean isSupportRTC() {
        // Only the pure-video type supports RTC viewing; for example a PPT channel, or a config
        // whose type is null, returns false.
        return config.getChannelType() == PLVLiveChannelType.ALONE;
    }

    // 以下请求由直播 SDK 的接口完成，SDK 替身没有这些接口，请求不产生数据

    @Override
    public void requestPageViewer() {
    }

    @Override
    public void requestChannelDetail() {
    }

    @Override
    public void requestChannelSwitch() {
    }

    @Override
    public void destroy() {
    }
}
