/*
 * Holds the attachment grid of one form field: a three-column list of an add slot (view type 0)
 * and image or file tiles (types 1 and 2), built from FormFileSelectInfo entries. setImageList
 * must run before the add slot is tapped, since it supplies both the list that the nine-item cap
 * checks and the field's outer position. Taps on the add slot or on a tile's close button leave
 * the grid unchanged and only post an event with outer and inner positions. A tap on a tile asks
 * for storage permission, then opens a local copy, downloading it first if none exists.
 */
package net.vellarex.club.commonysh.widget.form;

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

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.businessyunxiupdate.util.FileUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoninvestment.event.InvestmentEvent;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.adapter.FormFileSelectAdapter;

public class FormFileSelectViewV2 extends RelativeLayout implements IView<WidgetHolder>, OnAdapterListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * The list last passed to setImageList; its size decides the nine-item cap on add-slot taps.
     */
    private List<FormFileSelectInfo> mUploadFile;
    /**
     * Index of this field in its parent form, set by setImageList and written as the outer
     * position into events.
     */
    private int mPosition;
    /**
     * Item and index of the last tapped tile. addFile and the permission callback read them after
     * the tap.
     */
    private FormFileSelectInfo mSubFileInfo;
    private int mSubPosition;
    private List<String> mSelectPath;
    private String mUpLoadingFilePath;
    private final String[] FILE_TYPE = {"pdf", "word", "excel", "ppt", "txt"};
    private final String[] PICTURE_TYPE = {"bmp", "jpg", "png", "jpeg"};

    public FormFileSelectViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public FormFileSelectViewV2(Context context) {
        this(context, null);
    }

    public FormFileSelectViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.include_recycler_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Sets a three-column grid with 10dp gaps. View type 0 inflates FormAddFileView, and types
        // 1 and 2 both use FormFileView, which picks its icon from the type.
        getHolder().$(R.id.rv).gridManager(true, 3).adapter(getHolder().$(FormFileSelectAdapter.class));
        getHolder().$(R.id.rv).addItemDecoration(new GridSpacingItemDecoration(3, (int) ResUtils.dpToPx(10), false));
        getHolder().$(FormFileSelectAdapter.class).layout(FormAddFileView.class, 0)
                .layout(FormFileView.class, 1)
                .layout(FormFileView.class, 2)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        mSelectPath = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Starts with a lone add slot, so a field with no files still shows a tappable tile until
        // setImageList replaces the items.
        getHolder().$(FormFileSelectAdapter.class).addItem(new FormFileSelectInfo("", "", "add_file"));
    }

    @Override
    public void initEvent() {
        getHolder().$(FormFileSelectAdapter.class).setOnItemListeners();
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object bean, CommonAdapter<T> adapter) {
            // Maps the item's type string to a view type. Any other type string, or a bean that is
            // not a FormFileSelectInfo, falls back to 0 and is drawn as the add slot.
            if (bean instanceof FormFileSelectInfo) {
                FormFileSelectInfo info = (FormFileSelectInfo) bean;
                String type = info.getType();
                if (type.equals("add_file")) {
                    return 0;
                } else if (type.equals("image")) {
                    return 1;
                } else if (type.equals("file")) {
                    return 2;
                }
            }
            return 0;
        }
    };

    @Override
    public void onClickItemView(int position, Object bean, int itemViewType, View rootView, Object adapter, View listView) {
        // Stores the tapped index and item before branching, because addFile and the permission
        // callback read these fields.
        mSubPosition = position;
        if (bean instanceof FormFileSelectInfo) {
            mSubFileInfo = (FormFileSelectInfo) bean;
            if (itemViewType == 0) {
                // When checkStorage returns false, the tap ends here.
                if (!mHolder.$(PermissionProxy.class).checkStorage(ResUtils.getString(R.string.purpose_tips_storage))) {
                    return;
                }
                // Caps a field at nine attachments: with nine entries in the list, the tap only
                // shows a toast.
                if (mUploadFile.size() == 9) {
                    ToastUtils.showToast("上传附件最多上传9个");
                    return;
                }
                addFile();
            } else if (1 == itemViewType || 2 == itemViewType) {
                download();
            }
        }
    }

    private void addFile() {
        // Writes the field index and the slot's own index into the add-slot item so the receiver
        // knows where the new file belongs. This view adds nothing to its list here.
        mSubFileInfo.setOutPosition(mPosition);
        mSubFileInfo.setInPosition(mSubPosition);
        EventManager.send(InvestmentEvent.Upload_File_Position, mSubFileInfo);
    }

    @Override
    public void onClickItemChildView(int position, Object bean, int itemViewType, View rootView, Object adapter, View listView) {
        if (bean instanceof FormFileSelectInfo) {
            FormFileSelectInfo info = (FormFileSelectInfo) bean;
            String type = info.getType();
            int id = rootView.getId();
            // Only the close button on an image or file tile counts. Other child views, and the
            // add slot, are ignored.
            if (R.id.iv_close == id && (type.equals("image") || type.equals("file"))) {
                info.setOutPosition(mPosition);
                info.setInPosition(position);
                // This view does not remove the item. It only reports it with its outer and inner
                // positions.
                EventManager.send(InvestmentEvent.Delete_Upload_File_Position, info);
            }
        }
    }

    public List<FormFileSelectInfo> getFileInfo() {
        List<FormFileSelectInfo> infos = getHolder().$(FormFileSelectAdapter.class).getItems();
        // Drops the last item only when it is the add slot, so a full or read-only list is
        // returned whole.
        if (!infos.isEmpty() && "add_file".equals(infos.get(infos.size() - 1).getType())) {
            return infos.subList(0, infos.size() - 1);
        }
        return infos;
    }

    public void addImage(FormFileSelectInfo fileSelectInfo) {
        // Inserts before the last item, which is the add slot when one is shown. With [a, b, add],
        // the size is 3, so the new item goes to index 2, giving [a, b, new, add]. No nine-item
        // check is made here.
        int size = getHolder().$(FormFileSelectAdapter.class).getItemCount();
        getHolder().$(FormFileSelectAdapter.class).addItem(fileSelectInfo, size - 1);
    }

    public void setImageList(List<FormFileSelectInfo> list, int position) {
        // Fills the grid, then appends the add slot only while the list holds fewer than nine
        // items: 3 items give 4 tiles, and 9 items give 9.
        mPosition = position;
        mUploadFile = list;
        getHolder().$(FormFileSelectAdapter.class).setItems(list);
        if (mUploadFile.size() < 9) {
            getHolder().$(FormFileSelectAdapter.class).addItem(new FormFileSelectInfo("", "", "add_file"));
        }
        List<FormFileSelectInfo> infos = getHolder().$(FormFileSelectAdapter.class).getItems();
        // The first item's isEdit flag stands for the whole list. When it is false, the add slot
        // is taken off again, so 3 read-only items show 3 tiles. An empty list skips this check
        // and keeps its add slot.
        if (list.size() > 0 && !(list.get(0)).isEdit) {
            if ("add_file".equals(infos.get(infos.size()-1).getType())) {
                infos.remove(infos.get(infos.size()-1));
            }
        }
    }

    private void download() {
        // Registers the listener before checking, so a grant arrives in
        // mOnPermissionStateListener, which calls saveFile.
        getHolder().$(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> allPermissions) {
            // Rechecks the stored item because the grant comes after the tap; only image and file
            // tiles are fetched.
            if (mSubFileInfo != null &&
                    (mSubFileInfo.getType().equals("image") || mSubFileInfo.getType().equals("file"))) {
                saveFile();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {

        }
    };

    private void saveFile() {
        if (mSubFileInfo == null) {
            return;
        }
        // The loading overlay shows first. The empty-URL, existing-file, completed and error
        // branches each close it.
        getHolder().$(LoadingProxy.class).show(false);
        String url = mSubFileInfo.getUrl();
        if (TextUtils.isEmpty(url)) {
            getHolder().$(LoadingProxy.class).close();
            return;
        }
        Context context = getContext();
        // Files go in the app's external Downloads folder, or in its external cache folder when
        // that path is empty.
        String path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        if (TextUtils.isEmpty(path)) {
            path = context.getExternalCacheDir().getAbsolutePath();
        }
        // The file name is the text after the last slash. A URL ending in /docs/a.pdf saves as the
        // folder plus /a.pdf, and a URL with no slash uses the whole string.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        path += "/" + fileName;
        // A file already at that path opens at once with no download. Two URLs that end in the
        // same name therefore map to one local file.
        if (FileUtils.checkFileExists(path)) {
            getHolder().$(LoadingProxy.class).close();
            viewFiles(path);
        } else {
            // FileDownloader is set up on each call, before the task is created and started.
            FileDownloader.setup(context);
            FileDownloader.getImpl().create(url)
                    .setPath(path)
                    .setListener(mFileDownloadListener).start();
        }
    }

    private final FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(final BaseDownloadTask task) {
            // On success, the overlay closes and the downloaded file opens from the task's path.
            getHolder().$(LoadingProxy.class).close();
            viewFiles(task.getPath());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // A failed download only closes the overlay; nothing is opened.
            getHolder().$(LoadingProxy.class).close();
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }

        @Override
        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    };

    private void viewFiles(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Returns without opening anything when the path is empty or gives no Uri. Otherwise
        // FileOpener opens the Uri with no type given.
        Uri uri = FileUri.INSTANCE.getUriByPath(path);
        if (uri == null) {
            return;
        }
        FileOpener.INSTANCE.openFile(getContext(), uri, null);
    }
}
