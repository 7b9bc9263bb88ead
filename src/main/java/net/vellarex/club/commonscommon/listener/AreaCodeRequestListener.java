/*
 * Callback that reports only success or failure of an area-code request, carrying no data.
 */
package net.vellarex.club.commonscommon.listener;

public interface AreaCodeRequestListener {
    void onSuccess();
    void onFail();
}
