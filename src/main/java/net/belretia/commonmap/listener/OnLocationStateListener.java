/*
 * Callback contract delivering one location result with a code, a message and the location.
 */
package net.belretia.commonmap.listener;

import com.tencent.map.geolocation.TencentLocation;

public interface OnLocationStateListener {
    void locationState(int errorCode, String errorInfo, TencentLocation tencentLocation);
}
