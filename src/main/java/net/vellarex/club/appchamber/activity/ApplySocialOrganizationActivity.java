/*
 * Lets a user apply to join a social organization, or, when opened from the identity list, view an
 * existing membership and switch whether it is the default identity. In apply mode, the directory
 * entry comes from the intent or from a search screen and its member posts are fetched. The user
 * then picks a join type ("0" personal, "1" company, "2" social organization), and that key drives
 * switchUiType, decides which fields must be filled, and decides how the submit request is built.
 * In identity mode, member details are fetched and written into read-only fields by setMemberInfo,
 * and submit opens an edit screen instead. All network replies are routed through onBind by
 * request-code string. A logo taken from the camera or album is compressed, uploaded, and its
 * returned string kept in mIvHeader for a social-organization request.
 */
package net.vellarex.club.appchamber.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.SimpleOnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.libraryluban.utils.LuBanUtils;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.InsertIdentityRequest;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.MultipleChoiceDialog;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonwidget.TableCommonView;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;
import net.vellarex.club.commonysh.event.CommonOperationEvent;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.OperationResultView;
import net.vellarex.commonchamber.bean.ChamberMemberInfo;
import net.vellarex.commonchamber.bean.ChamberPostInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ApplyForChamberPresenter;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;
import net.vellarex.commonchamber.presenter.MemberInfoEditPresenter;
import net.vellarex.commonchamber.request.SubmitApplyForMembershipRequest;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.OnCompressListener;

/**
 * Implements OnCameraListener so that a photo taken through CameraProxy comes back in
 * onGetCameraPhoto and goes into the same compress-and-upload path as an album pick.
 */
public class ApplySocialOrganizationActivity extends BaseActivity<CommonHolder> implements OnCameraListener {
    /**
     * Built the first time the logo area is clicked and then reused, so the bottom dialog's center
     * view is set only once.
     */
    private SelectActionView mSelectMediaView;

    /**
     * Directory entry the application targets. Submit, the join-type picker and the submit
     * request's ckey all require it to be non-null. It is set from the launch intent or from the
     * 2047 search result.
     */
    private ChamberSocialOrganizationDirectoryInfo.ListDTO mInfo;
    private TableCommonView mCompanyNameTcv;
    private TableCommonView mCompanyPersonalNameTcv;
    private TableCommonView mCompanyPhoneTcv;
    /**
     * Join-type field. Submit checks whether its text is empty to tell whether a type has been
     * chosen, and setMemberInfo fills it from the member's type.
     */
    private TableCommonView mTcvChamberType;
    /**
     * Posts returned for "Type_Member_Post". They feed getPositionMultipleChoiceInfo, and the
     * dialog falls back to two fixed entries when this list is null or empty.
     */
    private ArrayList<ChamberPostInfo> mPostInfos;
    /**
     * Key of the chosen position, sent with the request. It stays "" when the position comes from
     * the fallback list, whose keys are empty.
     */
    private String mPostId = "";
    /**
     * Chosen position name. Every submit branch requires it, and in identity mode setMemberInfo
     * fills it from the member's post name.
     */
    private String mPostName = "";
    /**
     * True when launched from the identity list. It locks the chamber, type and position pickers
     * and turns submit into a jump to the edit screen.
     */
    private boolean fromIdentity = false;
    private ChamberMemberInfo mMemberInfo;
    private String mMemberId;
    /**
     * Chamber key. In identity mode it is read from the intent, used for the lookup when there is
     * no member id, and then replaced by the member's ckey in setMemberInfo.
     */
    private String mCkey = "";
    /**
     * Filled only by setMemberInfo. It is passed to the edit screen and used as the unit of the
     * identity-update request.
     */
    private String mChamberName = "";
    private boolean isDefaultIdentity = false;
    /**
     * Identity id from the intent, copied into the InsertIdentityRequest the first time the
     * default switch is toggled.
     */
    private String mIdentityId;


    boolean mIsHaveDefaultIdentity = false;
    /**
     * Share entries for the nav bar's right button, built once on the first tap and reused
     * afterwards.
     */
    private ArrayList<ShareItemInfo> mShareItemInfoList;
    /**
     * Bottom-sheet choices for the logo. The top action checks camera permission and the bottom
     * action checks storage permission. Both actions report to onPermissionStateListener, which
     * continues the flow once access is granted.
     */
    private final OnSelectActionListener onSelectMediaListener = new OnSelectActionListener() {
        @Override
        public void onTopClick() {
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(onPermissionStateListener)
                    .checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        }

        @Override
        public void onBottonClick() {
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(onPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));

        }

