/*
 * Picks, uploads, downloads and opens files for a BaseActivity. openFileManager and openPhotoAlbum
 * start pickers with request codes 2064 and 2078. uploadFile takes the activity result and acts
 * only on those same codes. It resolves the picked Uri to a path and passes supported types to
 * UploadPresenter. openRemoteFile maps a URL to a local path and downloads it with FileDownloader
 * if it is missing. It then opens the file through openLocalFile after a storage permission check.
 * In this file, LoadingProxy is shown before an upload or download and closed only in the download
 * completion callback.
 */
package net.vellarex.club.commonysh.utils;

import ando.file.core.FileOpener;
import ando.file.core.FileUri;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.SimpleOnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.SimpleFileDownloadListener;

public class FileUtils {

    /**
     * Extensions are compared exactly, so matching is case-sensitive: "PDF" or "JPG" is rejected.
     */
    public static final String[] FILE_TYPE = new String[]{"pdf", "word", "excel", "ppt", "txt", "doc", "docx", "xls", "xlsx", "pptx"};
    public static final String[] PICTURE_TYPE = new String[]{"bmp", "jpg", "png", "jpeg"};


    /**
     * 打开文件管理
     *
     * @param activity activity
     */
    public static void openFileManager(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*"); //设置类型
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 2064 has to match the code that uploadFile checks.
        activity.startActivityForResult(intent, 2064);
    }

    /**
     * 打开相册
     *
     * @param activity activity
     */
    public static void openPhotoAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 2078 has to match the code that uploadFile checks.
        activity.startActivityForResult(intent, 2078);
    }

    /**
     * 选择图片 or 文件后，上传
     *
     * @param activity    activity
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    public static void uploadFile(BaseActivity<CommonHolder> activity,
                                  int requestCode,
                                  int resultCode,
                                  Intent data) {
        boolean isOK = resultCode == Activity.RESULT_OK;
        boolean isRequest = requestCode == 2064
                || requestCode == 2078;
        // Any other request code, or a cancelled picker, is ignored.
        if (!isOK || !isRequest) return;

        if (data.getData() == null) {
            return;
        }
        try {
            // If the resolved path is null, the substring below throws and the catch shows the
            // unsupported-file toast.
            String fileAbsolutePath = UriUtils.getFileAbsolutePath(activity, data.getData());
            // The extension is the text after the last dot, so "/sdcard/a.docx" gives "docx". A
            // path with no dot yields the whole path, which matches no type.
            String fileType = fileAbsolutePath.substring(fileAbsolutePath.lastIndexOf(".") + 1);
            LogUtils.d(FileUtils.class, "fileType  " + fileType);
            if (Arrays.asList(FILE_TYPE).contains(fileType)
                    || Arrays.asList(PICTURE_TYPE).contains(fileType)) {
                activity.$(LoadingProxy.class).show(false);
                activity.$(UploadPresenter.class).uploadFile(new File(fileAbsolutePath));
            } else
                ToastUtils.showToast(R.string.common_file_nonsupport_tip);
        } catch (Exception e) {
            ToastUtils.showToast(R.string.common_file_nonsupport_tip);
        }
    }

    public static void openRemoteFile(BaseActivity<CommonHolder> activity,
                                      String remoteUrl,
                                      String... title) {
        if (TextUtils.isEmpty(remoteUrl)) return;

        // The local path comes only from the URL's file name, so an existing file with that name
        // is opened without downloading.
        String localPath = getLocalPath(activity, remoteUrl);
        if (net.kd.businessyunxiupdate.util.FileUtils.checkFileExists(localPath)) {
            openLocalFile(activity, localPath, title);
        } else {
            downloadFile(activity, remoteUrl, new SimpleFileDownloadListener() {
                @Override
                protected void completed(BaseDownloadTask bdt) {
                    // Loading is closed before the file is opened, since downloadFile showed it.
                    activity.$(LoadingProxy.class).close();
                    openLocalFile(activity, localPath, title);
                }
            });
        }
    }

    /**
     * 下载文件
     *
     * @param activity     activity
     * @param url          url
     * @param fileListener fileListener
     */
    public static void downloadFile(BaseActivity<CommonHolder> activity,
                                    String url,
                                    SimpleFileDownloadListener fileListener) {
        String localPath = getLocalPath(activity, url);
        activity.$(LoadingProxy.class).show(false);
        // FileDownloader.setup runs on every download, before getImpl is used.
        FileDownloader.setup(activity);
        FileDownloader.getImpl().create(url)
                .setPath(localPath)
                .setListener(fileListener)
                .start();
    }

    public static void openLocalFile(BaseActivity<CommonHolder> activity,
                                     String localPath,
                                     String... title) {
        // The file opens only inside the granted callback, after the storage permission check.
        activity.$(PermissionProxy.class)
                .setOnPermissionStateListener(new SimpleOnPermissionStateListener() {
                    @Override
                    public void onPermissionsGranted(int requestCode,
                                                     List<String> perms) {
                        // Only the first title is used; with none, an empty title is passed.
                        String fileTitle = title.length == 0 ? "" : title[0];
                        Uri uriByPath = FileUri.INSTANCE.getUriByPath(localPath);
                        // If no Uri can be built for the path, nothing is opened.
                        if (uriByPath == null) return;
                        FileOpener.INSTANCE.openFile
                                (activity, uriByPath, fileTitle);
                    }
                })
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    public static String getLocalPath(BaseActivity<CommonHolder> activity, String remoteUrl) {
        // Uses the Downloads folder of the app's external files dir, and falls back to the
        // external cache dir when that path is empty.
        String localDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        localDir = TextUtils.isEmpty(localDir) ?
                activity.getExternalCacheDir().getAbsolutePath() :
                localDir;

        // Download From Remote
        String fileName = remoteUrl.substring(remoteUrl.lastIndexOf('/') + 1);

        return localDir + "/" + fileName;
    }

}
