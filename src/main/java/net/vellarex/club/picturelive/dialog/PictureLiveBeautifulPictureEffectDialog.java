/*
 * Shows a preview of a photo just taken for a picture-live album, with back, beautify-preview,
 * retake and next-photo actions. addCameraPhoto sets the current image path and displays it, and
 * setAlbumInfo stores the album, sub-album and scene ids used for routing. mImageList collects
 * photo paths across the session. Next photo appends the current path once camera permission is
 * granted and then reopens the camera. Beautify appends the current path and opens the beautify
 * preview screen with the whole list, then dismisses. Every action except back first sends a click
 * log with code "1", "2" or "3".
 */
package net.vellarex.club.picturelive.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.utils.PictureLiveLogUtils;

/**
 * @desc：   美图云相册 预览照片弹窗
 **/
public class PictureLiveBeautifulPictureEffectDialog extends BaseDialog<CommonHolder>{

    /**
     * Image loaded into the bottom background view in initLayout.
     */
    private String BottomBg = "https://cdn.example/app/live/picture_live_bg_black.png";
    /**
     * Retake does not append, so only photos moved past with next photo or beautify end up here.
     */
    private List<String> mImageList = new ArrayList<>();
    private String mSubAlbumId = "";
    private String mAlbumId = "";
    /**
     * Set only by addCameraPhoto, and only when the given file exists.
     */
    private String mCurrentImagePath;
    private String mImgBeautySceneId = "";

    public PictureLiveBeautifulPictureEffectDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.picturelive_dialog_beautiful_picture_effect;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        $(R.id.iv_service_bottom_second_bg).image(BottomBg);
        // Top padding equals the navigation bar height plus 16dp.
        $(R.id.rl_content).paddingTopPx(ResUtils.getNavigationBarHeight()+ResUtils.dpToPx(16));
        $(StatusBarProxy.class).setColor(Color.WHITE);
    }

    @Override
    public void initEvent() {
        $(R.id.iv_back).listener(this);
        $(R.id.tv_beautiful_picture_effect).listener(this);
        $(R.id.tv_rephotograph).listener(this);
        $(R.id.tv_next_photo).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        if(R.id.iv_back == id){
            dismiss();//返回
        }else
        if(R.id.tv_beautiful_picture_effect == id){//美图预览
            PictureLiveLogUtils.sendT180ClickLog("3");
            // The current photo is appended before routing, so the preview screen gets all kept
            // photos including this one.
            mImageList.add(mCurrentImagePath);
            PictureLiveRouteUtil.goPictureLivePreviewBeautifulPictureAcitivity(getContext(),mImgBeautySceneId,mAlbumId,mSubAlbumId,mImageList);
            dismiss();
        }else
        if(R.id.tv_rephotograph == id){//重拍
            PictureLiveLogUtils.sendT180ClickLog("1");
            // Retake opens the camera directly, with no permission check and without keeping the
            // current path.
            $(CameraProxy.class).openCamera();
        }else
        if(R.id.tv_next_photo == id){//下一张要拍的照片
            PictureLiveLogUtils.sendT180ClickLog("2");
            // The camera opens only from the listener below, after the permission result arrives.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        }
    }

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> permissions) {
            // Other request codes are ignored. A denial does nothing, so the dialog stays as it
            // was.
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                mImageList.add(mCurrentImagePath);
                $(CameraProxy.class).openCamera();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> permissions) {
        }
    };

    public PictureLiveBeautifulPictureEffectDialog addCameraPhoto(File file) {
        // If the file is missing, the previous path and image are kept.
        if(file.exists()){
            mCurrentImagePath = file.getPath();
            $(R.id.iv_cover).image(file.getPath());//使用文件的路径加载图片
        }
        return this;
    }

    public PictureLiveBeautifulPictureEffectDialog setAlbumInfo(String albumId,String subAlbumId,String scene) {
        mAlbumId = albumId;
        mSubAlbumId = subAlbumId;
        mImgBeautySceneId = scene;
        return this;
    }

}
