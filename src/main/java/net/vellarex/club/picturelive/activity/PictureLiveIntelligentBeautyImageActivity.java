/*
 * Lists picture beauty scenes in a two-column grid and starts photo retouching or a plain upload
 * for a picture-live album. initData reads the album, sub-album and room ids from the intent and
 * asks the presenter for scenes and remaining retouch counts. All presenter replies come back
 * through onBind, keyed by a type string. A scene tap or the right nav button opens a
 * camera/gallery chooser, then a permission check, and the chosen images finally reach a screen
 * picked by isNotUseRetouching. The no-count dialog, the upload and add-album events all close the
 * activity.
 */
package net.vellarex.club.picturelive.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.SimpleOnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveCapacityByCkeyInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveImgBeautySceneInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonImageInfo;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonwidget.bean.SelectListBottomViewInfo;
import net.vellarex.club.commonysh.dialog.SelectListBottomDialog;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.listener.OnSelectListBottomDialogListener;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.dialog.PictureLiveBeautifulPictureEffectDialog;
import net.vellarex.club.picturelive.utils.PictureLiveLogUtils;
import net.vellarex.club.picturelive.widget.PictureLiveIntelligentBeautyImageItemView;

import org.greenrobot.eventbus.Subscribe;

/**
 * description ： 智能美图
 */
