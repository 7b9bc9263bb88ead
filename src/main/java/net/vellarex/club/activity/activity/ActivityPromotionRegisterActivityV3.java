/*
 * Drives an activity registration screen. initData reads the launch extras, seeds one participant
 * tab and requests the activity details; onBind routes each presenter result by name, and the
 * details result decides whether a registration form, the rejected application's form or no form
 * is loaded. Each form result is stored on the last tab, and buildingTemplate rebuilds the form
 * list from the selected tab. Views report edits through onEvent and onDialog, which write into
 * the shared field objects. getSubmitInfo validates the tabs, builds a request and picks a submit
 * call; its result shows a success view or opens ticket ordering.
 */
package net.vellarex.club.activity.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.adapter.ActivityParticipantsTabAdapter;
import net.vellarex.club.activity.utils.ActivityLogUtils;
import net.vellarex.club.activity.utils.ActivityPromotionRegisterUtils;
import net.vellarex.club.activity.utils.ActivityRegisterItemDecoration;
import net.vellarex.club.activity.widget.ActivityFormRealNameParticipantView;
import net.vellarex.club.activity.widget.ActivityRegisterNoApplyRealNameFormView;
import net.vellarex.club.commonactivity.bean.ActivityFormRegister;
import net.vellarex.club.commonactivity.bean.ActivityNewInfo;
import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantFormInfo;
import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantInfo;
import net.vellarex.club.commonactivity.bean.RegisterParticipantsTypeInfo;
import net.vellarex.club.commonactivity.event.ActivityEvent;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityRequest;
import net.vellarex.club.commonactivity.request.ActivitySubmitApplyRequest;
import net.vellarex.club.commonactivity.request.ActivitySubmitRejectApplyRequest;
import net.vellarex.club.commoninvestment.bean.InvestementActivityApplyInfo;
import net.vellarex.club.commoninvestment.bean.SingleAndMultipleChoiceInfo;
import net.vellarex.club.commoninvestment.event.InvestmentEvent;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonupload.bean.UploadFileInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.MultipleChoiceDialog;
import net.vellarex.club.commonwidget.bean.FormRegisterTitleViewInfo;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;
import net.vellarex.club.commonwidget.event.FormEvent;
import net.vellarex.club.commonwidget.form.FormRegisterTitleView;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.event.CommonOperationEvent;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.FileUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.commonysh.widget.OperationResultV2View;
import net.vellarex.club.commonysh.widget.OperationResultView;
import net.vellarex.club.commonysh.widget.form.FromSingleMultipleChoiceView;
import net.vellarex.club.investment.widget.InvestmentCounterViewV2;
import net.vellarex.club.investment.widget.InvestmentFileSelectTitleViewV3;
import net.vellarex.club.investment.widget.InvestmentInputEditViewV2;
import net.vellarex.club.investment.widget.InvestmentVerticalEditViewV2;
import net.vellarex.commonchamber.bean.SignUpToEditInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps two lists: participant tabs in ActivityParticipantsTabAdapter and form rows in
 * CommonAdapter. The form list is rebuilt from the selected tab's FormRegisterDTOInfo objects, and
 * the adapter holds those same objects, so edits made through the views land on the tab and
 * survive tab switches. Most flows read mActivityContentInfo and so depend on the details result
 * having arrived first. As OnKeyBoardListener it hides the submit bar while the soft keyboard is
 * up.
 */
public class ActivityPromotionRegisterActivityV3 extends BaseActivity<CommonHolder> implements OnKeyBoardListener {

    /**
     * Activity id from the launch extra. It is used by every presenter request, share and route
     * here; the initial empty value is replaced in initData whenever an intent is present.
     */
    private String mId = "";
    /**
     * Template id that marks the participant name field. When an item with this id is edited, the
     * current tab is renamed. When ticketing and real-name are both on, the field is kept out of
     * the list and filled from the chosen real-name participant at submit.
     */
    private final String Name_Template_Type = "29";
    private final String[] FILE_TYPE = new String[]{"pdf", "word", "excel", "ppt", "txt"};
    /**
     * Extensions that tag an uploaded file as "image" in onBind. The extension is the text after
     * the last dot, so "report.pdf" gives "pdf", which is not listed, and the file is tagged
     * "file".
     */
    private final String[] PICTURE_TYPE = new String[]{"bmp", "jpg", "png", "jpeg"};
    /**
     * Activity details from the Activity_New_Details result, null until then. getChamberName,
     * setTopInfo, buildingTemplate, addRealNameParticipant and getSubmitInfo read it without a
     * null check, so they may only run after that result.
     */
    private ActivityNewInfo mActivityContentInfo;
    /**
     * 是否从详情页面跳过来
     */
    private boolean mIsDetails;
    /**
     * 是否是活动
     */
    private boolean mIsActivity;
    /**
     * 是否临时登记
     */
    private boolean mIsProvisionalRegistration;
    /**
     * 拒绝报名返回报名字段
     */
    private boolean isApplyReject;
    /**
     * 拒绝报名再来一次报名id
     */
    private String mApplyId;
    /**
     * 报名成功之后返回时会带一个报名状态回去
     */
    private String mApplyStatus = "";
    /**
     * Index of the selected tab in ActivityParticipantsTabAdapter's list. It is kept in step when
     * tabs are clicked, added or removed, and decides which real-name participant is marked as
     * belonging to the current tab.
     */
    private int mParticipantTabIndex = 0;
    /**
     * Built on the first share operation and reused for later shares.
     */
    private ArrayList<ShareItemInfo> mShareItemInfoList;
    /**
     * Kept as a field because initData and initTopView retitle it.
     */
    private NavBarView mNavBarView;
    /**
     * 活动报名表单对象
     */
    private ActivityFormRegister mRegistrationTemplateInfo;


