/*
 * Full-package update flow. checkLocalApk gates on version and on an interval throttle stored in
 * UpdateMMKV, and announces whether a new version exists. It then shows an install dialog when a
 * complete local package is present, or an update prompt otherwise. downloadApk picks a download
 * type, starts the HTTP download and reacts to success by dismissing the progress dialog and
 * installing, to failure by showing an error state, and to progress by updating a notification.
 */
package net.kd.businessyunxiupdate.proxy.impl;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businessyunxiupdate.R;
import net.kd.businessyunxiupdate.YunxiUpdateManager;
import net.kd.businessyunxiupdate.constants.LogNode;
import net.kd.businessyunxiupdate.listener.OnDownloadListener;
import net.kd.businessyunxiupdate.proxy.IAppUpdateImpl;
import net.kd.businessyunxiupdate.util.FileUtils;
import net.kd.businessyunxiupdate.util.HttpUtil;
import net.kd.constantevent.event.CommonUpdateEvent;
import net.kd.libraryevent.EventManager;
import net.kd.modelyunxiupdate.UpdateInfo;
import net.kd.serviceyunxiupdate.utils.UpdateMMKV;

public class FullUpdateImpl extends IAppUpdateImpl {
    private static final int Status_Download_Fail = 1;
    private static final int Status_Download_Progress = 2;


    @Override
    public void checkLocalApk(UpdateInfo updateInfo) {
        LogUtils.processInfo(this, "云息->更新", LogNode.Full_Update, "校验版本信息");
        // When checkVersion reports nothing newer, listeners are told there is no new version and
        // the flow ends.
        if (!checkVersion(updateInfo.versionCode)) {
            LogUtils.processInfo(this, "云息->更新", LogNode.Full_Update, "当前是最新版本，不需要更新");
            LogUtils.processEnd(this, "云息->更新");
            EventManager.send(CommonUpdateEvent.Notify_Has_New_Version, false);
            return;
        }
        // A newer version still inside the interval ends quietly, without sending any event.
        if (!isNeedToUpdate(updateInfo.versionCode)) {
            LogUtils.processInfo(this, "云息->更新", LogNode.Full_Update, "有版本更新信息，但未到更新间隔时间");
            LogUtils.processEnd(this, "云息->更新");
            return;
        }
        EventManager.send(CommonUpdateEvent.Notify_Has_New_Version, true);
        // Path of the package for this version name, app id and channel.
        String path = FileUtils.getApkDownLoadDir(
                YunxiUpdateManager.getContext(), updateInfo.versionName, 2,
                YunxiUpdateManager.getAppId(), YunxiUpdateManager.getChannelName());
        // The local package is reused only when its size matches and its version equals the
        // offered version code; otherwise the user is prompted to update.
        if (FileUtils.checkFileIntegrity(updateInfo.fullUpdateInfo.size, path)
                && FileUtils.checkIsEqualVersion(YunxiUpdateManager.getContext(), updateInfo.versionCode, path)) {
            LogUtils.processInfo(this, "云息->更新", LogNode.Full_Update, "本地安装包已下载，弹出安装弹窗");
            showInstallDialog(updateInfo);
        } else {
            LogUtils.processInfo(this, "云息->更新", LogNode.Full_Update, "更新提示弹窗");
            showUpdateDialog(updateInfo);
        }
        // Records the offered version and the current time, which feed isNeedToUpdate next time;
        // this is reached only after a dialog was shown.
        UpdateMMKV.setLastUpdateVersion(updateInfo.versionCode);
        UpdateMMKV.setLastUpdateTime(System.currentTimeMillis());
    }

    @Override
    public void beforeInstallCheck(UpdateInfo updateInfo) {
        // No check is made before installing.
        installApk(updateInfo);
    }

    /**
     * True when no interval is set (0), nothing has been recorded yet, the version is newer than
     * the last one offered, or the interval has elapsed. The interval is in seconds and is scaled
     * by 1000 to compare with milliseconds: with 3600 and a last time 4,000,000 ms ago, 4,000,000
     * > 3,600,000 gives true.
     */
    private boolean isNeedToUpdate(int curVersionCode) {
        return UpdateMMKV.getUpdateInterval() == 0
                || UpdateMMKV.getLastUpdateTime() == 0
                || curVersionCode > UpdateMMKV.getLastUpdateVersion()
                || System.currentTimeMillis() - UpdateMMKV.getLastUpdateTime() > UpdateMMKV.getUpdateInterval() * 1000L;
    }

    @Override
    public void downloadApk(final UpdateInfo updateInfo) {
        int type;
        // A forced update always uses type 1, and otherwise the configured download type applies.
        if (isNeedForceUpdate(updateInfo.updateType, updateInfo.minForceUpdateVersion)) {
            type = 1;
        } else {
            type = updateInfo.configuration.downLoadType;
        }
        chooseDownloadType(updateInfo.minForceUpdateVersion, updateInfo.updateType, type, updateInfo.configuration.download);
        LogUtils.processInfo(this, "云息->更新", LogNode.Update_Tips, "下载地址:" + updateInfo.fullUpdateInfo.downloadUrl);
        // Final copy so the anonymous listener can pass the chosen type to refreshNotification.
        final int downLoadType = type;
        HttpUtil.startDownload(
                updateInfo.fullUpdateInfo.downloadUrl,
                updateInfo.versionName,
                updateInfo.updateModel,
                YunxiUpdateManager.getAppId(),
                YunxiUpdateManager.getChannelName(),
                new OnDownloadListener() {
            @Override
            public void onSuccess() {
                // The progress dialog is dismissed before the install dialog appears.
                if (getDownloadDialog() != null && getDownloadDialog().isShowing()) {
                    getDownloadDialog().dismiss();
                }
                showInstallDialog(updateInfo);
                LogUtils.processInfo(FullUpdateImpl.this, "云息->更新", LogNode.Update_Tips, "下载成功，执行安装");
                LogUtils.processEnd(FullUpdateImpl.this, "云息->更新");
                // Installation starts right after the install dialog is shown.
                installApk(updateInfo);
            }

            @Override
            public void onFailed() {
                // Failure is handled only when a download dialog exists: it becomes cancelable and
                // shows the error text with its buttons; without a dialog nothing is logged.
                if (getDownloadDialog() != null) {
                    getDownloadDialog().setCancelable(true);
                    getDownloadDialog().updateDownloadFail(ResUtils.getString(R.string.update_download_error_tips));
                    LogUtils.processError(FullUpdateImpl.this, "云息->更新", "下载失败");
                    LogUtils.processEnd(FullUpdateImpl.this, "云息->更新");
                }
            }

            @Override
            public void onProgress(int progress) {
                refreshNotification(downLoadType, progress);
            }
        });
    }

    @Override
    public void installApk(UpdateInfo updateInfo) {
        // Delegates to the base install.
        install(updateInfo);
    }
}
