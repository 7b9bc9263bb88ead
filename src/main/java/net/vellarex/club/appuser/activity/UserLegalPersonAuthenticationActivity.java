/*
 * Drives a legal-person verification screen: the user uploads a business licence image, confirms
 * their own real-name identity, then saves. A photo picked from the album or taken with the camera
 * is compressed and uploaded. The returned URL is then sent for enterprise verification, and its
 * result arrives in onBind. Saving runs a chain: real-name authentication first if none is on
 * record, then a check that enterprise verification succeeded, then ID-card portrait recognition,
 * whose callback opens the result screen and closes this one. The isSave flag keeps real-name
 * callbacks from navigating before save is tapped. Status 1 or 2 loads the existing audit detail
 * and locks editing.
 */
package net.vellarex.club.appuser.activity;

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
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.libraryluban.utils.LuBanUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.listener.UserRealNameAuthenticationCallback;
import net.vellarex.club.appuser.widget.UserRealNameAuthenticationView;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.bean.AuditDetailInfo;
import net.vellarex.club.commonuser.bean.AuditResultInfo;
import net.vellarex.club.commonuser.bean.IdCardInfo;
import net.vellarex.club.commonuser.bean.RealNameInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;
import net.vellarex.club.commonysh.event.CommonOperationEvent;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.OnCompressListener;

/**
 * 法人身份认证
 */
