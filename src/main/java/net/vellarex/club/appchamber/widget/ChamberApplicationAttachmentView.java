/*
 * Shows a vertical list of the attachments in an AttachmentListInfo and opens the attachment that
 * is tapped. A tap calls download, which stores the item in mCurrentAttachInfo and asks for
 * storage permission. On grant, saveFile reads that shared field and works out a local path in app
 * storage. If a file already exists at that path it is opened at once; otherwise FileDownloader
 * fetches it and mFileDownloadListener opens it on completion. The loading indicator shown in
 * saveFile is closed when the URL is empty, when the file already exists, and when the download
 * completes or fails.
 */
package net.vellarex.club.appchamber.widget;

import ando.file.core.FileOpener;
import ando.file.core.FileUri;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.businessyunxiupdate.util.FileUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberApplicationInfo;

public class ChamberApplicationAttachmentView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberApplicationInfo.AttachmentListInfo, CommonHolder>, OnAdapterListener {

    /**
     * Field initializers run after super() returns and before init(attrs) in the constructor body,
     * so mHolder is already assigned when init uses the holder.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * The attachment from the latest tap, kept here because the permission callback carries no
     * item; each new tap overwrites it before saveFile reads it.
     */
    private ChamberApplicationInfo.Attachment mCurrentAttachInfo;

    public ChamberApplicationAttachmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs layout, then event, then data, so the adapter exists before its listeners are
        // wired.
        init(attrs);
    }

    public ChamberApplicationAttachmentView(Context context) {
        this(context, null);
    }

    public ChamberApplicationAttachmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_application_attachment, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The RecyclerView gets a linear manager and the holder's CommonAdapter; the same adapter
        // instance is then told to build each row with ChamberApplicationAttachmentItemView.
        getHolder().$(R.id.rv)
                .linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class)
                .layout(ChamberApplicationAttachmentItemView.class);
    }

    @Override
    public void initData() {}

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, ChamberApplicationInfo.AttachmentListInfo item) {
        // One outer list item feeds this whole view: on each bind, its attachmentList replaces the
        // inner adapter's items.
        getHolder().$(CommonAdapter.class).setItems(item.attachmentList);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        // The cast relies on the inner adapter being filled from attachmentList in bindView, so
        // every row item is an Attachment.
        download((ChamberApplicationInfo.Attachment) item);
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {

    }

    /**
     * Nothing is saved here; saveFile runs only from the grant callback after the storage check
     * passes.
     */
    private void download(ChamberApplicationInfo.Attachment attachmentInfo) {
        mCurrentAttachInfo = attachmentInfo;
        getHolder().$(PermissionProxy.class)
                .setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            saveFile();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {}
    };

    private void saveFile() {
        if (mCurrentAttachInfo == null) {
            return;
        }

        // Loading is shown before the checks below, so the empty-URL return must close it again.
        getHolder().$(LoadingProxy.class).show(false);
        String file = mCurrentAttachInfo.attachment;
        if (TextUtils.isEmpty(file)) {
            getHolder().$(LoadingProxy.class).close();
            return;
        }
        // The target folder is the app's external Downloads folder, or the external cache folder
        // when that path is empty.
        String filePath = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        if (TextUtils.isEmpty(filePath)) {
            filePath = getContext().getExternalCacheDir().getAbsolutePath();
        }
        // The local name is the URL's last path segment, e.g. "a/b/report.pdf" saves as
        // ".../report.pdf"; with no slash, lastIndexOf gives -1 and the whole string is used. Two
        // URLs with the same last segment share one local file.
        filePath = filePath + "/" + file.substring(file.lastIndexOf('/') + 1);
        if (FileUtils.checkFileExists(filePath)) {
            getHolder().$(LoadingProxy.class).close();
            viewFiles(filePath);
        } else {
            // The downloader is set up with this view's context before each task; the task writes
            // to filePath and reports to mFileDownloadListener.
            FileDownloader.setup(getContext());
            FileDownloader.getImpl().create(file)
                    .setPath(filePath)
                    .setListener(mFileDownloadListener)
                    .start();
        }
    }

    /**
     * 下载
     */
    private final FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {}

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {}

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // 进度
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {}

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {}

        @Override
        protected void completed(BaseDownloadTask task) {
            // 完成整个下载过程
            getHolder().$(LoadingProxy.class).close();
            // task.getPath() is the filePath given to setPath in saveFile, so the file just
            // written is opened.
            viewFiles(task.getPath());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {}

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // 下载出错
            getHolder().$(LoadingProxy.class).close();
        }

        @Override
        protected void warn(BaseDownloadTask task) {}
    };

    /**
     * Turns the path into a Uri with FileUri and hands it to FileOpener; an empty path or a null
     * Uri returns without opening anything.
     */
    private void viewFiles(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Uri uri = FileUri.INSTANCE.getUriByPath(filePath);
        if (uri == null) {
            return;
        }
        FileOpener.INSTANCE.openFile(getContext(), uri, null);
    }

}
