/*
 * Argument-free callbacks for the upload, edit, view and cancel actions of a file upload.
 */
package net.vellarex.club.appsupplydemand.listener;

/**
 * 上传文件
 */
public interface OnSupplyDemandUploadFileListener {

    void onUploadListener();

    void onEditListener();

    void onViewListener();

    void onCancelListener();


}
