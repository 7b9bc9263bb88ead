/*
 * Loads a chamber membership application form, shows each question as a list row whose view type
 * comes from the question's custom_type, and turns the user's answers back into an
 * ApplyChamberRequest for saving or submitting. initData reads the chamber key and member type
 * from the Intent and requests the form. setRegistration turns each server componentKey into the
 * custom_type codes that mOnGetItemViewTypeListener returns and initLayout maps to row views.
 * Pickers and dialogs write their choices straight into the adapter's FormRegisterDTOInfo items,
 * found by adapter position, and updatePositionData refreshes that row. File and image uploads
 * share mPosition, which is set when a picker opens and read when the upload result arrives.
 * submit checks required answers before a confirmation dialog sends the request, while save sends
 * whatever is filled in without checks.
 */
package net.vellarex.club.appchamber.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.dialog.ChamberApplicationPulldownSelectDialog;
import net.vellarex.club.appchamber.utils.ChamberApplicationFormItemDecoration;
import net.vellarex.club.appchamber.widget.CahmberApplicationSingleMultipleChoiceView;
import net.vellarex.club.appchamber.widget.ChamberApplicationAttachmentView;
import net.vellarex.club.appchamber.widget.ChamberApplicationFileSelectTitleView;
import net.vellarex.club.appchamber.widget.ChamberApplicationImageSelectTitleView;
import net.vellarex.club.appchamber.widget.ChamberApplicationInputEditView;
import net.vellarex.club.appchamber.widget.ChamberApplicationRemarkView;
import net.vellarex.club.appchamber.widget.ChamberApplicationVerticalEditView;
import net.vellarex.club.commoncomment.event.CommentEvent;
import net.vellarex.club.commoninvestment.event.InvestmentEvent;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonupload.bean.UploadFileInfo;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonwidget.bean.AreaSelectInfo;
import net.vellarex.club.commonwidget.dialog.PickerAreaDialog;
import net.vellarex.club.commonwidget.dialog.PickerDateDialog;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.ChamberCheckPhoneUtils;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.FileUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberApplicationInfo;
import net.vellarex.commonchamber.bean.ChamberPostInfo;
import net.vellarex.commonchamber.bean.MemberPostListInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.listener.OnFinishClickListener;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.request.ApplyChamberRequest;
import net.vellarex.commonchamber.utils.ChamberEvenUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.commonmain.event.MainEvent;
import net.vellarex.commonmain.utils.MainRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商会申请表单
 */
