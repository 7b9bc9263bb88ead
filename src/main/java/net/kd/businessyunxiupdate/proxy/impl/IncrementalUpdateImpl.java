/*
 * Runs the update flow for a patch-based release. checkLocalApk looks at files already on disk and
 * then either offers installation, shows the install or update dialog, or hands the info back to
 * YunxiUpdateManager.executePriority. downloadApk fetches a file through HttpUtil and then calls
 * beforeInstallCheck. beforeInstallCheck patches the file kept for the running version on a new
 * thread and checks the merged output's MD5; back on the main thread it either installs or falls
 * back to executePriority. Every path comes from FileUtils.getApkDownLoadDir with the context, a
 * version name, a mode number (0 or 2 here), the app id and the channel name.
 */
package net.kd.businessyunxiupdate.proxy.impl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import net.kd.businessyunxiupdate.YunxiUpdateManager;
import net.kd.businessyunxiupdate.dialog.InstallTipsDialog;
import net.kd.businessyunxiupdate.listener.DialogActionListener;
import net.kd.businessyunxiupdate.listener.OnDownloadListener;
import net.kd.businessyunxiupdate.proxy.IAppUpdateImpl;
import net.kd.businessyunxiupdate.util.FileUtils;
import net.kd.businessyunxiupdate.util.HttpUtil;
import net.kd.businessyunxiupdate.util.MD5Util;
import net.kd.businessyunxiupdate.util.PackageUtil;
import net.kd.libraryincrementalupdate.BsPatch;
import net.kd.modelyunxiupdate.UpdateInfo;

/**
 * 增量升级
 */
public class IncrementalUpdateImpl extends IAppUpdateImpl {
    /**
     * Handle for the merge-and-install subscription started in beforeInstallCheck; each call
     * overwrites it, and whichever of the success or error callbacks runs disposes it.
     */
    private Disposable mSubscribe;

