/*
 * Lists the attachments of a form field and opens the one clicked. A click stores the attachment
 * and asks for storage permission. When permission is granted, saveFile builds a local path from
 * the attachment address. If that file already exists it is opened at once; otherwise
 * FileDownloader fetches it to that path and opens it on completion. mCurrentAttachInfo carries
 * the clicked attachment across the permission callback. The loading indicator is shown in
 * saveFile and closed on every outcome there, and on download completion or error.
 */
package net.vellarex.club.appworkbench.widget;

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
import android.widget.RelativeLayout;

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
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchFormInfo;

public class WorkbenchAttachmentView extends RelativeLayout implements
        IView<WidgetHolder>,
        IBindView<WorkbenchFormInfo.FromDataDTO, CommonHolder>, OnAdapterListener {
    /**
     * 显示布局的主holder
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * 下载的附件
     */
    private WorkbenchFormInfo.FromDataDTO.ValDTO mCurrentAttachInfo;

    public WorkbenchAttachmentView(Context context) {
        this(context, null);
    }

    public WorkbenchAttachmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchAttachmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_attachment_form_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        //初始化附件
        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        // Each attachment row uses FormAttachmentItemView, and item clicks come back to this
        // view's onClickItemView.
        getHolder().$(CommonAdapter.class).layout(FormAttachmentItemView.class);
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchFormInfo.FromDataDTO item) {
        // 12: 附件类型
        if (item.getType() == 12) {
            // Only type 12 fields replace the list items; any other type leaves the previous items
            // in place.
            getHolder().$(CommonAdapter.class).setItems(item.getVal());
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // Casts the clicked item to ValDTO, so the adapter must hold only attachment entries.
        download((WorkbenchFormInfo.FromDataDTO.ValDTO) item);
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    /**
     * Only a grant continues to saveFile. A denial starts nothing, and no loading indicator has
     * been shown at that point.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> list) {
            saveFile();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> list) {

        }
    };

    //下载
    private void download(WorkbenchFormInfo.FromDataDTO.ValDTO attachInfo) {
        // Stored before the permission check, because the grant callback carries no item and
        // saveFile reads this field.
        mCurrentAttachInfo = attachInfo;
        getHolder().$(PermissionProxy.class)
                .setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    //保存文件
    private void saveFile() {
        if (mCurrentAttachInfo == null) {
            return;
        }
        //显示加载进度条
        getHolder().$(LoadingProxy.class).show(false);
        // The attachment address is both the download source and the source of the local file
        // name.
        String fileName = mCurrentAttachInfo.getAttachmentUrl();
        if (TextUtils.isEmpty(fileName)) {
            getHolder().$(LoadingProxy.class).close();
            return;
        }

        // Uses the app's external downloads directory, or the external cache directory when that
        // path is empty.
        String filePath = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        if (TextUtils.isEmpty(filePath)) {
            filePath = getContext().getExternalCacheDir().getAbsolutePath();
        }
        // Keeps the text after the last slash. For example, ".../files/report.pdf" becomes dir +
        // "/report.pdf". An address without a slash gives lastIndexOf -1, so the whole address is
        // kept.
        filePath = filePath + "/" + (fileName.substring(fileName.lastIndexOf('/') + 1));
        boolean isExistent = FileUtils.checkFileExists(filePath);

        // An existing file at that path is reused and opened without downloading again.
        if (isExistent) {
            getHolder().$(LoadingProxy.class).close();
            viewFiles(filePath);
        } else {
            // Sets up the downloader before each download, then writes to filePath and reports to
            // mFileDownloadListener.
            FileDownloader.setup(getContext());
            FileDownloader.getImpl().
                    create(fileName)
                    .setPath(filePath)
                    .setListener(mFileDownloadListener)
                    .start();
        }
    }

    //文件下载回调
    private final FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            //关闭加载进度条
            getHolder().$(LoadingProxy.class).close();
            // Opens the file from the task's own path, which is the filePath set when the download
            // started.
            String filePath = task.getPath();
            viewFiles(filePath);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        // An error only closes loading; nothing is opened.
        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            //关闭加载进度条
            getHolder().$(LoadingProxy.class).close();
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }


        @Override
        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }
    };

    //查看文件
    private void viewFiles(String filePath) {
        // Returns without opening when the path is empty or cannot be turned into a Uri.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        Uri uri = FileUri.INSTANCE.getUriByPath(filePath);
        if (uri == null){
            return;
        }

        FileOpener.INSTANCE.openFile(getContext(), uri, null);
    }

}
