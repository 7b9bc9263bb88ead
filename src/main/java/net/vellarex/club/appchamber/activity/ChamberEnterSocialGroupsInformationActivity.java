/*
 * Collects a social organization's remaining entry details (logo, business address, license,
 * optional referrer and agreement consent) on top of the basic info passed in the Intent, then
 * submits either only the basic info as a lead or everything together. An image goes from an
 * upload tap to the bottom dialog, a permission check, the camera or album, LuBan compression and
 * UploadPresenter, and the returned URL lands in onBind. mCurrentUploadType is shared state that
 * routes both the compressed file and the upload result, so it must be set before the picker
 * opens. Network replies all arrive through onBind keyed by type strings, and picker results
 * through onActivityResult keyed by request code.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog;
import net.kd.functionwidget.editcell.listener.OnRightIconListener;
import net.kd.functionwidget.editcell.widget.EditCellView;
import net.kd.libraryevent.EventManager;
import net.kd.libraryluban.utils.LuBanUtils;
import net.belretia.commonmap.utils.MapRouteUtil;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;
import net.vellarex.club.commonysh.event.CommonOperationEvent;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.UriUtils;
import net.vellarex.club.commonysh.widget.OperationResultView;
import net.vellarex.commonchamber.bean.AgreementListInfo;
import net.vellarex.commonchamber.bean.ChamberEnterBasicInformationInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberEnterPersenter;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.commonmain.utils.MainRouteUtils;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.OnCompressListener;

/**
 * 社会组织入驻，完善社会组织信息
 */
public class ChamberEnterSocialGroupsInformationActivity extends BaseActivity<CommonHolder> implements OnCameraListener{
    /**
     * Built once by initSelectActionView and reused as the center view of the bottom dialog for
     * both upload slots.
     */
    private SelectActionView mSelectActionView;
    /**
     * Holds either "logo-systemlogo" or "license"; it is set on tap and read again when the upload
     * result arrives, so it must still name the slot being filled at that point.
     */
    private String mCurrentUploadType = ""; // logo-systemlogo license
    /**
     * Set from the URL string that a successful upload returns, and emptied again by the delete
     * button; an empty value blocks the full submit.
     */
    private String mLicense = ""; // 商业执照
    private String mSystemLogo = ""; // 商会logo
    private String mImageLocalPath;
    private ChamberEnterBasicInformationInfo mEnterBasicInformationInfo;
    private EditCellView mEcVAddress, mEcvReferrer;
    private CheckBox mCbAgreement;
    /**
     * Filled by the Get_Agreement_List reply; only the first entry is opened when the agreement
     * text is tapped.
     */
    private ArrayList<AgreementListInfo> mAgreementListInfos;
    /**
     * Only the right button acts: it broadcasts Commit_All_Info, closes this screen and opens the
     * chamber entry screen.
     */
    private CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {
        }

