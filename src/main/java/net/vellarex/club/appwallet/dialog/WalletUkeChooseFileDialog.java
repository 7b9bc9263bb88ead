/*
 * Offers three choices: pick an image from the album, take a photo, or cancel. Each of the first
 * two asks PermissionProxy for a permission with a purpose message. Only when the grant callback
 * arrives with the matching request code does the dialog open the camera or the album and close
 * itself. Cancel broadcasts a dismiss event before closing.
 */
package net.vellarex.club.appwallet.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonwallet.event.WalletEvent;

public class WalletUkeChooseFileDialog extends BaseDialog<CommonHolder> {
    public WalletUkeChooseFileDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.wallet_dialog_choose_file;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.tv_select_image).listener(this);
        $(R.id.tv_open_camera).listener(this);
        $(R.id.tv_cancel).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (R.id.tv_select_image == viewId) {
            // The listener is set before each check, so the grant result reaches
            // mOnPermissionStateListener below.
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        } else if (R.id.tv_open_camera == viewId) {
            // The listener opens the camera only for a grant carrying Camera_Storage_Request_Code.
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        } else if (R.id.tv_cancel == viewId) {
            // Subscribers to WalletEvent.Dismiss_Dialog are told about the cancel before the
            // dialog closes.
            EventManager.send(
                    WalletEvent.Dismiss_Dialog);
            dismiss();
        }
    }

    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> permissions) {
            // The two request codes are checked separately, and the one that matches decides which
            // screen opens; any other code does nothing and keeps the dialog open.
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                $(CameraProxy.class).openCamera();
                dismiss();
            }
            // A storage grant opens the album screen with these fixed arguments, and the dialog
            // closes right after launching it.
            if (requestCode == Permissions.Storage_Request_Code) {
                //选择图片
                MediaRouteUtil.goAlbumActivity(
                        getContext(),
                                true,
                                true,
                                1,
                                "Image",
                        1,
                        2084);
                dismiss();
            }
        }

        // A denial leaves the dialog open and does nothing else.
        @Override
        public void onPermissionsDenied(int requestCode, List<String> permissions) {

        }
    };

}
