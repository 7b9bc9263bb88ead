/*
 * Lets the user supply both sides of an ID card, the head side and the national-emblem side, each
 * taken with the camera or picked from an album, and then sends the head image for OCR. Tapping a
 * card view stores that card's type in mType and shows a bottom dialog that holds a two-action
 * selector. Each action first checks a permission, and the granted callback opens either the
 * camera or the album route with request 1001. Camera photos arrive in onGetCameraPhoto and album
 * picks arrive in onActivityResult. Both go through LuBanUtils.uploadPhoto, and its callback fills
 * whichever card mType names. On confirm, a head image is required before OCR is requested, and
 * onBind returns the OCR info and both image paths as the activity result.
 */
package net.vellarex.club.appuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryluban.utils.LuBanUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.widget.UserUploadIdCardView;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonuser.bean.IdCardInfo;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.UriUtils;

import top.zibin.luban.OnCompressListener;

public class UserUploadIdCardAcitivity extends BaseActivity<CommonHolder> implements OnCameraListener {
    /**
     * Each card view is tagged with a type string in initLayout, and onClick copies that string
     * into mType.
     */
    private UserUploadIdCardView mUuicvHeadView, mUuicvNationalEmblem;
    private SelectActionView mSelectActionView;
    /**
     * Holds the type of the card being filled. It is set on each card tap, before the dialog
     * shows, and read when the processed file arrives.
     */
    private String mType = "";
    /**
     * The top action asks for camera permission and the bottom action asks for storage permission.
     * The camera or album is only opened later, in mOnPermissionStateListener, once permission is
     * granted.
     */
    private final OnSelectActionListener onSelectMediaListener = new OnSelectActionListener() {
        @Override
        public void onTopClick() {
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        }

        @Override
        public void onAiDraw() {

        }

        @Override
        public void onBottonClick() {
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }

        @Override
        public void onViewImage() {

        }
    };
    private OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            // mType is read when the callback runs. Any value other than the head type, including
            // the initial empty string, sends the file to the emblem card.
            if ("id_card_head".equals(mType)) {
                mUuicvHeadView.uploadImageContent(file);
            } else {
                mUuicvNationalEmblem.uploadImageContent(file);
            }
        }

        @Override
        public void onError(Throwable e) {
        }
    };
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // The request code tells which selector action was granted: storage opens the album
            // and camera-storage opens the camera. Either way the dialog is dismissed afterwards,
            // and any other code does nothing.
            if (Permissions.Storage_Request_Code == requestCode) {
                gotoAlbum();
                $(SingleButtonBottomDialog.class).dismiss();
            } else if (Permissions.Camera_Storage_Request_Code == requestCode) {
                $(CameraProxy.class).openCamera();
                $(SingleButtonBottomDialog.class).dismiss();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> list) {

        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_activity_upload_id_card;
    }

    @Override
    public void initLayout() {
        mUuicvHeadView = f(R.id.uuicv_head, UserUploadIdCardView.class);
        // The type set here is later copied into mType, so it must match the "id_card_head"
        // literal that onSuccess compares against.
        mUuicvHeadView.setType("id_card_head").setPlaceholder().setTitle();
        mUuicvNationalEmblem = f(R.id.uuicv_national_emblem, UserUploadIdCardView.class);
        mUuicvNationalEmblem.setType("id_card_national_emblem").setPlaceholder().setTitle();
        // The selector view is built once and reused as the dialog's center view for both cards.
        initSelectActionView();
    }

    @Override
    public void initEvent() {
        $(R.id.uuicv_national_emblem).listener(this);
        $(R.id.uuicv_head).listener(this);
        $(R.id.bt_confirm).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.uuicv_head == id) {
            mType = mUuicvHeadView.getType();
            // mType must be set before the dialog opens, so that the later processing callback
            // knows which card to fill.
            $(SingleButtonBottomDialog.class).setCenterView(mSelectActionView).show();
        } else if (R.id.uuicv_national_emblem == id) {
            mType = mUuicvNationalEmblem.getType();
            $(SingleButtonBottomDialog.class).setCenterView(mSelectActionView).show();
        } else if (R.id.bt_confirm == id) {
            // Only the head image is checked here. The emblem path is put into the result as it
            // stands.
            if (TextUtils.isNull(mUuicvHeadView.getImagePath())) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_upload_tip2));
                return;
            }
            // OCR runs on the head image only, and its answer comes back through onBind.
            $(UserPresenter.class).idCardInfoByOcr(mUuicvHeadView.getImagePath());
        }
    }

    @Override
    public void onGetAlbum(Uri uri) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // 1001 matches the request code used in gotoAlbum. The album returns a string list
            // under MediaIntent.Media_Type, and only the first entry is used.
            if (1001 == requestCode) {
                ArrayList<String> list = data.getStringArrayListExtra(MediaIntent.Media_Type);
                if (list != null && list.size() > 0) {
                    LuBanUtils.uploadPhoto(this, list.get(0), onCompressListener);
                }
            }
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object response, boolean success) {
        // Only an OCR bind whose result is an IdCardInfo closes the screen, returning RESULT_OK
        // with the info and both paths. super.onBind still runs for every bind.
        if ("Id_Card_Info_By_Ocr".equals(type) && result instanceof IdCardInfo) {
            IdCardInfo idCardInfo = (IdCardInfo) result;
            Intent intent = new Intent();
            intent.putExtra(UserIntents.Id_Card_Info, idCardInfo);
            intent.putExtra(UserIntents.Id_Card_National_Emblem, mUuicvNationalEmblem.getImagePath());
            intent.putExtra(UserIntents.Id_Card_Head, mUuicvHeadView.getImagePath());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        return super.onBind(type, bind, netWorkBindInfo, result, response, success);
    }

    @Override
    public void onGetCameraPhoto(File file) {
        // The camera file is turned into an absolute path through a file Uri, then follows the
        // same processing as an album pick.
        String path = UriUtils.getFileAbsolutePath(this, Uri.fromFile(file));
        LuBanUtils.uploadPhoto(this, path, onCompressListener);
    }

    private void initSelectActionView() {
        mSelectActionView = new SelectActionView(this);
        mSelectActionView.setText(ResUtils.getString(R.string.common_take_image), ResUtils.getString(R.string.common_choose_from_album));
        mSelectActionView.setOnSelectActionListener(onSelectMediaListener);
    }

    private void gotoAlbum() {
        // The capacity of 2 fits the two parameters. Picture_Count 1 limits the album to a single
        // image, which is why onActivityResult reads only index 0.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put(MediaIntent.Media_Type, "Image");
        params.put(MediaIntent.Picture_Count, 1);
        RouteManager.start("/net_vellarex_media/activity/AlbumActivity", params, this, 1001);
    }
}
