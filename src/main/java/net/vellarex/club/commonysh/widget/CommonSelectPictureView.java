/*
 * Runs a grid picker of DynamicPictureVideoInfo items, with an add tile after the picked photos.
 * The caller must call setMode first, which places the starting tile and builds the
 * SelectActionView. Tapping the add tile, or a video tile, shows that view in a bottom dialog with
 * camera, album and AI draw actions. Camera and album first go through PermissionProxy, and
 * onPermissionStateListener opens the camera, the video recorder or the album route once access is
 * granted. addImage replaces the items and deleting a photo removes it, and both paths keep an add
 * tile at the end while the grid is below nine items.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.HashMap;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.baseadapter.listener.OnAdapterListener;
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
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.adapter.CommonSelectPictureAdapter;
import net.vellarex.club.commonysh.listener.OnSelectPictureListener;

public class CommonSelectPictureView extends RelativeLayout implements IView<WidgetHolder>, OnAdapterListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Photo limit: addImage adds no add tile once nine photos are present. onAiDraw computes the
     * remaining room as 9 + 1 - itemCount, where the extra 1 accounts for the add tile.
     */
    private final int mMaxCount = 9;
    //视频项所占列数
    private final int Span_Count_Video = 3;
    //图片项所占列数
    private final int Span_Count_Image = 1;
    //是否录制视频
    private boolean mIsVideo;
    private SelectActionView mSelectActionView;
    private OnSelectPictureListener mOnDynamicConditionListener;
    private int mResidueDegree = 0;
    /**
     * Stores which action asked for permission: "1" for the top (camera) button, "2" for the
     * bottom (album) one.
     */
    private String mCurrentPermissionType = "";

    private final OnSelectActionListener onSelectMediaListener = new OnSelectActionListener() {
        @Override
        public void onTopClick() {
            mCurrentPermissionType = "1";
            // The grant comes back in onPermissionStateListener, which opens the camera or the
            // recorder for Camera_Storage_Request_Code.
            getHolder().$(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        }

        @Override
        public void onAiDraw() {
            int itemCount = getHolder().$(CommonSelectPictureAdapter.class).getItemCount();
            // Example: three photos plus the add tile give an item count of 4, so 9 + 1 - 4 = 6
            // more pictures may be drawn.
            int residueCount = mMaxCount + 1 - itemCount;
            DynamicRouteUtil.goDynamicAigcDrawActivity(getContext(), mResidueDegree, residueCount, 2068);
            getHolder().$(SingleButtonBottomDialog.class).dismiss();
        }

        @Override
        public void onBottonClick() {
            mCurrentPermissionType = "2";
            // Once granted, the handler opens the album for Storage_Request_Code.
            getHolder().$(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }

        @Override
        public void onViewImage() {

        }
    };

    @Override
    public void onClickItemView(int position, Object itemData, int itemViewType, View clickView, Object adapter, View listView) {
        // Items that are not DynamicPictureVideoInfo are ignored.
        if (itemData instanceof DynamicPictureVideoInfo) {
            DynamicPictureVideoInfo pictureVideoInfo = (DynamicPictureVideoInfo) itemData;
            // Add and video tiles open the dialog. This needs mSelectActionView, which exists only
            // after setMode. Photo tiles send Dynamic_View_Picture with the tapped position.
            if (itemViewType == Type_Add || Type_Video == itemViewType) {
                //显示拍照和相册
                getHolder().$(SingleButtonBottomDialog.class).setCenterView(mSelectActionView).show();
            } else if (Type_Photo == itemViewType) {
                EventManager.send(DynamicEvent.Dynamic_View_Picture, position);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int itemViewType, View clickView, Object adapter, View listView) {
        if (itemData instanceof DynamicPictureVideoInfo) {
            DynamicPictureVideoInfo pictureVideoInfo = (DynamicPictureVideoInfo) itemData;
            int type = pictureVideoInfo.getType();
            int clickId = clickView.getId();
            // Only the close button on a photo removes anything; a close tap on any other item
            // type does nothing.
            if (R.id.iv_close == clickId) {
                if (Type_Photo == type) {
                    //关闭的内容标识为图片
                    getHolder().$(CommonSelectPictureAdapter.class).removeItem(position);
                    if (null != mOnDynamicConditionListener) {
                        mOnDynamicConditionListener.onDynamicDeletePictureListener();
                    }
                    deleteSelectPicture();
                }
            }
        }
    }

    /**
     * 删除图片后，确保末尾有添加按钮
     */
    private void deleteSelectPicture() {
        List<DynamicPictureVideoInfo> pictureInfoList = getDynamicPictureInfo();
        // An empty list also gets an add tile, so the user can always start picking again.
        if (!pictureInfoList.isEmpty()) {
            DynamicPictureVideoInfo lastInfo = pictureInfoList.get(pictureInfoList.size() - 1);
            // No second add tile is added when one is already last.
            if (null != lastInfo && Type_Add != lastInfo.getType()) {
                //添加添加视频或图片的按钮
                DynamicPictureVideoInfo addInfo = new DynamicPictureVideoInfo();
                addInfo.setType(Type_Add);
                getHolder().$(CommonSelectPictureAdapter.class).addItem(addInfo);
            }
        } else {
            //添加添加视频或图片的按钮
            DynamicPictureVideoInfo addInfo = new DynamicPictureVideoInfo();
            addInfo.setType(Type_Add);
            getHolder().$(CommonSelectPictureAdapter.class).addItem(addInfo);
        }
    }

    public CommonSelectPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initialisers, including the listeners and mSpanSizeLookup used in initLayout, run
        // before this constructor body calls init.
        init(attrs);
    }

    public CommonSelectPictureView(Context context) {
        this(context, null);
    }

    public CommonSelectPictureView(Context context, AttributeSet attrs) {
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
    public void init(Object object) {
        // Layout runs before data and events, so the grid and adapter exist before listeners are
        // attached.
        initLayout();
        initData();
        initEvent();
    }

    /**
     * Builds a 3-column grid with 10dp spacing. mSpanSizeLookup sets how many columns each item
     * takes. The adapter draws Type_Add with CommonAddPictureView and Type_Photo with
     * CommonPictureView.
     */
    @Override
    public void initLayout() {
        //相册控件
        getHolder().$(R.id.rv).gridManager(true, Span_Count_Video, mSpanSizeLookup).adapter(getHolder().$(CommonSelectPictureAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(Span_Count_Video, (int) ResUtils.dpToPx(10), false));

        // The view type comes from mOnGetItemViewTypeListener and decides which of the two layouts
        // each item uses.
        getHolder().$(CommonSelectPictureAdapter.class).layout(CommonAddPictureView.class, Type_Add).layout(CommonPictureView.class, Type_Photo)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonSelectPictureAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {



    }


    //Start 内容相关
    private final int Type_Add = 0;
    /**
     * These values are stored in DynamicPictureVideoInfo.getType and also serve as adapter view
     * types. As constant initialisers they are set before the constructor calls init.
     */
    private final int Type_Photo = 1;
    private final int Type_Video = 2;

    /**
     * Appends a video tile in video mode, otherwise an add tile, and then builds the action view.
     * Each call appends another tile and replaces the action view.
     */
    public void setMode(boolean isVideo) {
        this.mIsVideo = isVideo;
        //添加添加视频或图片的按钮
        DynamicPictureVideoInfo addInfo = new DynamicPictureVideoInfo();
        addInfo.setType(mIsVideo ? Type_Video : Type_Add);
        getHolder().$(CommonSelectPictureAdapter.class).addItem(addInfo);
        initSelectActionView();
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object itemData, CommonAdapter<T> adapter) {
            // Any item that is not a photo, including a video item, gets view type 0 and is drawn
            // with the add layout.
            int itemViewType = 0;
            if (itemData instanceof DynamicPictureVideoInfo) {
                DynamicPictureVideoInfo pictureVideoInfo = (DynamicPictureVideoInfo) itemData;
                int dataType = pictureVideoInfo.getType();
                if (Type_Add == dataType) {
                    itemViewType = 0;
                } else if (Type_Photo == dataType) {
                    itemViewType = 1;
                }
            }
            return itemViewType;
        }
    };

    /**
     * 设置每项所占列数
     */
    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // An item with type 3 fills the whole 3-column row; any other type takes one column.
            int type = ((DynamicPictureVideoInfo) getHolder().$(CommonSelectPictureAdapter.class).getItem(position)).getType();
            boolean isVideo = 3 == type;
            return isVideo ? Span_Count_Video : Span_Count_Image;
        }
    };

    /**
     * 初始化底部显示图片或视频选择控件
     */
    private void initSelectActionView() {
        Boolean aStatus = MMKVManager.get(DynamicKey.Dynamic_Aigc_Switch, false);
        // A new SelectActionView replaces any earlier one. Its top label reads shooting in video
        // mode and take image otherwise; its bottom label is choose from album.
        mSelectActionView = new SelectActionView(getContext());
        mSelectActionView.setText(mIsVideo ? ResUtils.getString(R.string.common_shooting) : ResUtils.getString(R.string.common_take_image),
                ResUtils.getString(R.string.common_choose_from_album));
        mSelectActionView.setOnSelectActionListener(onSelectMediaListener);
    }

    /**
     * 权限申请结果
     */
    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // After a camera grant, video mode routes to the recorder and image mode opens the
            // camera through CameraProxy; the dialog is then closed.
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                if (mIsVideo) {
                    RouteManager.start("/net_vellarex_media/activity/RecordVideoActivity", getContext(), 1003);
                } else {
                    getHolder().$(CameraProxy.class).openCamera();
                }
                getHolder().$(SingleButtonBottomDialog.class).dismiss();
            }
            // This is a separate check rather than an else, so each request code is tested by its
            // own condition.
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
     * 获取选择的图片
     */
    public List<DynamicPictureVideoInfo> getDynamicPictureInfo() {
        // Returns the adapter's items as they are, including the add tile when one is present, so
        // callers should filter by type.
        return (List) getHolder().$(CommonSelectPictureAdapter.class).getItems();
    }

    /**
     * 添加数据
     */
    public void addImage(List<DynamicPictureVideoInfo> list) {
        // setItems replaces every item, including any earlier add tile. Example: a list of four
        // gets a fresh add tile, while a list of nine gets none.
        int selectPictureCount = list.size();
        getHolder().$(CommonSelectPictureAdapter.class).setItems(list);
        if (mMaxCount > selectPictureCount) {
            //添加添加视频或图片的按钮
            DynamicPictureVideoInfo addInfo = new DynamicPictureVideoInfo();
            addInfo.setType(Type_Add);
            getHolder().$(CommonSelectPictureAdapter.class).addItem(addInfo);
        }
    }

    //跳转到到系统相册
    private void gotoAlbum() {
        // Video mode opens the album for videos and passes no count.
        if (mIsVideo) {
            HashMap<String, Object> params = new HashMap<>(1);
            params.put(MediaIntent.Media_Type, "Video");
            RouteManager.start("/net_vellarex_media/activity/AlbumActivity", params, getContext(), 1002);
        } else {
            HashMap<String, Object> params = new HashMap<>(2);
            params.put(MediaIntent.Media_Type, "Image");
            // Example: three photos plus the add tile give 10 - 4 = 6, the number of further
            // images the album may return.
            int maxCount = 10 - getHolder().$(CommonSelectPictureAdapter.class).getItemCount();
            params.put(MediaIntent.Picture_Count, maxCount);
            RouteManager.start("/net_vellarex_media/activity/AlbumActivity", params, getContext(), 1001);
        }
    }

    /**
     * 设置监听
     */
    public void setOnSelectPictureListener(OnSelectPictureListener listener) {
        // This listener is notified after each photo is deleted with its close button.
        this.mOnDynamicConditionListener = listener;
    }

    /**
     * 关闭打开的Dialog
     */
    public void closeDialog() {
        getHolder().$(SingleButtonBottomDialog.class).dismiss();
    }
}