public class ChamberApplicationFormActivity extends BaseActivity<CommonHolder> implements OnEventListener,
        OnAdapterListener, View.OnFocusChangeListener {
    /**
     * Chamber key from the Intent; it goes to the form request, the member post request, both save
     * and submit requests, and the chamber-home route after a successful submit.
     */
    private String mCkey;
    private String mChamberName;
    private String mChamberLogo;
    private String mChamberId;
    /**
     * Member type id from the Intent, 0 when the extra is absent; it is sent with the form request
     * and with both the save and submit requests.
     */
    private int mMemberTypeId;
    /**
     * Read from the Chamber_Member_Type extra with default 0 and used only as the apply type
     * inside ApplyChamberRequest.
     */
    private int mApplyType;
    /**
     * Adapter position of the form item awaiting an upload. onEvent sets it when a file or image
     * picker opens or a file is deleted, and the type_single_file_upload_2 branch of onBind
     * appends to that item. Opening a second picker before the first upload returns moves the
     * target to the newer row.
     */
    private int mPosition;
    /**
     * Options built from the member post list; null until the first non-empty post list arrives,
     * then shown directly for every later member_level click without a new request.
     */
    private List<FormRegisterDTOInfo.SelectItemBean> mChamberPostSelectList;

    /**
     * Argument passed with PickerDateDialog.class, both where the dialog is shown and in
     * onDialog's isSender check, so the reply is matched to the instance that was opened.
     */
    private static final String Date_Dialog = "Date_Dialog";
    /**
     * Key under which onClickItemView stores the clicked position in the date dialog's data map
     * and onDialog reads it back.
     */
    private static final String Date_Position = "Date_Position";
    /**
     * Argument passed with PickerAreaDialog.class, matched the same way in onDialog's isSender
     * check.
     */
    private static final String Area_Dialog = "Area_Dialog";
    // 文件格式
    private final String[] FILE_TYPE = new String[]{"pdf", "word", "excel", "ppt", "txt"};
    //图片格式
    private final String[] PICTURE_TYPE = new String[]{"bmp", "jpg", "png", "jpeg"};

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        // The root layout is given as a resource id rather than an inflated view.
        return R.layout.chamber_activity_application_form;
    }

    @Override
    public void initLayout() {
        f(R.id.nbv_bar, NavBarView.class).setCenterText(R.string.chamber_apply_form);
        // Sets up the form list with a linear layout, the shared CommonAdapter and the form's item
        // decoration.
        $(R.id.rv)
                .linearManager(true)
                .adapter(($(CommonAdapter.class)))
                .addItemDecoration(new ChamberApplicationFormItemDecoration());
        // Each number here is a view type returned by mOnGetItemViewTypeListener, and several
        // types share one view class: 2, 8, 10 and 11 use ChamberApplicationVerticalEditView, and
        // 4 and 5 share the choice view. A new custom_type needs an entry here and a matching
        // branch in the listener, or its rows fall to type -1 and NoLoadMoreView.
        $(CommonAdapter.class)
                // 固定标题文本-2
                .layout(ChamberApplicationVerticalEditView.class, 2)
                // 下拉选择-8
                .layout(ChamberApplicationVerticalEditView.class, 8)
                // 单行文本-9
                .layout(ChamberApplicationInputEditView.class, 9)
                // 多选-5
                .layout(CahmberApplicationSingleMultipleChoiceView.class, 5)
                // 单选-4
                .layout(CahmberApplicationSingleMultipleChoiceView.class, 4)
                // 上传文件-7
                .layout(ChamberApplicationFileSelectTitleView.class, 7)
                // 省市县-10
                .layout(ChamberApplicationVerticalEditView.class, 10)
                // 日期-11
                .layout(ChamberApplicationVerticalEditView.class, 11)
                // 备注内容-12
                .layout(ChamberApplicationRemarkView.class, 12)
                // 附件-13
                .layout(ChamberApplicationAttachmentView.class, 13)
                // 上传图片-14
                .layout(ChamberApplicationImageSelectTitleView.class, 14)
                // 其他-(-1)
                .layout(NoLoadMoreView.class, -1)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        // Enables item listeners on the adapter; this activity implements OnAdapterListener, and
        // the save and submit buttons go through onClick.
        $(CommonAdapter.class).setOnItemListeners();
        //提交、保存点击
        setOnClickListener(R.id.tv_submit, R.id.tv_save);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Int extras fall back to 0 and string extras to null when missing; every later request
        // uses these values as read here.
        mCkey = intent.getStringExtra(ChamberIntents.Chamber_CKey);
        mMemberTypeId = intent.getIntExtra(ChamberIntents.Chamber_Member_Type_Id, 0);
        mApplyType = intent.getIntExtra(ChamberIntents.Chamber_Member_Type, 0);
        mChamberName = intent.getStringExtra(ChamberIntents.Chamber_Name);
        mChamberLogo = intent.getStringExtra(ChamberIntents.Chamber_Logo);
        mChamberId = intent.getStringExtra(ChamberIntents.Chamber_ID);
        LogUtils.d(this, "mChamberId->" + mChamberId);
        // Requests the form; onBind's Get_Application_Form branch fills the list from a
        // ChamberApplicationInfo.
        $(ChamberPresenter.class).getApplicationForm(mCkey, mMemberTypeId);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        // The base class sees every event first; only the three upload-related events below change
        // form items.
        super.onEvent(event);
        //删除已上传文件
        if (event.isIt(InvestmentEvent.Delete_Upload_File_Position)) {
            // outPosition picks the form row and inPosition picks the entry inside that row's
            // uploadFile list; the entry is removed and the row redrawn.
            FormFileSelectInfo formFileSelectInfo = (FormFileSelectInfo) event.getData();
            mPosition = formFileSelectInfo.getOutPosition();
            getItems().get(mPosition).uploadFile.remove(formFileSelectInfo.getInPosition());
            updatePositionData(mPosition);
            //跳转到选择文件
        } else if (event.isIt(InvestmentEvent.Upload_File_Position)) {
            // Stores the target row before leaving for the file manager; the chosen file comes
            // back through onActivityResult, and the upload result is appended to the row at
            // mPosition.
            mPosition = ((FormFileSelectInfo) event.getData()).getOutPosition();
            FileUtils.openFileManager(this);
            //跳转到选择相册
        } else if (event.isIt(CommentEvent.Upload_Image_Position)) {
            // Images use the same mPosition as files, so a result is added to whichever row opened
            // a picker last.
            mPosition = ((FormFileSelectInfo) event.getData()).getOutPosition();
            FileUtils.openPhotoAlbum(this);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the save and submit buttons are handled; other ids are left to the base class.
        int id = view.getId();
        if (id == R.id.tv_save)
            save();
        else if (id == R.id.tv_submit)
            submit();
    }

    /**
     * 返回时提示
     */
    @Override
    public void onBackPressed() {
        // Back never leaves directly: it opens a confirm dialog whose right button calls
        // super.onBackPressed through mLeaveDialogListener, while the left button does nothing, so
        // the form stays open.
        DialogUtils.show(this,
                R.string.chamber_leave_confirm_tip,
                mLeaveDialogListener, null,
                R.string.common_i_think_again, R.string.chamber_confirm_leave);
    }

    /**
     * 任意的onclick点击事件 position为点击的item position
     *
     * @param position
     * @param item
     * @param type
     * @param itemView
     * @param adapter
     * @param listView
     */
    @Override
    public void onClickItemView(int position, Object item, int type, View itemView, Object adapter, View listView) {
        //编辑表单
        if (item instanceof FormRegisterDTOInfo) {
            // Clicks are routed first by data source and then by custom_type; text, choice and
            // upload rows are not handled here and do nothing on a row click.
            FormRegisterDTOInfo formRegisterDTOInfo = (FormRegisterDTOInfo) item;
            int custom_type = formRegisterDTOInfo.custom_type;
            String componentBusinessKey = formRegisterDTOInfo.componentBusinessKey;
            //数据源 1自定义,3后台
            int selectDataSource = formRegisterDTOInfo.selectDataSource;
            // Source 1 means the options and values already sit on the item, so the dialogs open
            // without a request.
            if (selectDataSource == 1) {
                //下拉框
                if (custom_type == 8) {
                    // The dropdown gets copies of the options, so choices in the dialog leave the
                    // item unchanged until onFinish writes the picked index back into the item's
                    // own list.
                    $(ChamberApplicationPulldownSelectDialog.class).setSelectList(getCloneSelectList(position), position)
                            .setOnFinishListener(mPulldownSelectDialogFinishClickListener).show();
                    //省市区
                } else if (custom_type == 10) {
                    // The position travels with the area dialog and comes back as
                    // AreaSelectInfo.getOutPosition in onDialog.
                    $(PickerAreaDialog.class, new Object[]{Area_Dialog}).setOutPosition(position)
                            .show();
                    //日期
                } else if (custom_type == 11) {
                    // The date dialog gets the position through a one-entry map set as its data,
                    // which onDialog reads back under Date_Position.
                    HashMap<String, Object> map = new HashMap<>(1);
                    map.put(Date_Position, position);
                    $(PickerDateDialog.class, new Object[]{Date_Dialog}).setData(map);
                    $(PickerDateDialog.class, new Object[]{Date_Dialog}).show();
                }
            } else if (selectDataSource == 3) {//后台数据源选择
                // Only the member_level key is handled for source 3; any other key does nothing on
                // click.
                if ("member_level".equals(componentBusinessKey)) {
                    //已有岗位列表则直接显示，否则请求岗位列表
                    if (mChamberPostSelectList != null) {
                        // The cached list is passed as it is, without the copying used for source
                        // 1 dropdowns.
                        $(ChamberApplicationPulldownSelectDialog.class).setSelectList(mChamberPostSelectList, position)
                                .setOnFinishListener(mPulldownSelectDialogFinishClickListener).show();
                    } else {
                        // The position rides along with the request; the Get_Mmeber_Post branch of
                        // onBind reads it from getTakeData to know which row to fill.
                        $(ChamberPresenter.class).getMemberPost(mCkey, position);
                    }
                }
            }
        }

    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        // Only the right button acts; the sender check separates the area dialog from the date
        // dialog because both reply through this one callback.
        if (event.isIt(CommonTipEvent.Right_Button)) {
            //地址选择完毕
            if (event.isSender($(PickerAreaDialog.class, new Object[]{Area_Dialog}))) {
                LogUtils.d(this, "地址选择完毕");
                // The tag must be an AreaSelectInfo; any other tag leaves the item untouched.
                if (view.getTag() != null && view.getTag() instanceof AreaSelectInfo) {
                    AreaSelectInfo areaSelectInfo = (AreaSelectInfo) view.getTag();
                    //刷新数据
                    FormRegisterDTOInfo formRegisterDTOInfo = getItems().get(areaSelectInfo.getOutPosition());
                    formRegisterDTOInfo.label = areaSelectInfo.getSelectVal();
                    if (formRegisterDTOInfo.userAnswers == null)
                        formRegisterDTOInfo.userAnswers = new ArrayList<>();
                    if (formRegisterDTOInfo.userAnswers.size() == 0)
                        formRegisterDTOInfo.userAnswers.add(new FormRegisterDTOInfo.UserAnswersBean());

                    // The first answer keeps the label plus district, city and province codes and
                    // names, and submit and save send this first answer unchanged.
                    formRegisterDTOInfo.userAnswers.get(0).label = areaSelectInfo.getSelectVal();
                    formRegisterDTOInfo.userAnswers.get(0).areaCode = areaSelectInfo.getDistrictCode();
                    formRegisterDTOInfo.userAnswers.get(0).areaName = areaSelectInfo.getDistrictName();
                    formRegisterDTOInfo.userAnswers.get(0).cityCode = areaSelectInfo.getCityCode();
                    formRegisterDTOInfo.userAnswers.get(0).cityName = areaSelectInfo.getCityName();
                    formRegisterDTOInfo.userAnswers.get(0).provinceCode = areaSelectInfo.getProvinceCode();
                    formRegisterDTOInfo.userAnswers.get(0).provinceName = areaSelectInfo.getProvinceName();

                    updatePositionData(areaSelectInfo.getOutPosition());
                }
            } else if (event.isSender($(PickerDateDialog.class, new Object[]{Date_Dialog}))) {
                LogUtils.d(this, "时间选择完毕");
                if (view.getTag() != null) {
                    // The tag is cast to String; the same date goes into label for display and
                    // into the first answer's value for sending.
                    String date = (String) view.getTag();
                    // The map read here is the one set by the last date click, because the same
                    // Date_Dialog instance is used each time.
                    int position = (int) $(PickerDateDialog.class, new Object[]{Date_Dialog}).getData().get(Date_Position);
                    //刷新数据
                    FormRegisterDTOInfo formRegisterDTOInfo = getItems().get(position);
                    formRegisterDTOInfo.label = date;

                    if (formRegisterDTOInfo.userAnswers == null)
                        formRegisterDTOInfo.userAnswers = new ArrayList<>();

                    if (formRegisterDTOInfo.userAnswers.size() == 0)
                        formRegisterDTOInfo.userAnswers.add(new FormRegisterDTOInfo.UserAnswersBean());

                    formRegisterDTOInfo.userAnswers.get(0).value = date;
                    updatePositionData(position);
                }
            }
        }
    }

    /**
     * 状态返回
     *
     * @param bindKey
     * @param bindTag
     * @param bindInfo
     * @param bean
     * @param extra
     * @param success
     * @return
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onBind(String bindKey, Object bindTag, NetWorkBindInfo<?> bindInfo, Object bean, Object extra, boolean success) {
        // Upload success closes the loading proxy and derives the extension from the text after
        // the last dot. Example: report.pdf gives pdf and is stored as file; photo.jpg gives jpg
        // and is stored as image; PHOTO.JPG gives JPG, which is not in the lower-case list, so it
        // is stored as file; README has no dot, lastIndexOf returns -1, and the whole name is
        // used.
        if (bindKey.equals("type_single_file_upload_2")) {
            if (success) {
                $(LoadingProxy.class).close();
                UploadFileInfo uploadFileInfo = (UploadFileInfo) bean;
                String fileType = uploadFileInfo.filename.substring(uploadFileInfo.filename.lastIndexOf(".") + 1);
                // 添加上传成功的文件到指定表单项集合
                getItems().get(mPosition).uploadFile.add(new FormFileSelectInfo(uploadFileInfo.url,
                        uploadFileInfo.filename, Arrays.asList(PICTURE_TYPE).contains(fileType) ? "image" : "file"));
                updatePositionData(mPosition);
            }
            // 获取申请表单
        } else if ("Get_Application_Form".equals(bindKey)) {
            if (bean instanceof ChamberApplicationInfo) {
                ChamberApplicationInfo chamberApplicationInfo = (ChamberApplicationInfo) bean;
                // Clearing first means a reloaded form replaces the old rows instead of being
                // added after them.
                $(CommonAdapter.class).clear();
                // Remark and attachments are placed by remarkAfter and fileAfter: 0 puts them
                // before the form items, 1 after, and any other value leaves them out. Example:
                // remarkAfter 1 and fileAfter 0 give the attachments, then the form items, then
                // the remark. The remark is added as a plain String, which the view type listener
                // maps to type 12.
                if (!TextUtils.isNull(chamberApplicationInfo.remark) && chamberApplicationInfo.remarkAfter == 0)
                    $(CommonAdapter.class).addItem(chamberApplicationInfo.remark);
                if (chamberApplicationInfo.attachment != null && chamberApplicationInfo.attachment.size() > 0 &&
                        chamberApplicationInfo.fileAfter == 0)
                    $(CommonAdapter.class).addItem(new ChamberApplicationInfo.AttachmentListInfo(chamberApplicationInfo.attachment));
                // 添加表单数据
                setRegistration(chamberApplicationInfo.dto.commonModelDTOS);
                if (!TextUtils.isNull(chamberApplicationInfo.remark) && chamberApplicationInfo.remarkAfter == 1)
                    $(CommonAdapter.class).addItem(chamberApplicationInfo.remark);
                if (chamberApplicationInfo.attachment != null && chamberApplicationInfo.attachment.size() > 0 &&
                        chamberApplicationInfo.fileAfter == 1)
                    $(CommonAdapter.class).addItem(new ChamberApplicationInfo.AttachmentListInfo(chamberApplicationInfo.attachment));
            }
            //验证手机
        } else if ("Check_Phone_Apply".equals(bindKey)) {
            if (bean instanceof Boolean) {
                // The flag marks a phone number already used for an application; submit refuses to
                // send while it is true on a member_phone field.
                int position = (int) bindInfo.getTakeData();
                getItems().get(position).isPhoneApply = (Boolean) bean;
                updatePositionData(position);
            }
            //申请商会
        } else if ("Apply_Chamber".equals(bindKey)) {
            // On success an event announces the applied chamber and a dialog offers chamber home
            // or app home; on failure the dialog's right button runs submit again, which
            // revalidates and asks for confirmation again.
            if (success) {
                ChamberEvenUtils.sendCommitJoinChamberApplySuccess();
                DialogUtils.show(this, R.string.chamber_apply_confirm_success_tip, mSubmitSuccessDialogListener,
                        null, R.string.chamber_to_chamber_home, R.string.chamber_to_home);
            } else {
                DialogUtils.show(this, R.string.chamber_submit_failed_tip, mSubmitFailedDialogListener,
                        null, null, R.string.chamber_submit);
            }
            //获取岗位列表
        } else if ("Get_Mmeber_Post".equals(bindKey)) {
            if (bean instanceof MemberPostListInfo) {
                // A null or empty post list caches nothing and shows no dialog, so the next
                // member_level click requests the list again.
                MemberPostListInfo memberPostListInfo = (MemberPostListInfo) bean;
                if (memberPostListInfo.memberPostLst != null && memberPostListInfo.memberPostLst.size() > 0) {
                    int position = (int) bindInfo.getTakeData();
                    List<FormRegisterDTOInfo.SelectItemBean> selectItemBeans = new ArrayList<>();
                    for (ChamberPostInfo chamberPostInfo : memberPostListInfo.memberPostLst) {
                        FormRegisterDTOInfo.SelectItemBean selectItemBean = new FormRegisterDTOInfo.SelectItemBean();
                        // Each post becomes an option with its name as label and its id as value.
                        selectItemBean.label = chamberPostInfo.getPostName();
                        selectItemBean.value = chamberPostInfo.getId();
                        selectItemBeans.add(selectItemBean);
                    }
                    // The same list is both cached and set on the row, because
                    // mPulldownSelectDialogFinishClickListener reads the row's own selectItem by
                    // the chosen index.
                    mChamberPostSelectList = selectItemBeans;
                    getItems().get(position).selectItem = selectItemBeans;
                    //显示岗位选择
                    $(ChamberApplicationPulldownSelectDialog.class).setSelectList(selectItemBeans, position)
                            .setOnFinishListener(mPulldownSelectDialogFinishClickListener).show();
                }
            }
        } else if ("Save_Apply_Chamber".equals(bindKey)) {
            // Save only shows a toast for success or failure; the form stays open and unchanged.
            ToastUtils.showToast(success ? R.string.common_saved : R.string.common_save_fail_tip);
        }
        // The base class receives every key, including the ones handled above.
        return super.onBind(bindKey, bindTag, bindInfo, bean, extra, success);
    }

    /**
     * 文件回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its requestCode, is handed to FileUtils.uploadFile; the upload it
        // leads to is applied to the row stored in mPosition.
        FileUtils.uploadFile(this, requestCode, resultCode, data);
    }

    /**
     * item获取类型
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object bean, CommonAdapter<T> adapter) {
            //表单项
            if (bean instanceof FormRegisterDTOInfo) {
                // For recognised codes the view type equals custom_type; any other code gives -1,
                // which initLayout maps to NoLoadMoreView.
                int custom_type = ((FormRegisterDTOInfo)bean).custom_type;
                LogUtils.d(this, "selectDataSource->" + ((FormRegisterDTOInfo)bean).selectDataSource
                        + ", name->" + ((FormRegisterDTOInfo)bean).title);
                if (2 == custom_type) { //固定标题文本-2
                    return 2;
                } else if (7 == custom_type) { //上传文件-7
                    return 7;
                } else if (4 == custom_type) { //单选-4
                    return 4;
                } else if (5 == custom_type) { //多选-5
                    return 5;
                } else if (8 == custom_type) { //下拉选择-8
                    return 8;
                } else if (9 == custom_type) { //单行文本-9
                    return 9;
                } else if (10 == custom_type) { //省市县-10
                    return 10;
                } else if (11 == custom_type) { //日期-11
                    return 11;
                } else if (14 == custom_type) { //上传图片-14
                    return 14;
                }
                return -1;
                //备注
            } else if (bean instanceof String) {
                // Remark rows are plain Strings and attachment rows are AttachmentListInfo,
                // matching how the Get_Application_Form branch adds them.
                return 12;
                //附件
            } else if (bean instanceof ChamberApplicationInfo.AttachmentListInfo) {
                return 13;
            }
            return -1;
        }
    };

    @SuppressWarnings("unchecked")
    public ArrayList<FormRegisterDTOInfo> getItems() {
        // The list can also hold the remark String and the AttachmentListInfo row, so callers
        // index it only with positions that belong to form items, and submit and save check
        // instanceof before casting.
        return (ArrayList<FormRegisterDTOInfo>) $(CommonAdapter.class).getItems();
    }

    /**
     * 选择item 点击
     */
    private OnFinishClickListener mPulldownSelectDialogFinishClickListener =
            new OnFinishClickListener() {
                @Override
                public void onFinish(int which, int position) {
                    // which indexes the row's own selectItem. Example: which 2 of four options
                    // copies option 2's value and label onto the row, sets option 2 selected and
                    // clears options 0, 1 and 3, so a dropdown keeps one selection.
                    FormRegisterDTOInfo formRegisterDTOInfo = getItems().get(position);
                    List<FormRegisterDTOInfo.SelectItemBean> selectItem = formRegisterDTOInfo.selectItem;
                    formRegisterDTOInfo.value = selectItem.get(which).value;
                    formRegisterDTOInfo.label = selectItem.get(which).label;
                    for (int i = 0; i < selectItem.size(); i++)
                        selectItem.get(i).select = i == which;
                    updatePositionData(position);
                }
            };
    /**
     * 提交确认
     */
    private CustomBaseDialogListener mSubmitDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object object) {
        }

        @Override
        public void onRight(Object object) {
            // The object is the ApplyChamberRequest built in submit and passed through
            // DialogUtils.show; the left button sends nothing.
            ApplyChamberRequest applyChamberRequest = (ApplyChamberRequest) object;
            LogUtils.d(this, "onRight-" + applyChamberRequest.formDTO.prombleAnswerList.size());
            $(ChamberPresenter.class).applyChamber(applyChamberRequest);
        }
    };

    /**
     * 返回确认
     */
    private CustomBaseDialogListener mLeaveDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object object) {

        }

        @Override
        public void onRight(Object object) {
            // The only place the screen actually closes on back, after the user confirms leaving.
            ChamberApplicationFormActivity.super.onBackPressed();
        }
    };
    /**
     * 申请商会成功返回
     */
    private CustomBaseDialogListener mSubmitSuccessDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object object) {
            // Left opens the chamber home with the chamber's id, key, name and logo and finishes
            // this screen; right switches the main screen to its Home tab and opens it without
            // calling finish here.
            ChamberRouteUtils.goChamberHome(ChamberApplicationFormActivity.this, mChamberId,
                    mCkey, mChamberName, mChamberLogo);
            finish();
        }

        @Override
        public void onRight(Object object) {
            EventManager.send(MainEvent.Select_Tab_Event, "Home");
            MainRouteUtils.goMainActivity(ChamberApplicationFormActivity.this);
        }
    };

    /**
     * 提交失败
     */
    private CustomBaseDialogListener mSubmitFailedDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object object) {
        }

        @Override
        public void onRight(Object object) {
            // Retry rebuilds the request from the current answers and shows the confirmation
            // dialog again.
            submit();
        }
    };

    /**
     * 添加数据
     *
     * @param data
     */
    private void setRegistration(List<FormRegisterDTOInfo> data) {
        // Converts each server componentKey into a custom_type and copies saved answers into the
        // item fields the row views read. Every item is then marked editable and added in list
        // order, and an unrecognised key keeps the custom_type it arrived with.
        if (data != null) {
            for (int h = 0; h < data.size(); h++) {
                //下拉
                if (data.get(h).componentKey.equals("Component_Pulldown_Select")) {
                    data.get(h).custom_type = 8;
                    //对下拉赋值
                    if (data.get(h).userAnswers != null && data.get(h).userAnswers.size() > 0) {
                        data.get(h).label = data.get(h).userAnswers.get(0).label;
                        data.get(h).value = data.get(h).userAnswers.get(0).value;
                        //赋值内容
                        for (int i = 0; i < data.get(h).selectItem.size(); i++) {
                            if (data.get(h).selectItem.get(i).label.equals(data.get(h).userAnswers.get(0).label)) {
                                data.get(h).selectItem.get(i).select = true;
                            }
                        }
                    }
                    // 固定标题
                } else if (data.get(h).fixedFormTitle == 1
                        && data.get(h).componentKey.equals("Component_Single_Text")) {
                    data.get(h).custom_type = 2;
                    if (data.get(h).userAnswers != null && data.get(h).userAnswers.size() > 0) {
                        data.get(h).value = data.get(h).userAnswers.get(0).value;
                    }
                } else if (data.get(h).componentKey.equals("Component_Single_Text")) {
                    data.get(h).custom_type = 9;
                    if (data.get(h).userAnswers != null && data.get(h).userAnswers.size() > 0) {
                        data.get(h).value = data.get(h).userAnswers.get(0).value;
                    }
                    //文件上传
                } else if (data.get(h).componentKey.equals("Component_Upload_Attachment")) {
                    // Saved attachments with type 1 become file entries and type 2 become image
                    // entries, the same codes submit writes back; other types add nothing.
                    data.get(h).custom_type = 7;
                    if (data.get(h).userAnswers != null) {
                        for (FormRegisterDTOInfo.UserAnswersBean bean : data.get(h).userAnswers) {
                            if (bean.attachmentType.equals("1")) {
                                data.get(h).uploadFile.add(new FormFileSelectInfo(bean.attachmentUrl,
                                        bean.attachmentName, "file"));
                            } else if (bean.attachmentType.equals("2")) {
                                data.get(h).uploadFile.add(new FormFileSelectInfo(bean.attachmentUrl,
                                        bean.attachmentName, "image"));
                            } else if (bean.attachmentType.equals("3")) {
                            }
                        }
                    }
                } else if (data.get(h).componentKey.equals("Component_Upload_Image")) {
                    // Each saved answer is split on commas, the inverse of the joining in submit
                    // and save. Example: a value of u1,u2 adds two image entries with empty file
                    // names.
                    data.get(h).custom_type = 14;
                    if (data.get(h).userAnswers != null) {
                        for (FormRegisterDTOInfo.UserAnswersBean bean : data.get(h).userAnswers) {
                            // A saved answer holds the image URLs joined with commas.
                            for (String url : TextUtils.isNull(bean.value) ? new String[]{bean.value} : bean.value.split(","))
                                data.get(h).uploadFile.add(new FormFileSelectInfo(url, "", "image"));
                        }
                    }
                } else if (data.get(h).componentKey.equals("Component_Single_Select")) {
                    // The single choice is matched on value; for an "other" option the saved
                    // answer's label is the typed text, since submit sends otherReason as the
                    // label.
                    data.get(h).custom_type = 4;

                    if (data.get(h).userAnswers != null && data.get(h).userAnswers.size() > 0)
                        for (int i = 0; i < data.get(h).selectItem.size(); i++) {
                            if (data.get(h).selectItem.get(i).value.equals(data.get(h).userAnswers.get(0).value)) {
                                data.get(h).selectItem.get(i).select = true;
                                //其他选项
                                if (data.get(h).selectItem.get(i).otherItems == 1)
                                    data.get(h).selectItem.get(i).label = data.get(h).userAnswers.get(0).label;
                            }
                        }
                } else if (data.get(h).componentKey.equals("Component_Multiple_Select")) {
                    // Answer values are collected in answer order, so an option's index in that
                    // list is also its index in userAnswers. Example: answers with values A and C
                    // mark options A and C; if C is an "other" option, indexOf gives 1 and its
                    // label comes from the second answer.
                    data.get(h).custom_type = 5;
                    data.get(h).isEdit = false;
                    LogUtils.d(this, "多选->" + (data.get(h).userAnswers != null && data.get(h).userAnswers.size() > 0));
                    if (data.get(h).userAnswers != null && data.get(h).userAnswers.size() > 0) {
                        LogUtils.d(this, "userAnswers.size()" + data.get(h).userAnswers.size());
                        List<String> value = new ArrayList<>();
                        for (FormRegisterDTOInfo.UserAnswersBean bean : data.get(h).userAnswers) {
                            value.add(bean.value);
                        }
                        //更新多选
                        List<FormRegisterDTOInfo.SelectItemBean> userAnswers = data.get(h).selectItem;
                        for (int i = 0; i < userAnswers.size(); i++) {
                            if (value.contains(userAnswers.get(i).value)) {
                                userAnswers.get(i).select = true;
                                //其他选项
                                if (userAnswers.get(i).otherItems == 1)
                                    userAnswers.get(i).label = data.get(h).userAnswers.get(value.indexOf(userAnswers.get(i).value)).label;
                            }
                        }
                    }
                    //选择地址
                } else if (data.get(h).componentKey.equals("Component_Province_City_Area")) {
                    // Area and date rows restore nothing here; submit and save send
                    // userAnswers.get(0) directly, so saved answers stay where they arrived.
                    data.get(h).custom_type = 10;
                    //选择日期
                } else if (data.get(h).componentKey.equals("Component_Date_Select")) {
                    data.get(h).custom_type = 11;
                }
                // Every item, whatever its component, ends with isEdit true before it is added.
                data.get(h).isEdit = true;
                $(CommonAdapter.class).addItem(data.get(h));
            }
        }
    }

    /**
     * 获取copy对象
     */
    public List<FormRegisterDTOInfo.SelectItemBean> getCloneSelectList(int position) {
        // Copies are made in the original order, so the index the dialog returns maps back to the
        // same option in the row. On any exception the message is logged and the copies made so
        // far, possibly none, are returned.
        List<FormRegisterDTOInfo.SelectItemBean> selectList = new ArrayList<>();
        try {
            //读取表单项的选择值
            List<FormRegisterDTOInfo.SelectItemBean> selectItemBeans = getItems().get(position).selectItem;
            //创建copy对象
            for (FormRegisterDTOInfo.SelectItemBean bean : selectItemBeans) {
                FormRegisterDTOInfo.SelectItemBean clone = bean.clone();
                selectList.add(clone);
            }
        } catch (Exception e) {
            LogUtils.e(this, e.getMessage());
        }
        return selectList;
    }

    /**
     * 提交
     */
    private void submit() {
        // Builds one answer entry per form item in adapter order, skipping the remark and
        // attachment rows. The first required item left empty shows a toast with its title and
        // returns, so nothing is sent.
        List<ApplyChamberRequest.ProblemAnswerInfo> prombleAnswerList = new ArrayList<>();
        List<?> mItems = getItems();

        int parentSize = mItems.size();
        for (int i = 0; i < parentSize; i++) {
            if (mItems.get(i) instanceof FormRegisterDTOInfo) {
                int custom_type = ((FormRegisterDTOInfo) mItems.get(i)).custom_type;
                FormRegisterDTOInfo info = (FormRegisterDTOInfo) mItems.get(i);
                List<FormRegisterDTOInfo.UserAnswersBean> userAnswersBeans = new ArrayList<>();
                //多选，单选都进这里
                if (custom_type == 5 || custom_type == 4) {
                    boolean isSelect = false;
                    //赋值内容
                    List<FormRegisterDTOInfo.SelectItemBean> selectItem = info.selectItem;
                    int length = selectItem.size();
                    for (int k = 0; k < length; k++) {
                        //已选中
                        if (selectItem.get(k).select) {

                            FormRegisterDTOInfo.UserAnswersBean bean = new FormRegisterDTOInfo.UserAnswersBean();

                            if (selectItem.get(k).otherItems == 1)
                                bean.label = selectItem.get(k).otherReason;
                            else
                                bean.label = selectItem.get(k).label;

                            bean.value = selectItem.get(k).value;
                            userAnswersBeans.add(bean);
                            isSelect = true;
                        }
                    }
                    if (!isSelect && info.required) {
                        ToastUtils.showToast(info.title + "未选择");
                        return;
                    }
                    //上传文件
                } else if (custom_type == 7) {
                    // Upload entries of type image are sent as attachment type 2 and file as type
                    // 1; any other type leaves attachmentType unset.
                    List<FormFileSelectInfo> uploadFile = info.uploadFile;
                    if ((uploadFile == null || uploadFile.size() == 0) && info.required) {
                        ToastUtils.showToast(info.title + "未上传");
                        return;
                    }
                    for (int t = 0; t < uploadFile.size(); t++) {
                        FormRegisterDTOInfo.UserAnswersBean userAnswersBean = new FormRegisterDTOInfo.UserAnswersBean();
                        userAnswersBean.attachmentName = uploadFile.get(t).getFileName();
                        userAnswersBean.attachmentUrl = uploadFile.get(t).getUrl();

                        if (uploadFile.get(t).getType().equals("image"))
                            userAnswersBean.attachmentType = "2";
                        else if (uploadFile.get(t).getType().equals("file"))
                            userAnswersBean.attachmentType = "1";


                        userAnswersBeans.add(userAnswersBean);
                    }
                    //选择省市区，选择日期录入
                } else if (custom_type == 10 || custom_type == 11) {
                    // Area and date rows send only the first answer, as filled by onDialog or
                    // restored from the saved form.
                    if ((info.userAnswers == null || info.userAnswers.size() == 0) && info.required) {
                        ToastUtils.showToast(info.title + "为空");
                        return;
                    }
                    if (info.userAnswers != null && info.userAnswers.size() > 0)
                        userAnswersBeans.add(info.userAnswers.get(0));

                    //文本输入框,手机号
                } else if (custom_type == 2 || custom_type == 9) {

                    // The member_phone checks run whenever that rule is set, even on an optional
                    // field: first the number format, then the Check_Phone_Apply result stored in
                    // isPhoneApply.
                    if (TextUtils.isNull(info.value) && info.required) {
                        ToastUtils.showToast(info.title + "为空");
                        return;
                    }
                    //验证手机号规则
                    if ("member_phone".equals(info.validationRule)) {
                        if (!ChamberCheckPhoneUtils.checkPhone(info.value)) {
                            ToastUtils.showToast(R.string.common_phone_number_mistaked);
                            return;
                        }
                        if (info.isPhoneApply) {
                            ToastUtils.showToast(R.string.common_phone_applied_tip);
                            return;
                        }
                    }
                    FormRegisterDTOInfo.UserAnswersBean userAnswersBean = new FormRegisterDTOInfo.UserAnswersBean();
                    userAnswersBean.value = info.value;
                    userAnswersBeans.add(userAnswersBean);
                    //下拉选择
                } else if (custom_type == 8) {
                    // The dropdown sends both value and label, and the required check looks only
                    // at value.
                    FormRegisterDTOInfo.UserAnswersBean userAnswersBean = new FormRegisterDTOInfo.UserAnswersBean();
                    userAnswersBean.value = info.value;
                    userAnswersBean.label = info.label;
                    if (TextUtils.isNull(info.value) && info.required) {
                        ToastUtils.showToast(info.title + "为空");
                        return;
                    }
                    userAnswersBeans.add(userAnswersBean);
                } else if (custom_type == 14) {
                    // All image URLs are joined with commas into a single answer, the form
                    // setRegistration splits again when the form is loaded.
                    List<FormFileSelectInfo> uploadFile = info.uploadFile;
                    if ((uploadFile == null || uploadFile.size() == 0) && info.required) {
                        ToastUtils.showToast(info.title + "未上传");
                        return;
                    }
                    //拼接值
                    String value = "";
                    for (int t = 0; t < uploadFile.size(); t++) {
                        value = (TextUtils.isNull(value) ? "" : (value + ",")) + uploadFile.get(t).getUrl();
                    }

                    FormRegisterDTOInfo.UserAnswersBean userAnswersBean = new FormRegisterDTOInfo.UserAnswersBean();
                    userAnswersBean.value = value;
                    userAnswersBeans.add(userAnswersBean);
                }
                LogUtils.d(this, "userAnswersBeans.size->" + userAnswersBeans.size());
                // info.id ties the answers to their question; a row with an unhandled custom_type
                // still gets an entry with an empty answer list.
                prombleAnswerList.add(new ApplyChamberRequest.ProblemAnswerInfo(info.id, userAnswersBeans));
            }
        }
        //formDTO
        ApplyChamberRequest.ApplyFormDTO applyFormDTO = new ApplyChamberRequest.ApplyFormDTO(prombleAnswerList);

        // The request carries the chamber key, apply type and member type; it is only sent when
        // the confirmation dialog's right button fires mSubmitDialogListener.
        ApplyChamberRequest applyChamberRequest = new ApplyChamberRequest(mCkey,
                applyFormDTO, mApplyType, mMemberTypeId);
        LogUtils.d(this, "formDTO.prombleAnswerList->" + applyChamberRequest.formDTO.prombleAnswerList.size());
        //弹出是否确定提交申请的对话框
        DialogUtils.show(this, R.string.chamber_confirm_submit_tip,
                mSubmitDialogListener, applyChamberRequest,
                R.string.cancel, R.string.confirm);
    }

    /**
     * 保存
     */
    private void save() {
        // Builds the same request as submit but without required or phone checks and without empty
        // text or dropdown answers, and sends it at once without confirmation; onBind reports the
        // result as a toast.
        List<ApplyChamberRequest.ProblemAnswerInfo> prombleAnswerList = new ArrayList<>();
        List<?> mItems = getItems();

        int parentSize = mItems.size();
        for (int i = 0; i < parentSize; i++) {
            if (mItems.get(i) instanceof FormRegisterDTOInfo) {
                int custom_type = ((FormRegisterDTOInfo) mItems.get(i)).custom_type;
                FormRegisterDTOInfo info = (FormRegisterDTOInfo) mItems.get(i);
                List<FormRegisterDTOInfo.UserAnswersBean> userAnswersBeans = new ArrayList<>();
                //多选，单选都进这里
                if (custom_type == 5 || custom_type == 4) {
                    //赋值内容
                    List<FormRegisterDTOInfo.SelectItemBean> selectItem = info.selectItem;
                    int length = selectItem.size();
                    for (int k = 0; k < length; k++) {
                        //已选中
                        if (selectItem.get(k).select) {

                            FormRegisterDTOInfo.UserAnswersBean bean = new FormRegisterDTOInfo.UserAnswersBean();

                            if (selectItem.get(k).otherItems == 1)
                                bean.label = selectItem.get(k).otherReason;
                            else
                                bean.label = selectItem.get(k).label;

                            bean.value = selectItem.get(k).value;
                            userAnswersBeans.add(bean);
                        }
                    }
                    //上传文件
                } else if (custom_type == 7) {
                    List<FormFileSelectInfo> uploadFile = info.uploadFile;
                    if (uploadFile != null && uploadFile.size() > 0) {
                        for (int t = 0; t < uploadFile.size(); t++) {
                            FormRegisterDTOInfo.UserAnswersBean userAnswersBean = new FormRegisterDTOInfo.UserAnswersBean();
                            userAnswersBean.attachmentName = uploadFile.get(t).getFileName();
                            userAnswersBean.attachmentUrl = uploadFile.get(t).getUrl();

                            if (uploadFile.get(t).getType().equals("image"))
                                userAnswersBean.attachmentType = "2";
                            else if (uploadFile.get(t).getType().equals("file"))
                                userAnswersBean.attachmentType = "1";


                            userAnswersBeans.add(userAnswersBean);
                        }
                    }
                    //选择省市区，选择日期录入
                } else if (custom_type == 10 || custom_type == 11) {

                    if (info.userAnswers != null && info.userAnswers.size() > 0)
                        userAnswersBeans.add(info.userAnswers.get(0));

                    //文本输入框,手机号
                } else if (custom_type == 2 || custom_type == 9) {

                    if (!TextUtils.isNull(info.value)) {
                        FormRegisterDTOInfo.UserAnswersBean userAnswersBean = new FormRegisterDTOInfo.UserAnswersBean();
                        userAnswersBean.value = info.value;
                        userAnswersBeans.add(userAnswersBean);
                    }
                    //下拉选择
                } else if (custom_type == 8) {
                    if (!TextUtils.isNull(info.value)) {
                        FormRegisterDTOInfo.UserAnswersBean userAnswersBean = new FormRegisterDTOInfo.UserAnswersBean();
                        userAnswersBean.value = info.value;
                        userAnswersBean.label = info.label;
                        userAnswersBeans.add(userAnswersBean);
                    }

                } else if (custom_type == 14) {
                    List<FormFileSelectInfo> uploadFile = info.uploadFile;
                    if (uploadFile != null && uploadFile.size() > 0) {
                        //拼接值
                        String value = "";
                        for (int t = 0; t < uploadFile.size(); t++) {

                            value = (TextUtils.isNull(value) ? "" : (value + ",")) + uploadFile.get(t).getUrl();
                        }
                        FormRegisterDTOInfo.UserAnswersBean userAnswersBean = new FormRegisterDTOInfo.UserAnswersBean();
                        userAnswersBean.value = value;
                        userAnswersBeans.add(userAnswersBean);
                    }

                }
                prombleAnswerList.add(new ApplyChamberRequest.ProblemAnswerInfo(info.id, userAnswersBeans));
            }
        }
        //formDTO
        ApplyChamberRequest.ApplyFormDTO applyFormDTO = new ApplyChamberRequest.ApplyFormDTO(prombleAnswerList);

        ApplyChamberRequest applyChamberRequest = new ApplyChamberRequest(mCkey,
                applyFormDTO, mApplyType, mMemberTypeId);
        //保存
        $(ChamberPresenter.class).saveApplyChamber(applyChamberRequest);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A row's EditText carries its adapter position as an Integer tag; the row is redrawn only
        // when focus leaves and the text is not blank, so gaining focus or blank text changes
        // nothing.
        EditText editText = (EditText) v;
        String value = editText.getText().toString();
        if (editText.getTag() instanceof Integer && !TextUtils.isNull(value)) {
            if (!hasFocus)
                updatePositionData((int) editText.getTag());
        }
    }

    /**
     * 更新
     *
     * @param position
     */
    private void updatePositionData(final int position) {
        // Every row refresh here goes through getHolder().post with the position captured as
        // final, instead of calling notifyItemChanged inline.
        getHolder().post(new Runnable() {
            @Override
            public void run() {
                $(CommonAdapter.class).notifyItemChanged(position);
            }
        });
    }
}
