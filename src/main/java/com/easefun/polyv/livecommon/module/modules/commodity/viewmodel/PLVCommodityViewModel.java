/*
 * Holds the commodity push UI state in one LiveData and lets a page close the pushed product card
 * by publishing an updated copy of that state.
 */
package com.easefun.polyv.livecommon.module.modules.commodity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.easefun.polyv.livecommon.module.modules.commodity.viewmodel.vo.PLVCommodityUiState;

/**
 * 商品推送的状态，由依赖仓库按页面提供
 */
public class PLVCommodityViewModel {
    private final MutableLiveData<PLVCommodityUiState> commodityUiStateLiveData = new MutableLiveData<>();

    public MutableLiveData<PLVCommodityUiState> getCommodityUiStateLiveData() {
        return commodityUiStateLiveData;
    }

    /**
     * 关闭推送的商品卡片
     */
    public void onCloseProductPush() {
        PLVCommodityUiState current = commodityUiStateLiveData.getValue();
        // Works on a copy so the object already held by the LiveData, which observers may keep, is
        // never mutated. With no value yet, a blank state is used, so isExpurgate and
        // isPullOffShelves start false.
        PLVCommodityUiState state = current == null ? new PLVCommodityUiState() : current.copy();
        state.isPush = false;
        state.productContentBeanPushToShow = null;
        commodityUiStateLiveData.setValue(state);
    }
}
