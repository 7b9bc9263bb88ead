/*
 * Hot-fix update flow that applies only when the update targets exactly the installed version
 * code. It then either shows a prompt or goes straight to downloadApk. Here downloadApk just sends
 * Notify_Execute_Hotfix with the patch version name, and the install steps do nothing.
 */
package net.kd.businessyunxiupdate.proxy.impl;

import android.text.TextUtils;

import net.kd.baselog.LogUtils;
import net.kd.businessyunxiupdate.YunxiUpdateManager;
import net.kd.businessyunxiupdate.constants.LogNode;
import net.kd.businessyunxiupdate.proxy.IAppUpdateImpl;
import net.kd.businessyunxiupdate.util.PackageUtil;
import net.kd.constantevent.event.CommonUpdateEvent;
import net.kd.libraryevent.EventManager;
import net.kd.modelyunxiupdate.UpdateInfo;

public class HotFixUpdateImpl extends IAppUpdateImpl {

    @Override
    public void checkLocalApk(UpdateInfo updateInfo) {
        LogUtils.processInfo(this, "云息->更新", LogNode.HotFix_Update, "校验版本信息");
        // A null info or a version code other than the installed app's ends the flow and reports
        // no new version.
        if (updateInfo == null
                || updateInfo.versionCode != PackageUtil.getVersionCode(YunxiUpdateManager.getContext())
                ) {
            LogUtils.processInfo(this, "云息->更新", LogNode.HotFix_Update, "当前版本与热更新要求版本不匹配");
            LogUtils.processEnd(this, "云息->更新");
            EventManager.send(CommonUpdateEvent.Notify_Has_New_Version, false);
            return;
        }
        // 是否弹窗提示
        if (updateInfo.configuration.showTips) {
            showUpdateDialog(updateInfo);
            LogUtils.processInfo(this, "云息->更新", LogNode.Full_Update, "更新提示弹窗");
        } else {
            LogUtils.processInfo(this, "云息->更新", LogNode.Full_Update, "执行热修复操作");
            LogUtils.processEnd(this, "云息->更新");
            downloadApk(updateInfo);
        }

    }

    @Override
    public void beforeInstallCheck(UpdateInfo updateInfo) {

    }

    /**
     * A missing update info, hotfix info or version name sends an empty string as the payload.
     */
    @Override
    public void downloadApk(UpdateInfo updateInfo) {
        // 热修复
        EventManager.send(CommonUpdateEvent.Notify_Execute_Hotfix, updateInfo == null
                || updateInfo.hotfixUpdateInfo == null
                || TextUtils.isEmpty(updateInfo.hotfixUpdateInfo.versionName) ? "" : updateInfo.hotfixUpdateInfo.versionName);
    }

    @Override
    public void installApk(UpdateInfo updateInfo) {

    }

}