public class UserLegalPersonAuthenticationActivity extends BaseActivity<CommonHolder> implements OnCameraListener {
    private UserRealNameAuthenticationView mUsernaRealName;
    /**
     * Certification status from the intent, -1 when the extra is absent; only 1 or 2 switch the
     * screen to read-only and fetch the audit detail.
     */
    private int mCertificationSatus;
    private int mIdentityType;
    /**
     * Replaced in initData by the intent extra, which is null if the extra is missing; passed to
     * the audit detail, enterprise verification and ID recognition requests.
     */
    private String mIdentityId = "";
    /**
     * Set from the Get_Audit_Detail response; once non-null, taps on the upload area are ignored.
     */
    private AuditDetailInfo mAuditDetail;
    private SelectActionView mSelectMediaView;
    /**
     * URL of the uploaded licence image; empty means nothing is uploaded, which blocks saving and
     * shows the add placeholder.
     */
    private String mLicense = "";
    private int mCertificationType = 0;
    /**
     * Set only by the save button; the real-name callback does nothing until it is true.
     */
    private boolean isSave = false;
    /**
     * Portrait-side image returned by the ID scan screen (request 2075), handed to recognizeIdCard
     * when submitting.
     */
    private String mIdCardheadImage;
    private String mRecognizeIdCardTips;
    private String mEntElementVerifyTips;
    /**
     * Enterprise verification result; null means the check failed or has not answered, so saving
     * opens a failure result screen with mEntElementVerifyTips instead of submitting.
     */
    private AuditResultInfo mAuditResultInfo;
    private AuditResultInfo mRecognizeIdCardInfo;
    private RealNameInfo mRealNameInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_activity_legal_person_authentication;
    }

    @Override
    public void initLayout() {
        mUsernaRealName = f(R.id.urna_real_name, UserRealNameAuthenticationView.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCertificationSatus = intent.getIntExtra(UserIntents.Certification_State, -1);
            mIdentityType = intent.getIntExtra(UserIntents.Identity_Type, -1);
            mIdentityId = intent.getStringExtra(UserIntents.Id);
        }
        // An existing record: editing is turned off and the detail request is sent, and its answer
        // comes back in onBind as Get_Audit_Detail.
        if (mCertificationSatus == 1 || mCertificationSatus == 2) {
            mUsernaRealName.editMode(false);
            $(UserPresenter.class).getAuditDetail(mIdentityId);
        }
        // Runs for every status; the answer comes back through getUserRealNameInfo on the callback
        // set in initEvent.
        mUsernaRealName.requestRealNameInfo();
    }

    @Override
    public void initEvent() {
        $(R.id.rl_upload).listener(this);
        $(R.id.iv_delete).listener(this);
        $(R.id.tv_save).listener(this);
        $(R.id.tv_auto_id).listener(this);
        $(R.id.iv_auto_id).listener(this);
        // Routes real-name and ID recognition results from the view back into the save chain.
        mUsernaRealName.setUserRealNameAuthenticationCallback(mRealNameAuthenticationCallback);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.rl_upload == id) {
            // 已有审核详情时不可修改上传
            if (mAuditDetail != null) {
                return;
            }
            // The picker view and dialog are set up on the first tap only; later taps just call
            // show() again, relying on the centre view set the first time.
            if (mSelectMediaView == null) {
                mSelectMediaView = new SelectActionView(this);
                mSelectMediaView.setText(ResUtils.getString(R.string.common_picture), ResUtils.getString(R.string.common_shooting));
                mSelectMediaView.setOnSelectActionListener(onSelectMediaListener);
                $(SingleButtonBottomDialog.class).setCenterView(mSelectMediaView).show();
            } else {
                $(SingleButtonBottomDialog.class).show();
            }
        } else if (R.id.iv_delete == id) {
            //  删除
            mLicense = "";
            changeUploadUi(true);
        } else if (R.id.tv_save == id) {
            // Saving needs an uploaded licence URL first.
            if (TextUtils.isNull(mLicense)) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_upload_tip1));
                return;
            }
            isSave = true;
            submitAuditInfo();
        } else if (R.id.tv_auto_id == id || R.id.iv_auto_id == id) {
            //一键识别
            UserRouteUtils.goUserUploadIdCardAcitivity(this, 2075);
        }
    }

    private void submitAuditInfo() {
        if (!isSave) {
            return;
        }
        //判断是否已经实名认证过，没有的化，调用实名认证接口
        if (mUsernaRealName.getRealNameInfo() == null) {
            if (TextUtils.isNull(mUsernaRealName.getRealName()) || TextUtils.isNull(mUsernaRealName.getIdCardNumber())) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_real_name_tip));
                return;
            }
            mUsernaRealName.realNameAuthentication();
            return;
        }
        //判断企业营业执照
        if (mAuditResultInfo == null) {
            // Opens a failure result screen with the server message but does not finish, so the
            // user can return and upload again.
            UserRouteUtils.goUserCertificationResultActivity(this, false, mEntElementVerifyTips);
            return;
        }
        submit();
    }

    private void submit() {
        // 身份证人像面识别
        mUsernaRealName.recognizeIdCard(mIdCardheadImage, mIdentityId);
    }

    /**
     * A compressed image is uploaded under the "identity" type; the URL returns through onBind as
     * type_single_file_upload.
     */
    private OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            //提交后台
            $(UploadPresenter.class).upload(file, "identity");
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    /**
     * Top choice is the album, gated on storage permission; bottom is the camera, gated on camera
     * permission.
     */
    private OnSelectActionListener onSelectMediaListener = new OnSelectActionListener() {
        @Override
        public void onTopClick() {
            //相册
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(onPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }

        @Override
        public void onBottonClick() {
            //拍照
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(onPermissionStateListener)
                    .checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        }

        @Override
        public void onAiDraw() {

        }

        @Override
        public void onViewImage() {

        }
    };

    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> list) {
            // The camera request code opens the camera, whose photo arrives in onGetCameraPhoto;
            // the storage code opens the album.
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                $(CameraProxy.class).openCamera();
                $(SingleButtonBottomDialog.class).dismiss();
            } else if (requestCode == Permissions.Storage_Request_Code) {
                gotoAlbum();
                $(SingleButtonBottomDialog.class).dismiss();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> list) {

        }
    };

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // Network results are dispatched by their type string; every branch still falls through to
        // super.onBind.
        if ("type_single_file_upload".equals(type)) {
            //营业执照的路径
            if (data instanceof String) {
                String url = (String) data;
                mLicense = url;
                changeUploadUi(true);
                //上传营业执照，检验企业信息，识别执照
                $(UserPresenter.class).entElementVerify(mLicense,mIdentityId);
            }
        } else if ("Get_Audit_Detail".equals(type)) {
            if (data instanceof AuditDetailInfo) {
                mAuditDetail = (AuditDetailInfo) data;
                // The first audit image is shown as the licence with the delete icon hidden and
                // save disabled, so the record stays read-only.
                if (mAuditDetail.getImgs() != null && mAuditDetail.getImgs().size() > 0) {
                    mLicense = mAuditDetail.getImgs().get(0);
                    changeUploadUi(false);
                    $(R.id.tv_save).isEnabled(false);
                }
            }
        } else if ("Submit_Audit_Info".equals(type)) {
            if (success) {
                goUserCertificationResultActivity(true, "");
            }
        } else if ("Ent_Element_Verify".equals(type)) {
            // Any non-AuditResultInfo data clears the field, so an earlier success does not carry
            // over after a failed re-upload.
            if (data instanceof AuditResultInfo){
                mAuditResultInfo = (AuditResultInfo) data;
            } else {
                mAuditResultInfo = null;
            }
            if (response instanceof YshResponse){
                // Kept so a later save can show the server reason on the failure screen.
                mEntElementVerifyTips = ((YshResponse) response).getMsg();
            }
        }
        return super.onBind(type, bind, info, data, response, success);
    }

    /**
     * Broadcasts Authentication_Ok so other screens refresh, shows a submit toast, opens the
     * result screen and closes this activity.
     */
    private void goUserCertificationResultActivity(boolean isOK, String failDesc) {
        //刷新认证
        EventManager.send(UserEvent.Authentication_Ok);
        ToastUtils.showToast(ResUtils.getString(R.string.common_submit_success));
        UserRouteUtils.goUserCertificationResultActivity(this, isOK, failDesc);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1001 is the album request from gotoAlbum; only the first selected path is compressed
            // and uploaded.
            if (requestCode == 1001) {
                ArrayList<String> mSelected = data.getStringArrayListExtra(MediaIntent.Media_Type);
                if (mSelected != null && mSelected.size() > 0) {
                    LuBanUtils.uploadPhoto(this, mSelected.get(0), onCompressListener);
                }
            } else if (2075 == requestCode) {
                //图片
                IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra(UserIntents.Id_Card_Info);
                mIdCardheadImage = data.getStringExtra(UserIntents.Id_Card_Head);
                String identityNumber = data.getStringExtra(UserIntents.Id_Card_National_Emblem);
                mUsernaRealName.setIdCardImage(mIdCardheadImage, identityNumber);
                mUsernaRealName.setIdCardInfo(idCardInfo);
            }
        }
    }

    private UserRealNameAuthenticationCallback mRealNameAuthenticationCallback = new UserRealNameAuthenticationCallback() {
        @Override
        public void onUserRealNameAuthenticationListener(boolean isOk, String desc) {
            // Ignored until save has been tapped, so real-name results from other paths do not
            // navigate.
            if (!isSave) {
                return;
            }
            if (isOk) {
                //判断企业营业执照
                if (mAuditResultInfo == null) {
                    UserRouteUtils.goUserCertificationResultActivity(UserLegalPersonAuthenticationActivity.this, false, mEntElementVerifyTips);
                    return;
                }
                submit();
            } else {
                //实名认证失败
                UserRouteUtils.goUserCertificationResultActivity(UserLegalPersonAuthenticationActivity.this, false, desc);
            }
        }

        @Override
        public void getUserRealNameInfo(RealNameInfo realNameInfo) {
            mRealNameInfo = realNameInfo;
            // The one-tap ID recognition icon shows only when no real-name record exists.
            $(R.id.iv_auto_id).visible(realNameInfo == null);
        }

        @Override
        public void onRecognizeIdCard(AuditResultInfo info, String msg) {
            //身份证识别信息
            mRecognizeIdCardInfo = info;
            mRecognizeIdCardTips = msg;
            LogUtils.d(this, "onRecognizeIdCard" + info);
            // A null result means recognition failed and the message becomes the failure reason;
            // in both cases the event is sent and the activity finishes.
            if (info == null) {
                goUserCertificationResultActivity(false, msg);
            } else {
                goUserCertificationResultActivity(true, "");
            }
        }
    };

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Another operation elsewhere closes this screen.
        if (event.isIt(CommonOperationEvent.Other_Operate)) {
            finish();
        }
    }

    //选择图片
    private void gotoAlbum() {
        // Limits the album to a single image; the picked paths come back to onActivityResult with
        // request code 1001.
        HashMap map = new HashMap();
        map.put(MediaIntent.Media_Type, "Image");
        map.put(MediaIntent.Picture_Count, 1);
        //打开photo
        RouteManager.start("/net_vellarex_media/activity/AlbumActivity", map, this, 1001);
    }

    /**
     * isUpload only controls the delete icon: true after a fresh upload, false when showing an
     * audit image. An empty mLicense shows the placeholder whatever isUpload is.
     */
    private void changeUploadUi(boolean isUpload) {
        if (TextUtils.isNull(mLicense)) {
            $(R.id.iv_add).visible(true);
            $(R.id.tv_upload_tip).visible(true);
            $(R.id.iv_lisence).visible(false);
            $(R.id.iv_delete).visible(false);
        } else {
            $(R.id.iv_lisence).image(mLicense);
            $(R.id.iv_add).visible(false);
            $(R.id.tv_upload_tip).visible(false);
            $(R.id.iv_lisence).visible(true);
            $(R.id.iv_delete).visible(isUpload);
        }
    }

    //拍照
    @Override
    public void onGetCameraPhoto(File photoFile) {
        // A cancelled or failed capture gives null, which is ignored; otherwise the photo goes
        // through the same compress-and-upload path as the album.
        if (photoFile == null) {
            return;
        }
        LuBanUtils.uploadPhoto(this, photoFile.getPath(), onCompressListener);
    }

    @Override
    public void onGetAlbum(Uri resultUri) {


    }
}
