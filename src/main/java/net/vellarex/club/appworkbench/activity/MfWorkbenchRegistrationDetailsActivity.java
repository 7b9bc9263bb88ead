/*
 * Shows one applicant's filled-in registration form as read-only rows and lets the reviewer pass
 * or reject it. initData requests the form by apply id, and onBind hands its fields to
 * buildingTemplate. buildingTemplate puts a title item first, setRegistration maps each field's
 * componentKey to a custom_type, and mOnGetItemViewTypeListener turns that into a row view. The
 * pass and reject buttons send an audit through WorkbenchPresenter; a successful audit broadcasts
 * a workbench event and closes the screen.
 */
package net.vellarex.club.appworkbench.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.activity.utils.ActivityRegisterItemDecoration;
import net.vellarex.club.activity.widget.ActivitySingleMultipleChoiceViewV2;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.commonactivity.bean.ActivityFormRegister;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.bean.FormRegisterTitleViewInfo;
import net.vellarex.club.commonwidget.form.FormRegisterTitleView;
import net.vellarex.club.commonworkbench.event.WorkbenchEvent;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonysh.dialog.CommonEditReasonDialog;
import net.vellarex.club.commonysh.listener.OnCommonDialogListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.investment.widget.InvestmentCounterViewV2;
import net.vellarex.club.investment.widget.InvestmentFileSelectTitleViewV2;
import net.vellarex.club.investment.widget.InvestmentInputEditViewV2;
import net.vellarex.club.investment.widget.InvestmentVerticalEditViewV2;

/**
 *  活动报名详情
 * */
public class MfWorkbenchRegistrationDetailsActivity extends BaseActivity<CommonHolder> {

