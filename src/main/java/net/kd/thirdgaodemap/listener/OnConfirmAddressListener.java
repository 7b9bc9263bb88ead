/*
 * Callback that receives the PoiItem the user confirmed when picking a place.
 */
package net.kd.thirdgaodemap.listener;

import com.amap.api.services.core.PoiItem;

/**
 * 选点确认：返回用户确认的地点
 */
public interface OnConfirmAddressListener {
    void onConfirm(PoiItem poiItem);
}
