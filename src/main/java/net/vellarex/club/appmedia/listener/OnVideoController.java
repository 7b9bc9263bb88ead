/*
 * Callbacks for starting, cancelling and finishing a recording, plus onSwithcCamera.
 */
package net.vellarex.club.appmedia.listener;

public interface OnVideoController {
    void onStartRecord();
    void onSwithcCamera();
    void onCancelRecord();
    void onFinishRecord();
}