public class PictureLiveIntelligentBeautyImageActivity extends BaseActivity<CommonHolder> implements
        OnCameraListener {
    /**
     * Remote image shown in the bottom background view by initLayout.
     */
    private static final String Background_Url = "https://cdn.example/app/live/picture_live_ic_beauty_image_bg" +
            ".png";
    /**
     * Set from the intent in initData; Intent.getStringExtra gives null when the extra is absent,
     * so the empty default only lasts when there is no intent.
     */
    private String mAlbumId = "";//专辑ID
    private String mSubAlumId;//子专辑ID
    private String mCkey;//直播间ckey
    /**
     * Scene from the last grid tap; its id goes to the preview screen and the effect dialog, so
     * the beauty path relies on a scene having been tapped first.
     */
    private PictureLiveImgBeautySceneInfo mItemInfo;
    /**
     * Set true by the right nav button and false by a scene tap; onActivityResult and
     * onGetCameraPhoto read it to send images straight to the upload screen instead of the beauty
     * flow.
     */
    private boolean isNotUseRetouching;//不修图直接上传

    @NonNull
    @Override
    public Object initRootView(@NonNull LayoutInflater inflater,
                               @NonNull ViewGroup container) {
        return R.layout.picturelive_activity_intelligent_beauty_image;
    }

    @Override
    public void initLayout() {
        // Span of 2 is given both to the grid manager and to the spacing decoration so the 8dp
        // gaps line up with the columns.
        $(R.id.rv)
                .gridManager(true, 2)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(2,
                        (int) ResUtils.dpToPx(8),
                        false));
        $(CommonAdapter.class)
                .layout(PictureLiveIntelligentBeautyImageItemView.class);
        // Holder state 1 stays up until onBind receives the scene list.
        updateLoading(1);
        //底部背景
        $(R.id.iv_service_bottom_second_bg)
                .image(Background_Url);
    }

    @Override
    public void initEvent() {
        // Item clicks reach onClickItemView only after this registration.
        $(CommonAdapter.class).setOnItemListeners();
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(mOnNavBarItemClickListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent no ids are read and no request is sent, so the holder stays in state
        // 1.
        if (intent != null) {
            mAlbumId = intent.getStringExtra(PictureLiveIntent.Album_Id);
            mSubAlumId = intent.getStringExtra(PictureLiveIntent.Sub_Album_Id);
            mCkey = intent.getStringExtra(PictureLiveIntent.Chamber_CKey);

            // The reply arrives in onBind as "Get_Img_Beauty_Scene".
            $(PictureLivePresenter.class)
                    .getImgBeautyScene("");
            // This plain capacity request only refreshes the free-trial text; the click variant is
            // the one that opens dialogs.
            $(PictureLivePresenter.class)
                    .getCapacityByCkey(mCkey);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    /**
     * Each scene tap switches back to beauty mode, keeps the scene, and asks for the count again
     * so the decision in onBind uses a fresh value rather than the one shown at start.
     */
    @Override
    public void onClickItemView(int posAdapter, @NonNull Object data, int posData, @NonNull View v, @Nullable Object extraData, @NonNull View childView) {
        if (data instanceof PictureLiveImgBeautySceneInfo) {
            isNotUseRetouching = false;
            mItemInfo = (PictureLiveImgBeautySceneInfo) data;
            $(PictureLivePresenter.class)
                    .getCapacityByCkeyClick(mCkey);
            PictureLiveLogUtils.sendT178ClickLog(mItemInfo.getSceneName());
        }
    }


    @Override
    public void onClickItemChildView(int posAdapter, @NonNull Object data, int posData, @NonNull View v, @Nullable Object extraData, @NonNull View childView) {
        super.onClickItemChildView(posAdapter, data, posData, v, extraData, childView);
    }

    /**
     * Routes presenter replies by type string; every branch ends by returning the base class
     * result.
     */
    @Override
    public boolean onBind(@NonNull String type, @NonNull Object presenter, @NonNull NetWorkBindInfo<?>
            bindInfo, @Nullable Object data, @Nullable Object extraData, boolean success) {
        LogUtils.d("onBind type", "  " + type);
        // A non-empty list moves the holder to state 3 and an empty one to the empty layout; the
        // adapter gets the list in both cases.
        if (type.equals("Get_Img_Beauty_Scene")) {
            if (data instanceof List) {
                List<PictureLiveImgBeautySceneInfo> list = (List<PictureLiveImgBeautySceneInfo>) data;
                if (list.size() > 0) {
                    updateLoading(3);
                } else {
                    setEmpty();
                }
                $(CommonAdapter.class)
                        .setItems(list);
            }
        } else if (type.equals("Get_Capacity_By_Ckey")) {
            if (data instanceof PictureLiveCapacityByCkeyInfo) {
                PictureLiveCapacityByCkeyInfo infp = (PictureLiveCapacityByCkeyInfo) data;
                // A null free count is shown as "0".
                $(R.id.tv_free_trial_count)
                        .text(ResUtils.getString(R.string.common_free_trial_leave_count, TextUtils.isNull(infp.getFreeRemainingRetouching()) ? "0" : infp.getFreeRemainingRetouching()));
            }
        } else if (type.equals("Get_Capacity_By_Ckey_Click")) {
            if (data instanceof PictureLiveCapacityByCkeyInfo) {
                PictureLiveCapacityByCkeyInfo infp = (PictureLiveCapacityByCkeyInfo) data;
                // The free and paid counts are summed. For example, free "0" and paid "3" give 3,
                // which is above 0, so the chooser opens; free "0" and paid "0" give the dialog. A
                // null free count shows the dialog without parsing the paid value.
                if (TextUtils.isNull(infp.getFreeRemainingRetouching())
                        || (Long.parseLong(infp.getFreeRemainingRetouching())
                        + Long.parseLong(infp.getPayRemainingRetouching())) <= 0) {
                    // Dismissing this dialog finishes the activity through mOnDismissListener.
                    SingleButtonDialog dialog = $(SingleButtonDialog.class)
                            .setSubmit(ResUtils.getString(R.string.confirm))
                            .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                            .setContent(ResUtils.getString(R.string.common_beautiful_picture_not_count_tips))
                            .setContentColor(ResUtils.getColor(R.color.black_222222));
                    dialog.setOnDismissListener(mOnDismissListener);
                    dialog.show();
                    return super.onBind(type, presenter, bindInfo, data, extraData, success);
                } else {
                    // The two options are built once and shared with the nav-bar path; onSelect
                    // matches them by their name strings, so the names must stay the same
                    // resources.
                    if (mSelectListBottomViewInfo == null) {
                        mSelectListBottomViewInfo = new ArrayList<>();
                        SelectListBottomViewInfo info = new SelectListBottomViewInfo();
                        info.setName(ResUtils.getString(R.string.common_camera_photography));
                        info.setShowDivider(true);
                        mSelectListBottomViewInfo.add(info);
                        SelectListBottomViewInfo info2 = new SelectListBottomViewInfo();
                        info2.setName(ResUtils.getString(R.string.common_select_from_phone));
                        mSelectListBottomViewInfo.add(info2);
                    }
                    $(SelectListBottomDialog.class)
                            .setList(mSelectListBottomViewInfo)
                            .setSelect(false)
                            .setOnSelectListBottomDialogListener(mOnSelectListBottomDialogListener)
                            .show();
                }
            } else {
                // Any reply that is not capacity info, for example null data, also shows the
                // no-count dialog and so closes the page on dismiss.
                SingleButtonDialog dialog = $(SingleButtonDialog.class)
                        .setSubmit(ResUtils.getString(R.string.confirm))
                        .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                        .setContent(ResUtils.getString(R.string.common_beautiful_picture_not_count_tips))
                        .setContentColor(ResUtils.getColor(R.color.black_222222));
                dialog.setOnDismissListener(mOnDismissListener);
                dialog.show();
            }
        }

        return super.onBind(type, presenter, bindInfo, data, extraData, success);
    }

    /**
     * Lazily built chooser entries: camera first, with a divider, then gallery.
     */
    private List<SelectListBottomViewInfo> mSelectListBottomViewInfo;

    // OnSelectListBottomDialogListener 底部列表对话框监听器
    private final OnSelectListBottomDialogListener mOnSelectListBottomDialogListener = new OnSelectListBottomDialogListener() {
        @Override
        public void onSelect(@NonNull SelectListBottomViewInfo info) {
            // Stays true for an unmatched name. For camera or storage it takes the permission
            // check's return value, and the chooser closes only when that is true; granted results
            // arrive in mOnPermissionStateListener.
            boolean showDialog = true;
            if (ResUtils.getString(R.string.common_camera_photography).equals(info.getName())) {
                if (isNotUseRetouching) {
                    showDialog = $(PermissionProxy.class)
                            .setOnPermissionStateListener(mOnPermissionStateListener)
                            .checkCamera(ResUtils
                                    .getString(R.string.purpose_tips_camera));
                } else {
                    showDialog = $(PermissionProxy.class)
                            .setOnPermissionStateListener(mOnPermissionStateListener)
                            .checkCamera(ResUtils
                                    .getString(R.string.purpose_tips_camera));
                }
            } else if (ResUtils.getString(R.string.common_select_from_phone).equals(info.getName())) {
                showDialog = $(PermissionProxy.class)
                        .setOnPermissionStateListener(mOnPermissionStateListener)
                        .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
            }
            if (showDialog) {
                $(SelectListBottomDialog.class).dismiss();
            }
        }
    };

    // OnPermissionStateListener 权限状态管理监听器
    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
            // The two checks are separate ifs keyed by request code: camera access opens
            // CameraProxy, whose photo comes back in onGetCameraPhoto, and storage opens the album
            // picker.
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                PictureLiveLogUtils.sendT179ClickLog("1");
                $(CameraProxy.class)
                        .openCamera();
            }
            if (requestCode == Permissions.Storage_Request_Code) {
                // The album picker is started with request code 2081, which onActivityResult
                // matches to read the chosen images.
                PictureLiveLogUtils.sendT179ClickLog("2");
                MediaRouteUtil.goAlbumActivity(PictureLiveIntelligentBeautyImageActivity.this,
                        true,
                        false,
                        "Image",
                        20,
                        2081);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply for code 2081 is handled; other codes and cancelled results do
        // nothing here.
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 2081:
                    // The picker returns its selection as a serializable list under Image_List.
                    List<CommonImageInfo> mList = (List<CommonImageInfo>) data.getSerializableExtra(PictureLiveIntent.Image_List);
                    // Upload mode passes the image infos unchanged; beauty mode needs a tapped
                    // scene and sends only the file paths with that scene's id, and with no scene
                    // nothing opens.
                    if (isNotUseRetouching) {
                        PictureLiveRouteUtil.goPictureLiveUploadImageActivity(this,
                                mList,
                                mAlbumId,
                                mSubAlumId,
                                2083);
                    } else {
                        if (mItemInfo != null) {
                            List<String> paths = getImagePath(mList);
                            PictureLiveRouteUtil.goPictureLivePreviewBeautifulPictureAcitivity(this,
                                    mItemInfo.getId(),
                                    mAlbumId,
                                    mSubAlumId,
                                    paths);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shared by both no-count dialogs, so dismissing either one closes the activity.
     */
    private final DialogInterface.OnDismissListener mOnDismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            finish();
        }

    };

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // The event goes out before super.onBackPressed finishes the page; the left nav button
        // also comes through here.
        EventManager.send(PictureLiveEvent.Intelligent_Beauty_Image);
        super.onBackPressed();
    }

    /**
     * 格式转换
     */
    private List<String> getImagePath(List<CommonImageInfo> list) {
        // A null list gives an empty result; otherwise there is one path per image, in the same
        // order.
        List<String> mList = new ArrayList<>();
        if (list != null) {
            for (CommonImageInfo info : list) {
                mList.add(info.getPath());
            }
        }
        return mList;
    }

    /**
     * 切换状态布局显示
     */
    public void updateLoading(int type) {
        // Switches the holder layout to the numbered state, for example 1 while loading.
        $(CommonHolderView.class)
                .show(type);
    }

    /**
     * 设置空数据显示
     */
    private void setEmpty() {
        // State 2 is shown first, then its image and tip are replaced with the empty-content look.
        $(CommonHolderView.class)
                .show(2);
        $(CommonHolderView.class)
                .$(2, R.id.iv_load)
                .image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class)
                .$(2, R.id.tv_tip)
                .text(R.string.common_no_content_yet);
    }

    /**
     * 识别事件
     */
    @Subscribe
    @Override
    public void onEvent(@NonNull IEvent event) {
        super.onEvent(event);
        // Either event finishes the activity.
        if (event.isIt(PictureLiveEvent.Beauty_Image_Upload)) {
            finish();
        } else if (event.isIt(PictureLiveEvent.Add_Album_Image)) {
            finish();
        }
    }

    @Override
    public void onGetCameraPhoto(@NonNull File file) {
        // Upload mode wraps the photo in a single CommonImageInfo with its path, size in bytes and
        // upload status 4. Beauty mode opens the effect dialog with the album ids and the tapped
        // scene's id.
        if (isNotUseRetouching) {
            CommonImageInfo info = new CommonImageInfo();
            List<CommonImageInfo> list = new ArrayList<>();
            info.setPath(file.getPath());
            info.setSize(file.length());
            info.setUploadStatus(4);
            list.add(info);
            PictureLiveRouteUtil.goPictureLiveUploadImageActivity(this,
                    list,
                    mAlbumId,
                    mSubAlumId,
                    2083);
        } else {
            $(PictureLiveBeautifulPictureEffectDialog.class)
                    .setAlbumInfo(mAlbumId, mSubAlumId, mItemInfo.getId())
                    .addCameraPhoto(file)
                    .show();
        }
    }

    @Override
    public void onGetAlbum(@NonNull Uri uri) {

    }

    /**
     * NavBarView 导航栏目监听器
     */
    private final SimpleOnNavBarItemClickListener mOnNavBarItemClickListener = new SimpleOnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(@NonNull View v, @NonNull NavBarItemViewInfo info) {
            // The left button reuses onBackPressed so the back event is sent; it returns false.
            onBackPressed();
            return false;
        }

        @Override
        public boolean onRight1Click(@NonNull View view, NavBarItemViewInfo info) {
            // The code runs in the login callback: upload mode is set, the shared options are
            // built if needed, and the same chooser opens with the same listener as the scene
            // path.
            LoginUtils.goLoginPage(PictureLiveIntelligentBeautyImageActivity.this, success -> {
                PictureLiveLogUtils.sendT177ClickLog();
                isNotUseRetouching = true;
                if (mSelectListBottomViewInfo == null) {
                    mSelectListBottomViewInfo = new ArrayList<>();
                    SelectListBottomViewInfo info1 = new SelectListBottomViewInfo();
                    info1.setName(ResUtils.getString(R.string.common_camera_photography));
                    info1.setShowDivider(true);
                    mSelectListBottomViewInfo.add(info1);
                    SelectListBottomViewInfo info2 = new SelectListBottomViewInfo();
                    info2.setName(ResUtils.getString(R.string.common_select_from_phone));
                    mSelectListBottomViewInfo.add(info2);
                }
                $(SelectListBottomDialog.class)
                        .setList(mSelectListBottomViewInfo)
                        .setSelect(false)
                        .setOnSelectListBottomDialogListener(mOnSelectListBottomDialogListener)
                        .show();
            });


            return false;
        }
    };
}
