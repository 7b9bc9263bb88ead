/*
 * A three-column grid, with 10dp gaps, of the image or video files picked for one form field,
 * ending in an add cell while there is room. setImageList loads the list and the field's index in
 * the form, and setMaxLength sets the cap. The type listener maps each item's type string to a
 * view type, and the adapter binds that type to FormAddImageView (3, 5) or FormImageItemView (1,
 * 4). Clicks do not change the list here: they tag the clicked item with the field index and the
 * cell index and send it through EventManager as an upload, file or delete event.
 */
package net.vellarex.club.commonysh.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoncomment.event.CommentEvent;
import net.vellarex.club.commoninvestment.event.InvestmentEvent;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.adapter.FormFileSelectAdapter;

/**
 * 表单填写时
 * 上传图片或视频
 */
public class FormImageSelectItemView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    public FormImageSelectItemView(@NonNull Context context) {
        this(context, null);
    }

    public FormImageSelectItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormImageSelectItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();
    /**
     * mPosition is the field's index in the form, passed to setImageList; mSubPosition is the
     * index of the last clicked cell.
     */
    private int mPosition, mSubPosition;
    private List<FormFileSelectInfo> mUploadFile;
    private FormFileSelectInfo mSubFileInfo;
    /**
     * Upper bound on the number of files, 9 unless setMaxLength gives another non-zero value;
     * setImageList reads it when deciding whether to append the add cell, so set it before the
     * list.
     */
    private int mMaxLength = 9;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewRoot) {
        return WidgetHolder.initRootView(R.layout.include_recycler_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv)
                .gridManager(true, 3)
                .adapter(getHolder().$(FormFileSelectAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(3, (int) ResUtils.dpToPx(10), false));
        getHolder().$(FormFileSelectAdapter.class)
                .layout(FormAddImageView.class, 3)
                .layout(FormAddImageView.class, 5)
                .layout(FormImageItemView.class, 1)
                .layout(FormImageItemView.class, 4)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        getHolder().$(FormFileSelectAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // Seeds the adapter with a single item of type "add_file" before setImageList supplies the
        // real list.
        getHolder().$(FormFileSelectAdapter.class).addItem(new FormFileSelectInfo("", "", "add_file"));
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        this.mSubPosition = position;
        if (itemData instanceof FormFileSelectInfo) {
            mSubFileInfo = (FormFileSelectInfo) itemData;
            // Add cells: storage permission must be granted and the list must be below the cap
            // before an upload request goes out; this reads mUploadFile, so setImageList must
            // already have run.
            if (3 == viewType || 5 == viewType) {
                if (!mHolder.$(PermissionProxy.class).checkStorage(ResUtils.getString(R.string.purpose_tips_storage))) {
                    return;
                }
                // Example: with the default cap of 9 and nine files in mUploadFile, the toast
                // shows the limit and no event is sent.
                if (mUploadFile.size() == mMaxLength) {
                    ToastUtils.showToast("上传图片最多上传" + mMaxLength + "个");
                    return;
                }
                addFile();
            }
            // File cells: the clicked existing file is sent, tagged with the field index and the
            // cell index.
            if (1 == viewType || 4 == viewType) {
                mSubFileInfo.setOutPosition(mPosition);
                mSubFileInfo.setInPosition(mSubPosition);
                EventManager.send(InvestmentEvent.Has_Upload_File_Position, mSubFileInfo);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        if (itemData instanceof FormFileSelectInfo) {
            FormFileSelectInfo fileInfo = (FormFileSelectInfo) itemData;
            //获取当前上传的是图片,还是视频的类型
            String type = fileInfo.getType();
            final int resId = itemView.getId();
            // Only the close button on an image or video item leads to a delete event; the cell
            // index comes from the adapter position, not from mSubPosition.
            if (resId == R.id.iv_close) {
                if (type.equals("image") || type.equals("video")) {
                    fileInfo.setOutPosition(mPosition);
                    fileInfo.setInPosition(position);
                    EventManager.send(InvestmentEvent.Delete_Upload_File_Position, fileInfo);
                }
            }
        }
    }

    /**
     * 新增图片
     */
    private void addFile() {
        mSubFileInfo.setOutPosition(mPosition);
        mSubFileInfo.setInPosition(mSubPosition);
        // Only the type "ADD_VIDEO_TYPE" selects the video upload event; any other type, including
        // "ADD_IMAGE_TYPE", selects the image one.
        EventManager.send(mSubFileInfo.getType().equals("ADD_VIDEO_TYPE") ? CommentEvent.Upload_Video_Position : CommentEvent.Upload_Image_Position, mSubFileInfo);
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object itemData, CommonAdapter<T> commonAdapter) {
            // Exact, case-sensitive matches: "ADD_IMAGE_TYPE" gives 3 and "ADD_VIDEO_TYPE" gives 5
            // (add cells), "image" gives 1 and "video" gives 4 (file cells); any other string, or
            // an item that is not a FormFileSelectInfo, gives 0.
            if (itemData instanceof FormFileSelectInfo) {
                FormFileSelectInfo fileInfo = (FormFileSelectInfo) itemData;
                /*
                 * 判斷当前要选择类型(图片还是视频)
                 * */
                String type = fileInfo.getType();
                if (type.equals("ADD_IMAGE_TYPE")) {
                    return 3;
                } else if (type.equals("image")) {
                    return 1;
                } else if (type.equals("ADD_VIDEO_TYPE")) {
                    return 5;
                } else if (type.equals("video")) {
                    return 4;
                }
            }
            return 0;
        }
    };

    /**
     * @param imageList 图片列表
     * @param position  当前多张图片在集合中的位置
     * @param isVideo   图片还是视频(true:视频 | false:图片)
     * @describe 展示上传的图片信息
     */
    public void setImageList(List<FormFileSelectInfo> imageList, int position, boolean isVideo) {
        this.mPosition = position;
        this.mUploadFile = imageList;
        getHolder().$(FormFileSelectAdapter.class).setItems(mUploadFile);
        // An add cell of the matching kind goes at the end only while there is room; for example,
        // with a cap of 9, eight files get a ninth cell for adding and nine files get none.
        if (this.mUploadFile.size() < mMaxLength) {
            getHolder().$(FormFileSelectAdapter.class).addItem(new FormFileSelectInfo("", "", isVideo ? "ADD_VIDEO_TYPE" : "ADD_IMAGE_TYPE"));
        }
        List<FormFileSelectInfo> items = (List<FormFileSelectInfo>) getHolder().$(FormFileSelectAdapter.class).getItems();
        // If the first file is not editable, the whole grid is treated as read-only, and a
        // trailing add cell is removed straight from the adapter's item list; for example, two
        // images with isEdit false leave just two cells.
        if (imageList.size() > 0 && !imageList.get(0).isEdit) {
            if ("ADD_IMAGE_TYPE".equals(items.get(items.size() - 1).getType()) || "ADD_VIDEO_TYPE".equals(items.get(items.size() - 1).getType())) {
                items.remove(items.get(items.size() - 1));
            }
        }
        this.requestLayout();
    }

    public void setMaxLength(int maxLength) {
        LogUtils.d(this, "setMaxLength-maxLength->" + maxLength);
        // Zero falls back to the default of 9; any other value, negative included, is stored as
        // given.
        this.mMaxLength = maxLength == 0 ? 9 : maxLength;
    }
}
