/*
 * Shows the device's images or videos in a four-column grid, tracks which items the user picks,
 * and returns the picks to the caller as an activity result. initData reads the launch extras and
 * loads the media list, and initEvent wires the buttons and item clicks. The click handlers toggle
 * selection on the shared FileResponce objects, keeping mSelectedResponce and mSelectList aligned.
 * A camera tile, shown only in shooting mode, asks for camera permission and opens the camera, and
 * a captured photo is returned at once. The preview dialog edits the same selection and calls back
 * through mAlbumSelectedRefreshListener so the grid and buttons resync.
 */
package net.vellarex.club.appmedia.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.vellarex.club.appmedia.R;
import net.vellarex.club.appmedia.dialog.MediaPreviewImageDialog;
import net.vellarex.club.appmedia.listener.OnAlbumSelectedRefreshListener;
import net.vellarex.club.appmedia.widget.AlumListView;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileResponce;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonscommon.bean.CommonImageInfo;

public class AlbumActivity extends BaseActivity<CommonHolder> implements OnCameraListener {
    private static final int Max_Count = 9;
    /**
     * Default upper bound in bytes; initData always overwrites mMaxLength from the Limit_Size
     * extra.
     */
    private static final int Max_Length = 20 * 1024 * 1024;// 最大文件长度
    private static final int One_Mb_Bytes = 1024 * 1024;// 1Mb字节数

