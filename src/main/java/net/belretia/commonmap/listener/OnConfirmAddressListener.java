/*
 * Callback contract reporting either a confirmed point of interest or a cancellation.
 */
package net.belretia.commonmap.listener;

import com.tencent.lbssearch.httpresponse.Poi;

public interface OnConfirmAddressListener {
    void onConfirm(Poi poiItem);

    void onCancle();
}
