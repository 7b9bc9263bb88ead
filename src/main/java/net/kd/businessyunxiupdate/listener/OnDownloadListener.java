/*
 * Receives download progress as a percentage, plus a success or failure result.
 */
package net.kd.businessyunxiupdate.listener;

/**
 * 安装包下载的进度与结果，在主线程回调
 */
public interface OnDownloadListener {
    void onSuccess();

    void onFailed();

    /**
     * @param progress 0..100
     */
    void onProgress(int progress);
}