        @Override
        public void onRight(Object data) {
            EventManager.send(ChamberEvent.Commit_All_Info);
            finish();
            ChamberRouteUtils.goToChamberEnterActivity(ChamberEnterSocialGroupsInformationActivity.this);
        }
    };

    /**
     * The compressed file is uploaded under mCurrentUploadType; onError does nothing, so a failed
     * compression leaves the slot as it was.
     */
    private OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            $(UploadPresenter.class).upload(file, mCurrentUploadType);
        }
       
        @Override
        public void onError(Throwable e) {}
    };

    /**
     * 点击地址
     */
    private OnRightIconListener mEcvAddressRightIconClick = new OnRightIconListener() {
        @Override
        public void onRightIconClick() {
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(onPermissionStateListener)
                    .checkLocation(ResUtils.getString(R.string.purpose_tips_location));
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_social_groups_information;
    }

    @Override
    public void initLayout() {
        mEcVAddress = f(R.id.ecv_address, EditCellView.class);
        mEcvReferrer = f(R.id.ecv_referrer, EditCellView.class);
        mCbAgreement = f(R.id.cb_agreement, CheckBox.class);
        initSelectActionView();

        CharSequence tips2 = f(R.id.tv_tips2, TextView.class).getText();
        SpannableString spanTips2 = new SpannableString(tips2);
        // Colors the characters at indices 15 to 28 of the existing tv_tips2 text (end exclusive),
        // so that text must be at least 29 characters long or setSpan throws
        // IndexOutOfBoundsException.
        spanTips2.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.blue_385080)), 15, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        f(R.id.tv_tips2, TextView.class).setText(spanTips2);
    }

    @Override
    public void initData() {
        // Takes the basic info from the previous step; name, phone and user name from it feed both
        // submit paths, and the agreement list request answers in onBind.
        Intent intent = getIntent();
        if (intent != null){
            mEnterBasicInformationInfo = (ChamberEnterBasicInformationInfo) intent.getSerializableExtra(ChamberIntents.Chamber_Enter_Basic_Information);
        }
        $(ChamberEnterPersenter.class).getAgreementList();
    }

    @Override
    public void initEvent() {
        $(R.id.iv_upload_system_logo).listener(this);
        $(R.id.rl_upload).listener(this);
        $(R.id.cb_commit_base).listener(this);
        $(R.id.cb_commit_all).listener(this);
        $(R.id.iv_logo_delete).listener(this);
        $(R.id.iv_license_delete).listener(this);
        $(R.id.tv_agreement).listener(this);
        mEcVAddress.setOnRightIconListener(mEcvAddressRightIconClick);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (R.id.iv_upload_system_logo == i) { // 上传商会logo
            // The type is set before the dialog opens because the upload reply is routed by it.
            mCurrentUploadType = "logo-systemlogo";
            $(SingleButtonBottomDialog.class).setCenterView(mSelectActionView).show();
        } else if (R.id.rl_upload == i) { // 上传营业执照
            mCurrentUploadType = "license";
            $(SingleButtonBottomDialog.class).setCenterView(mSelectActionView).show();
        } else if (R.id.iv_logo_delete == i) {
            // The type is set first because changeUIStatus picks which views to swap from it;
            // clearing the URL makes the full submit fail until a new image is uploaded.
            mCurrentUploadType = "logo-systemlogo";
            changeUIStatus(true);
            mSystemLogo = "";
        } else if (R.id.iv_license_delete == i) {
            mCurrentUploadType = "license";
            changeUIStatus(true);
            mLicense = "";
        } else if (R.id.cb_commit_all == i) {
            // Checks run in order (logo, address, license, agreement); the first missing item
            // shows its toast and stops the submit.
            if (TextUtils.isNull(mSystemLogo)) {
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_please_upload_chamber_logo));
                return;
            }
            if (TextUtils.isNull(mEcVAddress.getValue())) {
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_input_business_address));
                return;
            }
            if (TextUtils.isNull(mLicense)) {
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_please_upload_license));
                return;
            }
            if(!mCbAgreement.isChecked()) {
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_ysh_agreement_state));
                return;
            }
            // 提交所有
            $(LoadingProxy.class).show(false);
            // The reply comes back in onBind as Type_Chamber_Save; the referrer value is sent as
            // entered, even when empty.
            $(ChamberEnterPersenter.class).chamberSave(mEcVAddress.getValue(), mLicense, mEnterBasicInformationInfo.getOrganizationName(), mEnterBasicInformationInfo.getPhone(),
                    mEnterBasicInformationInfo.getUserName(), mEcvReferrer.getValue(), mSystemLogo);
        } else if (R.id.cb_commit_base == i) { // commit base
            // Sends only the basic info with an empty third argument and fixed source values; a
            // successful Add_Clue reply replaces the form with the result view.
            $(ChamberSocialOrganizationDirectoryPresenter.class).addClue(mEnterBasicInformationInfo.getUserName(), mEnterBasicInformationInfo.getPhone(), "",
                    mEnterBasicInformationInfo.getOrganizationName(), "APP名录", "1");
        } else if (R.id.tv_agreement == i) { // 用户协议
            // Taps do nothing until the agreement list has loaded with at least one entry.
            if(mAgreementListInfos == null || mAgreementListInfos.isEmpty()){
                return;
            } else {
                ChamberRouteUtils.goContactUsActivity(mAgreementListInfos.get(0).id, mAgreementListInfos.get(0).title, true, this);
            }
        }
    }

    @Override
    public void onGetCameraPhoto(File photoFile) {
        // Converts the photo file to a file URI and resolves its absolute path, then compresses
        // it; the compression listener starts the upload.
        LuBanUtils.uploadPhoto(ChamberEnterSocialGroupsInformationActivity.this, UriUtils.getFileAbsolutePath(ChamberEnterSocialGroupsInformationActivity.this, Uri.fromFile(photoFile)), onCompressListener);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // On the common Operate event, goes to the main screen and closes this one.
        if (event.isIt(CommonOperationEvent.Operate)) {
            MainRouteUtils.goMainActivity(this);
            finish();
        }
    }

    @Override
    public boolean onBind(String type, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object message, boolean isSuccess) {
        if ("type_single_file_upload".equals(type)) {
            if (isSuccess) {
                // The data of a successful upload is cast to String and stored in whichever slot
                // mCurrentUploadType names, for example "license" fills mLicense and its preview.
                if (mCurrentUploadType.equals("license")) {
                    mLicense = (String) data;
                    updataImage();
                } else if (mCurrentUploadType.equals("logo-systemlogo")) {
                    mSystemLogo = (String) data;
                    updataImage();
                }
            }
        } else if ("Add_Clue".equals(type)) {
            if (isSuccess) {
                // On success, shows the result view and hides the form and both submit buttons so
                // nothing can be sent twice.
                f(R.id.orv, OperationResultView.class)
                        .setOperationSuccess(ResUtils.getString(R.string.chamber_commit_base_info_tips))
                        .setMainOperate(ResUtils.getString(R.string.chamber_go_home), true).show()
                        .setVisibility(View.VISIBLE);
                $(R.id.nsl_container).visible(false);
                $(R.id.cb_commit_all).visible(false);
                $(R.id.cb_commit_base).visible(false);
            }
        } else if (type.equals("Type_Chamber_Save")) {
            if (isSuccess) {
                YshResponse yshResponse = (YshResponse) message;
                // The success dialog appears only when the response state is 1; any other state
                // shows nothing, and the right button's listener then moves on to the entry
                // screen.
                if (1 == yshResponse.state) {
                    DialogUtils.show(this, R.string.common_submit_success,
                            R.string.chamber_commit_all_info_tips,
                            mCustomBaseDialogListener,
                            null, null,
                            R.string.common_i_see);
                    }
            }
        } else if (type.equals("Get_Agreement_List")) { // 获取协议列表
            if (data instanceof List) {
                // Stored only when the data is a List; any other value leaves the previous list in
                // place.
                mAgreementListInfos = (ArrayList<AgreementListInfo>) data;
            }
        }
        return super.onBind(type, sender, netWorkBindInfo, data, message, isSuccess);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 comes from the album route and 1000 from the map route, both started
        // in onPermissionsGranted.
        if (-1 == resultCode) { // RESULT_OK
            if (1001 == requestCode) // ready upload image
            {
                List<String> alMediaType = data.getStringArrayListExtra(MediaIntent.Media_Type);
                if (!alMediaType.isEmpty()) {
                    // Only the first returned path is used; it is compressed and then uploaded
                    // like a camera photo.
                    mImageLocalPath = alMediaType.get(0);

                    LuBanUtils.uploadPhoto(ChamberEnterSocialGroupsInformationActivity.this, mImageLocalPath, onCompressListener);
                }
            } else  if (requestCode==1000){
                //处理返回的位置信息
                String mLocationData=data.getStringExtra(ChamberIntents.Type_Location);
                // Writes the map result string straight into the address cell, which the full
                // submit later reads.
                mEcVAddress.setmValue(mLocationData);
            }
        }
    }

    @Override
    public void onGetAlbum(Uri imageUri) {
    }

    /**
     * Shows the stored URL in the preview for the current slot, then switches that slot to its
     * uploaded state.
     */
    private void updataImage() {
        if (mCurrentUploadType.equals("logo-systemlogo")) $(R.id.iv_system_logo).image(mSystemLogo);
        if (mCurrentUploadType.equals("license")) $(R.id.iv_license).image(mLicense);
        changeUIStatus(false);
    }

    /**
     * With isDelete true the slot shows its upload control and hides the preview and delete
     * button; with false it is the other way round, and only the slot named by mCurrentUploadType
     * changes.
     */
    private void changeUIStatus(boolean isDelete) { // true delete
        if (mCurrentUploadType.equals("logo-systemlogo")) {
            $(R.id.iv_logo_delete).visible(!isDelete);
            $(R.id.iv_system_logo).visible(!isDelete);
            $(R.id.iv_upload_system_logo).visible(isDelete);
        }
        if (mCurrentUploadType.equals("license")) {
            $(R.id.iv_license).visible(!isDelete);
            $(R.id.iv_license_delete).visible(!isDelete);
            $(R.id.ll_upload).visible(isDelete);
        }
    }

    private void initSelectActionView() {
        mSelectActionView = new SelectActionView(this);
        mSelectActionView.setText(ResUtils.getString(R.string.common_take_image), ResUtils.getString(R.string.common_choose_from_album));
        mSelectActionView.setOnSelectActionListener(onSelectMediaListener);
    }

    /**
     * Top opens the camera and bottom opens the album, both through a permission check first; view
     * image and AI draw do nothing on this screen.
     */
    private final OnSelectActionListener onSelectMediaListener = new OnSelectActionListener() {

        @Override
        public void onTopClick() { // take image
            $(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener)
                                          .checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        }

        @Override
        public void onBottonClick() {// choose from album
            $(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener)
                                          .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }

        @Override
        public void onViewImage() {
        }

        @Override
        public void onAiDraw() {
        }
    };


    /**
     * 选择相机或者相册 权限回调
     */
    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // The grant is dispatched by request code; after the camera or album is opened the
            // bottom dialog is dismissed, while a location grant opens the map picker with request
            // code 1000.
            if (requestCode == Permissions.Camera_Storage_Request_Code) { // 摄像头
                $(CameraProxy.class).openCamera();
                $(SingleButtonBottomDialog.class).dismiss();

            }
            if (requestCode == Permissions.Storage_Request_Code) { // 相册
                // Request code 1001 here is the one onActivityResult checks to read the chosen
                // image path.
                MediaRouteUtil.goAlbumActivity(ChamberEnterSocialGroupsInformationActivity.this, false, false, "Image", 1, 1001);
                $(SingleButtonBottomDialog.class).dismiss();

            }
            if (requestCode==Permissions.Location_Request_Code) {
                MapRouteUtil.goMapSelectActivity(ChamberEnterSocialGroupsInformationActivity.this, 1000);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };
}
