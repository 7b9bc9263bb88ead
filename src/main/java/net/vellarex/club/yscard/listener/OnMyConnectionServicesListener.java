/*
 * Callback that hands a list of MyConnectionServicesRequest objects to its implementer.
 */
package net.vellarex.club.yscard.listener;

import java.util.List;

import net.vellarex.club.commonmy.request.MyConnectionServicesRequest;

public interface OnMyConnectionServicesListener {

    void onConnectionServicesListener(List<MyConnectionServicesRequest> list);
}