    /**
     * 实名参与人列表（实名参与人表单，实名参与人信息）
     */
    private ActivityRealNameParticipantFormInfo mActivityRealNameParticipantFormInfo;
    /**
     * Set by getSubmitInfo only when ticketing is on; passed to the order confirmation page after
     * a ticket-buying submit succeeds.
     */
    private List<ActivityRealNameParticipantInfo> submitParticipantList; //提交的参与人信息
    /**
     * Starts empty so addRealNameParticipant can iterate before the participant list arrives. Each
     * list result replaces it, and the form info then shares the same list object.
     */
    private List<ActivityRealNameParticipantInfo> mRealNameParticipantList = new ArrayList<>(); //实名参与人联系人信息
    /**
     * Adapter position of the upload item that last asked for a file. Upload results are appended
     * to this position.
     */
    private int mPosition;

    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        // Handles the chosen share item. Both items share the activity link through ShareUtils,
        // then report the share and close the loading indicator; the chat item carries the
        // activity name as title and the moments item an empty title.
        @Override
        public void disposeShare(ShareInfo shareInfo, Object data, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            // The title and the share image come from the registration template, so sharing does
            // nothing until a form result has set it.
            if (mRegistrationTemplateInfo == null) {
                return;
            }
            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                ShareUtils.shareActivityV2Url(false, getChamberName(), mRegistrationTemplateInfo.activityInfo.activityName, mId, getShareListImage(), null);
                // Reports the share to the backend; postShareActivity skips the report when the id
                // is empty.
                postShareActivity(mId);
                ActivityPromotionRegisterActivityV3.this.$(LoadingProxy.class).close();
            } else if ("微信朋友圈".equals(mediaType) && "分享".equals(actionType)) {
                ShareUtils.shareActivityV2Url(true, getChamberName(), "", mId, getShareListImage(), null);
                postShareActivity(mId);
                ActivityPromotionRegisterActivityV3.this.$(LoadingProxy.class).close();
            }
        }
    };
    /**
     * Fallback share image, used by getShareListImage when the activity has no list image.
     */
    private static final String Share_Picture_Url = "https://cdn.club.example/app/dynamic/common_ic_share_dynamic2.png";
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        // Maps a row to its view type. For fields, the type is the custom_type that
        // setRegistration assigned: 2, 3, 4, 5, 7, 8 and 9 each return themselves. Title rows
        // return 1, the shared real-name form returns 10, and a single participant row returns 11.
        // These match the layouts registered in initLayout.
        @Override
        public <T> int getItemViewType(int position, Object info, CommonAdapter<T> adapter) {


            if (info instanceof FormRegisterDTOInfo) {
                FormRegisterDTOInfo bean = (FormRegisterDTOInfo) info;
                switch (bean.custom_type) {
                    case 2:
                        return 2;
                    case 3:
                        return 3;
                    case 7:
                        return 7;
                    case 4:
                        return 4;
                    case 5:
                        return 5;
                    case 8:
                        return 8;
                    case 9:
                        return 9;
                }
                // Any custom_type other than the seven above gives -1, a type with no layout
                // registered in initLayout.
                return -1;
            }
            // Checked after FormRegisterDTOInfo. The order does not matter here because each row
            // is exactly one of these classes.
            if (info instanceof FormRegisterTitleViewInfo) {
                return 1;
            }
            if (info instanceof ActivityRealNameParticipantFormInfo) {
                return 10;
            }
            if (info instanceof ActivityRealNameParticipantInfo) {
                return 11;
            }

            return -1;
        }
    };

    /**
     * Returns the layout resource id, not an inflated view.
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_promotion_register_activity;
    }

    public void setFontDark() {
        Window window = getWindow();
        // Only API 23 and above have a light status bar; on older versions the window is left as
        // it is.
        if (Build.VERSION.SDK_INT >= 23) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Translucent status has to be cleared and system bar backgrounds drawn, or the white
            // status bar colour does not apply. The light-status flag then turns the status icons
            // dark.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void initLayout() {
        mNavBarView = f(R.id.nbv, NavBarView.class);
        setFontDark();
        //表单列表
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class))
                //分割线
                .addItemDecoration(new ActivityRegisterItemDecoration());
        // Two view classes each serve two types: InvestmentVerticalEditViewV2 for 2 and 8, and
        // FromSingleMultipleChoiceView for 4 and 5. mOnGetItemViewTypeListener supplies the type
        // numbers.
        $(CommonAdapter.class).layout(FormRegisterTitleView.class, 1) //标题
                .layout(InvestmentVerticalEditViewV2.class, 2) //姓名、手机号输入
                .layout(InvestmentCounterViewV2.class, 3) //计数
                .layout(InvestmentVerticalEditViewV2.class, 8) //下拉单选
                .layout(FromSingleMultipleChoiceView.class, 4) //单选
                .layout(FromSingleMultipleChoiceView.class, 5) //多选
                .layout(InvestmentFileSelectTitleViewV3.class, 7) //上传文件
                .layout(InvestmentInputEditViewV2.class, 9)
                .layout(ActivityFormRealNameParticipantView.class, 10)
                .layout(ActivityRegisterNoApplyRealNameFormView.class, 11)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        //人数
        $(R.id.rv_tab).listener(this).linearManager(false).adapter($(ActivityParticipantsTabAdapter.class));
    }

    @Override
    public void initEvent() {
        // Submit clicks reach onClick, which calls getSubmitInfo.
        $(R.id.tv_submit).listener(this);
        // Turns on item click callbacks for the form list and the tab list.
        $(CommonAdapter.class).setOnItemListeners();
        $(ActivityParticipantsTabAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent no request is made and only initTopView runs, so the form stays empty.
        if (intent != null) {
            // Is_Details makes the screen read-only. Is_Activity enables setSubmitStatus. The
            // reject flag switches to the reapply form and request. Provisional registration
            // changes the submit endpoints and prefills the phone.
            mIsDetails = intent.getBooleanExtra(InvestmentIntent.Is_Details, false);
            mIsActivity = intent.getBooleanExtra(InvestmentIntent.Is_Activity, false);
            isApplyReject = intent.getBooleanExtra(InvestmentIntent.Activity_Apply_Reject, false);
            mApplyId = intent.getStringExtra(InvestmentIntent.Activity_Apply_Id);
            mIsProvisionalRegistration = intent.getBooleanExtra(InvestmentIntent.Is_Provisional_Registration, false);
            //活动id
            mId = intent.getStringExtra(InvestmentIntent.Invite_Investment_Activity_Id);

            mNavBarView.setCenterText(R.string.common_activity_registration);
            $(R.id.tv_tickets).visible(false);
            // Seeds exactly one selected tab with id 1. The form result handlers write
            // commonModelDTOS onto the last tab, which is this one on first load, and
            // addParticipant numbers new tabs from the last tab's id.
            List<RegisterParticipantsTypeInfo> registerParticipantsTypeInfoList = new ArrayList<>();
            registerParticipantsTypeInfoList.add(new RegisterParticipantsTypeInfo(1L, ResUtils.getString(R.string.activity_participants_tab_title, 1), true));
            $(ActivityParticipantsTabAdapter.class).setItems(registerParticipantsTypeInfoList);
            // Everything else chains from here: the Activity_New_Details result in onBind decides
            // which form request follows.
            $(ActivityPresenter.class).newActivity(mId);
        }
        // Applies the details-mode changes once the flags have been read.
        initTopView();
    }

    /**
     * Routes each presenter result by its name. Every branch falls through to the base class,
     * whose result is returned.
     */
    @Override
    public boolean onBind(String presenterName, Object model, NetWorkBindInfo<?> bindInfo, Object netWorkData, Object netWorkBody, boolean isSuccessFul) {
        if (presenterName.equals("Registration_Submit_Activity") || presenterName.equals("Activity_Submit_Agent_Apply_Info")) {
            // Only an InvestementActivityApplyInfo result hides the form. Its audit status is kept
            // so the Other_Operate event can return it to the caller.
            if (netWorkData instanceof InvestementActivityApplyInfo) {
                $(R.id.ll_content).visible(false);
                setApplySuccessStatus();
                mApplyStatus = ((InvestementActivityApplyInfo) netWorkData).getAuditStatus();
            }
        } else if (presenterName.equals("type_single_file_upload_2")) {
            // Only a successful upload adds a file and closes the loading indicator.
            if (isSuccessFul) {
                $(LoadingProxy.class).close();
                UploadFileInfo uploadFileInfo = (UploadFileInfo) netWorkData;
                // Takes the text after the last dot: "scan.v2.jpeg" gives "jpeg" and is tagged
                // image. A name with no dot gives the whole name and is tagged file.
                String typeName = uploadFileInfo.filename.substring(uploadFileInfo.filename.lastIndexOf(".") + 1);
                // Appends to the upload item at mPosition, the position saved by the
                // Upload_File_Position event that opened the file manager. That position must
                // still refer to the same form item.
                getItems().get(mPosition).uploadFile.add(new FormFileSelectInfo(
                        uploadFileInfo.url,
                        uploadFileInfo.filename,
                        Arrays.asList(PICTURE_TYPE).contains(typeName) ? "image" : "file"
                ));
                $(CommonAdapter.class).notifyItemChanged(mPosition);
                setSubmitStatus();
            }
        } else if ("Activity_Form_Register".equals(presenterName)) { //新版我要报名
            if (netWorkData instanceof ActivityFormRegister) {
                // Kept for sharing and logging, and for setRegistration, which buildingTemplate
                // calls only once a template exists.
                mRegistrationTemplateInfo = (ActivityFormRegister) netWorkData;
                List<RegisterParticipantsTypeInfo> registerParticipantsTypeInfoList = $(ActivityParticipantsTabAdapter.class).getItems();
                if (mRegistrationTemplateInfo.formInfo.commonModelDTOS != null) {
                    // Writes the fields onto the last tab. After addParticipant appends and
                    // selects a new tab, the last tab is that new one, so each tab gets its own
                    // field objects from its own request.
                    registerParticipantsTypeInfoList.get($(ActivityParticipantsTabAdapter.class).getItems().size() - 1).setCommonModelDTOS(mRegistrationTemplateInfo.formInfo.commonModelDTOS);
                }
                // A single tab means the first load, so the header is filled once and not again
                // for each added participant.
                if (registerParticipantsTypeInfoList.size() == 1) {
                    setTopInfo();
                }
                // Builds from the last tab's fields, which stay null when the template had none.
                // buildingTemplate then shows only the title and participant rows.
                buildingTemplate(registerParticipantsTypeInfoList.get($(ActivityParticipantsTabAdapter.class).getItems().size() - 1).getCommonModelDTOS());
                ActivityLogUtils.sendActivityPromotionRegisterActivityV3EnterPageLog(this, mRegistrationTemplateInfo.activityInfo.ckey);
            }
        } else if ("Activity_Form_One".equals(presenterName)) {
            // Reapply flow after a rejection, loaded by mApplyId. It stores the template the same
            // way as above, but always fills the header.
            if (netWorkData instanceof ActivityFormRegister) {
                mRegistrationTemplateInfo = (ActivityFormRegister) netWorkData;
                List<RegisterParticipantsTypeInfo> registerParticipantsTypeInfoList = $(ActivityParticipantsTabAdapter.class).getItems();
                if (mRegistrationTemplateInfo.formInfo.commonModelDTOS != null) {
                    registerParticipantsTypeInfoList.get($(ActivityParticipantsTabAdapter.class).getItems().size() - 1).setCommonModelDTOS(mRegistrationTemplateInfo.formInfo.commonModelDTOS);
                }
                setTopInfo();
                buildingTemplate(registerParticipantsTypeInfoList.get($(ActivityParticipantsTabAdapter.class).getItems().size() - 1).getCommonModelDTOS());
            }
        } else if ("Submit_Activity_Batch_Apply".equals(presenterName) || "Submit_Activity_Anew_Apply".equals(presenterName)) {
            // Plain batch apply and reapply both hide the form and show the success view.
            if (isSuccessFul) {
                $(R.id.ll_content).visible(false);
                setApplySuccessStatus();
            }
        } else if ("Submit_Activity_Batch_Buy_Apply".equals(presenterName) || "Submit_Activity_Temp_Batch_Buy_Apply".equals(presenterName)) {
            if (isSuccessFul) {
                // Ticket-buying submits open order confirmation with the participants saved by
                // getSubmitInfo and the returned String data. Request code 2094 comes back in
                // onActivityResult, which passes success up and finishes.
                ActivityRouteUtil.goActivityTicketOrderConfirmActivity(this, mId, submitParticipantList, mIsProvisionalRegistration, (String) netWorkData, 2094);
            } else {
                // On failure the server message is shown in a dialog and the form stays open.
                DialogUtils.show(this, bindInfo.getMsg(), null, null, null, R.string.confirm);
            }
        } else if ("Submit_Activity_Temp_Batch_Apply".equals(presenterName)) {
            if (isSuccessFul) {
                $(R.id.ll_content).visible(false);
                // Falls back to "" when no template or activity info is loaded, which leads to the
                // success view.
                String seatPlanFlag = mRegistrationTemplateInfo != null && mRegistrationTemplateInfo.activityInfo != null ? mRegistrationTemplateInfo.activityInfo.extraSignin : "";
                if ("1".equals(seatPlanFlag)) {//有签到座位表
                    // With the flag "1" the screen hands over to the seating plan and closes
                    // instead of showing the success view.
                    ActivityRouteUtil.goActivitySeatingPlanActivity(this, mId, presenterName);
                    finish();
                } else {
                    setApplySuccessStatus();
                }
            }
        } else if ("Activity_New_Details".equals(presenterName)) {
            // Closed before the type check, so the indicator goes away even when the data is
            // missing or of another type.
            $(LoadingProxy.class).close();
            if (netWorkData instanceof ActivityNewInfo) {
                mActivityContentInfo = (ActivityNewInfo) netWorkData;
                //启用票务且启用实名制
                if (isOpenTicket() && isOpenRealName()) {
                    // The participant list is fetched alongside the form request below. Its result
                    // sets up the real-name rows on its own.
                    $(ActivityPresenter.class).getRealNameParticipantList();
                }
            }
            // Registration counts as enabled only when applyEnable is "1". The form is then
            // requested by mApplyId in the reject flow and by mId otherwise.
            boolean isEnable = mActivityContentInfo != null && mActivityContentInfo.getActivityInfo() != null && "1".equals(mActivityContentInfo.getActivityInfo().getApplyEnable());
            if (isEnable) {
                if (isApplyReject) {
                    $(ActivityPresenter.class).activityFormOne(mApplyId);
                } else {
                    $(ActivityPresenter.class).activityFormRegister(mId);
                }
            } else if (mActivityContentInfo != null && mActivityContentInfo.getActivityInfo() != null) {
                // With registration off but details present, the header is filled and the list is
                // built from null fields, leaving only the title and participant rows. With no
                // details at all, nothing is built.
                setTopInfo();
                buildingTemplate(null);
            }
        } else if ("Get_Real_Name_Participant_List".equals(presenterName)) {
            if (netWorkData instanceof List) {
                List<ActivityRealNameParticipantInfo> activityRealNameParticipantInfoList = (List<ActivityRealNameParticipantInfo>) netWorkData;
                // Reads mActivityContentInfo directly. This request is issued only from the
                // details branch above or from onActivityResult after the screen has been built.
                boolean isEnable = mActivityContentInfo.getActivityInfo() != null && "1".equals(mActivityContentInfo.getActivityInfo().getApplyEnable());
                List<RegisterParticipantsTypeInfo> registerParticipantsTypeInfoList = $(ActivityParticipantsTabAdapter.class).getItems();
                for (ActivityRealNameParticipantInfo item : activityRealNameParticipantInfoList) {
                    item.setEdit(true);
                    // Marks each participant by the tab holding it. With participants P on tab 0
                    // and Q on tab 1, and tab 1 selected, Q gets showStatus 1 and P gets 2. A
                    // participant on no tab keeps the status the server sent.
                    for (int i = 0; i < registerParticipantsTypeInfoList.size(); i++) {
                        if (registerParticipantsTypeInfoList.get(i).realNameParticipantInfo != null && item.getId().equals(registerParticipantsTypeInfoList.get(i).realNameParticipantInfo.getId())) {
                            item.setShowStatus(i == mParticipantTabIndex ? 1 : 2);
                            break;
                        }
                    }
                    // hasForm mirrors whether registration is enabled, both on each participant
                    // and on the form info below.
                    item.setHasForm(isEnable);
                }
                //未启用报名时，以id为key保留已填写的联系人手机号
                if (mRealNameParticipantList != null && !isEnable) {
                    // Carries phones typed earlier over to the fresh list by matching id, because
                    // in this mode the phone is held only on these objects. A participant no
                    // longer returned loses its phone.
                    for (ActivityRealNameParticipantInfo oldItem : mRealNameParticipantList) {
                        for (ActivityRealNameParticipantInfo newItem : activityRealNameParticipantInfoList) {
                            if (oldItem.getId().equals(newItem.getId())) {
                                newItem.setPhone(oldItem.getPhone());
                                break;
                            }
                        }
                    }
                }
                // The field and the form info now share this list object, so a removal done by the
                // delete event shows in the form row.
                mRealNameParticipantList = activityRealNameParticipantInfoList;
                // The form info object is created once and only its list is swapped afterwards.
                // The instance already in the adapter is therefore the one that
                // notifyDataSetChanged redraws.
                if (mActivityRealNameParticipantFormInfo == null) {
                    mActivityRealNameParticipantFormInfo = new ActivityRealNameParticipantFormInfo(activityRealNameParticipantInfoList);
                } else {
                    mActivityRealNameParticipantFormInfo.setList(activityRealNameParticipantInfoList);
                }
                mActivityRealNameParticipantFormInfo.setHasForm(isEnable);
                $(CommonAdapter.class).notifyDataSetChanged();
            }

        }
        return super.onBind(presenterName, model, bindInfo, netWorkData, netWorkBody, isSuccessFul);
    }

    /**
     * 申请结果展示
     */
    private void setApplySuccessStatus() {
        //指定的4个活动走新版Operation
        boolean useNewOperate = mId.equals("3155") || mId.equals("3158") || mId.equals("3159") || mId.equals("2418");
        // Exactly one of the two result views is made visible. The listed ids get the V2 view with
        // setExclusiveEvent(mId), and all other activities get the plain view; both show the same
        // share and back buttons.
        if (useNewOperate) {
            f(R.id.orv, OperationResultView.class).setVisibility(View.GONE);
            f(R.id.orv_v2, OperationResultV2View.class).setVisibility(View.VISIBLE);
            f(R.id.orv_v2, OperationResultV2View.class)
                    .setOperationSuccess("")
                    .setExclusiveEvent(mId)
                    .setMainOperate(ResUtils.getString(R.string.common_share_to_friend), true)
                    .setOtherOperate(ResUtils.getString(R.string.common_back_to_activity), true)
                    .show();
        } else {
            f(R.id.orv_v2, OperationResultV2View.class).setVisibility(View.GONE);
            f(R.id.orv, OperationResultView.class).setVisibility(View.VISIBLE);
            f(R.id.orv, OperationResultView.class)
                    .setOperationSuccess("")
                    .setMainOperate(ResUtils.getString(R.string.common_share_to_friend), true)
                    .setOtherOperate(ResUtils.getString(R.string.common_back_to_activity), true)
                    .show();
        }
    }

    /**
     * 获取商会名称
     */
    private String getChamberName() {
        // Uses the app name when the activity has no chamber info or its ckey is empty, and the
        // ckey name otherwise. mActivityContentInfo is loaded whenever the share listener gets
        // past its template check, because the template is only requested after details arrive.
        String name;
        if (mActivityContentInfo.getChamberInfo() == null) {
            name = ResUtils.getString(R.string.app_name);
        } else {
            if (TextUtils.isNull(mActivityContentInfo.getChamberInfo().getCkey())) {
                name = ResUtils.getString(R.string.app_name);
            } else {
                name = mActivityContentInfo.getChamberInfo().getCkeyName();
            }
        }
        return name;
    }

    /**
     * Receives events from the form and result views and updates the adapter items in place. Most
     * branches end with setSubmitStatus.
     */
    @Subscribe
    @Override
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
        if (iEvent.isIt(ChamberEvent.Sign_Up_To_Edit)) {
            // index is the adapter position of the edited field. The value is written straight
            // onto that FormRegisterDTOInfo, which is also the object stored on the current tab.
            SignUpToEditInfo signUpToEditInfo = (SignUpToEditInfo) iEvent.getData();
            ArrayList<FormRegisterDTOInfo> items = getItems();
            items.get(signUpToEditInfo.index).value = signUpToEditInfo.value;
            // Editing the name field renames the current tab; an emptied name restores the default
            // title.
            if (items.get(signUpToEditInfo.index).yshFormTemplateId.equals(Name_Template_Type)) {
                setParticipantsName(signUpToEditInfo.value);
            }
            setSubmitStatus();
        } else if (iEvent.isIt(InvestmentEvent.Delete_Upload_File_Position)) {
            // outPosition is the form item's adapter position and inPosition is the file's index
            // in its uploadFile list. mPosition is updated as well.
            FormFileSelectInfo formFileSelectInfo = (FormFileSelectInfo) iEvent.getData();
            mPosition = formFileSelectInfo.getOutPosition();
            getItems().get(mPosition).uploadFile.remove(formFileSelectInfo.getInPosition());
            $(CommonAdapter.class).notifyItemChanged(mPosition);
            setSubmitStatus();
        } else if (iEvent.isIt(InvestmentEvent.Upload_File_Position)) {
            // Only records which upload item asked. The picked file reaches FileUtils.uploadFile
            // through onActivityResult, and the upload result in onBind appends it to the item at
            // mPosition.
            FormFileSelectInfo formFileSelectInfo = (FormFileSelectInfo) iEvent.getData();
            mPosition = formFileSelectInfo.getOutPosition();
            FileUtils.openFileManager(this);
        } else if (iEvent.isIt(CommonOperationEvent.Operate)) { //分享
            // Sharing waits for the login check. The two share items are built on first use and
            // reused, and the user's choice is handled by mSimpleOnShareResultListener.
            LoginUtils.goLoginPage(this, loginStatus -> {
                if (mShareItemInfoList == null) {
                    mShareItemInfoList = new ArrayList<>();
                    ShareItemInfo shareItemInfo = ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
                    mShareItemInfoList.add(shareItemInfo);
                    ShareItemInfo shareItemInfo1 = ShareItemInfo.build("微信朋友圈", "分享", R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments);
                    mShareItemInfoList.add(shareItemInfo1);
                }
                ShareUtils.goSharePage(this, mShareItemInfoList, mSimpleOnShareResultListener);
            });
        } else if (iEvent.isIt(CommonOperationEvent.Other_Operate)) {
            // Returns mApplyStatus, which stays empty unless a submit result carried an
            // InvestementActivityApplyInfo, and closes the screen. Provisional registration also
            // opens the activity details page.
            Intent intent = new Intent();
            intent.putExtra(ActivityIntents.Activity_Apply_Status, mApplyStatus);
            setResult(RESULT_OK, intent);
            finish();
            //如果是报名之后跳转不做处理，如果是临时登记跳转则跳转至活动详情页面
            if (mIsProvisionalRegistration) {
                ActivityRouteUtil.goActivityDetailsActivityV2(this, mId);
            }
        } else if (iEvent.isIt(ActivityEvent.Activity_Single_Multiple_Choice)) {//单选多选选择后，修改对应表单项的value
            // The identifier is the form item's adapter position. The text built from the selected
            // entries becomes the item's value; the label is left unchanged.
            SingleAndMultipleChoiceInfo choiceInfo = (SingleAndMultipleChoiceInfo) iEvent.getData();
            int position = choiceInfo.getIdentifier();
            List<SingleAndMultipleChoiceInfo> list = choiceInfo.getSelectList();
            StringBuilder choiceName = ActivityPromotionRegisterUtils.getChoiceNameSingleAndMultipleInfo(list);
            ActivityPromotionRegisterUtils.getChoiceKeySingleAndMultipleInfo(list);
            getItems().get(position).value = choiceName.toString();
            setSubmitStatus();
        } else if (iEvent.isIt(FormEvent.Activity_Add_Participants)) {
            // Appends a new participant tab, bounded by the per-person limit.
            addParticipant();
        } else if (iEvent.isIt(CommonOperationEvent.Exclusive_Event)) {
            //跳转商城小程序
            WeChatUtils.openMallMiniProgram(this, AppGradles.Open_Mall_Gift);
            ActivityLogUtils.sendT207ClickLog();
        } else if (iEvent.isIt(ActivityEvent.Activity_Delete_Real_Name_Participant_Info)) { //删除实名参与人信息
            // The data is the participant's index in mRealNameParticipantList. Position 1 is
            // refreshed because buildingTemplate puts the title at 0 and the real-name form row at
            // 1 when ticketing and real-name are both on.
            if (iEvent.getData() != null && iEvent.getData() instanceof Integer) {
                int position = (int) iEvent.getData();
                mRealNameParticipantList.remove(position);
                $(CommonAdapter.class).notifyItemChanged(1);
            }
        } else if (iEvent.isIt(ActivityEvent.Activity_Select_Real_Name_Participant)) { //选择实名参与人信息
            if (iEvent.getData() != null && iEvent.getData() instanceof ActivityRealNameParticipantInfo) {
                ActivityRealNameParticipantInfo realNameParticipantInfo = (ActivityRealNameParticipantInfo) iEvent.getData();
                // showStatus 1 makes the current tab take this participant and its name. Any other
                // status clears the tab back to its default title; for example, tab index 0 gets
                // the title formatted with 1.
                boolean isSelect = 1 == realNameParticipantInfo.getShowStatus();
                List<RegisterParticipantsTypeInfo> list = $(ActivityParticipantsTabAdapter.class).getItems();
                list.get(mParticipantTabIndex).realNameParticipantInfo = isSelect ? realNameParticipantInfo : null;
                list.get(mParticipantTabIndex).name = isSelect ? realNameParticipantInfo.getName() : ResUtils.getString(R.string.activity_participants_tab_title, mParticipantTabIndex + 1);
                $(ActivityParticipantsTabAdapter.class).notifyItemChanged(mParticipantTabIndex);
            }
        }
    }

    @Override
    public void onDialog(IEvent iEvent, View v, Dialog dialog) {
        // Only the right button of a dialog whose view is tagged with a MultipleChoiceInfo is
        // handled, which is the dropdown dialog opened in onClickItemView.
        if (iEvent.isIt(CommonTipEvent.Right_Button)) {
            Object dialogObj = v.getTag(); //传过来的dialog绑定的实体类，这里区分内容的值
            if (dialogObj instanceof MultipleChoiceInfo) {
                MultipleChoiceInfo choiceInfo = (MultipleChoiceInfo) dialogObj;
                int position = choiceInfo.getIdentifier();
                List<MultipleChoiceInfo> list = choiceInfo.getSelectList();
                // getChoiceNameInfo output goes to the item's value and getChoiceKeyInfo output to
                // its label. getSubmitInfo sends both as the dropdown answer.
                StringBuilder choiceName = ActivityPromotionRegisterUtils.getChoiceNameInfo(list);
                StringBuilder choiceKey = ActivityPromotionRegisterUtils.getChoiceKeyInfo(list);
                ArrayList<FormRegisterDTOInfo> items = getItems();
                items.get(position).value = choiceName.toString();
                items.get(position).label = choiceKey.toString();
                //给list设置状态
                for (int i = 0; i < items.get(position).selectItem.size(); i++) {
                    //与选中值一致的选中，其余取消选中
                    if (items.get(position).selectItem.get(i).value.equals(list.get(0).getValue())) {
                        // Marks the option whose value equals the first chosen entry and clears
                        // all others, so the item holds a single selection.
                        items.get(position).selectItem.get(i).select = true;
                    } else {
                        items.get(position).selectItem.get(i).select = false;
                    }
                }
                // Redraws just that row before refreshing the submit button.
                $(CommonAdapter.class).notifyItemChanged(position);
                setSubmitStatus();
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object info, int viewType, View view, Object adapter, View listView) {
        // Form rows do nothing in details mode. Among editable rows, only dropdown items
        // (custom_type 8) react to a row click.
        if (info instanceof FormRegisterDTOInfo) {
            FormRegisterDTOInfo bean = ((FormRegisterDTOInfo) info);
            if (mIsDetails) {
                return;
            }
            //下拉单选
            if (8 == bean.custom_type) {
                //加载弹框数据
                MultipleChoiceInfo choiceInfo = new MultipleChoiceInfo();
                // The row position goes to getList, and onDialog later finds this row through the
                // identifier it reads back.
                choiceInfo.setList(ActivityPromotionRegisterUtils.getList(bean, position));
                choiceInfo.setNewRegisterV3(true);
                $(MultipleChoiceDialog.class)
                        .updateListData(choiceInfo)
                        .setIsMultipleChoice(false)  /* 是单选 */
                        .show();
            }
        } else if (info instanceof RegisterParticipantsTypeInfo) {
            RegisterParticipantsTypeInfo registerParticipantsTypeInfo = (RegisterParticipantsTypeInfo) info;
            // The index moves first, because buildingTemplate and the participant rows read
            // mParticipantTabIndex.
            mParticipantTabIndex = position;
            if ($(ActivityParticipantsTabAdapter.class).getItems() != null && $(ActivityParticipantsTabAdapter.class).getItems().size() > 0) {
                for (RegisterParticipantsTypeInfo registerParticipantsTypeInfo1 : $(ActivityParticipantsTabAdapter.class).getItems()) {
                    registerParticipantsTypeInfo1.setSelect(false);
                }
            }
            registerParticipantsTypeInfo.setSelect(true);
            $(ActivityParticipantsTabAdapter.class).notifyDataSetChanged();
            ((LinearLayoutManager) f(R.id.rv_tab, RecyclerView.class).
                    getLayoutManager()).scrollToPositionWithOffset(position, (int) ResUtils.dpToPx(140));
            // Rebuilds the form from the tab's own field objects, so values typed on another tab
            // stay on that tab.
            buildingTemplate(registerParticipantsTypeInfo.getCommonModelDTOS());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object info, int viewType, View view, Object adapter, View listView) {
        if (info instanceof RegisterParticipantsTypeInfo) {
            // Removing a tab updates the index first, then removes the tab. Only removing the
            // selected tab while at least two exist reselects a neighbour and rebuilds the form;
            // removing another tab leaves the current form as it is.
            if (R.id.iv_remove_register == view.getId()) { //删除tab
                List<RegisterParticipantsTypeInfo> registerParticipantsTypeInfoList = $(ActivityParticipantsTabAdapter.class).getItems();
                // When the selected tab is removed, the index moves back one to its left
                // neighbour, or stays at 0 when the first tab is removed. Removing a tab left of
                // the selected one shifts the index back by one.
                if (registerParticipantsTypeInfoList.get(position).isSelect) {
                    mParticipantTabIndex = Math.max(position - 1, 0);
                } else if (position < mParticipantTabIndex) {
                    mParticipantTabIndex = mParticipantTabIndex - 1;
                }
                if (registerParticipantsTypeInfoList.get(position).isSelect && $(ActivityParticipantsTabAdapter.class).getItems().size() >= 2) {
                    //删除之后还有元素并且删掉的是当前position
                    //获取到要删除的position，然后获取position-1，删除之后当前显示i-1
                    $(ActivityParticipantsTabAdapter.class).removeItem(position);
                    // Read after removeItem, so mParticipantTabIndex is the left neighbour, or the
                    // new first tab, in the shortened list. This assumes the adapter and the local
                    // list are the same object.
                    RegisterParticipantsTypeInfo registerParticipantsTypeInfo = registerParticipantsTypeInfoList.get(mParticipantTabIndex);
                    // Only the flag is set here; notifyDataSetChanged below redraws the strip.
                    registerParticipantsTypeInfo.isSelect = true;
                    ((LinearLayoutManager) f(R.id.rv_tab, RecyclerView.class).
                            getLayoutManager()).scrollToPositionWithOffset(position, (int) ResUtils.dpToPx(140));
                    buildingTemplate(registerParticipantsTypeInfo.getCommonModelDTOS());
                } else {
                    $(ActivityParticipantsTabAdapter.class).removeItem(position);
                }
                // The tab strip shows only with two or more tabs, and the divider only with
                // exactly one. Removing one of two tabs hides the strip and shows the divider.
                $(R.id.ll_tab).visible($(ActivityParticipantsTabAdapter.class).getItems().size() > 1);
                $(R.id.v_line).visible($(ActivityParticipantsTabAdapter.class).getItems().size() == 1);
                $(ActivityParticipantsTabAdapter.class).notifyDataSetChanged();

            }
        }
        // The base handler runs for every child click, including tab removal.
        super.onClickItemChildView(position, info, viewType, view, adapter, listView);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (R.id.tv_submit == i) {
            // Validation and request building happen in getSubmitInfo, which stops at the first
            // invalid field with a toast.
            getSubmitInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first offered to FileUtils.uploadFile, so the file manager opened by the
        // upload event reports back through it.
        FileUtils.uploadFile(this, requestCode, resultCode, data);
        // Request codes 2092 and 2093 returning OK reload the real-name participants; the
        // participant list result in onBind then refreshes the rows.
        if (resultCode == RESULT_OK && (requestCode == 2093 ||
                requestCode == 2092)) {
            //编辑或添加实名参与人页面返回刷新数据
            $(ActivityPresenter.class).getRealNameParticipantList();
        } else if (resultCode == RESULT_OK && requestCode == 2094) {
            //支付成功返回通知列表刷新数据
            setResult(RESULT_OK);
            // 2094 is the request code given to the order confirmation page. On success, the OK
            // result is passed on to this screen's caller.
            finish();
        }
    }

    /**
     * 添加参与人
     */
    private void addParticipant() {
        //最大值为每人限购数量，默认5
        int listSize = $(ActivityParticipantsTabAdapter.class).getItems().size();
        // The cap is the ticket's per-person limit when positive, otherwise 5. For example, a
        // limit of 3 with 3 tabs shows the toast and adds nothing.
        int maxValue = 5;
        if (mActivityContentInfo != null && mActivityContentInfo.getTicketsVO() != null) {
            maxValue = mActivityContentInfo.getTicketsVO().getLimitPerPerson() > 0 ? mActivityContentInfo.getTicketsVO().getLimitPerPerson() : 5;
        }
        if (listSize == maxValue) {
            ToastUtils.showToast("添加参与人最多一次添加" + maxValue + "个");
            return;
        }
        // Adding makes the tab strip visible and hides the divider, the reverse of the one-tab
        // layout.
        $(R.id.ll_tab).visible(true);
        $(R.id.v_line).visible(false);
        List<RegisterParticipantsTypeInfo> registerParticipantsTypeInfoList = $(ActivityParticipantsTabAdapter.class).getItems();
        //最后一项的id
        long currentId = registerParticipantsTypeInfoList.get(registerParticipantsTypeInfoList.size() - 1).id;
        // The new tab's index is the current tab count, which is the new tab's position once it
        // is appended.
        mParticipantTabIndex = registerParticipantsTypeInfoList.size();
        LogUtils.d(this, "  " + currentId);
        //添加一条数据
        RegisterParticipantsTypeInfo registerParticipantsTypeInfo = new RegisterParticipantsTypeInfo(currentId + 1, ResUtils.getString(R.string.activity_participants_tab_title, (currentId + 1)), false);
        // The new id is one above the last tab's id, not the tab count. With tabs of ids 2 and 3
        // left after a removal, the new tab gets id 4 and a title formatted with 4.
        $(ActivityParticipantsTabAdapter.class).getItems().add(registerParticipantsTypeInfo);
        // All tabs are deselected and then the new one is selected, so exactly one tab is marked.
        if ($(ActivityParticipantsTabAdapter.class).getItems() != null && $(ActivityParticipantsTabAdapter.class).getItems().size() > 0) {
            for (RegisterParticipantsTypeInfo registerParticipantsTypeInfo1 : $(ActivityParticipantsTabAdapter.class).getItems()) {
                registerParticipantsTypeInfo1.setSelect(false);
            }
        }
        registerParticipantsTypeInfo.setSelect(true);
        ((LinearLayoutManager) f(R.id.rv_tab, RecyclerView.class).
                getLayoutManager()).scrollToPositionWithOffset($(ActivityParticipantsTabAdapter.class).getItems().size() - 1, (int) ResUtils.dpToPx(140));
        $(ActivityParticipantsTabAdapter.class).notifyDataSetChanged();
        //获取表单内容
        boolean isEnable = mActivityContentInfo != null && mActivityContentInfo.getActivityInfo() != null && "1".equals(mActivityContentInfo.getActivityInfo().getApplyEnable());
        // With registration on, the form is fetched again and the Activity_Form_Register branch
        // writes it onto this new last tab. Otherwise the list is rebuilt without fields.
        if (isEnable) {
            $(ActivityPresenter.class).activityFormRegister(mId);
        } else {
            buildingTemplate(null);
            //未启用报名时不会请求报名表单，模板可能为空
            if (mRegistrationTemplateInfo != null) {
                // Logs the page entry only when a template exists, like the log in the form result
                // handler.
                ActivityLogUtils.sendActivityPromotionRegisterActivityV3EnterPageLog(this, mRegistrationTemplateInfo.activityInfo.ckey);
            }
        }
    }

    private boolean isOpenTicket() {
        // Ticketing is on only when ticketType is "1" and ticket info is present; it is false
        // while details are not loaded.
        return mActivityContentInfo != null && "1".equals(mActivityContentInfo.getTicketType()) && mActivityContentInfo.getTicketsVO() != null;
    }

    private boolean isOpenRealName() {
        // Real-name tickets are on when realNameTicket is "1"; false while details are not loaded.
        return mActivityContentInfo != null && mActivityContentInfo.getActivityInfo() != null && "1".equals(mActivityContentInfo.getActivityInfo().getRealNameTicket());
    }

    /**
     * 获取当前tab item对象
     */
    private RegisterParticipantsTypeInfo getParticipantsTabItem() {
        // Returns null when the index is past the end, e.g. index 2 with two tabs.
        return $(ActivityParticipantsTabAdapter.class).getItems().size() > mParticipantTabIndex ? $(ActivityParticipantsTabAdapter.class).getItem(mParticipantTabIndex) : null;
    }

    /**
     * 设置人员tab名字
     *
     * @param name 姓名
     */
    private void setParticipantsName(String name) {
        if (getParticipantsTabItem() != null) {
            // An empty name restores the default title, formatted with the index plus one.
            getParticipantsTabItem().name = TextUtils.isNull(name) ? ResUtils.getString(R.string.activity_participants_tab_title, mParticipantTabIndex + 1) : name;
            $(ActivityParticipantsTabAdapter.class).notifyDataSetChanged();
        }
    }

    private void initTopView() {
        // Details mode retitles the bar, shows the status tag and hides submit; buildingTemplate
        // also leaves out the form rows in this mode.
        if (mIsDetails) {
            mNavBarView.setCenterText(R.string.common_registration_details);
            $(R.id.iv_status).visible(true);  //详情增加一个状态标签
            $(R.id.fl_submit).visible(false); //详情去除确定按钮
        }
    }




    /**
     * 获取用户输入的数据
     */
    private void getSubmitInfo() {

        // Both flags are read once, so the whole submit uses one view of the activity. Validation
        // stops at the first failing field with a toast naming the tab, and then no request is
        // sent.
        boolean isOpenTicket = isOpenTicket();
        boolean isOpenRealName = isOpenRealName();

        //拒绝之后来一次组装参数列表
        if (isApplyReject) {
            // Reapply after rejection: only the first tab's fields are sent, together with the
            // rejected application's id.
            ActivitySubmitRejectApplyRequest requestBean = new ActivitySubmitRejectApplyRequest();
            requestBean.activityId = mId;
            requestBean.applyId = mApplyId;
            requestBean.formDTO = new ActivitySubmitRejectApplyRequest.FormDTODTO();
            requestBean.formDTO.prombleAnswerList = new ArrayList<>();
            //只取第一个参与人的表单
            RegisterParticipantsTypeInfo registerParticipantsTypeInfo = $(ActivityParticipantsTabAdapter.class).getItems().get(0);
            List<FormRegisterDTOInfo> list = registerParticipantsTypeInfo.commonModelDTOS;
            // One answer entry per field, keyed by the field id. The per-type rules below match
            // those of the normal branch.
            for (int i = 0; i < list.size(); i++) {
                ActivitySubmitRejectApplyRequest.FormDTODTO.PrombleAnswerListDTO prombleAnswerListDTO
                        = new ActivitySubmitRejectApplyRequest.FormDTODTO.PrombleAnswerListDTO();
                prombleAnswerListDTO.userAnswers = new ArrayList<>();
                prombleAnswerListDTO.problemId = list.get(i).id;

                FormRegisterDTOInfo bean = list.get(i);
                //5多选  4单选
                if (bean.custom_type == 5 ||
                        bean.custom_type == 4) {
                    // Single and multiple choice send each selected option's label and value. A
                    // required choice with nothing selected aborts the submit.
                    List<FormRegisterDTOInfo.SelectItemBean> selectItem = bean.selectItem;
                    boolean isValue = false;
                    for (int j = 0; j < selectItem.size(); j++) {
                        FormRegisterDTOInfo.SelectItemBean itemBean = selectItem.get(j);
                        if (itemBean.select) {
                            ActivitySubmitRejectApplyRequest.FormDTODTO.PrombleAnswerListDTO.UserAnswersDTO dto =
                                    new ActivitySubmitRejectApplyRequest.FormDTODTO.PrombleAnswerListDTO.UserAnswersDTO();
                            dto.label = itemBean.label;
                            dto.value = itemBean.value;
                            prombleAnswerListDTO.userAnswers.add(dto);
                            isValue = true;
                        }
                    }
                    if (!isValue && bean.required) {
                        ToastUtils.showToast(registerParticipantsTypeInfo.name + "的" + bean.title + "未选择");
                        return;
                    }
                } else if (bean.custom_type == 7) {//文件类型单独
                    List<FormFileSelectInfo> fileList = bean.uploadFile;
                    // A required upload with no files aborts. Each file is sent with type "2" for
                    // images and "1" for other files, the same codes setRegistration reads back.
                    if (fileList.size() == 0 && bean.required) {
                        ToastUtils.showToast(registerParticipantsTypeInfo.name + "的" + bean.title + "未上传");
                        return;
                    }
                    for (int j = 0; j < fileList.size(); j++) {
                        ActivitySubmitRejectApplyRequest.FormDTODTO.PrombleAnswerListDTO.UserAnswersDTO dto =
                                new ActivitySubmitRejectApplyRequest.FormDTODTO.PrombleAnswerListDTO.UserAnswersDTO();
                        dto.attachmentName = fileList.get(j).getFileName();
                        dto.attachmentUrl = fileList.get(j).getUrl();
                        if (fileList.get(j).getType().equals("image")) {
                            dto.attachmentType = "2";
                        } else if (fileList.get(j).getType().equals("file")) {
                            dto.attachmentType = "1";
                        }
                        prombleAnswerListDTO.userAnswers.add(dto);
                    }
                    //单选下拉
                } else if (bean.custom_type == 8) {
                    // Dropdowns send the value and label written by onDialog; an empty required
                    // value aborts.
                    ActivitySubmitRejectApplyRequest.FormDTODTO.PrombleAnswerListDTO.UserAnswersDTO dto =
                            new ActivitySubmitRejectApplyRequest.FormDTODTO.PrombleAnswerListDTO.UserAnswersDTO();
                    dto.value = bean.value;
                    dto.label = bean.label;
                    if (TextUtils.isNull(bean.value) && bean.required) {
                        ToastUtils.showToast(registerParticipantsTypeInfo.name + "的" + bean.title + "为空");
                        return;
                    }
                    prombleAnswerListDTO.userAnswers.add(dto);
                } else {
                    //文本
                    ActivitySubmitRejectApplyRequest.FormDTODTO.PrombleAnswerListDTO.UserAnswersDTO dto =
                            new ActivitySubmitRejectApplyRequest.FormDTODTO.PrombleAnswerListDTO.UserAnswersDTO();
                    // Text and counter fields send only the value. A field whose validationRule is
                    // "member_phone" must also pass isValidPhoneNumber.
                    dto.value = bean.value;
                    if (TextUtils.isNull(bean.value) && bean.required) {
                        ToastUtils.showToast(registerParticipantsTypeInfo.name + "的" + bean.title + "为空");
                        return;
                    }
                    if ("member_phone".equals(bean.validationRule) && !TextUtils.isValidPhoneNumber(bean.value)) {
                        ToastUtils.showToast(registerParticipantsTypeInfo.name + "参与人的手机号码不规范");
                        return;
                    }
                    prombleAnswerListDTO.userAnswers.add(dto);
                }
                requestBean.formDTO.prombleAnswerList.add(prombleAnswerListDTO);
            }
            LogUtils.d(this, GsonUtils.creatJsonString(requestBean));

            //拒绝报名之后再来一次接口
            $(ActivityPresenter.class).submitActivityAnewApply(requestBean);
        } else {
            // Normal submit: one form entry per tab, plus a contact entry per participant when
            // ticketing is on.
            ActivitySubmitApplyRequest requestBean = new ActivitySubmitApplyRequest();
            requestBean.activityId = mId;
            requestBean.formDTOS = new ArrayList<>();
            // Reads mActivityContentInfo directly, so submitting requires the details result.
            boolean isOpenRegistration = "1".equals(mActivityContentInfo.getActivityInfo().getApplyEnable());
            List<RegisterParticipantsTypeInfo> registerParticipantsTypeInfoList = $(ActivityParticipantsTabAdapter.class).getItems();
            List<ActivityRealNameParticipantInfo> realNameParticipantInfoList = new ArrayList<>();
            if (isOpenRegistration) {
                // With registration on, tabs are checked and converted in order, so the first
                // invalid tab stops the submit.
                for (int i = 0; i < registerParticipantsTypeInfoList.size(); i++) {
                    ActivitySubmitApplyRequest.FormDTOSBean formDTOSBean = new ActivitySubmitApplyRequest.FormDTOSBean();
                    formDTOSBean.prombleAnswerList = new ArrayList<>();
                    List<FormRegisterDTOInfo> list = null;

                    RegisterParticipantsTypeInfo registerParticipantsTypeInfo = registerParticipantsTypeInfoList.get(i);
                    list = registerParticipantsTypeInfo.commonModelDTOS;

                    // With ticketing and real-name on, every tab must have a chosen participant.
                    if (isOpenTicket && isOpenRealName && registerParticipantsTypeInfo.realNameParticipantInfo == null) {
                        ToastUtils.showToast(registerParticipantsTypeInfo.name + "的实名参与人不能为空");
                        return;
                    }
                    String name = "";
                    String phone = "";
                    for (int j = 0; j < list.size(); j++) {
                        ActivitySubmitApplyRequest.FormDTOSBean.PrombleAnswerListBean prombleAnswerListBean = new ActivitySubmitApplyRequest.FormDTOSBean.PrombleAnswerListBean();
                        prombleAnswerListBean.userAnswers = new ArrayList<>();
                        prombleAnswerListBean.problemId = list.get(j).id;
                        FormRegisterDTOInfo formRegisterDTOInfo = list.get(j);
                        // The hidden name field takes the chosen participant's name, so the server
                        // still receives an answer for it.
                        if (Name_Template_Type.equals(formRegisterDTOInfo.yshFormTemplateId) && isOpenRealName && isOpenTicket) {
                            formRegisterDTOInfo.value = registerParticipantsTypeInfo.realNameParticipantInfo.getName();
                        }
                        //5多选  4单选
                        if (formRegisterDTOInfo.custom_type == 5 ||
                                formRegisterDTOInfo.custom_type == 4) {
                            List<FormRegisterDTOInfo.SelectItemBean> selectItem = formRegisterDTOInfo.selectItem;
                            boolean isValue = false;
                            for (int k = 0; k < selectItem.size(); k++) {

                                FormRegisterDTOInfo.SelectItemBean selectItemBean = selectItem.get(k);
                                if (selectItemBean.select) {
                                    ActivitySubmitApplyRequest.FormDTOSBean.PrombleAnswerListBean.UserAnswersBean userAnswersDTO =
                                            new ActivitySubmitApplyRequest.FormDTOSBean.PrombleAnswerListBean.UserAnswersBean();
                                    userAnswersDTO.label = selectItemBean.label;
                                    userAnswersDTO.value = selectItemBean.value;
                                    prombleAnswerListBean.userAnswers.add(userAnswersDTO);
                                    isValue = true;
                                }
                            }
                            if (!isValue && formRegisterDTOInfo.required) {
                                ToastUtils.showToast(registerParticipantsTypeInfo.name + "的" + formRegisterDTOInfo.title + "未选择");
                                return;
                            }

                        } else if (formRegisterDTOInfo.custom_type == 7) {//文件类型单独
                            List<FormFileSelectInfo> fileList = formRegisterDTOInfo.uploadFile;
                            if (fileList.size() == 0 && formRegisterDTOInfo.required) {
                                ToastUtils.showToast(registerParticipantsTypeInfo.name + "的" + formRegisterDTOInfo.title + "未上传");
                                return;
                            }
                            for (int k = 0; k < fileList.size(); k++) {
                                ActivitySubmitApplyRequest.FormDTOSBean.PrombleAnswerListBean.UserAnswersBean dto =
                                        new ActivitySubmitApplyRequest.FormDTOSBean.PrombleAnswerListBean.UserAnswersBean();
                                dto.attachmentName = fileList.get(k).getFileName();
                                dto.attachmentUrl = fileList.get(k).getUrl();
                                if (fileList.get(k).getType().equals("image")) {
                                    dto.attachmentType = "2";
                                } else if (fileList.get(k).getType().equals("file")) {
                                    dto.attachmentType = "1";
                                }
                                prombleAnswerListBean.userAnswers.add(dto);
                            }
                            //单选下拉框
                        } else if (formRegisterDTOInfo.custom_type == 8) {
                            ActivitySubmitApplyRequest.FormDTOSBean.PrombleAnswerListBean.UserAnswersBean dto =
                                    new ActivitySubmitApplyRequest.FormDTOSBean.PrombleAnswerListBean.UserAnswersBean();
                            dto.value = formRegisterDTOInfo.value;
                            dto.label = formRegisterDTOInfo.label;
                            if (TextUtils.isNull(formRegisterDTOInfo.value) && formRegisterDTOInfo.required) {
                                ToastUtils.showToast(registerParticipantsTypeInfo.name + "的" + formRegisterDTOInfo.title + "为空");
                                return;
                            }
                            prombleAnswerListBean.userAnswers.add(dto);
                        } else {
                            ActivitySubmitApplyRequest.FormDTOSBean.PrombleAnswerListBean.UserAnswersBean dto =
                                    new ActivitySubmitApplyRequest.FormDTOSBean.PrombleAnswerListBean.UserAnswersBean();
                            dto.value = formRegisterDTOInfo.value;
                            if (TextUtils.isNull(formRegisterDTOInfo.value) && formRegisterDTOInfo.required) {
                                ToastUtils.showToast(registerParticipantsTypeInfo.name + "的" + formRegisterDTOInfo.title + "为空");
                                return;
                            }
                            // The name and phone fields, found by template id, are also kept for
                            // the contact entry; the phone must pass isValidPhoneNumber.
                            if (Name_Template_Type.equals(formRegisterDTOInfo.yshFormTemplateId)) {
                                name = dto.value;
                            } else if ("30".equals(formRegisterDTOInfo.yshFormTemplateId)) {
                                if (!TextUtils.isValidPhoneNumber(formRegisterDTOInfo.value)) {
                                    ToastUtils.showToast(registerParticipantsTypeInfo.name + "参与人的手机号码不规范");
                                    return;
                                }
                                phone = dto.value;
                            }

                            prombleAnswerListBean.userAnswers.add(dto);
                        }
                        formDTOSBean.prombleAnswerList.add(prombleAnswerListBean);
                    }
                    requestBean.formDTOS.add(formDTOSBean);
                    //组装联系人信息
                    if (isOpenTicket) {
                        // Without real-name, the tab's contact object is created on demand and
                        // named from the form; with real-name, it is the chosen participant. The
                        // phone comes from the form in both cases and stays "" when the form has
                        // no phone field.
                        if (!isOpenRealName) {
                            if (registerParticipantsTypeInfo.realNameParticipantInfo == null) {
                                registerParticipantsTypeInfo.realNameParticipantInfo = new ActivityRealNameParticipantInfo();
                            }
                            registerParticipantsTypeInfo.realNameParticipantInfo.setName(name);
                        }
                        registerParticipantsTypeInfo.realNameParticipantInfo.setPhone(phone);
                        realNameParticipantInfoList.add(registerParticipantsTypeInfo.realNameParticipantInfo);
                    }

                }
            } else if (isOpenRealName) {
                // Registration off with real-name on: the contacts are the participants whose
                // showStatus is 1, and each needs a phone.
                for (ActivityRealNameParticipantInfo item : mRealNameParticipantList) {
                    if (1 == item.getShowStatus()) {
                        if (TextUtils.isNull(item.getPhone())) {
                            ToastUtils.showToast(item.getName() + "实名参与人的手机号不能为空");
                            return;
                        }
                        realNameParticipantInfoList.add(item);
                    }
                }
            } else {
                // Registration off and no real-name: contacts come from the participant row
                // objects kept on each tab, which must carry a name and a phone.
                for (RegisterParticipantsTypeInfo registerParticipantsTypeInfo : registerParticipantsTypeInfoList) {
                    if (registerParticipantsTypeInfo.realNameParticipantInfo == null) {
                        return;
                    }
                    if (TextUtils.isNull(registerParticipantsTypeInfo.realNameParticipantInfo.getName())) {
                        ToastUtils.showToast(registerParticipantsTypeInfo.name + "的姓名不能为空");
                        return;
                    }
                    if (TextUtils.isNull(registerParticipantsTypeInfo.realNameParticipantInfo.getPhone())) {
                        ToastUtils.showToast(registerParticipantsTypeInfo.name + "的手机号不能为空");
                        return;
                    }
                    realNameParticipantInfoList.add(registerParticipantsTypeInfo.realNameParticipantInfo);
                }
            }
            // Participants are attached only with ticketing, and they are kept for the order
            // confirmation page opened from onBind.
            if (isOpenTicket) {
                requestBean.realNameParticipantsDTOS = realNameParticipantInfoList;
                submitParticipantList = realNameParticipantInfoList;
            }
            LogUtils.d("registerParticipantsTypeInfo", GsonUtils.creatJsonString(requestBean));
            // Four endpoints cover provisional or normal registration, each with a ticket-buying
            // and a plain variant; for example, provisional with ticketing calls
            // submitActivityTempBatchBuyApply.
            if (mIsProvisionalRegistration) {
                if (isOpenTicket) {
                    $(ActivityPresenter.class).submitActivityTempBatchBuyApply(requestBean);
                } else {
                    $(ActivityPresenter.class).submitActivityTempBatchApply(requestBean);
                }
            } else {
                if (isOpenTicket) {
                    $(ActivityPresenter.class).submitActivityBatchBuyApply(requestBean);
                } else {
                    $(ActivityPresenter.class).submitActivityBatchApply(requestBean);
                }
            }


        }
    }

    /**
     * 获取地址信息
     */
    private String getAddressText() {
        // Joins province, city, area and detail with no separator. With no address info it returns
        // "", which setTopInfo uses to hide the address row.
        String addressString = "";
        if (mActivityContentInfo.getAddressInfo() != null) {
            addressString = mActivityContentInfo.getAddressInfo().getProvince() + mActivityContentInfo.getAddressInfo().getCity() + mActivityContentInfo.getAddressInfo().getArea() + mActivityContentInfo.getAddressInfo().getAddressInfo();
        }
        return addressString;
    }

    /**
     * 设置顶部信息
     */
    private void setTopInfo() {
        // Fills the header from the activity details. Activity info must be loaded, and the start
        // time must be a decimal string for Long.parseLong.
        $(R.id.tv_title).text(mActivityContentInfo.getActivityInfo().getActivityName());
        $(R.id.iv_cover).widthDp(146).heightDp(99);
        $(R.id.tv_title).marginTopDp(2).maxLines(2);
        boolean isHaveAddress = !TextUtils.isNull(getAddressText());
        //地址为空的时候隐藏
        $(R.id.iv_position).visible(isHaveAddress);
        $(R.id.tv_position).text(getAddressText()).visible(isHaveAddress);
        $(R.id.cl_top).bgRes(R.drawable.shape_8_bottom_left_right_solid_ffffff);
        $(R.id.rv).bgRes(R.drawable.shape_8_top_left_right_solid_f6f6f6);
        // The divider shows only with a single tab; addParticipant and tab removal keep it in
        // step.
        $(R.id.v_line).visible($(ActivityParticipantsTabAdapter.class).getItems().size() == 1);
        $(R.id.tv_time).text(TimeUtils.getFormatMouthDay(Long.parseLong(mActivityContentInfo.getActivityInfo().getActivityStartTime())));
        $(R.id.iv_cover).image(mActivityContentInfo.getActivityInfo().getListImage());
        f(R.id.ll_time, LinearLayout.class).setVisibility(View.VISIBLE);
        //拒绝状态显示拒绝
        if (isApplyReject) {
            $(R.id.iv_status).visible(true).image(R.mipmap.activity_ic_verify_status_rejected);
        }
    }

    /**
     * 接收到服务器返回表单数据之后开始组装
     */
    private void buildingTemplate(List<FormRegisterDTOInfo> list) {
        // Rebuilds the form list from scratch: a title row, then participant rows according to the
        // ticket mode, then the tab's fields. Clearing first keeps the previous tab's rows from
        // lingering.
        $(CommonAdapter.class).getItems().clear();
        // Reads mActivityContentInfo directly, so the details result must have arrived.
        boolean isOpenRegistration = "1".equals(mActivityContentInfo.getActivityInfo().getApplyEnable());
        boolean isOpenTicket = isOpenTicket();
        boolean isOpenRealName = isOpenRealName();

        //拒绝再来一次没有该字段
        if (!isApplyReject) {
            int totalValue = 5;
            if (mActivityContentInfo != null && mActivityContentInfo.getTicketsVO() != null) {
                totalValue = mActivityContentInfo.getTicketsVO().getLimitPerPerson() > 0 ? mActivityContentInfo.getTicketsVO().getLimitPerPerson() : 5;
            }
            // Remaining places are the per-person limit (5 when none is set) minus the count
            // already submitted; for example, a limit of 5 with 2 submitted leaves 3.
            int remind_number_info = totalValue - (mActivityContentInfo != null && mActivityContentInfo.getApplyInfo() != null ? mActivityContentInfo.getApplyInfo().getSubmitApplyCount() : 0);
            int add_participants_status = 0;
            if (!mIsProvisionalRegistration) {
                if (isOpenRegistration || !isOpenRealName) {//未启用实名制或者启用报名
                    // The add-participant status is 2 once the tab count equals the remaining
                    // places and 1 below that. It is 0 for provisional registration, or when
                    // registration is off and real-name is on. For example, 3 places and 3 tabs
                    // give 2.
                    add_participants_status = $(ActivityParticipantsTabAdapter.class).getItems().size() == remind_number_info ? 2 : 1;
                }
            }
            FormRegisterTitleViewInfo registerTitleViewInfo = new FormRegisterTitleViewInfo(ResUtils.getString(isOpenRegistration ? R.string.investment_register_info : R.string.activity_buy_ticket_info), add_participants_status);
            registerTitleViewInfo.setTextStyle(1);
            $(CommonAdapter.class).getItems().add(registerTitleViewInfo);
            // Ticketing with real-name adds the shared participant form at position 1. Ticketing
            // with neither registration nor real-name adds one editable contact row for the
            // current tab.
            if (isOpenTicket && isOpenRealName) {//启用实名制
                addRealNameParticipant();
            } else if (isOpenTicket && !isOpenRegistration && !isOpenRealName) {
                List<RegisterParticipantsTypeInfo> registerParticipantsTypeInfoList = $(ActivityParticipantsTabAdapter.class).getItems();
                // The contact object is created once per tab and kept on it, so typed contact
                // details survive tab switches and are read by getSubmitInfo.
                if (registerParticipantsTypeInfoList.get(mParticipantTabIndex).realNameParticipantInfo == null) {
                    registerParticipantsTypeInfoList.get(mParticipantTabIndex).realNameParticipantInfo = new ActivityRealNameParticipantInfo();
                }
                $(CommonAdapter.class).addItem(registerParticipantsTypeInfoList.get(mParticipantTabIndex).realNameParticipantInfo);
            }
        }
        // Details mode adds no fields. Otherwise fields are added only once a template exists.
        if (!mIsDetails) {
            if (mRegistrationTemplateInfo != null) {
                // setRegistration tags each field with the custom_type used as view type and in
                // getSubmitInfo, restores earlier answers in the reject flow, and adds the fields
                // in server order.
                setRegistration(list, isOpenRealName, isOpenTicket);
            }
            setSubmitStatus();
        }
        $(CommonAdapter.class).notifyDataSetChanged();

    }


    /**
     * 添加实名参与人表单view
     */
    private void addRealNameParticipant() {
        // Unlike the list handler in onBind, every participant is first reset to status 0, so a
        // participant whose tab was removed no longer shows as taken.
        boolean isOpenRegistration = "1".equals(mActivityContentInfo.getActivityInfo().getApplyEnable());
        List<RegisterParticipantsTypeInfo> list = $(ActivityParticipantsTabAdapter.class).getItems();
        for (ActivityRealNameParticipantInfo item : mRealNameParticipantList) {
            item.setShowStatus(0);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).realNameParticipantInfo != null && item.getId().equals(list.get(i).realNameParticipantInfo.getId())) {
                    item.setShowStatus(i == mParticipantTabIndex ? 1 : 2);
                    break;
                }
            }
            item.setEdit(true);
            item.setHasForm(isOpenRegistration);
        }
        // Reuses the single form info object, so it is the same one the participant list result
        // later refreshes.
        if (mActivityRealNameParticipantFormInfo == null) {
            mActivityRealNameParticipantFormInfo = new ActivityRealNameParticipantFormInfo(mRealNameParticipantList);
        } else {
            mActivityRealNameParticipantFormInfo.setList(mRealNameParticipantList);
        }
        mActivityRealNameParticipantFormInfo.setHasForm(isOpenRegistration);
        // Added right after the title, which puts it at adapter position 1.
        $(CommonAdapter.class).addItem(mActivityRealNameParticipantFormInfo);
    }

    /**
     * 设置报名内容
     */
    private void setRegistration(List<FormRegisterDTOInfo> list, boolean isOpenRealName, boolean isOpenTicket) {
        //活动模板列表
        if (list != null) {
            //循环加载活动模板
            for (int i = 0; i < list.size(); i++) {
                //下拉单选框
                if (list.get(i).componentKey.equals("Component_Pulldown_Select")) {
                    //将此类型填入，后续方便处理数据
                    list.get(i).custom_type = 8;
                    //拒绝再来一次字段处理
                    if (isApplyReject && list.get(i).userAnswers != null) {
                        // Only the first earlier answer is restored, and the option with a
                        // matching label is marked selected.
                        list.get(i).label = list.get(i).userAnswers.get(0).label;
                        list.get(i).value = list.get(i).userAnswers.get(0).value;
                        for (int j = 0; j < list.get(i).selectItem.size(); j++) {
                            if (list.get(i).selectItem.get(j).label.equals(list.get(i).userAnswers.get(0).label)) {
                                list.get(i).selectItem.get(j).select = true;
                            }
                        }
                    }
                }
                //姓名和手机号
                else if (Name_Template_Type.equals(list.get(i).yshFormTemplateId) || "30".equals(list.get(i).yshFormTemplateId)) {
                    //单行输入框
                    if (list.get(i).componentKey.equals("Component_Single_Text")) {
                        // Name and phone single-line fields become type 2. This case is checked
                        // after the dropdown case and before the generic single-line case, which
                        // becomes type 9.
                        list.get(i).custom_type = 2;

                        //拒绝再来一次字段处理
                        if (isApplyReject && list.get(i).userAnswers != null) {
                            list.get(i).value = list.get(i).userAnswers.get(0).value;
                            //临时登记时，手机号码默认填充且不能编辑
                        } else if (mIsProvisionalRegistration && "30".equals(list.get(i).yshFormTemplateId)) {
                            // Provisional registration fills the phone with the logged-in user's
                            // number, and isEdit below locks that field.
                            list.get(i).value = UserInfoManager.getPhoneNumber();
                        }
                    }
                }
                //单行文本
                else if (list.get(i).componentKey.equals("Component_Single_Text")) {
                    list.get(i).custom_type = 9;
                    //拒绝再来一次字段处理
                    if (isApplyReject && list.get(i).userAnswers != null) {
                        list.get(i).value = list.get(i).userAnswers.get(0).value;
                    }

                }
                //文件类型
                else if (list.get(i).componentKey.equals("Component_Upload_Attachment")) {
                    list.get(i).custom_type = 7;
                    //拒绝再来一次字段处理
                    if (isApplyReject && list.get(i).userAnswers != null) {
                        // Earlier attachments are restored, with type "1" as file and "2" as
                        // image; type "3" is not restored.
                        for (FormRegisterDTOInfo.UserAnswersBean userAnswersBean : list.get(i).userAnswers) {
                            if (userAnswersBean.attachmentType.equals("1")) {
                                list.get(i).uploadFile.add(new FormFileSelectInfo(userAnswersBean.attachmentUrl, userAnswersBean.attachmentName, "file"));
                            } else if (userAnswersBean.attachmentType.equals("2")) {
                                list.get(i).uploadFile.add(new FormFileSelectInfo(userAnswersBean.attachmentUrl, userAnswersBean.attachmentName, "image"));
                            } else if (userAnswersBean.attachmentType.equals("3")) {
                                //媒体类型不做处理
                            }
                        }
                    }
                }
                //计数的
                else if (list.get(i).componentKey.equals("Component_Counter")) {
                    // Counters are bounded from 1 to 99 and start at "1" when empty.
                    list.get(i).custom_type = 3;
                    list.get(i).maxUser = 99;
                    list.get(i).minimize = 1;
                    list.get(i).value = TextUtils.isNull(list.get(i).value) ? "1" : list.get(i).value;
                    //拒绝再来一次字段处理
                    if (isApplyReject && list.get(i).userAnswers != null) {
                        list.get(i).value = list.get(i).userAnswers.get(0).value;
                    }
                }
                //单选
                else if (list.get(i).componentKey.equals("Component_Single_Select")) {
                    list.get(i).custom_type = 4; //单选类型
                    //拒绝再来一次字段处理
                    if (isApplyReject && list.get(i).userAnswers != null) {
                        // Marks the options whose label equals the first earlier answer's label.
                        for (int j = 0; j < list.get(i).selectItem.size(); j++) {
                            if (list.get(i).selectItem.get(j).label.equals(list.get(i).userAnswers.get(0).label)) {
                                list.get(i).selectItem.get(j).select = true;
                            }
                        }
                    }
                }
                //多选图文
                else if (list.get(i).componentKey.equals("Component_Multiple_Select")) {
                    list.get(i).custom_type = 5; //多选类型
                    //拒绝再来一次字段处理
                    if (isApplyReject && list.get(i).userAnswers != null) {
                        for (int j = 0; j < list.get(i).selectItem.size(); j++) {
                            if (list.get(i).selectItem.get(j).label.equals(list.get(i).userAnswers.get(0).label)) {
                                list.get(i).selectItem.get(j).select = true;
                            }
                        }
                    }
                }
                // Every field is editable except the phone field during provisional registration.
                list.get(i).isEdit = !(mIsProvisionalRegistration && "30".equals(list.get(i).yshFormTemplateId));

                // With ticketing and real-name on, the name field stays in the tab's list for
                // submit but is not shown.
                if (Name_Template_Type.equals(list.get(i).yshFormTemplateId) && isOpenRealName && isOpenTicket) {
                    //启用实名制和票务时隐藏姓名系统字段

                } else {
                    // Adds the same object the tab holds, which is why edits made through the
                    // adapter reach the tab.
                    $(CommonAdapter.class).getItems().add(list.get(i));
                }
            }
        }
    }

    /**
     * 获取列表中的所有值
     */
    public ArrayList<FormRegisterDTOInfo> getItems() {
        // Casts the whole adapter list even though it also holds title and participant rows;
        // callers must index only positions that hold FormRegisterDTOInfo.
        return (ArrayList<FormRegisterDTOInfo>) $(CommonAdapter.class).getItems();
    }

    /**
     * 设置提交状态
     */
    private void setSubmitStatus() {
        // Acts only when the screen was launched with Is_Activity; it then gives the submit button
        // the theme background.
        if (!mIsActivity) {
            return;
        }

        getItems();

        //修改提交状态
        $(R.id.tv_submit).bgRes(R.drawable.shape_20_solid_theme);

    }

    /**
     * 分享成功之后调后台接口
     *
     * @param activityId 活动id
     */
    private void postShareActivity(String activityId) {
        // An empty id skips the report.
        if (TextUtils.isNull(activityId)) {
            return;
        }
        ActivityRequest request = new ActivityRequest();
        request.setActivityId(activityId);
        $(ActivityPresenter.class).postShareActivity(request);
    }

    /**
     * 获取分享活动图片
     */
    private String getShareListImage() {
        // Needs the template loaded; an empty list image falls back to Share_Picture_Url.
        String shareListImage = mRegistrationTemplateInfo.activityInfo.listImage;
        return TextUtils.isNull(shareListImage) ? Share_Picture_Url : shareListImage;
    }

    @Override
    public void onKeyBoardShow() {
        // The submit bar hides while the keyboard shows and comes back when it hides.
        $(R.id.fl_submit).visible(false);
    }

    @Override
    public void onKeyBoardHide() {
        $(R.id.fl_submit).visible(true);
    }


}
