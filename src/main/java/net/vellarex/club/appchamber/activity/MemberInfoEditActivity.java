/*
 * Edits one chamber member's profile and submits it for review. initData reads the chamber key,
 * chamber name and member id from the intent and asks for the member record. onBind's
 * Get_Member_Info branch fills the fields through setChamberInfo, which picks the company layout
 * (type "1") or the personal layout (type "0"). Text fields go to a separate edit screen that
 * shares request code 2040, with mCurrentEditType routing the returned text. Posts and the join
 * date come from dialogs, told apart by tag in onDialog. A license photo is compressed and
 * uploaded, and its result lands in mLicense. commintData checks the fields for the current mType,
 * then sends a ModifyMemberInfo; once the member is under audit, the form is locked by mIsAudit.
 */
package net.vellarex.club.appchamber.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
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
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.libraryluban.utils.LuBanUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.dialog.ChamberPostDialog;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.ExtendMixedHorizontalView;
import net.vellarex.club.commonwidget.dialog.PickerDateDialog;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.UriUtils;
import net.vellarex.commonchamber.bean.ChamberMemberInfo;
import net.vellarex.commonchamber.bean.ChamberPostInfo;
import net.vellarex.commonchamber.bean.ModifyMemberInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.MemberInfoEditPresenter;

import top.zibin.luban.OnCompressListener;

public class MemberInfoEditActivity extends BaseActivity<CommonHolder> implements View.OnClickListener, OnCameraListener {

    private String mCkey;
    private String mChamberName;
    private String mMemberId;
    private String mPhone;
    /**
     * When true, onClick ignores every edit and submit click. updataSubmitStatus sets it, from
     * auditStatus on load and to true after a successful submit.
     */
    private boolean mIsAudit;
    /**
     * Values stored in mCurrentEditType. The three text edits all return through request code
     * 2040, so this constant is the only record of which field the returned text belongs to.
     */
    private static final int Edit_User_Nmae = 0;
    private static final int Edit_Chamber_Name = 1;
    private static final int Edit_Contact_Name = 2;
    private String mPostId,mCompanyName,mContactName,mUserName,mCompanyPostId,enterTime;
    private String mEnterChamberTime;
    /**
     * Stays "1" (company) until the member record loads, so a submit before then is checked
     * against the company rules.
     */
    private String mType = "1";
    private ChamberMemberInfo mChmberInfo;
    private int mCurrentEditType;
    private String mLicense;
    /**
     * Tags that tell dialog instances apart. ChamberPostDialog is shown twice, for the chamber
     * post and the company post, and onDialog uses the tag to tell which one sent the event.
     */
    private static final String Post_Dialog = "Post_Dialog";
    private static final String Conpany_Post_Dialog = "Conpany_Post_Dialog";
    private static final String Date_Dialog = "Date_Dialog";
    /**
     * 初始化UI
     *
     * @param inflater
     * @param rootView
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.chamber_activity_member_info_edit;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        mCkey = getIntent().getStringExtra(ChamberIntents.Chamber_CKey);
        mChamberName = getIntent().getStringExtra(ChamberIntents.Chamber_Name);
        mMemberId = getIntent().getStringExtra(ChamberIntents.Chamber_Member_Id);
        f(R.id.tv_chamber_name, TextView.class).setText(ResUtils.getString(R.string.chamber_current_chamber, mChamberName));
        $(MemberInfoEditPresenter.class).getMemberInfo(mMemberId);
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {
        $(R.id.mhv_user_name).listener(this);
        $(R.id.mhv_chamber_post).listener(this);
        $(R.id.mhv_enter_chamber_time).listener(this);
        $(R.id.mhv_chamber_post).listener(this);
        $(R.id.mhv_corporater_name).listener(this);
        $(R.id.mhv_contacts_name).listener(this);
        $(R.id.mhv_chamber_post).listener(this);
        $(R.id.rl_upload).listener(this);
        $(R.id.iv_license_delete).listener(this);
        $(R.id.mhv_corporate_posts).listener(this);
        $(R.id.tv_submit).listener(this);
    }

    /**
     * 初始化布局
     */
    @Override
    public void initLayout() {
        f(R.id.mhv_corporater_name,ExtendMixedHorizontalView.class).setRightTextMaxWidth(220);
        f(R.id.mhv_contacts_name,ExtendMixedHorizontalView.class).setRightTextMaxWidth(210);

    }