        @Override
        public void onAiDraw() {

        }

        @Override
        public void onViewImage() {

        }
    };
    /**
     * Continues the logo flow after a permission grant. The storage code opens the album, the
     * camera-storage code opens the camera, and in both cases the bottom dialog is then dismissed.
     * A denial leaves the dialog open and does nothing more.
     */
    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> permissions) {
            if (requestCode == Permissions.Storage_Request_Code) {
                // Album picks return through onActivityResult with request code 1001, as set in
                // gotoAlbum.
                gotoAlbum();
            } else if (requestCode == Permissions.Camera_Storage_Request_Code) {
                $(CameraProxy.class).openCamera();
            }
            $(SingleButtonBottomDialog.class).dismiss();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> permissions) {

        }
    };
    /**
     * Receives the compressed image from LuBanUtils.uploadPhoto and hands it to UploadPresenter.
     * The upload result comes back in onBind as "type_single_file_upload". A failed compression
     * ends the flow silently.
     */
    private OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            $(UploadPresenter.class).upload(file, "user");
        }

        @Override
        public void onError(Throwable e) {
        }
    };
    /**
     * Address string returned by the single-file upload. It is written into both companyLogo and
     * logo of a social-organization request, and it is null if nothing was uploaded.
     */
    private String mIvHeader;
    /**
     * Created on the first toggle of the default-identity switch. Later toggles reuse it and
     * change only the selected flag, so id, unit and post keep the values they had at the first
     * toggle.
     */
    private InsertIdentityRequest mInsertIdentityRequest;
    /**
     * Set only by switchUiType. True for type "1", the company branch of validation and of the
     * request.
     */
    private boolean mIsOrganizetion;
    /**
     * Set only by switchUiType. True for type "2", which requires a company name and attaches the
     * uploaded logo. Both this flag and mIsOrganizetion are false for type "0".
     */
    private boolean mIsSocialOrganizetion;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_apply_for_social_organization;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_banner).image("https://cdn.app.example/app/chamber/banner_member-settlement2.png");
        // Field references are cached here because submit validation and setMemberInfo read and
        // write them repeatedly.
        mCompanyNameTcv = f(R.id.tcv_company_name, TableCommonView.class);
        mCompanyPhoneTcv = f(R.id.tcv_company_phone, TableCommonView.class);
        mCompanyPersonalNameTcv = f(R.id.tcv_personal_name, TableCommonView.class);
        mTcvChamberType = f(R.id.tcv_chamber_type, TableCommonView.class);
        // The phone field starts with the logged-in user's number. Both setMemberInfo and the user
        // can overwrite it.
        mCompanyPhoneTcv.setEditContent(UserInfoManager.getPhoneNumber());
    }

    @Override
    public void initEvent() {
        NavBarView nbvBar = f(R.id.nbv_bar, NavBarView.class);
        nbvBar.setOnNavBarItemClickListener(mOnNavBarItemClickListener);
        // All these ids are routed to onClick below. The pickers there return early in identity
        // mode.
        setOnClickListener(R.id.tcv_chamber, R.id.tcv_chamber_type, R.id.tcv_company_position, R.id.tv_submit, R.id.tv_enter_record);
        $(R.id.sw_default_identity).listener(this);
        $(R.id.cl_logo).listener(this);
        $(R.id.iv_logo).listener(this);
    }

    @Override
    public void initData() {
        // Everything below depends on intent extras. Without an intent, neither member info nor
        // posts are loaded and no join-type choices are set up.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        fromIdentity = intent.getBooleanExtra(ChamberIntents.From_Identity_List, false);
        // Identity mode: the member is looked up by member id if one was passed, otherwise by
        // chamber key with "-1". Either reply arrives as "Get_Member_Info" and is shown by
        // setMemberInfo.
        if (fromIdentity) {
            mMemberId = intent.getStringExtra(ChamberIntents.Member_Id);
            isDefaultIdentity = intent.getBooleanExtra(ChamberIntents.Is_Default_Identity, false);
            mCkey = intent.getStringExtra(ChamberIntents.Chamber_CKey);
            mIdentityId = intent.getStringExtra(ChamberIntents.Identity_Id);
            if (!TextUtils.isNull(mMemberId)) {
                $(MemberInfoEditPresenter.class).getMemberInfo(mMemberId);
            } else {
                $(MemberInfoEditPresenter.class).getUserMemberInfo(mCkey, "-1");
            }
            f(R.id.sw_default_identity, Switch.class).setChecked(isDefaultIdentity);
            // The submit button is relabelled here because in this mode it opens the member edit
            // screen (request code 2063) instead of submitting.
            $(R.id.tv_submit).text("修改会内信息");
        } else {
            // Apply mode: an entry passed in by the caller pre-selects the organization. The
            // position field is cleared and posts are requested, and they arrive as
            // "Type_Member_Post".
            ChamberSocialOrganizationDirectoryInfo.ListDTO listDTO = (ChamberSocialOrganizationDirectoryInfo.ListDTO) getIntent().getSerializableExtra(ChamberIntents.Social_Organization_Info);
            if (listDTO != null) {
                mInfo = listDTO;
                f(R.id.tcv_chamber, TableCommonView.class).setEditContent(mInfo.getChamberName());
                f(R.id.tcv_company_position, TableCommonView.class).setEditContent("");
                $(ApplyForChamberPresenter.class).getMemberPost(mInfo.getCkey());
            }
            // The join-type dialog is keyed "Chamber". onDialog uses that key to tell its
            // confirmation apart from the "Position" dialog.
            $(MultipleChoiceDialog.class, "Chamber").updateListData(getChamberMultipleChoiceInfo()).setTitleText(ResUtils.getString(R.string.chamber_apply_type))
                    .setIsMultipleChoice(false);

            // Non-service accounts ask for their joined-organization list with arguments 1 and 1.
            // onBind only checks that the reply is non-empty, and if so it shows the enter-record
            // link.
            if (!MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType())) {
                $(ChamberSocialOrganizationDirectoryPresenter.class).getSocialOrgJoinListList(UserInfoManager.getId(), 1, 1);
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is read only for RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return;
        // 2047 is the request code passed to the directory search route in onClick. The chosen
        // entry replaces mInfo, the position text is cleared, and posts are reloaded for the new
        // chamber key.
        if (requestCode == 2047) {
            mInfo = (ChamberSocialOrganizationDirectoryInfo.ListDTO) data.getSerializableExtra(ChamberIntents.Select_Chamber_Info);
            f(R.id.tcv_chamber, TableCommonView.class).setEditContent(mInfo.getChamberName());
            f(R.id.tcv_company_position, TableCommonView.class).setEditContent("");
            $(ApplyForChamberPresenter.class).getMemberPost(mInfo.getCkey());
        } else if (requestCode == 2063) {
            // 2063 comes back from the member edit screen opened by submit in identity mode, and
            // the member info is fetched again to show the edits.
            $(MemberInfoEditPresenter.class).getMemberInfo(mMemberId);
        } else if (requestCode == 1001) {
            ArrayList<String> pathList = data.getStringArrayListExtra(MediaIntent.Media_Type);
            if (pathList != null && pathList.size() > 0) {
                LuBanUtils.uploadPhoto(ApplySocialOrganizationActivity.this, pathList.get(0), onCompressListener);
            }
        }
    }

    @Override
    public void onDialog(IEvent iEvent, View view, Dialog dialog) {
        // Only right-button confirmations whose view tag is a MultipleChoiceInfo are handled. The
        // selection list is expected to hold at least one entry, because index 0 is read without a
        // check.
        if (iEvent.isIt(CommonTipEvent.Right_Button)) {
            Object tag = view.getTag();
            if (tag instanceof MultipleChoiceInfo) {
                MultipleChoiceInfo data = (MultipleChoiceInfo) tag;
                List<MultipleChoiceInfo> selectList = data.getSelectList();
                LogUtils.d("MultipleChoiceInfo", selectList.get(0).getValue() + "--->");
                // For the join-type dialog, the selected entry's key ("0", "1" or "2")
                // reconfigures the form. For example, choosing the company entry with key "1"
                // shows the company-name field and sets mIsOrganizetion.
                if (data.getKey().equals("Chamber")) {
                    f(R.id.tcv_chamber_type, TableCommonView.class).setEditContent(selectList.get(0).getValue());
                    if (selectList.get(0).getValue().equals("个人入会")) {

                    }
                    switchUiType(selectList.get(0).getKey());

                } else if (data.getKey().equals("Position")) {
                    f(R.id.tcv_company_position, TableCommonView.class).setEditContent(selectList.get(0).getValue());
                    mPostName = selectList.get(0).getValue();
                    mPostId = selectList.get(0).getKey();
                }
            }
        }
    }

    /**
     * Reconfigures the form for a join-type key and sets the two type flags that submit relies on.
     * "0" hides the company name and the logo container cl. "1" shows the company name with
     * company titles. "2" shows it with social-organization titles and also shows cl. Any other
     * key only makes ll_type visible and leaves the flags unchanged.
     */
    private void switchUiType(String type) {
        $(R.id.ll_type).visible(true);
        if (type.equals("0")) {
            mIsOrganizetion = false;
            mIsSocialOrganizetion = false;
            $(R.id.tcv_company_name).visible(false);
            f(R.id.tcv_personal_name, TableCommonView.class).setTitle(ResUtils.getString(R.string.chamber_member_name));
            $(R.id.cl).visible(false);
        } else if (type.equals("1")) {
            mIsOrganizetion = true;
            mIsSocialOrganizetion = false;
            $(R.id.tcv_company_name).visible(true);
            f(R.id.tcv_company_name, TableCommonView.class).setTitle(ResUtils.getString(R.string.common_registered_company_name));
            f(R.id.tcv_personal_name, TableCommonView.class).setTitle(ResUtils.getString(R.string.chamber_personal_name));
            f(R.id.tcv_company_phone, TableCommonView.class).setTitle(ResUtils.getString(R.string.chamber_personal_phone));
            $(R.id.cl).visible(false);
        } else if (type.equals("2")) {
            mIsOrganizetion = false;
            mIsSocialOrganizetion = true;
            $(R.id.tcv_company_name).visible(true);
            f(R.id.tcv_company_name, TableCommonView.class).setTitle(ResUtils.getString(R.string.chamber_social_organization_name));
            f(R.id.tcv_personal_name, TableCommonView.class).setTitle(ResUtils.getString(R.string.chamber_contacts_name));
            f(R.id.tcv_company_phone, TableCommonView.class).setTitle(ResUtils.getString(R.string.chamber_contacts_phone));
            $(R.id.cl).visible(true);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // In identity mode the chamber, type and position pickers return early, so an existing
        // membership cannot be retargeted from here.
        if (view.getId() == R.id.tcv_chamber) {
            if (fromIdentity) {
                return;
            }
            ChamberRouteUtils.goChamberSocialOrganizationDirectorySearchActivity(this, true, 2047);
        } else if (view.getId() == R.id.tcv_chamber_type) {
            if (fromIdentity) {
                return;
            }
            // The join-type dialog opens only after an organization is chosen, otherwise a toast
            // asks for one. The title is set again on every show.
            if (mInfo != null) {
                $(MultipleChoiceDialog.class, "Chamber").show();
                $(MultipleChoiceDialog.class, "Chamber").setTitleText(ResUtils.getString(R.string.chamber_apply_type));
            } else {
                ToastUtils.showToast(Integer.valueOf(R.string.chamber_toast_business_association));
            }
        } else if (view.getId() == R.id.tcv_company_position) {
            if (fromIdentity) {
                return;
            }
            $(MultipleChoiceDialog.class, "Position").show();
            $(MultipleChoiceDialog.class, "Position").setTitleText(ResUtils.getString(R.string.chamber_member_level));
        } else if (view.getId() == R.id.tv_submit) {
            // Service accounts are stopped before any other submit logic, including the
            // identity-mode jump.
            if (MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType())) {
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_toast_service_account_tips));
                return;
            }
            if (fromIdentity) {
                ChamberRouteUtils.goMemberInfoEditActivity(this, mCkey, mChamberName, mMemberId, 2063);
                return;
            }
            // Without a chosen organization, no validation runs and only a toast is shown.
            if (mInfo != null) {
                if (f(R.id.tcv_chamber_type, TableCommonView.class).getViewInfo().editContentText.isEmpty()) {
                    ToastUtils.showToast(ResUtils.getString(R.string.chamber_toast_chamber_type));
                    return;
                } else {
                    // Company applications require company name, phone, personal name and post,
                    // checked in that order, and the first empty one stops with its own toast.
                    if (mIsOrganizetion) {
                        if (mCompanyNameTcv.getViewInfo().editContentText.isEmpty()) {
                            ToastUtils.showToast(ResUtils.getString(R.string.chamber_oranization_name_placeholder));
                            return;
                        } else if (mCompanyPhoneTcv.getViewInfo().editContentText.isEmpty()) {
                            ToastUtils.showToast(ResUtils.getString(R.string.chamber_toast_phone));
                            return;
                        } else if (mCompanyPersonalNameTcv.getViewInfo().editContentText.isEmpty()) {
                            ToastUtils.showToast(ResUtils.getString(R.string.chamber_toast_person_name));
                            return;
                        } else if (TextUtils.isNull(mPostName)) {
                            ToastUtils.showToast(ResUtils.getString(R.string.chamber_select_post));
                            return;
                        }

                    } else {
                        // Social organizations require company name, contact phone and contact
                        // name. Personal applications require phone and name. Both paths then
                        // share the post check below.
                        if (mIsSocialOrganizetion) {
                            if (mCompanyNameTcv.getViewInfo().editContentText.isEmpty()) {
                                ToastUtils.showToast(ResUtils.getString(R.string.chamber_social_organization_name_toast));
                                return;
                            }
                            if (mCompanyPhoneTcv.getViewInfo().editContentText.isEmpty()) {
                                ToastUtils.showToast(ResUtils.getString(R.string.chamber_contacts_phone_placeholder));
                                return;
                            }
                            if (mCompanyPersonalNameTcv.getViewInfo().editContentText.isEmpty()) {
                                ToastUtils.showToast(ResUtils.getString(R.string.chamber_contacts_name_placeholder));
                                return;
                            }
                        } else {
                            if (mCompanyPhoneTcv.getViewInfo().editContentText.isEmpty()) {
                                ToastUtils.showToast(ResUtils.getString(R.string.chamber_toast_phone));
                                return;
                            }
                            if (mCompanyPersonalNameTcv.getViewInfo().editContentText.isEmpty()) {
                                ToastUtils.showToast(ResUtils.getString(R.string.chamber_member_name_placeholder));
                                return;
                            }
                        }
                        if (TextUtils.isNull(mPostName)) {
                            ToastUtils.showToast(ResUtils.getString(R.string.chamber_select_post));
                            return;
                        }
                    }
                }

                SubmitApplyForMembershipRequest request;
                // Social-organization request: type "2" is passed last, the company name, contact
                // name and phone fill their slots, and the uploaded logo is set on both logo
                // fields. mIvHeader may still be null if no logo was uploaded.
                if (mIsSocialOrganizetion) {
                    request = new SubmitApplyForMembershipRequest(
                            "3", mInfo.getCkey()
                            , mIsSocialOrganizetion ? mCompanyNameTcv.getViewInfo().editContentText : ""
                            , "", ""
                            , ""
                            , "", ""
                            , mPostName
                            , mPostId, mIsSocialOrganizetion ? mCompanyPersonalNameTcv.getViewInfo().editContentText : ""
                            , mIsSocialOrganizetion ? mCompanyPhoneTcv.getViewInfo().editContentText : ""
                            , "", "10", "2");

                    request.companyLogo = mIvHeader;
                    request.logo = mIvHeader;
                    $(ApplyForChamberPresenter.class).submitApplyForChamberData(request);
                } else {
                    // Company and personal requests share one constructor call. The company name,
                    // personal name and phone go into early slots when mIsOrganizetion is true and
                    // into later slots when it is false. The last argument is "1" or "0" to match
                    // the chosen type key.
                    request = new SubmitApplyForMembershipRequest(
                            "3", mInfo.getCkey()
                            , mIsOrganizetion ? mCompanyNameTcv.getViewInfo().editContentText : ""
                            , ""
                            , mIsOrganizetion ? mCompanyPersonalNameTcv.getViewInfo().editContentText : ""
                            , mIsOrganizetion ? mCompanyPhoneTcv.getViewInfo().editContentText : ""
                            , "", ""
                            , mPostName
                            , mPostId, mIsOrganizetion ? "" : mCompanyPersonalNameTcv.getViewInfo().editContentText
                            , !mIsOrganizetion ? mCompanyPhoneTcv.getViewInfo().editContentText : ""
                            , ""
                            , "10"
                            , !mIsOrganizetion ? "0" : "1"
                    );
                    $(ApplyForChamberPresenter.class).submitApplyForChamberData(request);
                }
            } else {
                ToastUtils.showToast("请选择所在社会组织");
            }
        } else if (view.getId() == R.id.tv_enter_record) {
            UserRouteUtils.goUserIdentityListActivity(this);
        } else if (view.getId() == R.id.sw_default_identity) {
            // The switch's checked state is sent as "1" when checked and "2" when unchecked. The
            // "User_Identity_Update" reply then broadcasts Add_And_Modify_Identity.
            isDefaultIdentity = f(R.id.sw_default_identity, Switch.class).isChecked();
            if (mInsertIdentityRequest == null) {
                mInsertIdentityRequest = new InsertIdentityRequest();
                mInsertIdentityRequest.setId(mIdentityId);
                mInsertIdentityRequest.setUnit(mChamberName);
                mInsertIdentityRequest.setPost(mPostName);
                mInsertIdentityRequest.setSelected(isDefaultIdentity ? "1" : "2");
                $(UserPresenter.class).userIdentityUpdate(mInsertIdentityRequest);
            } else {
                mInsertIdentityRequest.setSelected((isDefaultIdentity ? "1" : "2"));
                $(UserPresenter.class).userIdentityUpdate(mInsertIdentityRequest);
            }
        } else if (view.getId() == R.id.iv_logo || view.getId() == R.id.cl_logo) {
            // The first tap builds the camera/album chooser and puts it in the bottom dialog, and
            // later taps only show the same dialog again.
            if (mSelectMediaView == null) {
                mSelectMediaView = new SelectActionView(this);
                mSelectMediaView.setText(ResUtils.getString(R.string.common_shooting), ResUtils.getString(R.string.common_select_pic));
                mSelectMediaView.setOnSelectActionListener(onSelectMediaListener);
                $(SingleButtonBottomDialog.class)
                        .setCenterView(mSelectMediaView)
                        .show();
            } else {
                $(SingleButtonBottomDialog.class).show();
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // When CommonOperationEvent.Operate arrives, the user is taken to the my-chamber screen.
        if (event.isIt(CommonOperationEvent.Operate)) {
            ChamberRouteUtils.goChamberMyChamber(this);
        }
    }

    /**
     * Only the first right button does any work. Every handler returns false.
     */
    private final SimpleOnNavBarItemClickListener mOnNavBarItemClickListener = new SimpleOnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onCenterClick(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo info) {
            // Repeated rapid taps are dropped so the share page is not opened twice.
            if (FastClickUtil.isFastClick()) return false;
            if (mShareItemInfoList == null) {
                mShareItemInfoList = new ArrayList<>();
                ShareItemInfo wx = ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
                mShareItemInfoList.add(wx);
                ShareItemInfo wxf = ShareItemInfo.build("微信朋友圈", "分享", R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments);
                mShareItemInfoList.add(wxf);
            }
            ShareUtils.goSharePage(ApplySocialOrganizationActivity.this, mShareItemInfoList, mSimpleOnShareResultListener);
            return false;
        }

        @Override
        public boolean onRight2Click(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight3Click(View view, NavBarItemViewInfo info) {
            return false;
        }
    };
    /**
     * Picks the share target from the media type and action type set on the entries in
     * mShareItemInfoList. Both targets share the same link, image and title built from the user's
     * nickname, and any other pair is ignored.
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object extInfo, OnShareResultListener onShareResultListener, OnDialogListener listener) {
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                String content = "";
                ShareUtils.shareApplySocialOrganizationUrl("微信", "https://h5.app.example/worth", "【" + UserInfoManager.getNickName() + "】邀请你加入你的社会组织", content, "https://cdn.app.example/app/chamber/share_directories_card2.png", null);
            } else if ("微信朋友圈".equals(mediaType) && "分享".equals(actionType)) {
                String content = "";
                ShareUtils.shareApplySocialOrganizationUrl("微信朋友圈", "https://h5.app.example/worth", "【" + UserInfoManager.getNickName() + "】邀请你加入你的社会组织", content, "https://cdn.app.example/app/chamber/share_directories_card2.png", null);
            }
        }
    };

    /**
     * Single dispatch point for every network reply, keyed by request-code string. Each branch
     * updates state or UI, and the call is always passed on to super afterwards.
     */
    @Override
    public boolean onBind(String requestCode, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object Result, Object response, boolean isRequestSuccess) {
        if (requestCode.equals("Get_My_Join_Social_Organization_Directory_List")) {
            if (isRequestSuccess) {
                ChamberSocialOrganizationMyJoinListInfo data = (ChamberSocialOrganizationMyJoinListInfo) Result;
                // The enter-record link appears only when the user already belongs to at least one
                // organization.
                if (data.getList() != null && data.getList().size() > 0) {
                    $(R.id.tv_enter_record).visible(true);
                }
            }
        } else if (requestCode.equals("Type_Apply_For_Membership")) {
            if (isRequestSuccess) {
                // A successful application shows a pending panel with the organization's name and
                // a button to my chamber, then asks identity lists to refresh.
                f(R.id.orv, OperationResultView.class)
                        .setOperationPending("「 " + mInfo.getChamberName() + " 」审核中…")
                        .setMainOperate( ResUtils.getString(R.string.common_my_chamber), true)
                        .show();
                EventManager.send(UserEvent.Update_Identity_Management_List);
            }
        } else if (requestCode.equals("Type_Member_Post")) {
            if (isRequestSuccess) {
                // Storing the posts first is required, because getPositionMultipleChoiceInfo reads
                // mPostInfos when it rebuilds the "Position" dialog.
                mPostInfos = (ArrayList<ChamberPostInfo>) Result;
                $(MultipleChoiceDialog.class, "Position").updateListData(getPositionMultipleChoiceInfo()).setTitleText(ResUtils.getString(R.string.chamber_member_level)).setIsMultipleChoice(false);
            }
        } else if ("Get_Member_Info".equals(requestCode) || "Get_Member_Info".equals(requestCode)) {
            // A reply that is not a ChamberMemberInfo is ignored, so the fields keep their current
            // contents.
            if (Result instanceof ChamberMemberInfo) {
                mMemberInfo = (ChamberMemberInfo) Result;
                setMemberInfo();
            }
        } else if (requestCode.equals("User_Identity_Update")) {
            EventManager.send(UserEvent.Add_And_Modify_Identity);

        } else if ("type_single_file_upload".equals(requestCode)) {
            // A non-String upload result is ignored. On success the preview replaces the empty
            // logo placeholder cl_logo.
            if (Result instanceof String) {
                mIvHeader = (String) Result;
                $(R.id.iv_logo)
                        .image(mIvHeader)
                        .visible(true);

                $(R.id.cl_logo).visible(false);
            }
        }
        return super.onBind(requestCode, sender, netWorkBindInfo, Result, response, isRequestSuccess);
    }

    /**
     * Fills the form read-only from the fetched membership and records the chamber name, ckey and
     * post name for later edit and identity requests. It stops early when either the member info
     * or its member part is null.
     */
    private void setMemberInfo() {
        if (mMemberInfo == null) return;
        mChamberName = mMemberInfo.getChamberName();
        ChamberMemberInfo.MemberInfo member = mMemberInfo.getMember();
        if (member == null) return;
        mCkey = member.getCkey();
        mPostName = mMemberInfo.getMemberPostName();
        $(R.id.rl_default_identity).visible(true);
        // An audit status of "0" hides both submit and the default-identity row. Any other
        // non-empty status shows them, and an empty status leaves the row visible and submit
        // unchanged.
        String auditStatus = member.getAuditStatus();
        if (!TextUtils.isNull(auditStatus)) {
            $(R.id.tv_submit).visible(!"0".equals(auditStatus));
            $(R.id.rl_default_identity).visible(!"0".equals(auditStatus));
        }

        // The member type uses the same keys as the join-type dialog. Each branch fills the type
        // label and calls switchUiType so titles and visibility match. The type is assumed
        // non-null here.
        if (member.getType().equals("0")) {
            mTcvChamberType.setEditContent(ResUtils.getString(R.string.common_individual_membership));
            switchUiType(member.getType());
            f(R.id.tcv_company_position, TableCommonView.class).setEditContent(member.getPostName());
            f(R.id.tcv_chamber, TableCommonView.class).setEditContent(mMemberInfo.getChamberName());
            mCompanyPersonalNameTcv.setEditContent(member.getName()).isEditContent(false);
            mCompanyPhoneTcv.setEditContent(member.getPhone()).isEditContent(false);
            f(R.id.tcv_company_position, TableCommonView.class).setEditContent(mMemberInfo.getMemberPostName());

        }
        if (member.getType().equals("1")) {
            mTcvChamberType.setEditContent("企业入会");
            f(R.id.tcv_chamber, TableCommonView.class).setEditContent(mMemberInfo.getChamberName());
            f(R.id.tcv_company_name, TableCommonView.class).setEditContent(member.getCompanyName()).isEditContent(false);
            mCompanyPersonalNameTcv.setEditContent(member.getContactName()).isEditContent(false);
            mCompanyPhoneTcv.setEditContent(member.getContactPhone()).isEditContent(false);
            f(R.id.tcv_company_position, TableCommonView.class).setEditContent(mMemberInfo.getMemberPostName());
            switchUiType(member.getType());
        }
        if (member.getType().equals("2")) {
            mTcvChamberType.setEditContent(ResUtils.getString(R.string.common_social_organization));
            f(R.id.tcv_chamber, TableCommonView.class).setEditContent(mMemberInfo.getChamberName());
            f(R.id.tcv_company_name, TableCommonView.class).setEditContent(member.getCompanyName()).isEditContent(false);
            mCompanyPersonalNameTcv.setEditContent(member.getName()).isEditContent(false);
            mCompanyPhoneTcv.setEditContent(member.getPhone()).isEditContent(false);
            f(R.id.tcv_company_position, TableCommonView.class).setEditContent(mMemberInfo.getMemberPostName());
            switchUiType(member.getType());

            // Social-organization members get a fixed logo preview that cannot be clicked. The cl
            // container is shown only when a logo exists.
            $(R.id.iv_logo)
                    .image(TextUtils.isNull(member.logo) ? "" : member.logo)
                    .visible(true)
                    .isClickable(false).isEnabled(false);
            $(R.id.cl_logo).visible(false);

            $(R.id.cl).visible(!TextUtils.isNull(member.logo));
        }
    }

    /**
     * 选择社会界公司类型
     */
    private MultipleChoiceInfo getChamberMultipleChoiceInfo() {
        // Builds the "Chamber" choice list with keys "2", "1", "0" in that order. The chosen key
        // is passed unchanged to switchUiType and ends up as the last argument of the submit
        // request.
        MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();
        ArrayList<MultipleChoiceInfo> choiceInfos = new ArrayList<>();
        MultipleChoiceInfo infoA = new MultipleChoiceInfo();
        MultipleChoiceInfo infoB = new MultipleChoiceInfo();
        MultipleChoiceInfo infoC = new MultipleChoiceInfo();
        infoC.setKey("2");
        infoC.setValue(ResUtils.getString(R.string.common_social_organization));
        infoA.setKey("1");
        infoA.setValue("企业入会");
        infoB.setKey("0");
        infoB.setValue("个人入会");
        choiceInfos.add(infoC);
        choiceInfos.add(infoA);
        choiceInfos.add(infoB);
        multipleChoiceInfo.setKey("Chamber");
        multipleChoiceInfo.setValue("");
        multipleChoiceInfo.setList(choiceInfos);
        return multipleChoiceInfo;
    }


    /**
     * Builds the "Position" choices from the fetched posts, using post id as key and post name as
     * value. With no posts it offers two fixed names with empty keys, so mPostId stays "" while
     * mPostName is set.
     */
    private MultipleChoiceInfo getPositionMultipleChoiceInfo() {

        MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();
        ArrayList<MultipleChoiceInfo> choiceInfos = new ArrayList<>();
        if (mPostInfos != null && mPostInfos.size() > 0) {
            for (int i = 0; i < mPostInfos.size(); i++) {
                MultipleChoiceInfo choiceInfo = new MultipleChoiceInfo();
                choiceInfo.setKey(mPostInfos.get(i).getId());
                choiceInfo.setValue(mPostInfos.get(i).getPostName());
                choiceInfos.add(choiceInfo);
            }
        } else {
            MultipleChoiceInfo info1 = new MultipleChoiceInfo();
            MultipleChoiceInfo info2 = new MultipleChoiceInfo();
            info1.setKey("");
            info1.setValue("会长");
            info2.setKey("");
            info2.setValue("会员");
            choiceInfos.add(info1);
            choiceInfos.add(info2);
        }
        multipleChoiceInfo.setKey("Position");
        multipleChoiceInfo.setValue("");
        multipleChoiceInfo.setList(choiceInfos);
        return multipleChoiceInfo;
    }


    @Override
    public void onGetCameraPhoto(File file) {
        // Camera photos go through the same compression and upload as album picks.
        LuBanUtils.uploadPhoto(ApplySocialOrganizationActivity.this, file.getPath(), onCompressListener);
    }

    @Override
    public void onGetAlbum(Uri uri) {

    }

    /**
     * Opens the album route for a single image, and its result returns in onActivityResult under
     * request code 1001.
     */
    private void gotoAlbum() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(MediaIntent.Media_Type, "Image");
        params.put(MediaIntent.Picture_Count, 1);
        RouteManager.start("/net_vellarex_media/activity/AlbumActivity", params, this, 1001);
    }
}