    /**
     * Selection cap, read in initData: it defaults to 9 for images and 1 for videos, and a value
     * of 1 switches videos into single-pick mode.
     */
    private int mMaxCount;                            // 最大选择张数
    private int mMaxLength = Max_Length;        // 最大文件长度
    private List<FileResponce> mMediaResponces;
    private String mType = "Image";                            //类型，图片，视频
    /**
     * Paths of the picked items, kept in the same order as mSelectedResponce so that index i in
     * both refers to the same item.
     */
    private ArrayList<String> mSelectList = new ArrayList<>();
    private List<FileResponce> mSelectedResponce = new ArrayList<>();
    /**
     * Only set in single-video mode, where it holds the path of the one picked item.
     */
    private String mVideoPath = "";                                    //视频选择
    private boolean mIsShootingMode = false;    //是否有拍摄功能
    private boolean mIsLimitSize = false;        //是否限制文件大小
    private int mLimitSize = 20;        //限制文件大小（Mb）

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.media_activity_album;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).gridManager(true, 4).adapter($(CommonAdapter.class)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Spacing for a four-column grid, where every fourth cell sits at the right edge:
                // adapter position 3 gives (3+1)%4 = 0, so that cell gets no right gap, while
                // positions 0 to 2 get a 5dp gap.
                int pos = (parent.getChildAdapterPosition(view) + 1) % 4;
                if (pos == 0) {
                    outRect.right = 0;
                } else {
                    outRect.right = (int) ResUtils.dpToPx(5);
                }
                outRect.bottom = (int) ResUtils.dpToPx(5);
            }
        });
        $(CommonAdapter.class).layout(AlumListView.class);
    }

    @Override
    public void initData() {
        mType = getIntent().getStringExtra(MediaIntent.Media_Type);
        mIsShootingMode = getIntent().getBooleanExtra(MediaIntent.Shooting_Mode, false);
        mIsLimitSize = getIntent().getBooleanExtra(MediaIntent.Is_Limit_Size, false);
        mLimitSize = getIntent().getIntExtra(MediaIntent.Limit_Size, 20);
        // Converts megabytes to bytes: the default of 20 gives 20 × 1,048,576 = 20,971,520.
        mMaxLength = mLimitSize * One_Mb_Bytes;

        if (mType.equals("Video")) {
            mMaxCount = getIntent().getIntExtra(MediaIntent.Picture_Count, 1);
            File file = new File("video.mp4");
            // The request wraps a File whose name carries the media kind, and the query result
            // becomes the grid's data list.
            MedieResouceRequest request = new MedieResouceRequest(file);
            mMediaResponces = FileAccessFactory.getIFile(request).queryMediaResource(this, request);
            $(R.id.tv_preview).visible(mMaxCount == 1);// 设置是否可以预览
        }
        if (mType.equals("Image")) {
            mMaxCount = getIntent().getIntExtra(MediaIntent.Picture_Count, Max_Count);
            File file = new File("img.jpg");
            MedieResouceRequest request = new MedieResouceRequest(file);
            mMediaResponces = FileAccessFactory.getIFile(request).queryMediaResource(this, request);
        }
        // 反转查询结果的顺序
        Collections.reverse(mMediaResponces);

        // The camera tile is a FileResponce with media type 2 and no path. It is inserted after
        // the reversal so that it stays at index 0.
        if (mIsShootingMode == true) {
            FileResponce fileResousce = new FileResponce();
            fileResousce.setMediaType(2);
            mMediaResponces.add(0, fileResousce);
        }
        $(CommonAdapter.class).addItems(mMediaResponces);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_finish).listener(this);
        $(R.id.tv_preview).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_select, R.id.tv_selected);
    }

    @Override
    public void onClickItemChildView(int position, Object itemBean, int viewType, View childView, Object adapter, View listView) {
        super.onClickItemChildView(position, itemBean, viewType, childView, adapter, listView);
        if (mType.equals("Video")) {
            FileResponce fileResousce = (FileResponce) itemBean;
            if (fileResousce.getMediaType() == 2) {
                $(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
                return;
            }
            // In video mode the size limit is checked before the count cap; in image mode the
            // order is reversed.
            if (mIsLimitSize && fileResousce.getFileSize() > mMaxLength) {// 视频文件大小超过指定值
                ToastUtils.showToast(ResUtils.getString(R.string.medea_video_max_length_tip, mLimitSize));
                return;
            }
            if (mMaxCount == 1) {
                // Single-pick mode works like a radio group: every entry is cleared except the
                // clicked position, which is used as an index into mMediaResponces, and that
                // entry's path becomes mVideoPath.
                for (int i = 0; i < mMediaResponces.size(); i++) {
                    if (i == position) {
                        setFinishEnabled(true);
                        mMediaResponces.get(i).setSelect(true);
                        mVideoPath = mMediaResponces.get(i).getPath();
                    } else {
                        mMediaResponces.get(i).setSelect(false);
                    }
                }
                $(CommonAdapter.class).notifyDataSetChanged();
            } else if (mMaxCount > 1) {
                // The cap blocks only new picks. When the list is full, tapping an already
                // selected item still deselects it.
                if (mSelectList.size() == mMaxCount && !fileResousce.isSelect()) {// 拦截超过最大张数
                    ToastUtils.showToast(ResUtils.getString(R.string.medea_video_max_count_tip_2, mMaxCount));
                    return;
                }
                fileResousce.setSelect(!fileResousce.isSelect());
                $(CommonAdapter.class).notifyDataSetChanged();

                //将选择的图片加入列表，将取消的图片从列表中去除
                if (fileResousce.isSelect()) {
                    mSelectedResponce.add(fileResousce);
                    mSelectList.add(fileResousce.getPath());
                } else {
                    mSelectedResponce.remove(fileResousce);
                    mSelectList.remove(fileResousce.getPath());
                }
                // Numbers the picks after each toggle: picking A, B and C gives 1, 2 and 3, and
                // dropping B then makes C 2.
                setSelectedSort();
                setFinishEnabled(mSelectList.size() > 0 ? true : false);
            }
        } else {
            FileResponce fileResousce = (FileResponce) itemBean;
            if (fileResousce.getMediaType() == 2) {
                $(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
                return;
            }

            if (mSelectList.size() == mMaxCount && !fileResousce.isSelect()) {// 拦截超过最大张数
                ToastUtils.showToast(ResUtils.getString(R.string.medea_image_max_count_tip, mMaxCount));
                return;
            }

            if (mIsLimitSize && fileResousce.getFileSize() > mMaxLength) {// 图片文件大小超过指定值
                ToastUtils.showToast(ResUtils.getString(R.string.medea_image_max_length_tip, mLimitSize));
                return;
            }

            fileResousce.setSelect(!fileResousce.isSelect());
            $(CommonAdapter.class).notifyDataSetChanged();

            //将选择的图片加入列表，将取消的图片从列表中去除
            if (fileResousce.isSelect()) {
                mSelectedResponce.add(fileResousce);
                mSelectList.add(fileResousce.getPath());
            } else {
                mSelectedResponce.remove(fileResousce);
                mSelectList.remove(fileResousce.getPath());
            }
            setSelectedSort();
            setFinishEnabled(mSelectList.size() > 0 ? true : false);
        }
    }

    @Override
    public void onClickItemView(int position, Object itemBean, int viewType, View childView, Object adapter, View listView) {
        super.onClickItemView(position, itemBean, viewType, childView, adapter, listView);
        FileResponce fileResousce = (FileResponce) itemBean;
        // Media type 2 is the camera tile; items of media type 1 open the full-screen preview
        // dialog at the tapped position.
        if (fileResousce.getMediaType() == 2) {// 拍照功能
            if (fileResousce.getMediaType() == 2) {
                $(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
                return;
            }
        } else if (fileResousce.getMediaType() == 1) {
            // Passing 0 for both limits when size limiting is off lets the dialog skip its own
            // size check.
            $(MediaPreviewImageDialog.class).setImageList(mMediaResponces, mSelectedResponce, mAlbumSelectedRefreshListener, position, mMaxCount, mIsLimitSize ? mMaxLength : 0, mIsLimitSize ? mLimitSize : 0).show();
        }
    }

    /**
     * 设置完成按钮是否点击
     */
    private void setFinishEnabled(boolean isEnabled) {
        // Enables and recolours both the Finish and Preview buttons together, so Preview is also
        // unavailable while nothing is picked.
        if (isEnabled == true) {// 设置完成按钮是否可用
            $(R.id.tv_finish).isEnabled(true).setBackgroundResource(R.id.tv_finish, R.drawable.shape_20_solid_main).setTextColor(R.id.tv_finish, ResUtils.getColor(R.color.white_FFFFFF));
            $(R.id.tv_preview).isEnabled(true).setTextColor(R.id.tv_preview, ResUtils.getColor(R.color.theme_main));
        } else {
            $(R.id.tv_finish).isEnabled(false).setBackgroundResource(R.id.tv_finish, R.drawable.shape_20_solid_e7e7e7).setTextColor(R.id.tv_finish, ResUtils.getColor(R.color.gray_CCCCCC));
            $(R.id.tv_preview).isEnabled(false).setTextColor(R.id.tv_preview, ResUtils.getColor(R.color.gray_CCCCCC));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_finish) {// 完成选择
            if (mType.equals("Image")) {
                onConfirmSelectedImage();
            } else if (mType.equals("Video")) {
                // A single video returns only mVideoPath under the Media_Type key, while
                // multi-pick videos go through the same result builder as images.
                if (mMaxCount == 1) {
                    Intent intent = new Intent();
                    intent.putExtra(MediaIntent.Media_Type, mVideoPath);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (mMaxCount > 1) {
                    onConfirmSelectedImage();
                }
            }
        } else if (v.getId() == R.id.tv_preview) {// 预览选择
            if (mType.equals("Image")) {
                // The image preview starts at index 0 of the picked paths.
                MediaRouteUtil.goMediaImageViewActivity(this, 0, mSelectList);
            } else {
                MediaRouteUtil.goMediaVideoPlayActivity(this, mVideoPath, false, 1, 1002);
            }
        }
    }

    /**
     * 确认选择
     */
    private void onConfirmSelectedImage() {
        // Builds one CommonImageInfo per picked item, in pick order and with upload status 4. The
        // result carries both the path list under Media_Type and this info list under Image_List.
        ArrayList<CommonImageInfo> imageList = new ArrayList<>();
        for (int i = 0; i < mSelectedResponce.size(); i++) {
            CommonImageInfo imageInfo = new CommonImageInfo();
            imageInfo.setPath(mSelectedResponce.get(i).getPath());
            imageInfo.setSize(mSelectedResponce.get(i).getFileSize());
            imageInfo.setUploadStatus(4);
            imageList.add(imageInfo);
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(MediaIntent.Media_Type, mSelectList);
        intent.putExtra(PictureLiveIntent.Image_List, (Serializable) imageList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 设置选择的顺序
     */
    private void setSelectedSort() {
        for (int i = 0; i < mSelectedResponce.size(); i++) {
            // Sort labels are 1-based strings, so the first pick shows "1".
            mSelectedResponce.get(i).setSelectedSort(String.valueOf(i + 1));
        }
    }

    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // The camera opens only for the camera-storage request code; a denial is ignored and
            // leaves the album as it is.
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                $(CameraProxy.class).openCamera();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    @Override
    public void onGetAlbum(Uri uri) {

    }

    /**
     * The activity implements OnCameraListener, and a captured photo ends the activity right away.
     * The photo path is appended to any paths already picked, but the info list holds only the new
     * photo.
     */
    @Override
    public void onGetCameraPhoto(File outPutFile) {
        LogUtils.d("onGetCameraPhoto", outPutFile.getPath());
        Intent intent = new Intent();
        mSelectList.add(outPutFile.getPath());
        CommonImageInfo imageInfo = new CommonImageInfo();
        ArrayList<CommonImageInfo> imageList = new ArrayList<>();
        imageInfo.setPath(outPutFile.getPath());
        imageInfo.setSize(outPutFile.length());
        imageInfo.setUploadStatus(4);
        imageList.add(imageInfo);
        intent.putStringArrayListExtra(MediaIntent.Picture_List, mSelectList);
        intent.putExtra(PictureLiveIntent.Image_List, (Serializable) imageList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private OnAlbumSelectedRefreshListener mAlbumSelectedRefreshListener = new OnAlbumSelectedRefreshListener() {
        @Override
        public void refreshAlbum() {
            mSelectList.clear();
            for (FileResponce fileResousce : mSelectedResponce) {
                mSelectList.add(fileResousce.getPath());
            }
            setSelectedSort();
            setFinishEnabled(mSelectList.size() > 0 ? true : false);
            $(CommonAdapter.class).notifyDataSetChanged();
        }

        @Override
        public void onConfirm() {
            onConfirmSelectedImage();
        }
    };
}
