/*
 * Concrete FileDownloader listener with empty bodies for all six callbacks. A subclass can
 * override only the events it needs, or an instance can be passed as is to ignore every event.
 */
package net.vellarex.club.commonysh.listener;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class SimpleFileDownloadListener extends FileDownloadListener {
    /*等待，已经进入下载队列*/
    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    /*进度*/
    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    /*完成整个下载过程*/
    @Override
    protected void completed(BaseDownloadTask task) {

    }

    /*暂停下载*/
    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    /*下载出错*/
    @Override
    protected void error(BaseDownloadTask task, Throwable e) {

    }

    /*已存在相同下载*/
    @Override
    protected void warn(BaseDownloadTask task) {

    }
}
