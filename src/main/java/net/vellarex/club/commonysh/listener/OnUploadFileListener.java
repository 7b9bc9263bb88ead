package net.vellarex.club.commonysh.listener;

public interface OnUploadFileListener {
    /**
     * @Note 上传进度
     */
    void uploadProgress(long bytesRead, long progress);

    /**
     * @Note 上传失败
     */
    void uploadFailed(String msg);

    /**
     * @Note 上传成功
     */
    void uploadSuccess(String url);
}
