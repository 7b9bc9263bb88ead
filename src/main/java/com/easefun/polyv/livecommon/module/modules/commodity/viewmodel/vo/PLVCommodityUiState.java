/*
 * Plain mutable state for the pushed-product card, read and replaced as a whole by the commodity
 * view model.
 */
package com.easefun.polyv.livecommon.module.modules.commodity.viewmodel.vo;

import com.plv.socket.event.commodity.PLVProductContentBean;

/**
 * 商品推送的界面状态
 */
public class PLVCommodityUiState {
    // 是否为讲师推送
    public boolean isPush;
    // 推送要展示的商品，没有时为 null
    public PLVProductContentBean productContentBeanPushToShow;
    // 商品是否被删除
    public boolean isExpurgate;
    // 商品是否已下架
    public boolean isPullOffShelves;

    /**
     * Shallow copy: the four fields are copied, but the product bean reference is shared, so
     * changing the bean through either state shows in both.
     */
    public PLVCommodityUiState copy() {
        PLVCommodityUiState state = new PLVCommodityUiState();
        state.isPush = isPush;
        state.productContentBeanPushToShow = productContentBeanPushToShow;
        state.isExpurgate = isExpurgate;
        state.isPullOffShelves = isPullOffShelves;
        return state;
    }
}