    /**
     * 设置点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick still runs before this guard, so only this class's field handling is
        // blocked while under audit.
        if(mIsAudit) return;
        if (v.getId() == R.id.mhv_corporater_name) {
            mCurrentEditType = Edit_Chamber_Name;
            EditInfo infoBean=new EditInfo();
            infoBean.setHintText(ResUtils.getString(R.string.chamber_pleace_input_corporater_name)).
                    setInputLength(40).
                    setContentText(mCompanyName).
                    setTitle(ResUtils.getString(R.string.chamber_corporater_name_edit)).
                    setShowDelete(false).setInputType(1);
            // Opens the text editor with a limit of 40 characters for the company name. Its result
            // returns through onActivityResult with the same code, 2040.
            UserRouteUtils.goEditInfoActivity(this,infoBean, 2040);
        } else if (v.getId() == R.id.mhv_user_name) {
            mCurrentEditType = Edit_User_Nmae;
            EditInfo infoBean=new EditInfo();
            infoBean.setHintText(ResUtils.getString(R.string.chamber_pleace_input_name)).
                    setInputLength(10).
                    setContentText(mUserName).
                    setTitle(ResUtils.getString(R.string.chamber_name_edit)).
                    setShowDelete(false).
                    setInputType(1);
            UserRouteUtils.goEditInfoActivity(this,infoBean, 2040);
        } else if (v.getId() == R.id.mhv_contacts_name) {
            mCurrentEditType = Edit_Contact_Name;
            EditInfo infoBean=new EditInfo();
            infoBean.setHintText(ResUtils.getString(R.string.chamber_contacts_name_placeholder)).
                    setInputLength(20).
                    setContentText(mContactName).
                    setTitle(ResUtils.getString(R.string.chamber_contacts_name)).
                    setShowDelete(false).setInputType(1);
            UserRouteUtils.goEditInfoActivity(this,infoBean, 2040);
        } else if (v.getId() == R.id.mhv_chamber_post) {
            // The chamber-post dialog gets mCkey and true, while the company-post dialog below
            // gets empty strings and false. The choice returns in onDialog under Post_Dialog.
            $(ChamberPostDialog.class,Post_Dialog).
                    setParams("",mCkey,true).
                    show();
        } else if (v.getId() == R.id.mhv_enter_chamber_time) {
            $(PickerDateDialog.class,Date_Dialog).show();
        } else if (v.getId() == R.id.rl_upload) {
            // If checkCamera reports that permission is not yet held, the click stops here.
            // onPermissionsGranted in mOnPermissionStateListener then opens the same picker
            // dialog.
            if(!$(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).
                    checkCamera(ResUtils.getString(net.vellarex.club.commonwidget.R.string.purpose_tips_camera)))
                return;
            $(CameraProxy.class).showOpenItemDialog(net.vellarex.club.commonwidget.R.string.chamber_picture);
        } else if (v.getId() == R.id.iv_license_delete) {
            // Clears the stored license and switches the view back to the upload prompt. A submit
            // after this sends the cleared value.
            mLicense = "";
            updataLicense(false);
        } else if (v.getId() == R.id.mhv_corporate_posts) {
            $(ChamberPostDialog.class, Conpany_Post_Dialog).
                    setParams("","",false).
                    show();
        }else if (v.getId() == R.id.tv_submit) {
            commintData();
        }
    }

    private void commintData() {
        // The first missing field shows its toast and stops the submit. Company members (type "1")
        // need a company name, contact name, phone and company post, while other types need only a
        // personal name. Every type needs a chamber post and a join time.
        if(mType.equals("1")){
            if(TextUtils.isNull(mCompanyName)){
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_pleace_input_corporater_name));
                return;
            }
            if(TextUtils.isNull(mContactName)){
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_please_input_contacts_name));
                return;
            }
            if(TextUtils.isNull(mPhone)){
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_please_input_phone_number));
                return;
            }
            if(TextUtils.isNull(mCompanyPostId)){
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_please_select_corporate_posts));
                return;
            }

        }else{
            if(TextUtils.isNull(mUserName)){
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_pleace_input_name));
                return;
            }
        }
        if(TextUtils.isNull(mPostId)){
            ToastUtils.showToast(ResUtils.getString(R.string.chamber_please_select_chamer_post));
            return;
        }
        if(TextUtils.isNull(mEnterChamberTime)){
            ToastUtils.showToast(ResUtils.getString(R.string.chamber_please_enter_chamber_time));
            return;
        }
        // The loading view is closed in onBind's Modify_Member_Info branch.
        $(LoadingProxy.class).show(false);
        // mPhone fills both phone positions of the constructor. The value comes from contactPhone
        // for company members and from phone for personal members, set in setChamberInfo.
        ModifyMemberInfo modifyMemberInfo=new ModifyMemberInfo(mMemberId,
                mCompanyName,
                mContactName,
                mPhone,mUserName,
                mPhone,mEnterChamberTime,mPostId,
                mCompanyPostId,mLicense);
        $(MemberInfoEditPresenter.class).modifyMemberInfo(modifyMemberInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the editor launched with code 2040 and a RESULT_OK reply updates a field. A
        // cancelled edit leaves the field as it was.
        if (resultCode == RESULT_OK && requestCode == 2040) {
            setEditInfo(data.getStringExtra(UserIntents.EditContent));
        }
    }

    /**
     * 当 dialog 中的 view 被点击之后
     * 根据 dialog 设置的 tag 来判断事件源是哪个 dialog
     *
     * @param event
     * @param view
     * @param dialog
     */
    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        super.onDialog(event, view, dialog);
        // Each branch acts only on the right-hand button of the matching tagged dialog. The
        // clicked view's tag carries the selection.
        if (event.isIt(CommonTipEvent.Right_Button) && event.isSender($(ChamberPostDialog.class, Post_Dialog))) {
            ChamberPostInfo post = (ChamberPostInfo) view.getTag();
            if (post == null) return;
            mPostId = post.getId();
            updataViewInfo(f(R.id.mhv_chamber_post, ExtendMixedHorizontalView.class), post.getPostName());
        } else if (event.isIt(CommonTipEvent.Right_Button) && event.isSender($(PickerDateDialog.class, Date_Dialog))) {
            // The date dialog's tag is a String, stored as is. It is sent as the join time and
            // shown on the row.
            mEnterChamberTime = (String) view.getTag();
            updataViewInfo(f(R.id.mhv_enter_chamber_time, ExtendMixedHorizontalView.class), mEnterChamberTime);
        } else if (event.isIt(CommonTipEvent.Right_Button) && event.isSender($(ChamberPostDialog.class, Conpany_Post_Dialog))) {
            ChamberPostInfo post = (ChamberPostInfo) view.getTag();
            if (post == null) return;
            mCompanyPostId = post.getId();
            // The company post row shows getPosition, while the chamber post row above shows
            // getPostName. In both cases the id is what gets submitted.
            updataViewInfo(f(R.id.mhv_corporate_posts, ExtendMixedHorizontalView.class), post.getPosition());
        }
    }

    /**
     * Receives the compressed image from LuBanUtils.uploadPhoto and uploads it under "license".
     * The URL comes back in onBind as type_single_file_upload.
     */
    private OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            $(UploadPresenter.class).upload(file, "license");
        }

        @Override
        public void onError(Throwable e) {
        }
    };
    /**
     * Continues the upload flow once camera permission is granted. A denial does nothing, so the
     * picker simply does not open.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {

        @Override
        public void onPermissionsGranted(int requestCode, List<String> list) {
            $(CameraProxy.class).showOpenItemDialog(net.vellarex.club.commonwidget.R.string.chamber_picture);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> list) {
        }
    };

    @Override
    public boolean onBind(String zipTag, Object request, NetWorkBindInfo<?> info, Object data, Object extra, boolean isOk) {

        // Only successful results are handled. Each branch matches the zipTag of one request from
        // this screen.
        if(isOk){
            if(zipTag=="type_single_file_upload"){
                // The upload reply is the image address. It becomes mLicense and also feeds the
                // preview in updataLicense.
                mLicense=(String)data;
                updataLicense(true);
            }else if(zipTag=="Get_Member_Info"){
                mChmberInfo=(ChamberMemberInfo)data;
                setChamberInfo();
            }else if(zipTag=="Modify_Member_Info"){
                $(LoadingProxy.class).close();
                setResult(RESULT_OK);
                ToastUtils.showToast(ResUtils.getString(net.vellarex.club.commonwidget.R.string.common_submit_success));
                // After a successful submit, the form is locked in the audit state right away,
                // with no reload.
                updataSubmitStatus(true);
            }
        }

        return super.onBind(zipTag, request, info, data, extra, isOk);
    }

    private void setChamberInfo() {
        // Without a member record, the fields keep their defaults, including mType "1".
        if(mChmberInfo==null||mChmberInfo.member==null) return;
        ChamberMemberInfo.MemberInfo mMemberInfo=mChmberInfo.member;
        mType=mMemberInfo.type;
        updataViewInfo(f(R.id.mhv_enter_chamber_time, ExtendMixedHorizontalView.class),
                mMemberInfo.joinedTs);
        updataViewInfo(f(R.id.mhv_chamber_post, ExtendMixedHorizontalView.class),
                mChmberInfo.memberPostName);

        mPostId = mMemberInfo.memberPostId;
        mCompanyPostId = mMemberInfo.companyPositionId;

        mType=mMemberInfo.type;
        mEnterChamberTime=mMemberInfo.joinedTs;
        // mMemberId is replaced by the id in the reply, and that id is what ModifyMemberInfo
        // sends.
        mMemberId=mMemberInfo.id;
        mUserName=mMemberInfo.name;
        mLicense=mMemberInfo.license;
        mContactName=mMemberInfo.contactName;
        mCompanyName=mMemberInfo.companyName;


        // mPhone is set only in these two branches. Any other type shows neither layout, leaves
        // mPhone empty, and fails the name check on submit.
        if (mMemberInfo.type.equals("1")) {//企业
            $(R.id.ll_company).visible(true);
            $(R.id.mhv_corporate_posts).visible(true);
            $(R.id.mhv_user_name).visible(false);
            $(R.id.rl_upload_container).visible(true);
            updataViewInfo(f(R.id.mhv_corporater_name, ExtendMixedHorizontalView.class),mMemberInfo.companyName);
            updataViewInfo(f(R.id.mhv_corporate_posts, ExtendMixedHorizontalView.class),mChmberInfo.companyPositionName);
            updataViewInfo(f(R.id.mhv_contacts_name, ExtendMixedHorizontalView.class),mMemberInfo.contactName);
            f(R.id.mhv_phone, ExtendMixedHorizontalView.class).
                    updateRightTextView(mMemberInfo.contactPhone);
            mPhone=mMemberInfo.contactPhone;
            // The license preview is shown only when a stored license exists; otherwise the upload
            // prompt appears.
            updataLicense(!TextUtils.isNull(mLicense));
        } else if (mMemberInfo.type.equals("0")) {//个人
            $(R.id.ll_company).visible(false);
            $(R.id.mhv_user_name).visible(true);
            $(R.id.mhv_corporate_posts).visible(false);
            $(R.id.rl_upload_container).visible(false);
            f(R.id.mhv_phone, ExtendMixedHorizontalView.class).
                    updateRightTextView(mMemberInfo.phone);
            mPhone=mMemberInfo.phone;
            updataViewInfo(f(R.id.mhv_user_name, ExtendMixedHorizontalView.class),mMemberInfo.name);
            updataViewInfo(f(R.id.mhv_chamber_post, ExtendMixedHorizontalView.class),mChmberInfo.memberPostName);
        }
        // An auditStatus of "0" locks the form. For example, "0" sets mIsAudit to true and shows
        // the disabled audit button, while any other value leaves the form open for editing.
        updataSubmitStatus(mMemberInfo.auditStatus.equals("0"));
    }

    /**
     * The one place that changes mIsAudit. It also sets the submit button's enabled state, label
     * and background together, so they always match the flag.
     */
    private void updataSubmitStatus(boolean audit) {
        mIsAudit=audit;
        $(R.id.tv_submit).isEnabled(!audit).
                text(ResUtils.getString(audit?
                        net.vellarex.club.commonwidget.R.string.common_audit:
                                net.vellarex.club.commonwidget.R.string.common_submit)).
                bg(ResUtils.getDrawable(audit?
                        net.vellarex.club.commonwidget.R.drawable.shape_submit_unable:
                                net.vellarex.club.commonwidget.R.drawable.shape_submit_able));
    }


    /**
     * 从相册选取图片后回调，压缩后上传
     *
     * @param uri
     */
    @Override
    public void onGetAlbum(Uri uri) {
        //通过 URI 拿到图片路径
        String path = UriUtils.getFileAbsolutePath(this, uri);
        // Both album and camera photos follow the same path: compress, then onCompressListener
        // uploads the result.
        LuBanUtils.uploadPhoto(this, path, onCompressListener);
    }

    /**
     * 通过上面的设置，如果拍照成功拿到了图片文件就回调在这里
     *
     * @param file
     */
    @Override
    public void onGetCameraPhoto(File file) {
        //照片完成，file 就是拍照生成的图片文件
        LuBanUtils.uploadPhoto(this, file.getPath(), onCompressListener);
    }



    /**
     * True shows the image and its delete button and hides the upload prompt; false does the
     * reverse. The image source is set to mLicense in both cases.
     */
    private void updataLicense(boolean isupload) {
        $(R.id.ll_upload).visible(!isupload);
        $(R.id.iv_license).visible(isupload);
        $(R.id.iv_license).image(mLicense);
        $(R.id.iv_license_delete).visible(isupload);

    }

    private void setEditInfo(String content) {
        // Any other mCurrentEditType value drops the returned text.
        switch (mCurrentEditType) {
            case Edit_User_Nmae:
                mUserName=content;
                updataViewInfo(f(R.id.mhv_user_name, ExtendMixedHorizontalView.class),content);
                break;
            case Edit_Contact_Name:
                mContactName = content;
                updataViewInfo(f(R.id.mhv_contacts_name, ExtendMixedHorizontalView.class),content);
                break;
            case Edit_Chamber_Name:
                mCompanyName=content;
                updataViewInfo(f(R.id.mhv_corporater_name, ExtendMixedHorizontalView.class),content);
                break;
            default:
                break;
        }
    }
    private void updataViewInfo(ExtendMixedHorizontalView view,String content){
        // When TextUtils.isNull holds for content, the row keeps its previous text and color, even
        // though setEditInfo has already updated the backing field.
        if(!TextUtils.isNull(content)){
            view.updateRightTextView(content);
            view.setRightTextColor(ResUtils.getColor(net.vellarex.club.commonwidget.R.color.black_222222));
        }
    }
}