    /**
     * 检查本地APK的逻辑处理
     */
    @Override
    public void checkLocalApk(final UpdateInfo info) {
        //检查版本
        if (!checkVersion(info.versionCode)) {
            return;
        }

        // First case: a file already exists at the mode-2 path for the target version, and its MD5
        // decides between installing it and falling back.
        if (FileUtils.checkFileExists(FileUtils.getApkDownLoadDir(YunxiUpdateManager.getContext(), info.versionName, 2, YunxiUpdateManager.getAppId(), YunxiUpdateManager.getChannelName()))) {
            // A matching MD5 leads to the install dialog; a mismatch or an unreadable file sends
            // the info to executePriority instead.
            if (checkMd5(info.incrementalUpdateInfo.md5, FileUtils.getApkDownLoadDir(YunxiUpdateManager.getContext(), info.versionName, 2, YunxiUpdateManager.getAppId(), YunxiUpdateManager.getChannelName()))) {
                showInstallDialog(info);
            } else {
                YunxiUpdateManager.INSTANCE.executePriority(info);
            }
        } else {
            // Second case: there is no target file, but a mode-2 file exists for the installed
            // version name, and beforeInstallCheck later uses that file as the old input of the
            // merge.
            if (FileUtils.checkFileExists(FileUtils.getApkDownLoadDir(YunxiUpdateManager.getContext(), PackageUtil.getVersionName(YunxiUpdateManager.getContext()), 2, YunxiUpdateManager.getAppId(), YunxiUpdateManager.getChannelName()))) {
                //校验已下载文件的完整性
                if (FileUtils.checkFileIntegrity(info.incrementalUpdateInfo.size, FileUtils.getApkDownLoadDir(YunxiUpdateManager.getContext(), info.versionName, 0, YunxiUpdateManager.getAppId(), YunxiUpdateManager.getChannelName()))) {
                    // The mode-0 file for the target version, which is the patch input of the
                    // merge, matched incrementalUpdateInfo.size, so the user is asked first and
                    // the merge runs only after confirmation.
                    InstallTipsDialog mInstallTipsDialog = new InstallTipsDialog(YunxiUpdateManager.getContext()).setConfigUpdateInfo(info.configuration.install);
                    mInstallTipsDialog.show();
                    mInstallTipsDialog.getUpdateTipsView().setDialogActionListener(new DialogActionListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onClose() {
                        }

                        @Override
                        public void onConfirm() {
                            // When checkPermission returns false, confirming does nothing further.
                            if (!mInstallTipsDialog.checkPermission()) {
                                return;
                            }
                            beforeInstallCheck(info);
                        }
                    });
                } else {
                    showUpdateDialog(info);
                }
            } else {
                // Without a file for the installed version there is nothing to patch, so the
                // decision goes back to executePriority.
                YunxiUpdateManager.INSTANCE.executePriority(info);
            }
        }
    }

    /**
     * 下载APK的逻辑处理
     */
    @Override
    public void downloadApk(final UpdateInfo info) {
        // The way the download is presented is chosen from the force-update threshold, the update
        // type and the download configuration before the transfer begins.
        chooseDownloadType(info.minForceUpdateVersion, info.updateType, info.configuration.downLoadType, info.configuration.download);
        // HttpUtil runs the transfer on a pool thread and posts these callbacks to the main
        // looper; the file is written to the path built from info.versionName and
        // info.updateModel.
        HttpUtil.startDownload(info.fullUpdateInfo.downloadUrl, info.versionName, info.updateModel, YunxiUpdateManager.getAppId(), YunxiUpdateManager.getChannelName(), new OnDownloadListener() {

            @Override
            public void onSuccess() {
                // The download dialog is dismissed only if one exists, before the merge begins.
                if (getDownloadDialog() != null) {
                    getDownloadDialog().dismiss();
                }
                beforeInstallCheck(info);
            }

            @Override
            public void onFailed() {
                YunxiUpdateManager.INSTANCE.executePriority(info);
            }

            @Override
            public void onProgress(int progress) {
                // Progress arrives as a whole percentage, and only when that percentage changes.
                refreshNotification(info.configuration.downLoadType, progress);
            }
        });
    }

    /**
     * 安装APK的逻辑处理
     */
    @Override
    public void installApk(UpdateInfo info) {
        install(info);
    }

    /**
     * 安装前合成APK合成
     */
    @Override
    public void beforeInstallCheck(final UpdateInfo info) {
        // The merge and the MD5 check are blocking file work, so they run on a new thread and
        // their result is observed on the Android main thread.
        mSubscribe = Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // The argument roles follow mergeApk(oldApkPath, patch, outApk): old is the mode-2
                // file for the installed version name, patch is the mode-0 file for the target
                // version, and output is the mode-2 file for the target version.
                int code = mergeApk(FileUtils.getApkDownLoadDir(YunxiUpdateManager.getContext(), PackageUtil.getVersionName(YunxiUpdateManager.getContext()), 2, YunxiUpdateManager.getAppId(), YunxiUpdateManager.getChannelName()),

                        FileUtils.getApkDownLoadDir(YunxiUpdateManager.getContext(), info.versionName, 0, YunxiUpdateManager.getAppId(), YunxiUpdateManager.getChannelName()),

                        FileUtils.getApkDownLoadDir(YunxiUpdateManager.getContext(), info.versionName, 2, YunxiUpdateManager.getAppId(), YunxiUpdateManager.getChannelName()));

                //合成成功
                if (code == 0) {
                    // A zero return code is followed by an MD5 check of the merged output; only a
                    // match emits true.
                    boolean result = checkMd5(info.incrementalUpdateInfo.md5, FileUtils.getApkDownLoadDir(YunxiUpdateManager.getContext(), info.versionName, 2, YunxiUpdateManager.getAppId(), YunxiUpdateManager.getChannelName()));
                    if (result) {
                        e.onNext(true);
                        e.onComplete();
                    } else {
                        // Both failure paths emit a bare Throwable, and the error callback treats
                        // them the same way.
                        e.onError(new Throwable());
                    }
                } else {
                    e.onError(new Throwable());
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            // On success the merged file is installed and then the subscription is disposed.
            installApk(info);
            mSubscribe.dispose();
        }, error -> {
            // A merge failure, a checksum mismatch or an exception thrown inside subscribe all end
            // here and fall back to executePriority.
            YunxiUpdateManager.INSTANCE.executePriority(info);
            mSubscribe.dispose();
        });
    }

    /**
     * 合成APK
     */
    private int mergeApk(String oldApkPath, String patch, String outApk) {
        // BsPatch.bspatch takes the output path before the patch path, so the arguments are
        // reordered here; its int result is passed through, and beforeInstallCheck reads 0 as
        // success.
        return BsPatch.bspatch(oldApkPath, outApk, patch);
    }

    /**
     * Returns true only when md5 equals MD5Util.getFileMD5String for the file at mergePath; an
     * IOException while reading prints its stack trace and returns false.
     */
    private boolean checkMd5(String md5, String mergePath) {
        try {
            if (md5.equals(MD5Util.getFileMD5String(new File(mergePath)))) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
