/*
 * Drives the avatar change flow on a BaseActivity. showAvatarEditDialog shows a bottom dialog with
 * take-photo, pick-from-album and view-larger actions. The take and pick actions first request
 * camera or storage permission; once it is granted, the listener opens the camera or the album
 * (request code 1001) and closes the dialog. The activity must forward its result to uploadAvatar,
 * which accepts only a successful 1001 result, compresses the first chosen image with Luban and
 * uploads the file under "user", reporting through the given network callbacks.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryluban.utils.LuBanUtils;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;
import net.vellarex.club.commonysh.R;

import top.zibin.luban.OnCompressListener;

/**
 * 图片工具类
 * */
public class PictureUtils {

    /**
     * 打开手机系统相册
     *
     * @param context 页面上下文
     * */
    public static void openPhoneAlbum(Context context){
        // Asks the album route for images only, with at most one picture; the capacity of 2
        // matches the two entries.
        HashMap<String, Object> toMap = new HashMap<>(2);
        toMap.put(MediaIntent.Media_Type, "Image");
        toMap.put(MediaIntent.Picture_Count, 1);
        // Request code 1001 is the one uploadAvatar checks, so the two values must stay equal.
        RouteManager.start("/net_vellarex_media/activity/AlbumActivity", toMap, context, 1001);
    }

    /**
     * 上传用户头像
     *
     * @param activity base页面
     * @param onNetWorkCallbacks 网络回调监听
     * */
    public static void uploadAvatar(BaseActivity<CommonHolder> activity, int requestCode, int resultCode, Intent data, OnNetWorkCallback ...onNetWorkCallbacks){
        // 只处理相册选择成功的结果
        boolean isSelectPhoneAlbumResult = resultCode == -1
                && requestCode == 1001;
        // -1 is Activity.RESULT_OK, so cancelled picks and results for other request codes return
        // without uploading.
        if(!isSelectPhoneAlbumResult){
            return;
        }

        // A null data intent throws here and is only logged, so the network callbacks are never
        // called in that case.
        try {
            // The chosen paths come back under Media_Type, the same key the album request used for
            // the media type. Only the first path is compressed.
            ArrayList<String> result = data.getStringArrayListExtra(MediaIntent.Media_Type);
            if(result != null && !result.isEmpty()){
                LuBanUtils.uploadPhoto(activity, result.get(0), createOnCompressListener(activity, onNetWorkCallbacks));
            }

        } catch (Exception e) {
            LogUtils.e(PictureUtils.class, e);
        }
    }

    /**
     * 显示用户头像编辑弹框
     *
     * @param activity           base界面
     * @param selectActionView   用户头像编辑View
     * @param avatarPath         用户头像路径
     * @return 用户头像编辑View
     * */
    public static SelectActionView showAvatarEditDialog(BaseActivity<CommonHolder> activity, SelectActionView selectActionView, String avatarPath){
        // The first call builds the menu and its listener and sets the menu as the dialog's center
        // view. The caller must keep the returned view and pass it back so later calls only reshow
        // the dialog. The listener captures avatarPath when it is created, so a path passed on a
        // later call is not used.
        if(selectActionView == null){
            String take = ResUtils.getString(R.string.common_take_header);
            String select = ResUtils.getString(R.string.common_select_pic);
            String viewLarger = ResUtils.getString(R.string.common_view_larger_profile_picture);
            // 创建菜单View
            selectActionView = new SelectActionView(activity);
            selectActionView.setText(take, select)
                    .showViewImageStatus(true, viewLarger);

            // 设置菜单点击事件
            selectActionView.setOnSelectActionListener(createOnSelectActionListener(activity, avatarPath));
            // 显示编辑头像弹框
            activity.$(SingleButtonBottomDialog.class).setCenterView(selectActionView).show();
        } else {
            // 显示编辑头像弹框
            activity.$(SingleButtonBottomDialog.class).show();
        }

        return selectActionView;
    }

    /**
     * 创建菜单点击事件监听
     *
     * @param activity base页面
     * @param avtarPath 头像路径
     * @return 菜单点击事件监听. 可以在这个接口中, 处理点击了查看大图/相机/相册等事件
     * */
    public static OnSelectActionListener createOnSelectActionListener(BaseActivity<CommonHolder> activity, String avtarPath) {
        return new OnSelectActionListener() {

            @Override
            public void onTopClick() {
                // A fresh permission listener is set before each check, so the grant result
                // reaches createOnPermissionStateListener's branches.
                activity.$(PermissionProxy.class)
                        .setOnPermissionStateListener(createOnPermissionStateListener(activity))
                        .checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
            }

            @Override
            public void onBottonClick() {
                activity.$(PermissionProxy.class)
                        .setOnPermissionStateListener(createOnPermissionStateListener(activity))
                        .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
            }

            @Override
            public void onViewImage() {
                List<String> imgPaths = new ArrayList<>();
                imgPaths.add(avtarPath);
                // Opens the image viewer at index 0 of a one-item list holding the captured avatar
                // path, then closes the menu dialog.
                MediaRouteUtil.goMediaImageViewActivity(activity, 0, imgPaths, false);
                activity.$(SingleButtonBottomDialog.class).dismiss();
            }

            @Override
            public void onAiDraw() {

            }
        };

    }

    /**
     * 获取权限申请监听
     *
     * @param activity base界面
     * @return 权限申请监听, 授权后打开相册或相机
     * */
    private static OnPermissionStateListener createOnPermissionStateListener(BaseActivity<CommonHolder> activity) {
        // Maps the granted request code to the next step: storage opens the album, and
        // camera-with-storage opens the camera. On denial nothing happens and the dialog stays
        // open.
        return new OnPermissionStateListener() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                // 存储权限
                if (requestCode == Permissions.Storage_Request_Code) {
                    // 打开手机系统相册选择照片
                    PictureUtils.openPhoneAlbum(activity);
                } else if (requestCode == Permissions.Camera_Storage_Request_Code) {
                    // 拍照权限
                    activity.$(CameraProxy.class).openCamera();
                }

                // Closes the dialog for any granted request code, including codes that neither
                // branch handles.
                activity.$(SingleButtonBottomDialog.class).dismiss();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {

            }
        };
    }

    /**
     * Only a successful compression continues: the compressed file is uploaded with the "user" tag
     * and the caller's callbacks. Start and error do nothing, so a failed compression ends without
     * notifying those callbacks.
     */
    private static OnCompressListener createOnCompressListener(BaseActivity<CommonHolder> activity, OnNetWorkCallback... onNetWorkCallbacks) {
        // 压缩照片回调
        return new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // 上传头像
                activity.$(UploadPresenter.class).upload(file, "user", onNetWorkCallbacks);
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }

}
