/*
 * Drives a profile form in two modes set by the UserIntents.Is_Edit extra. In edit mode most field
 * changes are sent at once as a ModifyUserRequest holding only that field, and the bottom button
 * logs out. Otherwise required rows get stars, and the bottom button validates the fields and
 * sends one ModifyUserRequestV2. initData starts three loads answered in onBind, where the user
 * detail fills the fields through setUserInfo and copies them into the mUserEditInfo snapshot.
 * Choices return through onActivityResult request codes, onDialog pickers, onEvent search results
 * and listener lambdas, and finish compares the fields with the snapshot before leaving.
 */
package net.vellarex.club.appuser.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.appcommon.proxy.LoadingProxy;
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
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.libraryluban.utils.LuBanUtils;
import net.kd.serviceaccount.AccountManager;
import net.belretia.commonmap.utils.MapRouteUtil;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.dialog.UserAddIdentityPostDialog;
import net.vellarex.club.appuser.dialog.UserEducationDialog;
import net.vellarex.club.appuser.dialog.UserInfoSaveCreateBusinessCardDialog;
import net.vellarex.club.appuser.dialog.UserPostSelectedListener;
import net.vellarex.club.appuser.listener.OnChooseEducationListener;
import net.vellarex.club.appuser.utils.UserLogUtils;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commoncard.data.CardApis;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalQrCodeDialogProvider;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonAddressInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyUserIndustryLabelInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.bean.UserDetailInfoV2;
import net.vellarex.club.commonuser.bean.UserEditInfo;
import net.vellarex.club.commonuser.bean.UserEducationInfo;
import net.vellarex.club.commonuser.bean.UserPolicyCompanyQueryInfo;
import net.vellarex.club.commonuser.bean.UserSchoolInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.PersonEditInfoPresenter;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.ModifyUserRequest;
import net.vellarex.club.commonuser.request.ModifyUserRequestV2;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.ExtendMixedHorizontalView;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonwidget.bean.AreaSelectInfo;
import net.vellarex.club.commonwidget.dialog.PickerCityDialog;
import net.vellarex.club.commonwidget.dialog.PickerDateDialog;
import net.vellarex.club.commonwidget.event.SearchIdentityEvent;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.StringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.intent.ChamberIntents;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.OnCompressListener;

/**
 * Implements OnCameraListener so a camera capture arrives in onGetCameraPhoto. Most other input
 * arrives through the overridden BaseActivity callbacks below, and all of them read and write the
 * shared field state declared next.
 */
public class UserSettingActivityV2 extends BaseActivity<CommonHolder> implements OnCameraListener {