    private String mActivityId;
    private String mApplyId;
    /**
     * Set only from the form response, not from the intent, so audit click logs sent before the
     * form arrives carry null.
     */
    private String mCkey;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.workbench_activity_registration_details;
    }

    /**
     * Type numbers here match the custom_type values setRegistration assigns (2, 3, 4, 5, 7, 8,
     * 9), plus 1 for the title. Types 2 and 8 share one edit view, and 4 and 5 share one choice
     * view.
     */
    @Override
    public void initLayout() {

        /**
         * 设置列表布局与分割线
         * */
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class)).addItemDecoration(new ActivityRegisterItemDecoration());

        /**
         * 设置 ViewType 与 ItemView 的绑定关系
         * */
        $(CommonAdapter.class)
                .layout(FormRegisterTitleView.class,1)
                .layout(InvestmentVerticalEditViewV2.class,2)
                .layout(InvestmentCounterViewV2.class,3)
                .layout(InvestmentVerticalEditViewV2.class,8)
                .layout(ActivitySingleMultipleChoiceViewV2.class, 4)
                .layout(ActivitySingleMultipleChoiceViewV2.class,5)
                .layout(InvestmentFileSelectTitleViewV2.class,7)
                .layout(InvestmentInputEditViewV2.class,9)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    /**
     * 设置item 类型
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object bean, CommonAdapter<T> adapter) {

            // A field's view type is its custom_type as set by setRegistration, checked against
            // the registered values one at a time.
            if (bean instanceof FormRegisterDTOInfo) {
                FormRegisterDTOInfo info = (FormRegisterDTOInfo) bean;
//              单行文本
                if (2 == info.custom_type) {
                    return 2;
                }
//              计数器
                if (3 == info.custom_type) {
                    return 3;
                }
//              文件选择
                if (7 == info.custom_type) {
                    return 7;
                }
//              单选框
                if (4 == info.custom_type) {
                    return 4;
                }
//              多选框
                if (5 == info.custom_type) {
                    return 5;
                }

//              下拉
                if (8 == info.custom_type) {
                    return 8;
                }
//              输入框
                if (9 == info.custom_type) {
                    return 9;
                }
            }
            if (bean instanceof FormRegisterTitleViewInfo) {
                return 1;
            }
            // Anything else, including a field whose custom_type is outside 2, 3, 4, 5, 7, 8 and
            // 9, gets -1, and no layout is registered for -1.
            return -1;
        }
    };

    @Override
    public void initEvent() {
        setOnClickListener(R.id.tv_reject,R.id.tv_pass);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();

        if (id == R.id.tv_reject) {
            // Reject first asks for a reason in a dialog. Only confirming sends the audit, with
            // status 2 and the typed text as the reason, and logs the click with 2; cancel does
            // nothing.
            $(CommonEditReasonDialog.class)
                    .setHintEditText(30)
                    .setOnCommonDialogListener(new OnCommonDialogListener() {
                @Override
                public void onConfirm(String str) {

                    WorkBenchLogUtils.sendT072ClickLog(mCkey, "2");
                    /** 拒绝 */
                    $(WorkbenchPresenter.class).activityAudit("2",mApplyId,mActivityId,str);

                }

                @Override
                public void cancel() {

                }
            }).show();
        } else if (id == R.id.tv_pass) {

            // Pass sends status 1 with an empty reason, but only when TextUtils.isNull does not
            // report the apply id as missing.
            if (TextUtils.isNull(mApplyId)){
                return ;
            }

            WorkBenchLogUtils.sendT072ClickLog(mCkey, "1");
            /** 通过 */
            $(WorkbenchPresenter.class).activityAudit("1",mApplyId,mActivityId,"");

        }

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The apply id drives the form request and both audit calls; the chamber key extra is not
        // read here.
        mActivityId = intent.getStringExtra(WorkbenchIntent.Workbench_Activity_Id);
        mApplyId = intent.getStringExtra(WorkbenchIntent.Workbench_Apply_Id);

        $(ActivityPresenter.class).activityFormOne(mApplyId);
    }

    @Override
    public boolean onBind(String url, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {

        /**
         * 请求详情接口，回调数据
         */
        if ("Activity_Form_One".equals(url)) {
            // On success the rows are rebuilt before mCkey is taken from the response's activity
            // info for the enter-page log. Data of any other type is ignored.
            if (isSuccess) {
                if (data instanceof ActivityFormRegister) {
                    ActivityFormRegister activityFormRegister = (ActivityFormRegister) data;
                    /**构造模板*/
                    buildingTemplate(activityFormRegister.formInfo.commonModelDTOS);

                    /** 行为日志 商务工作台-活动详情页 */
                    mCkey = activityFormRegister.activityInfo.ckey;
                    WorkBenchLogUtils.sendMfWorkbenchRegistrationDetailsActivityEnterPageLog(this,mCkey);

                }

            } else {
                if (bindInfo != null) {
                    // Code 401 or 403 closes the screen and logs the account out, and code 600
                    // opens a web page titled with the maintenance-upgrade string. Other failure
                    // codes and a null bindInfo get no handling here.
                    if (401 == bindInfo.getCode() || 403 == bindInfo.getCode()) {
                        finish();
                        AccountManager.INSTANCE.logout(MfWorkbenchRegistrationDetailsActivity.this);

                    } else if (600 == bindInfo.getCode()) {
                        WebRouteUtil.goWebActivity(this, ResUtils.getString(R.string.common_maintenance_upgrade), "https://exception.example/exceptionpage", false);
                    }
                }
            }
        }
        // Only a successful audit sends audit_notification and finishes; after a failure the
        // screen stays open with both buttons.
        if ("Activity_Audit".equals(url)){
            if (isSuccess){
                EventManager.send(WorkbenchEvent.audit_notification);//通知审核成功
                finish();
            }
        }

        return super.onBind(url, bind, bindInfo, data, response, isSuccess);
    }

    /**
     * 构造所有模板的data数据
     *
     * @param list 字段列表
     */
    private void buildingTemplate(List<FormRegisterDTOInfo> list) {

        /** 标题*/
        $(CommonAdapter.class).getItems().clear();
        // The list is cleared first so a repeated response does not stack rows. The title item
        // then always sits at position 0 and maps to view type 1.
        FormRegisterTitleViewInfo titleBean = new FormRegisterTitleViewInfo(ResUtils.getString(net.vellarex.club.activity.R.string.investment_register_info), 0);
        $(CommonAdapter.class).getItems().add(titleBean);

        /** 模版样式*/
        setRegistration(list);
        // Items were added to the list returned by getItems rather than through adapter add calls,
        // so a full refresh follows once all are in.
        $(CommonAdapter.class).notifyDataSetChanged();

    }

    /**
     * 活动报名表单
     */
    private void setRegistration(List<FormRegisterDTOInfo> allRegisterList) {

        // A null field list leaves only the title row.
        if (null == allRegisterList) {
            return;
        }

        // Fields are appended after the title in server order. A field with a null componentKey
        // throws NullPointerException at the first equals check.
        for (int i = 0; i < allRegisterList.size(); i++) {
            FormRegisterDTOInfo bean = allRegisterList.get(i);

//              下拉
            if (bean.componentKey.equals("Component_Pulldown_Select")) {
                bean.custom_type = 8;
                bean.isEdit = false;

                if (bean.userAnswers != null && !bean.userAnswers.isEmpty()){
                    bean.label = bean.userAnswers.get(0).label;
                }

            }
            else if ((!"29".equals(bean.yshFormTemplateId) && !"30".equals(bean.yshFormTemplateId)) || !bean.componentKey.equals("Component_Single_Text")){
//              单行文本
                if (bean.componentKey.equals("Component_Single_Text")){
                    bean.custom_type = 9;
                    bean.isEdit = false;//注：不可编辑
                    if (bean.userAnswers != null && !bean.userAnswers.isEmpty()){
                        bean.value = bean.userAnswers.get(0).value;

                    }
                }
//              文件上传
                else if (bean.componentKey.equals("Component_Upload_Attachment")) {
                    bean.custom_type = 7;
                    bean.isEdit = false;//注：不可编辑

                    // Each answer adds one uploadFile entry: attachment type 1 as a file and 2 as
                    // an image, while any other type adds nothing. Entries are appended to
                    // whatever uploadFile already holds.
                    if (bean.userAnswers != null){

                        for (FormRegisterDTOInfo.UserAnswersBean userAnswersBean : bean.userAnswers){
                            if (userAnswersBean.attachmentType.equals("1")){
                                bean.uploadFile.add(new FormFileSelectInfo(userAnswersBean.attachmentUrl,userAnswersBean.attachmentName,"file"));
                            }else if (userAnswersBean.attachmentType.equals("2")){
                                bean.uploadFile.add(new FormFileSelectInfo(userAnswersBean.attachmentUrl,userAnswersBean.attachmentName,"image"));
                            }else if (userAnswersBean.attachmentType.equals("3")){

                            }
                        }

                    }

                }
//              计数器
                else if (bean.componentKey.equals("Component_Counter")) {
                    bean.custom_type = 3;
                    bean.isEdit = false;//注：不可编辑
                    if (bean.userAnswers != null && !bean.userAnswers.isEmpty()){
                        bean.value = bean.userAnswers.get(0).value;
                    }

                }
//              单选
                else if (bean.componentKey.equals("Component_Single_Select")) {
                    bean.custom_type = 4;
                    bean.isEdit = false;
                    // selectItem is emptied and refilled from userAnswers, so the row lists only
                    // the applicant's chosen answers, with label and value copied one by one.
                    bean.selectItem.clear();

                    if (bean.userAnswers != null){
                        for (FormRegisterDTOInfo.UserAnswersBean values : bean.userAnswers){
                            FormRegisterDTOInfo.SelectItemBean item = new FormRegisterDTOInfo.SelectItemBean();
                            item.label = values.label;
                            item.value = values.value;
                            bean.selectItem.add(item);
                        }
                    }
                }
//              多选
                else if (bean.componentKey.equals("Component_Multiple_Select")) {
                    bean.custom_type = 5;
                    bean.isEdit = false;
                    // Same rebuild as the single-select branch, for a multiple choice with any
                    // number of answers.
                    bean.selectItem.clear();

                    if (bean.userAnswers != null){
                        for (FormRegisterDTOInfo.UserAnswersBean values : bean.userAnswers){
                            FormRegisterDTOInfo.SelectItemBean item = new FormRegisterDTOInfo.SelectItemBean();
                            item.label = values.label;
                            item.value = values.value;
                            bean.selectItem.add(item);
                        }
                    }

                }
            }
//              单行文本（模板29、30）
            else if (bean.componentKey.equals("Component_Single_Text")){
                // Type 2 draws these template-29/30 single-text fields with the vertical edit view
                // instead of the input view used for type 9.
                bean.custom_type = 2;
                bean.isEdit = false;//注：不可编辑
                if (bean.userAnswers != null && !bean.userAnswers.isEmpty()){
                    bean.value = bean.userAnswers.get(0).value;
                }
            }
            // Every field is added, even one whose componentKey matched no branch; such a field
            // keeps its existing custom_type and gets its view type from that value.
            $(CommonAdapter.class).getItems().add(bean);

        }

    }

}
