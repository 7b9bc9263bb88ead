/*
 * Runs the shared parts of an app update flow: update and install prompt dialogs, the
 * forced-update decision, download progress shown as a status-bar notification or an in-app
 * dialog, and launching the system installer for a downloaded APK. Subclasses supply the four
 * abstract steps. Confirming the update dialog calls downloadApk, and confirming the install
 * dialog calls beforeInstallCheck. chooseDownloadType builds the notification or the download
 * dialog into fields, and refreshNotification later reads those same fields. So
 * refreshNotification must only be called after chooseDownloadType has run with the same download
 * type.
 */
package net.kd.businessyunxiupdate.proxy

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import java.io.File
import net.kd.baselog.LogUtils
import net.kd.businessyunxiupdate.YunxiUpdateManager
import net.kd.businessyunxiupdate.constants.LogNode
import net.kd.businessyunxiupdate.dialog.DownloadDialog
import net.kd.businessyunxiupdate.dialog.InstallTipsDialog
import net.kd.businessyunxiupdate.dialog.UpdateTipsDialog
import net.kd.businessyunxiupdate.listener.DialogActionListener
import net.kd.businessyunxiupdate.proxy.impl.FullUpdateImpl
import net.kd.businessyunxiupdate.util.FileUtils
import net.kd.businessyunxiupdate.util.PackageUtil
import net.kd.constantevent.event.CommonUpdateEvent
import net.kd.libraryevent.EventManager
import net.kd.modelyunxiupdate.ConfigDownloadInfo
import net.kd.modelyunxiupdate.MarkedWordsInfo
import net.kd.modelyunxiupdate.NotificationInfo
import net.kd.modelyunxiupdate.UpdateInfo

/**
 * Holds the notification and download-dialog state shared between chooseDownloadType,
 * buildNotification and refreshNotification.
 */
internal abstract class IAppUpdateImpl {
    private var mDownloadDialog: DownloadDialog? = null
    private var lastNotificationTime = System.currentTimeMillis()
    /**
     * Set by buildNotification. refreshNotification(0, …) dereferences it with !!, so a type-0
     * refresh needs a prior type-0 chooseDownloadType.
     */
    protected var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Obtained in buildNotification. It is null when no context is available, and then every
     * notify call is skipped through ?.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Replaced by a freshly built notification on every type-0 refresh.
     */
    protected var notification: Notification? = null
    /**
     * Read-only access for subclasses. It stays null until chooseDownloadType runs with type 1.
     */
    protected val downloadDialog: DownloadDialog?
        get() = mDownloadDialog

    abstract fun downloadApk(updateInfo: UpdateInfo)
    abstract fun checkLocalApk(updateInfo: UpdateInfo)
    abstract fun beforeInstallCheck(updateInfo: UpdateInfo?)
    abstract fun installApk(updateInfo: UpdateInfo)

    /**
     * A null updateInfo still shows the dialog, with no install configuration, and is then passed
     * on unchanged to beforeInstallCheck.
     */
    fun showInstallDialog(updateInfo: UpdateInfo?) {
        val installDialog = InstallTipsDialog(YunxiUpdateManager.getContext()!!)
            .setConfigUpdateInfo(updateInfo?.configuration?.install)
        installDialog.show()
        if (updateInfo != null) {
            // The forced check runs after show(), so cancel is hidden and back/outside dismissal
            // is disabled only for forced updates.
            if (isNeedForceUpdate(updateInfo.updateType, updateInfo.minForceUpdateVersion)) {
                installDialog.setCancelBtnVisible(false)
                installDialog.setCancelable(false)
            }
        }
        LogUtils.processInfo(
            this, "云息->更新", LogNode.Install_Tips, "显示安装提示弹窗"
        )
        installDialog.updateTipsView.setDialogActionListener(object : DialogActionListener {
            override fun onCancel() {
                // For forced updates, or when updateInfo is null, a cancel tap does nothing and
                // the dialog stays up.
                if (updateInfo != null && !isNeedForceUpdate(
                        updateInfo.updateType, updateInfo.minForceUpdateVersion
                    )
                ) {
                    installDialog.dismiss()
                    LogUtils.processInfo(
                        IAppUpdateImpl::class.java, "云息->更新", LogNode.Install_Tips, "取消安装"
                    )
                    LogUtils.processEnd(
                        IAppUpdateImpl::class.java, "云息->更新"
                    )
                }
            }

            override fun onClose() {
            }

            // The dialog is dismissed only for non-forced updates, but beforeInstallCheck runs in
            // every case. A forced prompt stays visible while the install check proceeds.
            override fun onConfirm() {
                if (updateInfo != null && !isNeedForceUpdate(
                        updateInfo.updateType, updateInfo.minForceUpdateVersion
                    )
                ) {
                    installDialog.dismiss()
                }
                beforeInstallCheck(updateInfo)
                LogUtils.processInfo(
                    IAppUpdateImpl::class.java, "云息->更新", LogNode.Install_Tips, "开始安装"
                )
                LogUtils.processEnd(
                    IAppUpdateImpl::class.java, "云息->更新"
                )
            }
        })
    }