    /**
     * Stored into mCurrentEditType before the name editor opens. setEditInfo applies a returned
     * edit only while mCurrentEditType equals this value.
     */
    public static final int Edit_User_Name = 1;
    /**
     * Names the city picker instance in two places: when the hometown row shows it, and when
     * onDialog checks which dialog sent a right-button event. Both uses must keep the same string.
     */
    public static final String City_Dialog = "City_Dialog";
    /**
     * Same pairing for the birthday date picker: the birthday row shows it under this tag, and
     * onDialog matches this tag as the sender.
     */
    public static final String Date_Dialog = "Date_Dialog";
    private RadioButton mRbGentleman, mRbMiss;
    private ExtendMixedHorizontalView mhvCompanyName, mhvUserName, mhvQrCode, mhvIntroduction, mhvWorkArea, mhvCompanyPost, mhvIndustry, mhvGraduationSchool, mhvHometown, mhvEducation, mhvChamber, mhvPhone, mhvAddress, mhvEmail, mhvBirthday;
    private SelectActionView mSelectMediaView;
    private UserSchoolInfo.ListInfo mSchool;
    private CommonAddressInfo mWordAreaAddressInfo;
    /**
     * Education labels indexed by code minus one: setUserInfo turns a stored code of "6" into
     * index 5, mEducationList[5]. The order of this array therefore fixes which label each stored
     * code shows, and codes outside "1" to "8" cannot be mapped.
     */
    private final String[] mEducationList = {"小学", "初中", "中专/中技", "高中", "专科", "本科", "硕士", "博士"};
    private UserEducationInfo mEducationInfo;
    /**
     * Starts non-null with no children, so getIndustryInfo and the save checks can read its child
     * list before any industry is chosen. An industry result under request 2039 replaces the whole
     * object.
     */
    private SupplyDemand mSelectIndustryTag = new SupplyDemand();
    /**
     * mAudiStatus holds the audit status of the last identity. While it is "1" or "2", the work
     * area, company name, post and industry rows refuse edits with a toast. mIdentityId is set as
     * the id of every identity update, and is empty when the detail has no identity id.
     */
    private String mUgender, mIvHeader, mChamberName, mChamberPost, mChamberContent, mAudiStatus, mAddress, mIdentityId, mIntroduction, mUserName, mPhone, mNativePlace, mMailbox, mBirthday;
    /**
     * Set only to Edit_User_Name, at the moment the name editor is opened.
     */
    private int mCurrentEditType;
    /**
     * isWordAddress records which row opened the map picker: true for work area, false for contact
     * address. The 1000 result and setAddressInfo both read it to route the address.
     * mIpCardListIsEmpty decides what follows a successful create-mode save. Once an industry
     * result sets mIsIndustryChange, hasChange reports a change even if the same tags came back.
     */
    private boolean isWordAddress, isEdit, mIpCardListIsEmpty, mIsIndustryChange;
    private String mCurrentPermissionType = "";
    private CommonAddressInfo mUserAddressInfo;
    private UserDetailInfoV2 mUserDetailInfo;
    /**
     * Snapshot of the loaded values, filled in setUserInfo and by the chamber load in onBind.
     * hasChange compares the current fields against it, so a new editable field needs an entry on
     * both sides to be detected.
     */
    private UserEditInfo mUserEditInfo = new UserEditInfo();
    /**
     * Last city picker result; mNativePlace is built from its province and city names.
     */
    private AreaSelectInfo mHomeDownAddressInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_activity_setting_v2;
    }

    @Override
    public void initLayout() {
        // initData attaches listeners to mRbGentleman and mRbMiss, and later methods update these
        // rows, so these references must be set before initData runs.
        mhvUserName = f(R.id.mhv_user_name, ExtendMixedHorizontalView.class);
        mRbGentleman = f(R.id.rb_gentleman, RadioButton.class);
        mhvQrCode = f(R.id.mhv_qr_code, ExtendMixedHorizontalView.class);
        mhvIntroduction = f(R.id.mhv_introduction, ExtendMixedHorizontalView.class);
        mhvWorkArea = f(R.id.mhv_work_area, ExtendMixedHorizontalView.class);
        mhvCompanyName = f(R.id.mhv_company_name, ExtendMixedHorizontalView.class);
        mhvCompanyPost = f(R.id.mhv_company_post, ExtendMixedHorizontalView.class);
        mhvIndustry = f(R.id.mhv_industry, ExtendMixedHorizontalView.class);
        mhvGraduationSchool = f(R.id.mhv_graduation_school, ExtendMixedHorizontalView.class);
        mhvHometown = f(R.id.mhv_hometown, ExtendMixedHorizontalView.class);
        mhvEducation = f(R.id.mhv_education, ExtendMixedHorizontalView.class);
        mhvChamber = f(R.id.mhv_chamber, ExtendMixedHorizontalView.class);
        mhvPhone = f(R.id.mhv_phone, ExtendMixedHorizontalView.class);
        mhvAddress = f(R.id.mhv_address, ExtendMixedHorizontalView.class);
        mhvEmail = f(R.id.mhv_email, ExtendMixedHorizontalView.class);
        mRbMiss = f(R.id.rb_miss, RadioButton.class);
        mhvBirthday = f(R.id.mhv_birthday, ExtendMixedHorizontalView.class);
    }

    @Override
    public void initEvent() {
        // Sends clicks from the avatar, the large-image link, every form row and the bottom button
        // to onClick. A row left out of this list never reaches its branch there.
        $(R.id.iv_avatar).listener(this);
        $(R.id.iv_avatar_edit).listener(this);
        $(R.id.tv_large_image).listener(this);
        $(R.id.mhv_user_name).listener(this);
        $(R.id.mhv_qr_code).listener(this);
        $(R.id.mhv_introduction).listener(this);
        $(R.id.mhv_work_area).listener(this);
        $(R.id.mhv_company_name).listener(this);
        $(R.id.mhv_company_post).listener(this);
        $(R.id.mhv_industry).listener(this);
        $(R.id.mhv_graduation_school).listener(this);
        $(R.id.mhv_education).listener(this);
        $(R.id.mhv_email).listener(this);
        $(R.id.mhv_hometown).listener(this);
        $(R.id.mhv_phone).listener(this);
        $(R.id.mhv_address).listener(this);
        $(R.id.mhv_chamber).listener(this);
        $(R.id.cb_save).listener(this);
        $(R.id.mhv_birthday).listener(this);
    }

    @Override
    public void initData() {
        // 获取是编辑还是新建
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to create mode when the extra is missing. The same flag later decides
            // whether each change is sent at once and what the bottom button does.
            isEdit = intent.getBooleanExtra(UserIntents.Is_Edit, false);
            // The bottom button shows the logout label in edit mode and the save label otherwise,
            // matching its two branches in onClick.
            $(R.id.cb_save).text(ResUtils.getString(isEdit ? R.string.my_exit_account : R.string.common_save));
            if (!isEdit) {
                // Stars appear only in create mode, the mode in which onClick validates required
                // rows before saving.
                initStarSymbol();
            }
        }
        // 设置姓别
        mRbGentleman.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Gentleman checked gives "1" and unchecked gives "2". This listener only updates
            // mUgender and sends nothing.
            mUgender = isChecked ? "1" : "2";
        });
        mRbMiss.setOnCheckedChangeListener((buttonView, isChecked1) -> {
            // Miss checked gives "2" and unchecked gives "1". This runs on both checking and
            // unchecking, so the value always follows this button's latest state.
            mUgender = isChecked1 ? "2" : "1";
            if (isEdit) {
                // In edit mode this is the only gender listener that sends an update: a request
                // carrying just the new ugender. The request is then logged as JSON through
                // sendT014ClickLog, the same pattern every edit-mode update below follows.
                ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
                modifyUserRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
                modifyUserRequest.updateType = "all";
                modifyUserRequest.wxUserDTO.setUgender(mUgender);
                $(PersonEditInfoPresenter.class).modifyUserInfo(modifyUserRequest);
                UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(modifyUserRequest));
            }
        });
        // The card count comes back in onBind under CardApis.Get_Card_Number and sets
        // mIpCardListIsEmpty before any save can finish.
        $(CardPresenter.class).getCardNumber();
        // 获取用户参与的商会
        $(UserPresenter.class).getUserChamberDoesInfo();
        // 获取用户详情
        $(UserPresenter.class).getUserDetailInfo(UserInfoManager.getId());
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        // Base handling runs first. The branches below then react to logout success, the two
        // search results and the finish request.
        super.onEvent(event);
        if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            // A successful logout clears the stored user. The page then closes through
            // superFinish, which skips the unsaved-changes prompt in finish.
            UserInfoManager.logout();
            superFinish();
        } else if (event.isIt(SearchIdentityEvent.User_Identity_Search_Result_Commit)) {
            // The company search sends the chosen name as a String. In edit mode it is saved
            // together with mIdentityId, in an identity update that holds only unit and id.
            mChamberName = (String) event.getData();
            setViewContent(mhvCompanyName, TextUtils.isNull(mChamberName) ? "" : mChamberName);
            if (isEdit) {
                ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
                modifyUserRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
                modifyUserRequest.updateType = "all";
                ModifyUserRequest.WxUserDTODTO.UserIdentityDTOInfo userIdentityDTOInfo = new ModifyUserRequest.WxUserDTODTO.UserIdentityDTOInfo();
                userIdentityDTOInfo.setUnit(mChamberName);
                userIdentityDTOInfo.setId(mIdentityId);
                modifyUserRequest.wxUserDTO.userIdentityDTO = userIdentityDTOInfo;
                $(PersonEditInfoPresenter.class).modifyUserInfo(modifyUserRequest);
                UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(modifyUserRequest));
            }

        } else if (event.isIt(SearchIdentityEvent.User_School_Search_Result_Commit)) {
            // The school search result carries both name and code. A null payload leaves mSchool
            // null: saveUserInfo then sends no school, and hasChange compares the code as "".
            mSchool = (UserSchoolInfo.ListInfo) event.getData();
            if (mSchool != null) {
                String school = mSchool.getName();
                setViewContent(mhvGraduationSchool, TextUtils.isNull(school) ? "" : school);
                if (isEdit) {
                    ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
                    modifyUserRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
                    modifyUserRequest.updateType = "all";
                    modifyUserRequest.wxUserDTO.school = school;
                    modifyUserRequest.wxUserDTO.schoolCode = mSchool.getCode();
                    $(PersonEditInfoPresenter.class).modifyUserInfo(modifyUserRequest);
                    UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(modifyUserRequest));
                }
            }
        } else if (event.isIt(UserEvent.Finish_User_Info_Page)) {
            // Closes without the change prompt, like the logout branch.
            superFinish();
        }
    }


    @Override
    public void onDialog(IEvent event, View dialog, Dialog dialogView) {
        super.onDialog(event, dialog, dialogView);
        LogUtils.d(this, "-----------");
        // Both pickers report through the right button. Matching the sender against the tagged
        // instance keeps a city result from being read as a date, and the other way round.
        if (event.isIt(CommonTipEvent.Right_Button) && event.isSender($(PickerCityDialog.class, City_Dialog))) {
            LogUtils.d(this, "地址选择完毕");
            Object tag = dialog.getTag();
            // The picker leaves its selection on the dialog view's tag; a tag of any other type is
            // ignored.
            if (tag instanceof AreaSelectInfo) {
                mHomeDownAddressInfo = (AreaSelectInfo) tag;
                // Hometown text is "province-city": province A and city B give "A-B". This joined
                // string is what gets displayed, saved and compared, not the AreaSelectInfo.
                mNativePlace = mHomeDownAddressInfo.getProvinceName() + "-" + mHomeDownAddressInfo.getCityName();
                setViewContent(mhvHometown, mNativePlace);
                if (isEdit) {
                    ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
                    modifyUserRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
                    modifyUserRequest.updateType = "all";
                    modifyUserRequest.wxUserDTO.setNativePlace(mNativePlace);
                    $(PersonEditInfoPresenter.class).modifyUserInfo(modifyUserRequest);
                    UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(modifyUserRequest));
                }
            }
        } else if (event.isIt(CommonTipEvent.Right_Button) && event.isSender($(PickerDateDialog.class, Date_Dialog))) {
            // The tag is cast straight to String and used as the birthday text, so the date picker
            // must tag its view with a String.
            String dateText = (String) dialog.getTag();
            mBirthday = dateText;
            // Sets the row directly rather than through setViewContent, so the text is replaced
            // even when empty.
            mhvBirthday.updateRightTextView(dateText);
            mhvBirthday.setRightTextColor(ResUtils.getColor(R.color.black_000000));
            if (isEdit) {
                ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
                modifyUserRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
                modifyUserRequest.updateType = "all";
                modifyUserRequest.wxUserDTO.birthday = mBirthday;
                $(PersonEditInfoPresenter.class).modifyUserInfo(modifyUserRequest);
                UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(modifyUserRequest));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Base click handling runs before the id branches below.
        super.onClick(view);
        // 设置头像
        if (R.id.iv_avatar == view.getId() || R.id.iv_avatar_edit == view.getId()) {
            // The chooser view is built and attached to the bottom dialog only on the first tap.
            // Later taps reshow the same dialog, so its texts and listener are fixed at first use.
            if (mSelectMediaView == null) {
                mSelectMediaView = new SelectActionView(this);
                mSelectMediaView.setText(ResUtils.getString(R.string.common_take_header), ResUtils.getString(R.string.common_select_pic));
                mSelectMediaView.showViewImageStatus(true, ResUtils.getString(R.string.common_view_larger_profile_picture));
                mSelectMediaView.setOnSelectActionListener(onSelectMediaListener);
                $(SingleButtonBottomDialog.class).setCenterView(mSelectMediaView).show();
            } else {
                $(SingleButtonBottomDialog.class).show();

            }
        } else if (R.id.tv_large_image == view.getId()) {
            // Opens the image viewer at index 0 only when an avatar URL is known.
            if (!TextUtils.isNull(mIvHeader)) {
                MediaRouteUtil.goMediaImageViewActivity(this, 0, Arrays.asList(mIvHeader));
            }
        } else if (R.id.mhv_user_name == view.getId()) {
            // Recorded so that the result under request code 2040 is applied to the name by
            // setEditInfo.
            mCurrentEditType = Edit_User_Name;
            EditInfo editInfo = new EditInfo();
            // Name input is capped at 16 characters and starts from the current name. The result
            // comes back under 2040.
            editInfo.setHintText(ResUtils.getString(R.string.user_input_user_name)).setInputLength(16)
                    .setContentText(mUserName)
                    .setTitle(ResUtils.getString(R.string.user_edit_user_name_edit))
                    .setShowDelete(true)
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .setEditType(6);
            UserRouteUtils.goEditInfoActivity(this, editInfo, 2040);
        } else if (R.id.mhv_hometown == view.getId()) { // 选择地址
            $(PickerCityDialog.class, City_Dialog).show();
        } else if (R.id.mhv_work_area == view.getId()) {// 工作地址
            // Set before the audit-status check, so even a blocked tap marks the work row as the
            // map target.
            isWordAddress = true;
            if (!TextUtils.isNull(mAudiStatus) && ("1".equals(mAudiStatus) || "2".equals(mAudiStatus))) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_authentication_tip));
                return;
            }
            // The map picker opens from mOnPermissionStateListener once location permission is
            // granted. Its result returns as request 1000, where isWordAddress picks the target
            // row.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkLocation(ResUtils.getString(R.string.purpose_tips_location));
        } else if (R.id.mhv_address == view.getId()) {// 联系地址
            // Contact address has no audit-status check. It uses the same permission and map path,
            // with isWordAddress false.
            isWordAddress = false;
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkLocation(ResUtils.getString(R.string.purpose_tips_location));
        } else if (R.id.mhv_email == view.getId()) {
            EditInfo editInfo = new EditInfo();
            // Email input allows 50 characters, with an email input type; the result returns under
            // 2049.
            editInfo.setHintText(ResUtils.getString(R.string.common_mailbox_input)).setInputLength(50).setContentText(mMailbox)
                    .setTitle(ResUtils.getString(R.string.common_edit_mailbox))
                    .setShowDelete(true)
                    .setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            UserRouteUtils.goEditInfoActivity(this, editInfo, 2049);
        } else if (R.id.nstv_phone == view.getId()) {
            CardRouteUtil.goCardPhoneNumberActivity(this, false, "", 2048);
        } else if (R.id.mhv_qr_code == view.getId()) {
            IInterpersonalQrCodeDialogProvider provider = $(IInterpersonalQrCodeDialogProvider.class, "/ysh_club_interpersonal/dialog/InterpersonalQrCodeDialogProvider");
            // 打开个人二维码弹框
            provider.getInterpersonalQrCodeDialog(this, true).show();
        } else if (R.id.mhv_introduction == view.getId()) {
            EditInfo editInfo = new EditInfo();
            // Introduction allows 5000 characters and shows no delete control. The result returns
            // under 2041.
            editInfo.setHintText(ResUtils.getString(R.string.user_input_introduction)).setInputLength(5000)
                    .setContentText(mIntroduction)
                    .setTitle(ResUtils.getString(R.string.user_brief_introduction))
                    .setShowDelete(false)
                    .setEditType(1)
                    .setInputType(InputType.TYPE_CLASS_TEXT);
            UserRouteUtils.goEditInfoActivity(this, editInfo, 2041);
        } else if (R.id.mhv_education == view.getId()) {
            // An empty id is passed when nothing is chosen yet. The pick returns through
            // mOnChooseEducationListener.
            String educationId = "";
            if (mEducationInfo != null) {
                educationId = mEducationInfo.getId();
            }
            $(UserEducationDialog.class).setSelect(educationId).setOnChooseEducationListener(mOnChooseEducationListener).show();
        } else if (R.id.mhv_birthday == view.getId()) {
            $(PickerDateDialog.class, Date_Dialog).show();
        } else if (R.id.cb_save == view.getId()) {
            if (isEdit) {
                // In edit mode this button only shows loading and logs out. The logout success
                // event handled in onEvent then closes the page.
                $(LoadingProxy.class).show(false);
                // 退出登录
                AccountManager.INSTANCE.logout(this);
                return;
            } else {
                // 工作地址
                if (mWordAreaAddressInfo == null || TextUtils.isNull(mhvWorkArea.getRightText())) {
                    ToastUtils.showToast(ResUtils.getString(R.string.common_select) + ResUtils.getString(R.string.common_working_area));
                    return;
                }
                // 企业名称
                if (TextUtils.isNull(mChamberName)) {
                    ToastUtils.showToast(ResUtils.getString(R.string.common_select) + ResUtils.getString(R.string.user_corporater_name));
                    return;
                }
                // 企业职务
                if (TextUtils.isNull(mChamberPost)) {
                    ToastUtils.showToast(ResUtils.getString(R.string.user_please_select_corporate_posts));
                    return;
                }
                // 所属行业
                if (mSelectIndustryTag == null || mSelectIndustryTag.getChildDTOList() == null || mSelectIndustryTag.getChildDTOList().size() == 0) {
                    ToastUtils.showToast(ResUtils.getString(R.string.common_select) + ResUtils.getString(R.string.common_industry2));
                    return;
                }
                // 学历教育
                if (mEducationInfo == null) {
                    ToastUtils.showToast(ResUtils.getString(R.string.common_select) + ResUtils.getString(R.string.common_education));
                    return;
                }
                // 家乡籍贯
                if (TextUtils.isNull(mNativePlace)) {
                    ToastUtils.showToast(ResUtils.getString(R.string.common_select) + ResUtils.getString(R.string.common_hometown));
                    return;
                }
                // 手机号码
                if (TextUtils.isNull(mPhone)) {
                    ToastUtils.showToast(ResUtils.getString(R.string.common_select_phone_number_tip));
                    return;
                }
                // 联系地址
                if (mUserAddressInfo == null) {
                    ToastUtils.showToast(ResUtils.getString(R.string.common_contact_address_input));
                    return;
                }
                // Reached only when the checks above pass, in this row order: work area, company
                // name, post, industry, education, hometown, phone and contact address. The first
                // missing value shows a toast and returns. Avatar, name, gender, introduction,
                // birthday, school, email and chamber are not required. The work area needs both
                // the stored address object and non-empty row text.
                saveUserInfo();

            }

        } else if (R.id.mhv_company_name == view.getId()) {
            // 选择企业名称
            if (!TextUtils.isNull(mAudiStatus) && ("1".equals(mAudiStatus) || "2".equals(mAudiStatus))) {
                // Shown instead of opening the company search while the identity audit status is
                // "1" or "2".
                ToastUtils.showToast(ResUtils.getString(R.string.common_authentication_tip));
                return;
            }
            // The company search result returns as request 2080, carrying a
            // UserPolicyCompanyQueryInfo.
            UserRouteUtils.goUserCorporateIdentitySearchActivity(this, true, 2080);
        } else if (R.id.mhv_chamber == view.getId()) {
            //选择所在商会
            String content = "";
            // An empty string is passed when no chamber text is known; the result returns under
            // 2079.
            if (!TextUtils.isNull(mChamberContent)) {
                content = mChamberContent;
            }
            UserRouteUtils.goUserChamberDoesActivity(this, content, 2079);
        } else if (R.id.mhv_company_post == view.getId()) {
            // 选择职务
            if (!TextUtils.isNull(mAudiStatus) && ("1".equals(mAudiStatus) || "2".equals(mAudiStatus))) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_authentication_tip));
                return;
            }
            // The chosen post returns through mUserPostSelectedListener.
            $(UserAddIdentityPostDialog.class).setUserPostSelectedListener(mUserPostSelectedListener).show();
        } else if (R.id.mhv_industry == view.getId()) {
            // 选择行业
            if (!TextUtils.isNull(mAudiStatus) && ("1".equals(mAudiStatus) || "2".equals(mAudiStatus))) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_authentication_tip));
                return;
            }
            // The current mSelectIndustryTag is handed to the selection screen, and its
            // replacement comes back under 2039.
            SupplyDemandRouteUtil.goSupplyDemandSelectIndustryLabelActivity(mSelectIndustryTag, this, true, 2039);
        } else if (R.id.mhv_graduation_school == view.getId()) {
            // 选择毕业学校
            UserRouteUtils.goUserSearchSchoolActivity(this);
        } else if (R.id.mhv_phone == view.getId()) {
            //更换号码
            CardRouteUtil.goCardPhoneNumberActivity(this, false, "", 2048);
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // Only successful responses are handled here; failures go straight to the base onBind.
        // Each branch is keyed by the response type string.
        if (success) {
            if ("Get_User_Detail_Info_V2".equals(type)) {
                // The detail response replaces all form fields and the comparison snapshot through
                // setUserInfo.
                mUserDetailInfo = (UserDetailInfoV2) data;
                setUserInfo();
            } else if ("type_single_file_upload".equals(type)) {
                // The upload answer is the avatar URL string from the compress-and-upload chain.
                // It replaces mIvHeader and the avatar image, and in edit mode is saved at once.
                if (data instanceof String) {
                    mIvHeader = (String) data;
                    $(R.id.iv_avatar).image(mIvHeader);
                    if (isEdit) {
                        ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
                        modifyUserRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
                        modifyUserRequest.updateType = "all";
                        modifyUserRequest.wxUserDTO.setUavatar(mIvHeader);
                        $(PersonEditInfoPresenter.class).modifyUserInfo(modifyUserRequest);
                        UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(modifyUserRequest));
                    }
                }
            } else if ("Get_User_Chamber_Does_Info".equals(type)) {
                // 展示当前参会的商会
                if (data instanceof String) {
                    mChamberContent = (String) data;
                    // The chamber text also goes into the snapshot, so this load alone does not
                    // count as a change in hasChange.
                    mUserEditInfo.setPlatformInfo(mChamberContent);
                    setViewContent(mhvChamber, TextUtils.isNull(mChamberContent) ? "" : mChamberContent);
                }
            } else if ("Post_Modify_User_Info".equals(type)) {
                if (success) {
                    // After a successful save, an update event is broadcast. If the card count was
                    // zero, the business card dialog is offered with avatar, name, phone, industry
                    // text and contact city. Otherwise the page closes without the change prompt.
                    EventManager.send(UserEvent.Update_User_Info);
                    if (mIpCardListIsEmpty) {
                        $(UserInfoSaveCreateBusinessCardDialog.class).setData(mIvHeader, mUserName, mPhone, mhvIndustry.getRightText(), mUserAddressInfo.getCity()).show();
                    } else {
                        superFinish();
                    }
                }
            } else if (CardApis.Get_Card_Number.equals(type)) {
                $(LoadingProxy.class).close();
                // Any card-count response closes the loading view. The flag defaults to true and
                // becomes false only for a non-zero Integer: a count of 3 gives false, while 0 or
                // a non-Integer payload keeps true.
                mIpCardListIsEmpty = true;
                if (data instanceof Integer) {
                    mIpCardListIsEmpty = (int) data == 0;
                }
            }
        }
        // The base handler always runs as well, after the branches above, with the same arguments.
        return super.onBind(type, bind, bindInfo, data, response, success);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(this, "onActivityResult " + resultCode + " " + requestCode);
        // Only RESULT_OK results are handled. Each request code matches one launch in onClick,
        // gotoAlbum or the map permission listener.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2040) {
                // Applied through setEditInfo, which changes the name only when mCurrentEditType
                // is Edit_User_Name. This branch sends no edit-mode request.
                String userName = data.getStringExtra(UserIntents.EditContent);
                setEditInfo(userName);
            } else if (requestCode == 2048) {
                // The phone screen's result is not read; the whole detail is reloaded instead.
                // setUserInfo then re-reads every field and the snapshot from that response.
                $(UserPresenter.class).getUserDetailInfo(UserInfoManager.getId());
            } else if (requestCode == 2049) {
                mMailbox = data.getStringExtra(UserIntents.EditContent);
                setViewContent(mhvEmail, mMailbox);
                if (isEdit) {
                    ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
                    modifyUserRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
                    modifyUserRequest.updateType = "all";
                    modifyUserRequest.wxUserDTO.setEmail(mMailbox);
                    $(PersonEditInfoPresenter.class).modifyUserInfo(modifyUserRequest);
                    UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(modifyUserRequest));
                }
            } else if (requestCode == 1001) {
                // Only the first picked path is compressed and uploaded, matching the one-picture
                // limit set in gotoAlbum.
                ArrayList<String> arrayList = data.getStringArrayListExtra(MediaIntent.Media_Type);// 选择的图片
                if (arrayList != null && arrayList.size() > 0) {
                    LuBanUtils.uploadPhoto(this, arrayList.get(0), onCompressListener);
                }
            } else if (requestCode == 2041) {
                // Introduction changes only update the field and row; this branch sends no
                // edit-mode request.
                mIntroduction = data.getStringExtra(UserIntents.EditContent);
                setViewContent(mhvIntroduction, mIntroduction);

            } else if (2080 == requestCode) {
                // 获取企业名
                UserPolicyCompanyQueryInfo userPolicyCompanyQueryInfo = (UserPolicyCompanyQueryInfo) data.getSerializableExtra(ChamberIntents.Select_Chamber_Info);
                // The returned UserPolicyCompanyQueryInfo is cast directly and its name stored.
                // The edit-mode request then mirrors the company-search event path, sending the
                // unit with the same identity id.
                mChamberName = userPolicyCompanyQueryInfo.getName();
                setViewContent(mhvCompanyName, TextUtils.isNull(mChamberName) ? "" : mChamberName);
                if (isEdit) {
                    ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
                    modifyUserRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
                    modifyUserRequest.updateType = "all";
                    ModifyUserRequest.WxUserDTODTO.UserIdentityDTOInfo userIdentityDTOInfo = new ModifyUserRequest.WxUserDTODTO.UserIdentityDTOInfo();
                    userIdentityDTOInfo.setId(mIdentityId);
                    userIdentityDTOInfo.setUnit(mChamberName);
                    modifyUserRequest.wxUserDTO.userIdentityDTO = userIdentityDTOInfo;
                    $(PersonEditInfoPresenter.class).modifyUserInfo(modifyUserRequest);
                    UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(modifyUserRequest));
                }
            } else if (2079 == requestCode) {
                // 获取商会
                mChamberContent = data.getStringExtra(UserIntents.Edit_Info);
                // Chamber text returned under 2079 only updates the field and row; hasChange later
                // compares it with the snapshot.
                setViewContent(mhvChamber, TextUtils.isNull(mChamberContent) ? "" : mChamberContent);

            } else if (2039 == requestCode) {
                // 获取行业
                mIsIndustryChange = true;
                // mIsIndustryChange has just been set, so any industry result counts as a change.
                // The returned SupplyDemand replaces the tag object and setIndustryInfo redraws
                // the row. In edit mode the code list from getIndustryInfo is sent as trades.
                mSelectIndustryTag = (SupplyDemand) data.getSerializableExtra(SupplyDemandIntent.Supply_Demand);
                setIndustryInfo();
                if (isEdit) {
                    ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
                    modifyUserRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
                    modifyUserRequest.updateType = "all";
                    ModifyUserRequest.WxUserDTODTO.UserIdentityDTOInfo userIdentityDTOInfo = new ModifyUserRequest.WxUserDTODTO.UserIdentityDTOInfo();
                    userIdentityDTOInfo.setTrades(getIndustryInfo());
                    userIdentityDTOInfo.setId(mIdentityId);
                    modifyUserRequest.wxUserDTO.userIdentityDTO = (userIdentityDTOInfo);
                    $(PersonEditInfoPresenter.class).modifyUserInfo(modifyUserRequest);
                    UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(modifyUserRequest));
                }
            } else if (requestCode == 1000) {
                // The map result is copied into a fresh CommonAddressInfo for whichever row
                // isWordAddress names. A null result leaves both addresses unchanged.
                CardContactAddressInfo contactAddressInfo = (CardContactAddressInfo) data.getSerializableExtra(ChamberIntents.Type_Location_Data);// 获取地址信息
                if (contactAddressInfo != null) {
                    if (isWordAddress) {
                        mWordAreaAddressInfo = new CommonAddressInfo();
                        setAddressInfo(mWordAreaAddressInfo, contactAddressInfo);
                        if (isEdit) {
                            ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
                            modifyUserRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
                            modifyUserRequest.updateType = "all";
                            ModifyUserRequest.WxUserDTODTO.UserIdentityDTOInfo userIdentityDTOInfo = new ModifyUserRequest.WxUserDTODTO.UserIdentityDTOInfo();
                            // The work address is sent as one string of province, city, area,
                            // street and detail with nothing between them, plus coordinates: parts
                            // P, C, A, S and D give "PCASD".
                            String locationInfo = StringUtils.getContent(contactAddressInfo.getProvince()) + StringUtils.getContent(contactAddressInfo.getCity()) + StringUtils.getContent(contactAddressInfo.getArea()) + StringUtils.getContent(contactAddressInfo.getStreet()) + StringUtils.getContent(contactAddressInfo.getAddress());
                            userIdentityDTOInfo.setLongitude(mWordAreaAddressInfo.getLongitude());
                            userIdentityDTOInfo.setLatitude(mWordAreaAddressInfo.getLatitude());
                            userIdentityDTOInfo.setAddress(locationInfo);
                            userIdentityDTOInfo.setId(mIdentityId);
                            modifyUserRequest.wxUserDTO.userIdentityDTO = userIdentityDTOInfo;
                            $(PersonEditInfoPresenter.class).modifyUserInfo(modifyUserRequest);
                            UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(modifyUserRequest));
                        }
                    } else {
                        mUserAddressInfo = new CommonAddressInfo();
                        setAddressInfo(mUserAddressInfo, contactAddressInfo);
                        if (isEdit) {
                            ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
                            modifyUserRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
                            modifyUserRequest.updateType = "all";
                            // The contact address is sent as separate parts and coordinates on the
                            // user record, not as one joined string like the work address above.
                            modifyUserRequest.wxUserDTO.province = contactAddressInfo.getProvince();
                            modifyUserRequest.wxUserDTO.city = contactAddressInfo.getCity();
                            modifyUserRequest.wxUserDTO.area = contactAddressInfo.getArea();
                            modifyUserRequest.wxUserDTO.street = contactAddressInfo.getStreet();
                            modifyUserRequest.wxUserDTO.address = contactAddressInfo.getAddress();
                            modifyUserRequest.wxUserDTO.longitude = contactAddressInfo.getLongitude();
                            modifyUserRequest.wxUserDTO.latitude = contactAddressInfo.getLatitude();
                            $(PersonEditInfoPresenter.class).modifyUserInfo(modifyUserRequest);
                            UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(modifyUserRequest));
                        }
                    }
                }
            }
        }
    }

    /**
     * @param dataInfo         需要设置的信息
     * @param contactAddressInfo 取到地图选择的信息
     */
    private void setAddressInfo(CommonAddressInfo dataInfo, CardContactAddressInfo contactAddressInfo) {
        // Copies coordinates and five address parts into dataInfo, then shows their joined text on
        // the row chosen by isWordAddress. Callers must therefore have set that flag for the same
        // row they are filling.
        dataInfo.setLatitude(contactAddressInfo.getLatitude());
        dataInfo.setLongitude(contactAddressInfo.getLongitude());
        dataInfo.setProvince(contactAddressInfo.getProvince());
        dataInfo.setCity(contactAddressInfo.getCity());
        dataInfo.setArea(contactAddressInfo.getArea());
        dataInfo.setStreet(contactAddressInfo.getStreet());
        dataInfo.setAddress(contactAddressInfo.getAddress());

        // StringUtils.getContent is applied to each part before joining, so the row text is the
        // parts run together without separators.
        String mLocationInfo = StringUtils.getContent(dataInfo.getProvince()) + StringUtils.getContent(dataInfo.getCity()) + StringUtils.getContent(dataInfo.getArea()) + StringUtils.getContent(dataInfo.getStreet()) + StringUtils.getContent(dataInfo.getAddress());
        setViewContent(isWordAddress ? mhvWorkArea : mhvAddress, mLocationInfo);
    }


    @Override
    public void onGetCameraPhoto(File file) {
        // Camera photos enter the same compress-and-upload chain as album picks, ending in onBind
        // under type_single_file_upload.
        LuBanUtils.uploadPhoto(this, file.getPath(), onCompressListener);
    }

    @Override
    public void onGetAlbum(Uri uri) {

    }


    /**
     * 保存用户信息
     */
    private void saveUserInfo() {
        // Builds one full ModifyUserRequestV2 from the current fields, turning each missing string
        // into "" rather than leaving it null.
        ModifyUserRequestV2 modifyUserRequestV2 = new ModifyUserRequestV2();
        modifyUserRequestV2.setUavatar(TextUtils.isNull(mIvHeader) ? "" : mIvHeader);
        modifyUserRequestV2.setUname(TextUtils.isNull(mUserName) ? "" : mUserName);
        modifyUserRequestV2.setUgender(TextUtils.isNull(mUgender) ? "" : mUgender);
        modifyUserRequestV2.setIntroduction(TextUtils.isNull(mIntroduction) ? "" : mIntroduction);
        modifyUserRequestV2.setBirthday(TextUtils.isNull(mBirthday) ? "" : mBirthday);
        ModifyUserRequestV2.UserIdentityDTOInfo userIdentityDTOInfo = new ModifyUserRequestV2.UserIdentityDTOInfo();
        if (mWordAreaAddressInfo != null) {
            // The work address text is taken from the row's displayed text, while its coordinates
            // come from mWordAreaAddressInfo.
            String workAddressInfo = mhvWorkArea.getRightText();
            userIdentityDTOInfo.setAddress(TextUtils.isNull(workAddressInfo) ? "" : workAddressInfo);
            userIdentityDTOInfo.setLatitude(mWordAreaAddressInfo.getLatitude());
            userIdentityDTOInfo.setLongitude(mWordAreaAddressInfo.getLongitude());
        }
        userIdentityDTOInfo.setId(TextUtils.isNull(mIdentityId) ? "" : mIdentityId);
        userIdentityDTOInfo.setPost(TextUtils.isNull(mChamberPost) ? "" : mChamberPost);
        userIdentityDTOInfo.setUnit(TextUtils.isNull(mChamberName) ? "" : mChamberName);
        userIdentityDTOInfo.setTrades(getIndustryInfo());

        if (!isEdit) {
            // beFrom is filled only outside edit mode.
            userIdentityDTOInfo.setBeFrom(Integer.parseInt("6"));
        }
        modifyUserRequestV2.setUserIdentityDTO(userIdentityDTOInfo);
        // School and code are sent only when mSchool exists. setUserInfo always creates one, so
        // after a load this branch runs even when name and code are null.
        if (mSchool != null) {
            modifyUserRequestV2.setSchool(mSchool.getName());
            String schoolCode = mSchool.getCode();
            modifyUserRequestV2.setSchoolCode(TextUtils.isNull(schoolCode) ? "" : schoolCode);
        }
        modifyUserRequestV2.setEmail(TextUtils.isNull(mMailbox) ? "" : mMailbox);
        modifyUserRequestV2.setNativePlace(TextUtils.isNull(mNativePlace) ? "" : mNativePlace);
        // Education, and the contact address parts and coordinates, stay unset on the request when
        // nothing was chosen.
        if (mEducationInfo != null) {
            modifyUserRequestV2.setEducation(mEducationInfo.getId());
        }
        if (mUserAddressInfo != null) {
            modifyUserRequestV2.setAddress(mUserAddressInfo.getAddress());
            modifyUserRequestV2.setProvince(mUserAddressInfo.getProvince());
            modifyUserRequestV2.setCity(mUserAddressInfo.getCity());
            modifyUserRequestV2.setArea(mUserAddressInfo.getArea());
            modifyUserRequestV2.setStreet(mUserAddressInfo.getStreet());
            modifyUserRequestV2.setLongitude(mUserAddressInfo.getLongitude());
            modifyUserRequestV2.setLatitude(mUserAddressInfo.getLatitude());
        }
        // Logs through sendT040ClickLog with 3, then posts the full request through
        // UserPresenter.postModifyUserInfo.
        UserLogUtils.sendT040ClickLog(3);
        $(UserPresenter.class).postModifyUserInfo(modifyUserRequestV2);
    }

    private void setIndustryInfo() {
        // Leaves the row text unchanged when there is no tag or no child; otherwise shows the
        // joined names.
        if (mSelectIndustryTag == null || mSelectIndustryTag.getChildDTOList() == null || mSelectIndustryTag.getChildDTOList().size() == 0) {
            return;
        }
        setTrade(mSelectIndustryTag.getChildDTOList());
    }

    private void setTrade(List<SupplyUserIndustryLabelInfo.ChildDTO> tradeList) {
        // Joins each child's getLbmc with commas and no spaces: names A, B and C give "A,B,C", and
        // a single name stays as it is.
        String tradeString = "";
        int dataSize = tradeList.size();
        for (int i = 0; i < dataSize; i++) {
            if (i == 0) {
                tradeString = tradeList.get(i).getLbmc();
            } else {
                tradeString = tradeString + "," + tradeList.get(i).getLbmc();
            }
        }
        setViewContent(mhvIndustry, tradeString);
    }

    private List<String> getIndustryInfo() {
        List<String> tradeList = new ArrayList<>();
        // Returns the child codes in list order, or a new empty list when there are none, so
        // callers never get null. It reads mSelectIndustryTag without a null check, so that field
        // must be non-null.
        List<SupplyUserIndustryLabelInfo.ChildDTO> industryList = mSelectIndustryTag.getChildDTOList();
        if (industryList == null || industryList.isEmpty()) return tradeList;
        for (SupplyUserIndustryLabelInfo.ChildDTO childDTO : industryList) {
            tradeList.add(childDTO.getCode());
        }
        return tradeList;
    }

    /**
     * 设置编辑的信息
     *
     * @param editContent 编辑的内容
     */
    private void setEditInfo(String editContent) {
        // Other edit types are ignored; a name result is applied only after the name row has set
        // mCurrentEditType.
        if (mCurrentEditType == Edit_User_Name) {
            mUserName = editContent;
            setViewContent(mhvUserName, editContent);
        }
    }

    private void setUserInfo() {
        // Fills the form from mUserDetailInfo and copies the loaded values into mUserEditInfo, so
        // hasChange starts from this response. It returns without touching anything when the
        // detail is missing.
        if (mUserDetailInfo == null) return;
        mIntroduction = mUserDetailInfo.getIntroduction();
        mUserName = mUserDetailInfo.getUname();
        mUgender = mUserDetailInfo.getUgender();
        mNativePlace = mUserDetailInfo.getNativePlace();
        mMailbox = mUserDetailInfo.getEmail();
        mBirthday = mUserDetailInfo.getBirthday();
        mUserEditInfo.setIntroduction(mIntroduction);
        mUserEditInfo.setUserName(mUserName);
        mUserEditInfo.setUgender(mUgender);
        mUserEditInfo.setNativePlace(mNativePlace);
        mUserEditInfo.setEmail(mMailbox);
        mUserEditInfo.setBirthday(mBirthday);

        String provinceCode = mUserDetailInfo.getProvince();
        String cityCode = mUserDetailInfo.getCity();
        String areaCode = mUserDetailInfo.getArea();
        String streetCode = mUserDetailInfo.getStreet();
        String address = mUserDetailInfo.getAddress();
        String latitude = mUserDetailInfo.getLatitude();
        String longitude = mUserDetailInfo.getLongitude();
        // StringUtils.getContent is used for each part so a missing part adds no text, and this is
        // empty when every part is missing or empty.
        mAddress = StringUtils.getContent(provinceCode) + StringUtils.getContent(cityCode) + StringUtils.getContent(areaCode) + StringUtils.getContent(streetCode) + StringUtils.getContent(address);
        // The contact address object and its snapshot entries are created only when the joined
        // text is non-empty. Otherwise mUserAddressInfo keeps any earlier value.
        if (!TextUtils.isNull(mAddress)) {
            mUserAddressInfo = new CommonAddressInfo();
            mUserAddressInfo.setProvince(provinceCode);
            mUserAddressInfo.setCity(cityCode);
            mUserAddressInfo.setArea(areaCode);
            mUserAddressInfo.setStreet(streetCode);
            mUserAddressInfo.setAddress(address);
            mUserAddressInfo.setLatitude(latitude);
            mUserAddressInfo.setLongitude(longitude);

            mUserEditInfo.setProvince(provinceCode);
            mUserEditInfo.setCity(cityCode);
            mUserEditInfo.setArea(areaCode);
            mUserEditInfo.setStreet(streetCode);
            mUserEditInfo.setAddress(address);
            mUserEditInfo.setLatitude(latitude);
            mUserEditInfo.setLongitude(longitude);
        }
        mIvHeader = mUserDetailInfo.getUavatar();
        mPhone = mUserDetailInfo.getPhone();
        // mSchool is always replaced with a new object here, even when the detail has no school.
        mSchool = new UserSchoolInfo.ListInfo();
        String schoolName = mUserDetailInfo.getSchool();
        mSchool.setName(schoolName);
        mSchool.setCode(mUserDetailInfo.getSchoolCode());
        String eudcationCode = mUserDetailInfo.getEducation();
        if (!TextUtils.isNull(eudcationCode)) {
            // A code such as "6" maps to mEducationList[5]. The code must parse as an integer from
            // 1 to 8, or parseInt or the array index throws.
            mEducationInfo = new UserEducationInfo(eudcationCode, mEducationList[Integer.parseInt(eudcationCode) - 1]);
            mUserEditInfo.setEducation(eudcationCode);
            setViewContent(mhvEducation, mEducationList[Integer.parseInt(eudcationCode) - 1]);
        }
        if (!TextUtils.isNull(mUgender)) {
            // For gender "1" or "2", the listeners set in initData fire as the buttons change and
            // leave mUgender at that same value.
            mRbMiss.setChecked(mUgender.equals("2"));
            mRbGentleman.setChecked(mUgender.equals("1"));
        }

        mUserEditInfo.setuAvatar(mIvHeader);
        mUserEditInfo.setPhone(mPhone);
        mUserEditInfo.setSchoolCode(mSchool.getCode());
        UserDetailInfoV2.LastUserIdentityVOInfo lastUserIdentityVOInfo = mUserDetailInfo.getLastUserIdentityVO();
        // Identity fields are read only when the detail has a last identity. Without one, company,
        // post, audit status, work address and industry keep their earlier values.
        if (lastUserIdentityVOInfo != null) {
            String id = lastUserIdentityVOInfo.getId();
            mIdentityId = (TextUtils.isNull(id) ? "" : id);
            mChamberName = lastUserIdentityVOInfo.getUnit();
            mChamberPost = lastUserIdentityVOInfo.getPost();
            mAudiStatus = lastUserIdentityVOInfo.getAuditStatus();

            mUserEditInfo.setUnit(mChamberName);
            mUserEditInfo.setPost(mChamberPost);

            CommonAddressInfo addressInfo = lastUserIdentityVOInfo.getAddressVo();
            if (addressInfo != null) {
                // The work address object is taken from the identity as it is; its address string
                // is what the row shows and what hasChange compares.
                mWordAreaAddressInfo = addressInfo;
                String workAddress = mWordAreaAddressInfo.getAddress();
                mUserEditInfo.setWordAreaAddress(workAddress);
                setViewContent(mhvWorkArea, workAddress);
            }
            setViewContent(mhvCompanyName, TextUtils.isNull(mChamberName) ? "" : mChamberName);
            setViewContent(mhvCompanyPost, TextUtils.isNull(mChamberPost) ? "" : mChamberPost);
            List<UserDetailInfoV2.TradeListInfo> tradeList = lastUserIdentityVOInfo.getTradeList();
            if (tradeList != null && !tradeList.isEmpty()) {
                // Stored trades become selected children with code set from id and lbmc set from
                // name, the two fields getIndustryInfo and setTrade read. They are then put into
                // the existing tag object.
                List<SupplyUserIndustryLabelInfo.ChildDTO> industryList = new ArrayList<>();
                for (UserDetailInfoV2.TradeListInfo tradeListInfo : tradeList) {
                    SupplyUserIndustryLabelInfo.ChildDTO childDTO = new SupplyUserIndustryLabelInfo.ChildDTO();
                    childDTO.setCode(tradeListInfo.getId());
                    childDTO.setLbmc(tradeListInfo.getName());
                    childDTO.setSelected(true);
                    industryList.add(childDTO);
                }

                mSelectIndustryTag.setChildDTOList(industryList);
                setIndustryInfo();
            }
        }
        mhvIntroduction.setRightTextMaxWidth(180);
        mhvHometown.setRightTextMaxWidth(210);
        mhvUserName.setRightTextMaxWidth(210);
        mhvWorkArea.setRightTextMaxWidth(210);
        mhvCompanyName.setRightTextMaxWidth(210);
        mhvCompanyPost.setRightTextMaxWidth(210);
        mhvAddress.setRightTextMaxWidth(210);
        mhvGraduationSchool.setRightTextMaxWidth(210);
        mhvIndustry.setRightTextMaxWidth(210);
        mhvChamber.setRightTextMaxWidth(80);

        // Text rows are set last. setViewContent skips empty values, so a row whose value is empty
        // keeps its earlier text.
        setViewContent(mhvUserName, TextUtils.isNull(mUserName) ? "" : mUserName);
        setViewContent(mhvIntroduction, TextUtils.isNull(mIntroduction) ? "" : mIntroduction);
        setViewContent(mhvHometown, mNativePlace);
        setViewContent(mhvAddress, TextUtils.isNull(mAddress) ? "" : mAddress);
        setViewContent(mhvEmail, TextUtils.isNull(mMailbox) ? "" : mMailbox);
        setViewContent(mhvPhone, TextUtils.isNull(mPhone) ? "" : mPhone);
        setViewContent(mhvGraduationSchool, TextUtils.isNull(schoolName) ? "" : schoolName);
        setViewContent(mhvBirthday, TextUtils.isNull(mBirthday) ? "" : mBirthday);
        // The avatar image is set from mIvHeader even when it is empty.
        $(R.id.iv_avatar).image(mIvHeader);

    }

    /**
     * 初始化必填项的星号标识
     */
    private void initStarSymbol() {
        // Marks with the star string the same eight rows that the create-mode save checks. Keep
        // both lists in step when a required field changes.
        ExtendMixedHorizontalView mhvWorkArea = f(R.id.mhv_work_area, ExtendMixedHorizontalView.class);
        mhvWorkArea.setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
        ExtendMixedHorizontalView mhvCompanyName = f(R.id.mhv_company_name, ExtendMixedHorizontalView.class);
        mhvCompanyName.setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
        ExtendMixedHorizontalView mhvCompanyPost = f(R.id.mhv_company_post, ExtendMixedHorizontalView.class);
        mhvCompanyPost.setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
        ExtendMixedHorizontalView mhvIndustry = f(R.id.mhv_industry, ExtendMixedHorizontalView.class);
        mhvIndustry.setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
        ExtendMixedHorizontalView mhvEducation = f(R.id.mhv_education, ExtendMixedHorizontalView.class);
        mhvEducation.setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
        ExtendMixedHorizontalView mhvHometown = f(R.id.mhv_hometown, ExtendMixedHorizontalView.class);
        mhvHometown.setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
        ExtendMixedHorizontalView mhvPhone = f(R.id.mhv_phone, ExtendMixedHorizontalView.class);
        mhvPhone.setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
        ExtendMixedHorizontalView mhvAddress = f(R.id.mhv_address, ExtendMixedHorizontalView.class);
        mhvAddress.setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
    }

    private void setViewContent(ExtendMixedHorizontalView mhv, String content) {
        // Empty or null content leaves the row untouched, including its text colour:
        // setViewContent(mhvEmail, "") keeps whatever was shown before.
        if (!TextUtils.isNull(content)) {
            mhv.updateRightTextView(content);
            mhv.setRightTextColor(ResUtils.getColor(R.color.black_000000));
        }
    }

    /**
     * The right button of the exit prompt closes through superFinish, skipping the change check in
     * finish. The left button does nothing, so the page stays open.
     */
    private final CustomBaseDialogListener mExitCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object data) {
            superFinish();
        }

        @Override
        public void onLeft(Object data) {

        }
    };


    // 监听图片压缩完毕后上传
    private final OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            // The compressed file is uploaded with "user" as the second argument; the URL comes
            // back in onBind under type_single_file_upload.
            $(UploadPresenter.class).upload(file, "user");
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    // 打开相册
    private void gotoAlbum() {
        // Asks the album for a single image; the pick returns under request code 1001.
        HashMap<String, Object> intentKeys = new HashMap<>(2);
        intentKeys.put(MediaIntent.Media_Type, "Image");
        intentKeys.put(MediaIntent.Picture_Count, 1);
        RouteManager.start("/net_vellarex_media/activity/AlbumActivity", intentKeys, this, 1001);
    }

    private final OnSelectActionListener onSelectMediaListener = new OnSelectActionListener() {
        @Override
        public void onAiDraw() {

        }

        @Override
        public void onViewImage() {

            // Shows the current avatar at index 0, then closes the chooser dialog.
            List<String> imageUrlList = new ArrayList<>();
            imageUrlList.add(mIvHeader);
            MediaRouteUtil.goMediaImageViewActivity(UserSettingActivityV2.this, 0, imageUrlList, false);
            $(SingleButtonBottomDialog.class).dismiss();
        }

        @Override
        public void onTopClick() {
            // The top item is the camera path. Its permission answer arrives in
            // onPermissionStateListener.
            mCurrentPermissionType = "1";
            $(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        }

        @Override
        public void onBottonClick() {
            // The bottom item is the album path, through the storage permission check.
            mCurrentPermissionType = "2";
            $(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }
    };

    private final OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {

        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Dispatches on the permission request code, not on mCurrentPermissionType: storage
            // opens the album, camera-with-storage opens the camera. The chooser dialog closes
            // after any grant.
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

    /**
     * 选择学历
     */
    private final OnChooseEducationListener mOnChooseEducationListener = data -> {
        // Values that are not UserEducationInfo are ignored. A pick replaces mEducationInfo, whose
        // id is what saveUserInfo and hasChange use.
        if (data instanceof UserEducationInfo) {
            mEducationInfo = (UserEducationInfo) data;
            setViewContent(mhvEducation, mEducationInfo.getEducation());
            if (isEdit) {
                ModifyUserRequest request = new ModifyUserRequest();
                request.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
                request.updateType = "all";
                request.wxUserDTO.setEducation(mEducationInfo.getId());
                $(PersonEditInfoPresenter.class).modifyUserInfo(request);
                UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(request));
            }
        }
    };

    /**
     * 选择职务
     */
    private final UserPostSelectedListener mUserPostSelectedListener = data -> {
        // The chosen position string becomes the post. In edit mode it is sent in an identity
        // update together with mIdentityId.
        mChamberPost = data.getPosition();
        setViewContent(mhvCompanyPost, TextUtils.isNull(mChamberPost) ? "" : mChamberPost);
        if (isEdit) {
            ModifyUserRequest request = new ModifyUserRequest();
            request.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
            request.updateType = "all";
            ModifyUserRequest.WxUserDTODTO.UserIdentityDTOInfo info = new ModifyUserRequest.WxUserDTODTO.UserIdentityDTOInfo();
            info.setPost(mChamberPost);
            info.setId(mIdentityId);
            request.wxUserDTO.userIdentityDTO = info;
            $(PersonEditInfoPresenter.class).modifyUserInfo(request);
            UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(request));
        }
    };


    /**
     * 定位权限获取成功后打开地图选点
     */
    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Any grant opens the map picker with request code 1000, whatever the permission
            // request code was. The row it fills is chosen by isWordAddress.
            MapRouteUtil.goMapSelectActivity(UserSettingActivityV2.this, 1000);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    /**
     * Back-arrow handling that prompts when hasEmptyData finds a missing value; every other bar
     * button returns false.
     */
    private final OnNavBarItemClickListener onNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo info) {
            // 信息不完整时弹出退出提示
            if (hasEmptyData()) {
                showExitDialog();
                // Returns true to mark the tap as handled once the prompt is shown; false lets the
                // default back handling run.
                return true;
            }
            return false;
        }

        @Override
        public boolean onCenterClick(View view, NavBarItemViewInfo info) {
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
        public boolean onRight1Click(View view, NavBarItemViewInfo info) {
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

    @Override
    public void finish() {
        // Every normal close passes through here. Paths that must close without asking call
        // superFinish instead.
        if (hasChange()) {
            showExitDialog();
        } else {
            super.finish();
        }
    }

    /**
     * 结束页面
     */
    private void superFinish() {
        // Skips the override above and closes unconditionally.
        super.finish();
    }

    private boolean hasEmptyData() {
        // Reports true when any value below is missing. Unlike the save check, it also requires
        // avatar, name, gender, introduction, school, email and chamber text.
        if (
                TextUtils.isNull(mIvHeader)
                        ||
                        TextUtils.isNull(mUserName)
                        ||
                        TextUtils.isNull(mUgender)
                        ||
                        TextUtils.isNull(mIntroduction)
                        ||
                        mWordAreaAddressInfo == null
                        ||
                        mSelectIndustryTag == null
                        ||
                        mSelectIndustryTag.getChildDTOList() == null
                        ||
                        mSelectIndustryTag.getChildDTOList().size() == 0
                        ||
                        TextUtils.isNull(mChamberName)
                        ||
                        TextUtils.isNull(mChamberPost)
                        ||
                        mSchool == null
                        ||
                        mEducationInfo == null
                        ||
                        TextUtils.isNull(mMailbox)
                        ||
                        TextUtils.isNull(mNativePlace)
                        ||
                        TextUtils.isNull(mPhone)
                        ||
                        mUserAddressInfo == null
                        ||
                        TextUtils.isNull(mChamberContent)
        ) {
            return true;
        }
        return false;
    }

    /**
     * 判断初始值有没有改变
     */
    private boolean hasChange() {
        // Returns false only when every pair matches and no industry result has arrived. The work
        // address is compared only when its object exists, and education, school and contact parts
        // compare as "" when their objects are null.
        if (
                isSame(mIvHeader, mUserEditInfo.getuAvatar())
                        &&
                        isSame(mUserName, mUserEditInfo.getUserName())
                        &&
                        isSame(mUgender, mUserEditInfo.getUgender())
                        &&
                        isSame(mIntroduction, mUserEditInfo.getIntroduction())
                        &&
                        isSame(mChamberName, mUserEditInfo.getUnit())
                        &&
                        isSame(mChamberPost, mUserEditInfo.getPost())
                        &&
                        isSame(mEducationInfo == null ? "" : mEducationInfo.getId(), mUserEditInfo.getEducation())
                        &&
                        isSame(mSchool == null ? "" : mSchool.getCode(), mUserEditInfo.getSchoolCode())
                        &&
                        isSame(mMailbox, mUserEditInfo.getEmail())
                        &&
                        isSame(mNativePlace, mUserEditInfo.getNativePlace())
                        &&
                        isSame(mPhone, mUserEditInfo.getPhone())
                        &&
                        isSame(mChamberContent, mUserEditInfo.getPlatformInfo())
                        &&
                        isSame(mUserAddressInfo == null ? "" : mUserAddressInfo.getProvince(), mUserEditInfo.getProvince())
                        &&
                        isSame(mUserAddressInfo == null ? "" : mUserAddressInfo.getCity(), mUserEditInfo.getCity())
                        &&
                        isSame(mUserAddressInfo == null ? "" : mUserAddressInfo.getArea(), mUserEditInfo.getArea())
                        &&
                        isSame(mUserAddressInfo == null ? "" : mUserAddressInfo.getStreet(), mUserEditInfo.getStreet())
                        &&
                        isSame(mUserAddressInfo == null ? "" : mUserAddressInfo.getAddress(), mUserEditInfo.getAddress())
                        &&
                        isSame(mUserAddressInfo == null ? "" : mUserAddressInfo.getLatitude(), mUserEditInfo.getLatitude())
                        &&
                        isSame(mUserAddressInfo == null ? "" : mUserAddressInfo.getLongitude(), mUserEditInfo.getLongitude())
                        &&
                        (mWordAreaAddressInfo == null || isSame(mWordAreaAddressInfo.getAddress(), mUserEditInfo.getWordAreaAddress()))
                        &&
                        !mIsIndustryChange
        ) {
            return false;
        }
        return true;
    }

    /**
     * 判断两个值是否一样
     */
    private boolean isSame(String s1, String s2) {
        // When TextUtils.isNull flags both values they count as equal, and when it flags just one
        // they count as different. Otherwise plain equals decides, so "a" and "A" differ.
        boolean isS1Null = TextUtils.isNull(s1);
        boolean isS2Null = TextUtils.isNull(s2);
        if (isS1Null && isS2Null) {
            return true;
        } else if (isS1Null) {
            return false;
        } else if (isS2Null) {
            return false;
        } else {
            return s1.equals(s2);
        }
    }

    /**
     * 离开个人信息弹出的退出提示
     */
    private void showExitDialog() {
        // Uses mExitCustomBaseDialogListener, whose right button closes the page and whose left
        // button does nothing.
        DialogUtils.show(this, R.string.user_edit_info_exit_tip, mExitCustomBaseDialogListener, null, R.string.cancel, R.string.confirm);
    }
}
