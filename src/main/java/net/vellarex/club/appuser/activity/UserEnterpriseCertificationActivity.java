/*
 * Runs one certification screen whose kind (enterprise WeChat, DingTalk, work card or chamber,
 * judging by the existing comments) comes from launch extras and picks which views are shown. The
 * user attaches one proof image from the album or the camera. The path is permission check,
 * picker, compression, upload, and the returned image string arriving in onBind. On save, the
 * inputs are validated and the real-name view either verifies identity first, with its callback
 * then calling submit, or submit runs at once. The submit result opens a result screen. In
 * pending-review state the stored audit detail is loaded read-only and saving is disabled.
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
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog;
import net.kd.functionwidget.nav.widget.NavBarItemView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.libraryluban.utils.LuBanUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.dialog.UserJoinChamberDialog;
import net.vellarex.club.appuser.listener.UserRealNameAuthenticationCallback;
import net.vellarex.club.appuser.widget.UserRealNameAuthenticationView;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.bean.AuditDetailInfo;
import net.vellarex.club.commonuser.bean.AuditResultInfo;
import net.vellarex.club.commonuser.bean.IdCardInfo;
import net.vellarex.club.commonuser.bean.RealNameInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.SubmitAuditRequest;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.NewSubTitleView;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;
import net.vellarex.club.commonysh.event.CommonOperationEvent;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.OnCompressListener;

public class UserEnterpriseCertificationActivity extends BaseActivity<CommonHolder> implements OnCameraListener {
    /**
     * Defaults to 0 but is overwritten from the launch intent, with -1 when the extra is absent;
     * only 2, 3, 4 and 5 change the layout in initData, and 5 alone swaps the image requirement
     * for a chamber requirement.
     */
    private int mCertificationType = 0;
    private int mCertificationSatus;
    private int mIdentityType;
    /**
     * Empty means no image is attached. It is filled from an upload result or from the audit
     * detail, and while it is non-empty the upload area ignores taps.
     */
    private String mCertificationImage = "";
    /**
     * Sent as the first field of the audit request; it is set from a selected chamber or from the
     * audit detail, so for other kinds it can stay empty.
     */
    private String mCkey = "";
    private String mEntElementVerifyTips;
    private String mIdCardheadImage;
    /**
     * Fixed value passed unchanged as the source field of every submitted request.
     */
    private String mSource = "2";
    private String mIdentityId = "";

    private SelectActionView mSelectMediaView;
    private UserRealNameAuthenticationView mUsernaRealName;
    private NewSubTitleView mNstvChamber;
    private NavBarItemView mIvArrow;
    private NavBarItemView mTvCancel;
    private ChamberInfo mChamberInfo;
    private SupplyDemand mSelectChamber = new SupplyDemand();
    /**
     * Becomes true only after the save button passes validation, so real-name callbacks that
     * arrive earlier never submit or leave the screen.
     */
    private boolean isSave = false;
    private boolean isNewIdentity = false;
    private AuditResultInfo mAuditResultInfo;
    private AuditDetailInfo mAuditDetail;
    private UserRealNameAuthenticationCallback mRealNameAuthenticationCallback = new UserRealNameAuthenticationCallback() {
        @Override
        public void onUserRealNameAuthenticationListener(boolean passAuth, String tips) {
            // Ignores authentication outcomes reported before the user has pressed save.
            if (!isSave) {
                return;
            }
            if (passAuth) {
                submit();
            } else {
                // On failed verification the result screen opens with the returned tips, and this
                // activity stays open so the user can correct and retry.
                UserRouteUtils.goUserCertificationResultActivity(UserEnterpriseCertificationActivity.this, false, tips);
            }
        }

        @Override
        public void onRecognizeIdCard(AuditResultInfo auditResultInfo, String idCardHeadImage) {

        }

        @Override
        public void getUserRealNameInfo(RealNameInfo realNameInfo) {
            //已有实名信息时隐藏自动识别按钮
            $(R.id.iv_auto_id).visible(realNameInfo == null);
        }
    };
    private OnSelectActionListener onSelectMediaListener = new OnSelectActionListener() {
        @Override
        public void onTopClick() {
            //选择照片
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).
                    checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }

        @Override
        public void onBottonClick() {
            //相机拍照
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).
                    checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        }

        @Override
        public void onAiDraw() {

        }

        @Override
        public void onViewImage() {

        }
    };
    /**
     * Shared by the album and camera paths; the compressed file is uploaded under the "identity"
     * tag, and its result comes back through onBind as "type_single_file_upload".
     */
    private OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            //上传证件信息
            $(UploadPresenter.class).upload(file, "identity");
        }

        @Override
        public void onError(Throwable e) {
        }
    };
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // The request code tells which check was granted: storage opens the album, camera
            // opens the camera. The picker dialog is dismissed after any grant, including codes
            // matched by neither branch.
            if (requestCode == Permissions.Storage_Request_Code) {
                gotoAlbum();
            } else if (requestCode == Permissions.Camera_Storage_Request_Code) {
                $(CameraProxy.class).openCamera();
            }
            $(SingleButtonBottomDialog.class).dismiss();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.user_activity_enterprise_certification;
    }

    @Override
    public void initLayout() {
        mUsernaRealName = f(R.id.urna_real_name, UserRealNameAuthenticationView.class);
        mNstvChamber = f(R.id.nstv_chamber, NewSubTitleView.class);
    }

    @Override
    public void initData() {
        // Missing extras fall back to -1 for the ints, false for the new-identity flag and null
        // for the id; with no intent at all the field defaults stay.
        Intent intent = getIntent();
        if (intent != null) {
            mCertificationType = intent.getIntExtra(UserIntents.Certification_Type, -1);
            mCertificationSatus = intent.getIntExtra(UserIntents.Certification_State, -1);
            mIdentityType = intent.getIntExtra(UserIntents.Identity_Type, -1);
            mIdentityId = intent.getStringExtra(UserIntents.Id);
            isNewIdentity = intent.getBooleanExtra(UserIntents.New_Identity, false);
        }

        //根据认证方式展示不一样的布局
        if (mCertificationType == 2) { //企业微信认证
            f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.user_authentication_method_wechat_title));
            $(R.id.ll_enterprise_wechat_certification).visible(true);
            $(R.id.rl_wechat_and_dingding_tip).visible(true);
            $(R.id.ll_upload_info).visible(true);
            $(R.id.tv_upload_work_card_tip).visible(false);
            $(R.id.tv_upload_work_card_example).visible(false);
            $(R.id.iv_upload_work_card_example).visible(false);
        } else if (mCertificationType == 3) { //钉钉认证
            f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.user_authentication_method_dingding_title));
            $(R.id.ll_enterprise_dingding_certification).visible(true);
            $(R.id.rl_wechat_and_dingding_tip).visible(true);
            $(R.id.ll_upload_info).visible(true);
            $(R.id.tv_upload_work_card_tip).visible(false);
            $(R.id.tv_upload_work_card_example).visible(false);
            $(R.id.iv_upload_work_card_example).visible(false);
        } else if (mCertificationType == 5) { //商会认证
            f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.user_authentication_chamber_title));
            $(R.id.rl_work_card_and_chamber_tip).visible(true);
            $(R.id.rl_chamber).visible(true);
            $(R.id.ll_upload_info).visible(false);
            $(R.id.tv_upload_work_card_tip).visible(false);
            $(R.id.tv_upload_work_card_example).visible(false);
            $(R.id.iv_upload_work_card_example).visible(false);
        } else if (mCertificationType == 4) { //工牌认证
            f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.user_authentication_work_card_title));
            $(R.id.rl_work_card_and_chamber_tip).visible(true);
            $(R.id.ll_upload_info).visible(true);
            $(R.id.tv_upload_work_card_tip).visible(true);
            $(R.id.tv_upload_work_card_example).visible(true);
            $(R.id.iv_upload_work_card_example).visible(true);
        }

        //等待审核-查看不能编辑的
        if (mCertificationSatus == 1) {
            //等待审核不能编辑
            mUsernaRealName.editMode(false);
            // The detail arrives in onBind as "Get_Audit_Detail", where the stored image and
            // chamber are shown and saving is disabled.
            $(UserPresenter.class).getAuditDetail(mIdentityId);
        }
        //请求用户的实名信息
        mUsernaRealName.requestRealNameInfo();
    }

    @Override
    public void initEvent() {
        $(R.id.rl_upload).listener(this);
        $(R.id.iv_delete).listener(this);
        $(R.id.tv_save).listener(this);
        $(R.id.nstv_chamber).listener(this);
        $(R.id.tv_auto_id).listener(this);
        $(R.id.iv_auto_id).listener(this);

        // Must be set before any real-name result can be delivered, because the callback is the
        // only route from identity verification to submit.
        mUsernaRealName.setUserRealNameAuthenticationCallback(mRealNameAuthenticationCallback);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.rl_upload == id) { //上传认证图片
            // An attached image must be deleted before another can be picked, so the record never
            // holds more than one.
            if (!TextUtils.isNull(mCertificationImage)) {
                return;
            }
            // The picker view is built and attached to the dialog once and then reused; later taps
            // just show the same dialog again.
            if (mSelectMediaView == null) {
                mSelectMediaView = new SelectActionView(this);
                mSelectMediaView.setText(ResUtils.getString(R.string.common_picture), ResUtils.getString(R.string.common_shooting));
                mSelectMediaView.setOnSelectActionListener(onSelectMediaListener);
                $(SingleButtonBottomDialog.class).setCenterView(mSelectMediaView).show();
            } else {
                $(SingleButtonBottomDialog.class).show();
            }
        } else if (R.id.iv_delete == id) { //删除认证图片
            mCertificationImage = "";
            // With the image now empty, the UI update takes its else branch and restores the add
            // placeholder, so the flag passed has no effect here.
            changeUploadImageUiStatus(true);
        } else if (R.id.tv_save == id) { //提交认证
            // The checks run in order and stop at the first failure. For example, type 5 with an
            // ID number but no chamber skips the image check and shows the chamber tip.
            if (TextUtils.isNull(mUsernaRealName.getIdCardNumber())) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_input_identity_id));
                return;
            }
            if (mCertificationType != 5 &&
                    TextUtils.isNull(mCertificationImage)) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_upload_tip2));
                return;
            }
            if (mCertificationType == 5 && mChamberInfo == null) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_auth_tip3));
                return;
            }
            // Must be set before submitAuditInfo, which returns at once while the flag is false.
            isSave = true;
            submitAuditInfo();
        } else if (R.id.nstv_chamber == id) { //选择商会
            $(UserJoinChamberDialog.class).show();
        } else if (R.id.tv_auto_id == id || R.id.iv_auto_id == id) {
            //身份证自动识别
            UserRouteUtils.goUserUploadIdCardAcitivity(this, 2075);
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(ChamberEvent.Selected_Chamber)) {
            // The event data is cast straight to ChamberInfo, and its ckey replaces any key taken
            // from an earlier audit detail.
            mChamberInfo = (ChamberInfo) event.getData();
            mCkey = mChamberInfo.getCkey();
            setChamber(mChamberInfo.getName());
        } else if (event.isIt(CommonOperationEvent.Other_Operate)) {
            //关闭页面
            finish();
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        // A successful upload returns the image as a String, which is then shown with a delete
        // button because it is still editable.
        if ("type_single_file_upload".equals(type)) { //上传认证图片
            if (data instanceof String) {
                mCertificationImage = (String) data;
                changeUploadImageUiStatus(true);
            }
        } else if ("Get_Audit_Detail".equals(type)) { //审核详情
            if (data instanceof AuditDetailInfo) {
                mAuditDetail = (AuditDetailInfo) data;
                // Only the first stored image is used, and it is shown without a delete button
                // since the record is under review.
                if (mAuditDetail.getImgs() != null && mAuditDetail.getImgs().size() > 0) {
                    mCertificationImage = (String) mAuditDetail.getImgs().get(0);
                    changeUploadImageUiStatus(false);
                }
                mCkey = mAuditDetail.getCkey();
                if (!TextUtils.isNull(mAuditDetail.getChamberName())) {
                    setChamber(mAuditDetail.getChamberName());
                }
                // Disables saving so a record under review cannot be submitted again from this
                // screen.
                $(R.id.tv_save).isEnabled(false);
            }
        } else if ("Submit_Audit_Info".equals(type)) { //提交认证数据
            // On success the authentication event is broadcast, the result screen opens and this
            // screen closes; on failure only the result screen opens, leaving this one for a
            // retry.
            if (success) {
                EventManager.send(UserEvent.Authentication_Ok);
                ToastUtils.showToast(ResUtils.getString(R.string.common_submit_success));
                UserRouteUtils.goUserCertificationResultActivity(this, true, "");
                finish();
            } else {
                UserRouteUtils.goUserCertificationResultActivity(this, false, "");
            }
        }

        // Every bind type, handled or not, is passed on to the base class, and its answer is
        // returned.
        return super.onBind(type, bind, netWorkBindInfo, data, response, success);
    }

    private void setChamber(String text) {
        mNstvChamber.setRightText(text).setRightTextColor(ResUtils.getColor(R.color.black_222222));
    }

    @Override
    public void onGetCameraPhoto(File file) {
        // Camera photos go through the same compression and upload as album picks, so both end in
        // the same onBind branch.
        LuBanUtils.uploadPhoto(this, file.getPath(), onCompressListener);
    }

    /**
     * 没有实名信息时先进行实名认证，否则直接提交认证
     */
    private void submitAuditInfo() {
        if (!isSave) {
            return;
        }

        // 检查实名信息
        if (mUsernaRealName.getRealNameInfo() == null) {
            mUsernaRealName.realNameAuthentication();
        } else {
            submit();
        }
    }

    /**
     * 提交认证信息
     */
    private void submit() {
        // The list always holds exactly one entry; for chamber certification, where no image is
        // required, that entry can be the empty string.
        List<String> imgs = new ArrayList<>();
        imgs.add(mCertificationImage);
        // Built from fields gathered earlier: chamber key, image list, fixed source, certification
        // type and the identity id from the launch intent, with an empty final argument.
        SubmitAuditRequest auditRequest = new SubmitAuditRequest(mCkey, imgs, mSource, mCertificationType, mIdentityId, "");
        $(UserPresenter.class).submitAuditInfo(auditRequest);
    }

    /**
     * deletable-是否显示删除按钮
     */
    private void changeUploadImageUiStatus(boolean deletable) {
        // The deletable flag matters only when an image exists; with no image the delete button is
        // always hidden.
        if (!TextUtils.isNull(mCertificationImage)) {
            $(R.id.iv_add).visible(false);
            $(R.id.tv_add_image_tip).visible(false);
            $(R.id.iv_delete).visible(deletable);
            $(R.id.iv_upload).image(mCertificationImage).visible(true);
        } else {
            $(R.id.iv_add).visible(true);
            $(R.id.tv_add_image_tip).visible(true);
            $(R.id.iv_delete).visible(false);
            $(R.id.iv_upload).visible(false);
        }
    }

    /**跳转相册**/
    private void gotoAlbum() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(MediaIntent.Media_Type, "Image");
        // Limits the album to a single image, matching the single-image list that submit sends.
        params.put(MediaIntent.Picture_Count, 1);
        // Request code 1001 is matched in onActivityResult to pick up the chosen path.
        RouteManager.start("/net_vellarex_media/activity/AlbumActivity", params, this, 1001);
    }

    @Override
    public void onGetAlbum(Uri uri) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the screen keeps its current image and ID
        // card data.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) { //相册
                ArrayList<String> paths = data.getStringArrayListExtra(MediaIntent.Media_Type);
                if (paths != null && paths.size() > 0) {
                    // Only the first returned path is compressed and uploaded, even if the album
                    // returns more than one.
                    LuBanUtils.uploadPhoto(this, paths.get(0), onCompressListener);
                }
            } else if (2075 == requestCode) { //身份证识别
                IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra(UserIntents.Id_Card_Info);
                mIdCardheadImage = data.getStringExtra(UserIntents.Id_Card_Head);
                String path = data.getStringExtra(UserIntents.Id_Card_National_Emblem);
                // Hands the recognised ID card images and fields to the real-name view; the head
                // image is also kept in a field of this activity.
                mUsernaRealName.setIdCardImage(mIdCardheadImage, path);
                mUsernaRealName.setIdCardInfo(idCardInfo);
            }
        }
    }
}