    fun showUpdateDialog(updateInfo: UpdateInfo?) {
        updateInfo ?: return

        // This compares the exact runtime class, so only FullUpdateImpl itself shows
        // fullUpdateInfo content. Every other implementation, including any subclass of
        // FullUpdateImpl, shows hotfix content.
        val updateContent = if (this.javaClass == FullUpdateImpl::class.java) {
            updateInfo.fullUpdateInfo.content
        } else {
            updateInfo.hotfixUpdateInfo.content
        }
        val updateDialog = UpdateTipsDialog(YunxiUpdateManager.getContext()!!)
            .setConfigUpdateInfo(
                updateInfo.configuration?.update, updateContent
            )
        updateDialog.show()
        if (isNeedForceUpdate(updateInfo.updateType, updateInfo.minForceUpdateVersion)) {
            updateDialog.setCancelBtnVisible(false)
            updateDialog.setCancelable(false)
        }
        LogUtils.processInfo(
            this, "云息->更新", LogNode.Update_Tips, "显示更新提示弹窗"
        )
        updateDialog.updateTipsView.setDialogActionListener(object : DialogActionListener {
            override fun onCancel() {
                // Cancel is ignored for forced updates, which keeps the user on the prompt.
                if (!isNeedForceUpdate(updateInfo.updateType, updateInfo.minForceUpdateVersion)) {
                    LogUtils.processInfo(
                        IAppUpdateImpl::class.java, "云息->更新", LogNode.Update_Tips, "点击取消"
                    )
                    LogUtils.processEnd(IAppUpdateImpl::class.java, "云息->更新")
                    updateDialog.dismiss()
                }
            }

            // Confirm dismisses the dialog whether or not the update is forced, then hands control
            // to the subclass's downloadApk.
            override fun onConfirm() {
                LogUtils.processInfo(
                    IAppUpdateImpl::class.java,
                    "云息->更新", LogNode.Update_Tips, "点击更新，开始下载安装包"
                )
                updateDialog.dismiss()
                downloadApk(updateInfo)
            }

            override fun onClose() {
            }
        })
    }

    /**
     * The comparison is strict. For example, with installed version code 12, a new code of 12
     * gives false and 13 gives true.
     */
    fun checkVersion(newVersionCode: Int): Boolean {
        return newVersionCode > PackageUtil.getVersionCode(YunxiUpdateManager.getContext())
    }

    /**
     * Either condition forces the update. For example, updateType 1 with minForceUpdateVersion 10
     * is forced when the installed code is 9 and not forced when it is 10.
     */
    fun isNeedForceUpdate(updateType: Int, minForceUpdateVersion: Int): Boolean {
        //强制更新: updateType = 2 ；minForceUpdateVersion > localVersionCode
        return updateType == 2 || minForceUpdateVersion > PackageUtil.getVersionCode(
            YunxiUpdateManager.getContext()
        )
    }

