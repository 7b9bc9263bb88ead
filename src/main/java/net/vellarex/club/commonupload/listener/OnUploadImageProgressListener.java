/*
 * Receives upload progress, a 0 to 100 value in UploadPresenter, with the caller's tag.
 */
package net.vellarex.club.commonupload.listener;

public interface OnUploadImageProgressListener {
    void onProgress(float progress, String tag);
}
