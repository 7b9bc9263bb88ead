/*
 * Avatar source sheet with three actions: take a photo, pick from the album, or cancel. Both photo
 * actions first go through a permission check with a purpose text, and a shared permission
 * listener then acts on the request code. The storage code opens the album route for one image,
 * the camera-storage code opens the camera, and either one then dismisses. Cancel notifies the
 * optional cancel listener before dismissing, while a tap on the outer view dismisses silently.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonmedia.intent.MediaIntent;

public class UserAvatarSettingDialog extends BaseDialog<CommonHolder> {
    private DialogInterface.OnCancelListener mOnCancelListener;

    public UserAvatarSettingDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.user_dialog_avatar_setting;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(R.id.tv_take_header).listener(this);
        $(R.id.tv_select_pic).listener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.view).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if(R.id.tv_take_header == id){
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
            // Returns early: the dialog stays open until permission is granted, and a denial
            // changes nothing because onPermissionsDenied is empty.
            return;
        }
        if(R.id.tv_select_pic == id){
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
           return;
        }
        if(R.id.tv_cancel == id){
            // Only the cancel button calls this listener; a tap on the outer view does not.
            if(mOnCancelListener != null) mOnCancelListener.onCancel(this);
            dismiss();
        } else if(R.id.view == id){
            dismiss();
        }
    }

    private void gotoAlbum(){
        // Capacity 2 matches the two parameters: an image media type and a picture count of 1. The
        // route starts with this dialog and request code 1001.
        HashMap<String,Object> params = new HashMap<>(2);
        params.put(MediaIntent.Media_Type, "Image");
        params.put(MediaIntent.Picture_Count,1);
        RouteManager.start("/net_vellarex_media/activity/AlbumActivity",params,this , 1001);
    }

    public UserAvatarSettingDialog setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.mOnCancelListener = cancelListener;
        return this;
    }

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Any request code other than these two is ignored, and the dialog stays open.
            if (requestCode == Permissions.Storage_Request_Code){
                //打开相册
                gotoAlbum();
                dismiss();
            }else if(requestCode == Permissions.Camera_Storage_Request_Code){
                //打开相机
                $(CameraProxy.class).openCamera();
                dismiss();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

}