    /**
     * On Android 8.0 and later this registers channel "117552" before the builder uses that same
     * id. The progress bar's maximum is 100, and the first post goes out through
     * refreshNotification.
     */
    private fun buildNotification(notificationInfo: NotificationInfo) {
        notificationManager =
            YunxiUpdateManager.getContext()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val name: CharSequence = "应用更新"
        val mChannel: NotificationChannel //在Android 8.0 及以上，需要创建通知渠道。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = NotificationChannel("117552", name, NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.setShowBadge(true) //App消息，桌面通知小圆点（仅 8.0 新增）
            notificationManager!!.createNotificationChannel(mChannel)
        }
        notificationBuilder = NotificationCompat.Builder(YunxiUpdateManager.getContext()!!, "117552")
        notificationBuilder?.setSmallIcon(notificationInfo.smallIcon)
        notificationBuilder?.setTicker(notificationInfo.ticker)
        notificationBuilder?.setContentTitle(notificationInfo.title)
        // Text and tap intent are set only when supplied, so empty fields keep the builder's
        // defaults.
        if (!TextUtils.isEmpty(notificationInfo.contentText)) {
            notificationBuilder?.setContentText(notificationInfo.contentText)
        }
        if (notificationInfo.intent != null) {
            notificationBuilder?.setContentIntent(notificationInfo.intent)
        }
        notificationBuilder?.setProgress(100, notificationInfo.progess, false)
        notificationBuilder?.setWhen(System.currentTimeMillis())
        // Only the first post alerts the user. The repeated progress re-posts from
        // refreshNotification replace it silently.
        notificationBuilder?.setOnlyAlertOnce(true)
        notification = notificationBuilder?.build()
        if (notificationInfo.progess == -1) {
            notificationInfo.progess = 0
        }
        notification?.flags = notification?.flags!! or Notification.FLAG_ONGOING_EVENT
        // This posts the first notification at 0% under id 1, the id that later refreshes reuse so
        // they replace it rather than stack.
        refreshNotification(0, 0)
    }

    /**
     * @param downloadType = 0 通知栏下载
     * @param downloadType = 1 弹窗下载
     */
    protected fun chooseDownloadType(
        minForceUpdateVersion: Int,
        updateType: Int,
        downloadType: Int,
        downloadInfo: ConfigDownloadInfo
    ) {
        // 0 selects notification progress and 1 selects the in-app dialog. Any other value sets up
        // neither, so later refreshes have nothing to update.
        when (downloadType) {
            0 -> {
                //通知下载，通知栏样式
                val notificationInfo = NotificationInfo()
                // Title, ticker and content text are copied only when non-empty. Otherwise
                // NotificationInfo's own defaults remain.
                notificationInfo.smallIcon = downloadInfo.notificationIcon
                if (!TextUtils.isEmpty(downloadInfo.title)) {
                    notificationInfo.title = downloadInfo.title
                }
                if (!TextUtils.isEmpty(downloadInfo.content)) {
                    notificationInfo.ticker = downloadInfo.content
                    notificationInfo.contentText = downloadInfo.content
                }
                buildNotification(notificationInfo)
            }

            1 -> {
                //应用内部下载，页面样式
                mDownloadDialog =
                    DownloadDialog(YunxiUpdateManager.getContext()!!).setConfigDownloadInfo(
                        downloadInfo
                    )
                // For forced updates, back and outside taps no longer dismiss the dialog, though
                // onClose below still dismisses it.
                if (isNeedForceUpdate(updateType, minForceUpdateVersion)) {
                    mDownloadDialog?.setCancelable(false)
                }
                mDownloadDialog?.downloadView?.setDialogActionListener(object :
                    DialogActionListener {
                    // The browser is used only when notOpenMarket is set and a URL exists.
                    // Otherwise the app market is opened for this package, with defaultUpdateUrl
                    // passed along, and the context is cast to Activity.
                    override fun onConfirm() {
                        //跳转浏览器下载
                        if (downloadInfo.notOpenMarket && !TextUtils.isEmpty(downloadInfo.defaultUpdateUrl)) {
                            val uri = Uri.parse(downloadInfo.defaultUpdateUrl)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            YunxiUpdateManager.getContext()?.startActivity(intent)
                        } else {
                            //跳转应用市场下载
                            PackageUtil.openAppMarket(
                                YunxiUpdateManager.getContext() as Activity?,
                                YunxiUpdateManager.getContext()?.getPackageName(),
                                null,
                                true,
                                downloadInfo.defaultUpdateUrl
                            )
                        }
                    }

                    override fun onClose() {
                        mDownloadDialog?.dismiss()
                    }

                    override fun onCancel() {
                    }
                })
                mDownloadDialog?.show()
            }
        }
    }

    /**
     * Progress uses a 0–100 scale. Type 0 rebuilds from the stored builder and re-posts under id
     * 1. Type 1 forwards the value to the dialog, and nothing happens if that dialog was never
     * created.
     */
    protected fun refreshNotification(downloadType: Int, progress: Int) {
        when (downloadType) {
            0 -> {
                notification =
                    notificationBuilder!!.setProgress(100, progress, false)
                        .build()
                notificationManager?.notify(1, notification)
            }

            1 -> {
                mDownloadDialog?.updateDownloadProcess(progress)
            }
        }
    }

    /**
     * The APK path is derived from versionName, a fixed 2, the app id and the channel name, so it
     * must match the path the download step wrote to.
     */
    fun install(updateInfo: UpdateInfo) {
        val filePath = FileUtils.getApkDownLoadDir(
            YunxiUpdateManager.getContext(),
            updateInfo.versionName,
            2,
            YunxiUpdateManager.getAppId(),
            YunxiUpdateManager.getChannelName()
        )
        // The path is computed before this check. Without a context the method returns without
        // launching anything.
        if (YunxiUpdateManager.getContext() == null) {
            return
        }
        val apkUri: Uri
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // From Android 7.0 on, the file is exposed through FileProvider with the package name as
        // authority, so a provider with exactly that authority must be declared. Older versions
        // use a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val authority: String = YunxiUpdateManager.getContext()?.getPackageName()!!
            apkUri = FileProvider.getUriForFile(
                YunxiUpdateManager.getContext()!!,
                authority,
                File(filePath)
            )
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            apkUri = Uri.fromFile(File(filePath))
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        }
        // A missing context or package manager yields an empty list, so no permissions are
        // granted.
        val resInfoList: List<ResolveInfo> =
            YunxiUpdateManager.getContext()?.getPackageManager()?.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            ) ?: ArrayList()
        // Every package whose activity can handle the install intent gets read and write access to
        // the APK Uri before the intent starts.
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            YunxiUpdateManager.getContext()
                ?.grantUriPermission(
                    packageName,
                    apkUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
        }
        YunxiUpdateManager.getContext()?.startActivity(intent)
    }

    /**
     * A missing context is treated as lacking the permission, so this returns true.
     */
    private fun noUnknownAppSourcePermission(): Boolean {
        if (YunxiUpdateManager.getContext() == null) {
            return true
        } else {
            // Passing -1 as requestCode makes the overload below use startActivity rather than
            // startActivityForResult.
            return noUnknownAppSourcePermission(YunxiUpdateManager.getContext()!!, -1)
        }
    }

    /**
     * Only from Android 8.0, and only when installs from this app are not yet allowed, does this
     * open the unknown-sources settings screen and return true. Below 8.0 it returns false.
     */
    private fun noUnknownAppSourcePermission(context: Context, requestCode: Int): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogUtils.d(this, "启动授予应用未安装权限页面")
            val needRequestPermission = !context.packageManager.canRequestPackageInstalls()
            if (needRequestPermission) {
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                // startActivityForResult is used only for an Activity with a non-negative request
                // code. Any other context needs FLAG_ACTIVITY_NEW_TASK to start the settings
                // screen.
                if (context is Activity && requestCode >= 0) {
                    context.startActivityForResult(intent, requestCode)
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                return true
            }
        }
        return false
    }

    /**
     * An event is sent only when show is true. Passing false sends nothing, so this never signals
     * hiding the red tag.
     */
    fun notifyRedTag(show: Boolean) {
        if (show) {
            EventManager.send(CommonUpdateEvent.Notify_Update_Red, show)
        }
    }

    /**
     * The content is broadcast only when the info's show flag is set. Otherwise nothing is sent.
     */
    fun notifyMakeWords(makedWords: MarkedWordsInfo) {
        if (makedWords.show) {
            EventManager.send(CommonUpdateEvent.Notify_Update_Word, makedWords.content)
        }
    }
}
