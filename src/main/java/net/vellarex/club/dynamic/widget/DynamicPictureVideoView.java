/*
 * Builds a three-column grid in which a dynamic post collects either images or a single video,
 * backed by DynamicPictureVideoAdapter, where each item's type doubles as its view type (0
 * add-image tile, 1 picture, 2 add-video tile, 3 video cover, 4 uploading video). setMode must run
 * after construction: it stores the mode, seeds the first add tile and builds the SelectActionView
 * that the add tiles open in a bottom dialog. Picking capture or album records a pending action
 * and asks PermissionProxy; once granted, the permission callback or onPermissionAction starts the
 * camera, video recorder or album. addImage and setVideoData then rewrite the adapter items, while
 * deletes and drag reorders keep the trailing add tile in place and report through
 * OnDynamicConditionListener or EventManager.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commondynamic.bean.DynamicPictureVideoInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.adapter.DynamicPictureVideoAdapter;
import net.vellarex.club.dynamic.listener.OnDynamicConditionListener;

/**
 * 动态图片/视频选择控件
 */
public class DynamicPictureVideoView extends RelativeLayout implements
        IView<WidgetHolder>,     //IView View和View的Holder的结合
        OnAdapterListener {      //OnAdapterListener 适配器接口

    /**
     * Runs while mHolder itself is still null, so the first WidgetHolder.getHolder call receives
     * null; every later getHolder call passes the stored holder back in.
     */
    private final WidgetHolder mHolder = getHolder();

    // 最大图片数量
    private final int mMaxCount = 9;

    // 视频占三个占位控件
    private final int Span_Count_Video = 3;
    // 图片占一个占位控件
    private final int Span_Count_Image = 1;

    /**
     * Stays null until setMode calls initSelectActionView; the add-tile click hands it to the
     * bottom dialog as its center view.
     */
    private SelectActionView mSelectActionView;
    /**
     * Passed unchanged to the AIGC draw screen in onAiDraw; set only through setResidueDegree.
     */
    private int mResidueDegree = 0;
    /**
     * "1" means capture (camera or video recording) and "2" means album; it stays empty until a
     * choice is made, and onPermissionAction reads it to replay that choice.
     */
    private String mCurrentPermissionType = "";
    /**
     * Decides the add-tile type, the selection labels, the album media filter and whether capture
     * records video or opens the camera.
     */
    private boolean mIsVideo;
    /**
     * May be null; every call site checks it first.
     */
    private OnDynamicConditionListener mOnDynamicConditionListener;


    //初始化
    public DynamicPictureVideoView(Context context) {
        this(context, null);
    }

    public DynamicPictureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化方法
     * @param context 上下文
     * @param attrs 属性参数
     * @param defStyleAttr 默认样式属性
     */
    public DynamicPictureVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All field initializers, including mSpanSizeLookup, mItemTouchHelper and
        // mOnGetItemViewTypeListener declared further down, have already run at this point, so
        // initLayout can hand them to the grid and the adapter.
        init(attrs);
    }

    /**
     * Inflates the RecyclerView layout into this view; initLayout later looks up R.id.rv inside
     * it.
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        //当前布局为RecyclerView的布局
        return WidgetHolder.initRootView(R.layout.include_recycler_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
        // Layout runs first because initEvent works on the adapter that initLayout attaches to the
        // list.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        (getHolder().$(R.id.rv)
                .gridManager(true, Span_Count_Video, mSpanSizeLookup) //三列网格，每项占位由mSpanSizeLookup决定
                .adapter(getHolder().$(DynamicPictureVideoAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(Span_Count_Video, (int) ResUtils.dpToPx(10), false))//发布多媒体布局占三列，图片显示占一列
                //集成ItemTouchHelper进行RecyclerView的拖动操作
        ).itemTouchHelper(mItemTouchHelper, true);

        // Each view type number must match a value returned by mOnGetItemViewTypeListener; type 3
        // (cover) uses DynamicVideoCoverView and type 4 (uploading) uses DynamicVideoView.
        getHolder().$(DynamicPictureVideoAdapter.class)
                .layout(DynamicAddPictureView.class, 0) //布局一：添加图片按钮
                .layout(DynamicPictureView.class, 1)        //布局二：已选择的图片
                .layout(DynamicAddVideoView.class, 2)     //布局三：发布添加视频的布局
                .layout(DynamicVideoView.class, 4)      //布局四：发布视频的布局
                .layout(DynamicVideoCoverView.class, 3)       //布局五：发布视频的封面布局
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(DynamicPictureVideoAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, @Nullable Object item, int viewType, View view, @Nullable Object adapter, View listView) {
        // Items that are not DynamicPictureVideoInfo are ignored, so clicks on them do nothing.
        if (!(item instanceof DynamicPictureVideoInfo)) {
            return;
        }
        DynamicPictureVideoInfo dynamicInfo = ((DynamicPictureVideoInfo) item);
        // 点击添加按钮
        if (viewType == 0 || viewType == 2) {
            // Both add tiles open the same selection view; its labels and AI option were fixed by
            // the mode given to setMode.
            getHolder().$(SingleButtonBottomDialog.class)
                    .setCenterView(mSelectActionView).show();
        } else if (4 == viewType) {
            //再次上传
            if (dynamicInfo.isUploadingError()) {
                // Only a failed upload reacts to a tap: the error flag is cleared and progress
                // reset to 0 before the listener restarts the upload; a tap on an upload still in
                // progress does nothing.
                dynamicInfo.setUploadingError(false);
                dynamicInfo.setProgress(0);
                if (mOnDynamicConditionListener != null) {
                    mOnDynamicConditionListener.onDynamicRetryUploadVideoListener(dynamicInfo);
                }
            }
            // 点击视频
        } else if (3 == viewType) {
            String videoUri = dynamicInfo.getVideoPath();
            // A cover without a video path returns early instead of opening the player.
            if (TextUtils.isNull(videoUri)) {
                return;
            }
            MediaRouteUtil.goMediaVideoPlayActivity(getContext(), videoUri);
            // 点击图片
        } else if (1 == viewType) {
            // Pictures always sit before the trailing add tile, so the adapter position equals the
            // picture's index among the selected images.
            EventManager.send(DynamicEvent.Dynamic_View_Picture, position);
        }
    }

    @Override
    public void onClickItemChildView(int position, @Nullable Object item, int viewType, View view, @Nullable Object adapter, View listView) {
        if (!(item instanceof DynamicPictureVideoInfo)) {
            return;
        }
        // Child clicks branch on the item's data type rather than the view type, though the two
        // numbers are the same.
        int type = ((DynamicPictureVideoInfo) item).getType();
        int id = view.getId();
        if (R.id.iv_close == id) {
            if (1 == type) {
                // 删除图片
                getHolder().$(DynamicPictureVideoAdapter.class).removeItem(position);
                if (mOnDynamicConditionListener != null) {
                    mOnDynamicConditionListener.onDynamicDeletePictureListener();
                }
                // Called after removal so the add-image tile returns; for example, removing one of
                // nine pictures (which had no add tile) leaves eight, and a type 0 tile is
                // appended.
                deleteSelectPicture();
            } else if (3 == type) {
                // 删除视频，恢复添加视频的按钮
                getHolder().$(DynamicPictureVideoAdapter.class).clear();
                DynamicPictureVideoInfo dynamicInfo = new DynamicPictureVideoInfo();
                dynamicInfo.setType(2);
                getHolder().$(DynamicPictureVideoAdapter.class).addItem(dynamicInfo);
                EventManager.send(DynamicEvent.Dynamic_Delete_Video);
            } else if (4 == type) {
                // 删除上传中的视频，恢复添加视频的按钮
                getHolder().$(DynamicPictureVideoAdapter.class).clear();
                DynamicPictureVideoInfo dynamicInfo = new DynamicPictureVideoInfo();
                dynamicInfo.setType(2);
                getHolder().$(DynamicPictureVideoAdapter.class).addItem(dynamicInfo);
                EventManager.send(DynamicEvent.Dynamic_Delete_Upload_Video);
            }
        } else if (R.id.iv_delete == id && 4 == type) {
            // The delete button on an uploading video does the same as its close button: reset to
            // an add-video tile and send the upload-deleted event.
            getHolder().$(DynamicPictureVideoAdapter.class).clear();
            DynamicPictureVideoInfo dynamicInfo = new DynamicPictureVideoInfo();
            dynamicInfo.setType(2);
            getHolder().$(DynamicPictureVideoAdapter.class).addItem(dynamicInfo);
            EventManager.send(DynamicEvent.Dynamic_Delete_Upload_Video);
        }
    }

    /**
     * 多媒体展示界面的OnGetItemViewTypeListener
     * 一共有五种布局
     * (0)添加图片布局：图片的九宫格布局
     * (1)显示删除按钮的图片布局：显示删除按钮
     * (2)添加视频布局：视频添加布局
     * (3)显示删除按钮的视频封面：视频删除布局
     * (4)添加新的视频布局时显示视频上传进度
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        // Returns the item type unchanged for 0 through 4; any other type, and any item that is
        // not a DynamicPictureVideoInfo, falls back to 0, the add-image layout.
        @Override
        public <T> int getItemViewType(int position, @Nullable Object item, CommonAdapter<T> adapter) {
            //检查类型
            if (!(item instanceof DynamicPictureVideoInfo)) {
                return 0;
            }
            DynamicPictureVideoInfo dynamicInfo = ((DynamicPictureVideoInfo) item);
            //数据的Type即为布局类型
            int type = dynamicInfo.getType();
            if (type == 0) {
                return 0;
            } else if (1 == type) {
                return 1;
            } else if (2 == type) {
                return 2;
            } else if (3 == type) {
                return 3;
            } else if (4 == type) {
                return 4;
            }
            return 0;
        }
    };

    // 视频封面项占满三列，其余占一列
    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Casts every item to DynamicPictureVideoInfo; only type 3 equals Span_Count_Video, so
            // the video cover fills the row (3 of 3 columns) while pictures, add tiles and the
            // uploading tile (type 4) take one column each.
            DynamicPictureVideoInfo dynamicInfo = (DynamicPictureVideoInfo) getHolder().$(DynamicPictureVideoAdapter.class).getItem(position);
                    if (Span_Count_Video == dynamicInfo.getType()) {
                /**
                 * 视频封面 自带视频的封面和播放按钮 就一个图标
                 */
                return Span_Count_Video;
            }
            return Span_Count_Image;
        }
    };

    private void initSelectActionView() {
        // The AIGC switch defaults to false when nothing is stored, and the AI draw option is
        // shown only in image mode with the switch on.
        boolean isOpen = MMKVManager.get(DynamicKey.Dynamic_Aigc_Switch,false);
        mSelectActionView = new SelectActionView(getContext());
        mSelectActionView.setText(mIsVideo ? ResUtils.getString(R.string.common_shooting) : ResUtils.getString(R.string.common_take_image),
                ResUtils.getString(R.string.common_choose_from_album));
        mSelectActionView.showAiDrawStatus(!mIsVideo && isOpen);
        mSelectActionView.setOnSelectActionListener(onSelectMediaListener);
    }

    /**
     * 选择图片功能入口
     */
    private final OnSelectActionListener onSelectMediaListener = new OnSelectActionListener() {
        @Override
        //拍摄
        public void onTopClick() {
            // The permission result comes back through onPermissionStateListener keyed by request
            // code; this value lets onPermissionAction replay the choice as well.
            mCurrentPermissionType = "1";
            getHolder().$(PermissionProxy.class)
                    .setOnPermissionStateListener(onPermissionStateListener)
                    .checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        }

        @Override
        //选取图片
        public void onBottonClick() {
            mCurrentPermissionType = "2";
            getHolder().$(PermissionProxy.class)
                    .setOnPermissionStateListener(onPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }

        @Override
        //一键成图
        public void onAiDraw() {
            // The item count includes the trailing add tile, so three pictures plus the tile give
            // 4 items and 10 − 4 = 6 more images, the same as 9 − 3.
            int count = 10 - getHolder().$(DynamicPictureVideoAdapter.class).getItemCount();
            // 2068 is the request code for the AIGC screen's result; the dialog closes once the
            // screen has started.
            DynamicRouteUtil.goDynamicAigcDrawActivity(getContext(), mResidueDegree, count, 2068);
            getHolder().$(SingleButtonBottomDialog.class).dismiss();
        }

        @Override
        public void onViewImage() {

        }
    };

    public List<DynamicPictureVideoInfo> getDynamicPictureInfo() {
        // The list includes any add tile, so callers receive type 0 or 2 placeholders along with
        // the media.
        return (List) getHolder().$(DynamicPictureVideoAdapter.class).getItems();
    }

    //添加图片
    public void addImage(List<DynamicPictureVideoInfo> imageBeans) {
       //图片数量
        int size = imageBeans.size();
        //集合赋值
        getHolder().$(DynamicPictureVideoAdapter.class).setItems(imageBeans);
        //判断图片数量
        if (mMaxCount > size) {
            // setItems replaced the old add tile together with the images, so a new one is
            // appended only below the limit: 8 images get a tile, 9 get none.
            DynamicPictureVideoInfo dynamicInfo = new DynamicPictureVideoInfo();
            dynamicInfo.setType(0);
            getHolder().$(DynamicPictureVideoAdapter.class).addItem(dynamicInfo);
        }
    }

    public void setVideoData(DynamicPictureVideoInfo videoInfo) {
        // In video mode the list holds a single tile, so replacing position 0 swaps the add-video
        // or uploading tile for the given video.
        getHolder().$(DynamicPictureVideoAdapter.class).replaceItem(videoInfo,0);
    }

    /**
     * 打开相册：视频模式选择视频，图片模式按剩余数量选择图片
     */
    private void gotoAlbum() {
        if (mIsVideo) {
            HashMap<String, Object> extras = new HashMap<>(1);
            extras.put(MediaIntent.Media_Type, "Video");
            // Video selection takes no count; 1002 is the request code for this result.
            RouteManager.start("/net_vellarex_media/activity/AlbumActivity", extras, getContext(), 1002);
        } else {
            HashMap<String, Object> extras = new HashMap<>(2);
            extras.put(MediaIntent.Media_Type, "Image");
            // Same remaining-slot arithmetic as onAiDraw; for example, 8 pictures plus the add
            // tile give 10 − 9 = 1 more image, returned under request code 1001.
            int count = 10 - getHolder().$(DynamicPictureVideoAdapter.class).getItemCount();
            extras.put(MediaIntent.Picture_Count, count);
            RouteManager.start("/net_vellarex_media/activity/AlbumActivity", extras, getContext(), 1001);
        }
    }

    public void setMode(boolean isVideo) {
        mIsVideo = isVideo;
        // Appends without clearing, so the first tile assumes an empty list; the selection view is
        // rebuilt afterwards so its labels follow the new mode.
        DynamicPictureVideoInfo dynamicInfo = new DynamicPictureVideoInfo();
        dynamicInfo.setType(mIsVideo ? 2 : 0);
        getHolder().$(DynamicPictureVideoAdapter.class).addItem(dynamicInfo);
        initSelectActionView();
    }

    public void setResidueDegree(int residueDegree) {
        this.mResidueDegree = residueDegree;
    }

    public void setOnDynamicConditionListener(OnDynamicConditionListener listener) {
        this.mOnDynamicConditionListener = listener;
    }

    public void closeDialog() {
        getHolder().$(SingleButtonBottomDialog.class).dismiss();
    }

    /**
     * Replays the recorded choice without checking permissions itself; the two values exclude each
     * other, and an empty value only closes the dialog.
     */
    public void onPermissionAction() {
        LogUtils.d(this, "onPermissionAction " + mCurrentPermissionType);
        if ("2".equals(mCurrentPermissionType)) {
            gotoAlbum();
        }
        if ("1".equals(mCurrentPermissionType)) {
            if (mIsVideo) {
                RouteManager.start("/net_vellarex_media/activity/RecordVideoActivity", getContext(), 1003);
            } else {
                getHolder().$(CameraProxy.class).openCamera();
            }
        }
        getHolder().$(SingleButtonBottomDialog.class).dismiss();
    }

    /**
     * 删除图片
     * 重新恢复添加图片的按钮
     */
    private void deleteSelectPicture() {
        // An empty list gets an add-image tile; otherwise a tile is appended only if the last item
        // is not already type 0, so a list never ends with two add tiles.
        List<DynamicPictureVideoInfo> mDatas = getDynamicPictureInfo();
        if (mDatas.isEmpty()) {
            DynamicPictureVideoInfo dynamicInfo = new DynamicPictureVideoInfo();
            dynamicInfo.setType(0);
            getHolder().$(DynamicPictureVideoAdapter.class).addItem(dynamicInfo);
        } else {
            DynamicPictureVideoInfo info = mDatas.get(mDatas.size() - 1);
            if (info != null && info.getType() != 0) {
                DynamicPictureVideoInfo dynamicInfo = new DynamicPictureVideoInfo();
                dynamicInfo.setType(0);
                getHolder().$(DynamicPictureVideoAdapter.class).addItem(dynamicInfo);
            }
        }
    }

    // 动态权限申请成功后回调
    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Camera_Storage_Request_Code leads to capture (video recording with request code
            // 1003, or the camera for images); Storage_Request_Code opens the album; any other
            // code does nothing.
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                if (mIsVideo) {
                    RouteManager.start("/net_vellarex_media/activity/RecordVideoActivity", getContext(), 1003);
                } else {
                    getHolder().$(CameraProxy.class).openCamera();
                }
                getHolder().$(SingleButtonBottomDialog.class).dismiss();
            }

            if (requestCode == Permissions.Storage_Request_Code) {
                gotoAlbum();
                getHolder().$(SingleButtonBottomDialog.class).dismiss();
            }

        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    /**
     * 拖动排序
     */
    private final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            // 声明上下左右的拖动
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // Dragging works in all four directions because the grid wraps; swipe flags are 0,
                // so items cannot be swiped away.
                return makeMovementFlags(dragFlags, 0);
            }

            //当ItemTouchHelper拖动或取消拖动时由RecyclerView调用。
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }

            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int toPosition = target.getAdapterPosition();
                int fromPosition = viewHolder.getAdapterPosition();
                List<DynamicPictureVideoInfo> mDatas = (List) getHolder().$(DynamicPictureVideoAdapter.class).getItems();
                DynamicPictureVideoInfo fromInfo = mDatas.get(fromPosition);
                DynamicPictureVideoInfo toInfo = mDatas.get(toPosition);

                // Only picture-to-picture moves are accepted, which keeps the add-image tile last
                // and leaves video tiles fixed.
                if (1 != fromInfo.getType() || 1 != toInfo.getType()) {
                    return false;
                }

                // Adjacent swaps shift the items in between by one; moving index 0 to 2 in [A, B,
                // C] swaps 0–1 then 1–2, giving [B, C, A].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap((List) getHolder().$(DynamicPictureVideoAdapter.class).getItems(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap((List) getHolder().$(DynamicPictureVideoAdapter.class).getItems(), i, i - 1);
                    }
                }
                // The adapter is notified after its list has changed, so the animation matches the
                // data; onMove fires at each step of a drag, and so does the sort listener.
                getHolder().$(DynamicPictureVideoAdapter.class).notifyItemMoved(fromPosition, toPosition);

                if (mOnDynamicConditionListener != null) {
                    mOnDynamicConditionListener.onDynamicSortPictureListener();
                }
                return true;
            }
        });
}
