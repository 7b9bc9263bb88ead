/*
 * Shows one member's application form for joining a chamber and lets the reviewer pass or reject
 * it. initData reads the chamber key and the member audit id from the intent and asks
 * WorkbenchPresenter for the form. onBind fills the list adapter with the returned rows, and each
 * row's widget is picked from its type code as registered in initLayout. Pass and reject each
 * build an AuditRequest from that key and id, and a response to either request broadcasts an audit
 * notification and closes the page.
 */
package net.vellarex.club.appworkbench.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.appworkbench.widget.WorkbenchAttachmentView;
import net.vellarex.club.appworkbench.widget.WorkbenchMultipleSelectFormTextView;
import net.vellarex.club.appworkbench.widget.WorkbenchNumFormView;
import net.vellarex.club.appworkbench.widget.WorkbenchSingleFormTextView;
import net.vellarex.club.appworkbench.widget.WorkbenchTitleFormTextView;
import net.vellarex.club.appworkbench.widget.WorkbenchUploadPhotoFormView;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonworkbench.bean.WorkbenchFormInfo;
import net.vellarex.club.commonworkbench.event.WorkbenchEvent;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.request.AuditRequest;
import net.vellarex.club.commonysh.dialog.CommonEditReasonDialog;
import net.vellarex.club.commonysh.listener.OnCommonDialogListener;
import net.vellarex.club.commonysh.utils.TextUtils;

public class MfWorkbenchApplyChamberDetailsActivity extends BaseActivity<CommonHolder> {

    /**
     * Chamber key sent with each audit request and click log; initData overwrites this initial
     * value with the intent extra.
     */
    private String mCkey = "0qsqAC";
    /**
     * Member audit id from the intent; it must be a decimal integer string because both requests
     * wrap it with Integer.valueOf, which throws NumberFormatException otherwise.
     */
    private String mMemberAuditIdId;
    /**
     * Returns each row's own type code as its view type, so the codes registered in initLayout
     * decide the widget; items must be WorkbenchFormInfo.FromDataDTO or the cast fails.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            WorkbenchFormInfo.FromDataDTO formInfo = (WorkbenchFormInfo.FromDataDTO) item;
            LogUtils.d("OnGetItemViewTypeListener", formInfo.getType());
            return formInfo.getType();
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.workbench_activity_apply_chamber_details;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // Codes 1, 3, 8, 9 and 13 share the title view; 4 maps to single text, 12 to attachments,
        // 2 to multiple choice, 10 to photo upload and 11 to number input.
        $(CommonAdapter.class)
                //单文本显示
                .layout(WorkbenchSingleFormTextView.class, 4)
                //标题信息模式
                .layout(WorkbenchTitleFormTextView.class, 9)
                .layout(WorkbenchTitleFormTextView.class, 1)
                .layout(WorkbenchTitleFormTextView.class, 3)
                .layout(WorkbenchTitleFormTextView.class, 13)
                //附件
                .layout(WorkbenchAttachmentView.class, 12)
                //多选框样式
                .layout(WorkbenchMultipleSelectFormTextView.class, 2)
                //上传图片
                .layout(WorkbenchUploadPhotoFormView.class, 10)
                //输入数字
                .layout(WorkbenchNumFormView.class, 11)
                //输入文本
                .layout(WorkbenchTitleFormTextView.class, 8)
                //按类型设置不同的item
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.tv_reject, R.id.tv_pass);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_reject) {
            // Without an audit id there is nothing to reject, so no dialog opens.
            if (TextUtils.isNull(mMemberAuditIdId)) {
                //如果id为空直接返回
                return;
            }
            // The reject request is built only when the reviewer confirms, with the typed text as
            // its remark; cancel sends nothing.
            $(CommonEditReasonDialog.class)
                    .setHintEditText(30)
                    .setOnCommonDialogListener(new OnCommonDialogListener() {
                        @Override
                        public void onConfirm(String content) {
                            WorkBenchLogUtils.sendT072ClickLog(mCkey, "4");
                            AuditRequest auditRequest = new AuditRequest();
                            auditRequest.setCkey(mCkey);

                            auditRequest.setRemark(content);
                            // The request takes a list of audit ids; this page always sends
                            // exactly one.
                            ArrayList<Integer> memberIds = new ArrayList<>();
                            memberIds.add(Integer.valueOf(mMemberAuditIdId));
                            auditRequest.setMemberAuditIds(memberIds);
                            MfWorkbenchApplyChamberDetailsActivity.this.$(WorkbenchPresenter.class)
                                    .memberAuditReject(auditRequest);
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
        } else if (id == R.id.tv_pass) {
            if (TextUtils.isNull(mMemberAuditIdId)) {
                //如果id为空直接返回
                return;
            }
            // Pass needs no remark, so unlike reject it is sent at once with only the key and the
            // single id.
            WorkBenchLogUtils.sendT072ClickLog(mCkey, "3");
            AuditRequest auditRequest = new AuditRequest();
            auditRequest.setCkey(mCkey);

            ArrayList<Integer> memberIds = new ArrayList<>();
            memberIds.add(Integer.valueOf(mMemberAuditIdId));
            auditRequest.setMemberAuditIds(memberIds);
            $(WorkbenchPresenter.class).memberAuditPass(auditRequest);
        }
    }

    @Override
    public void initData() {
        // getStringExtra gives null for a missing extra, and both values are read before the form
        // request that needs them.
        mCkey = getIntent().getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
        mMemberAuditIdId = getIntent().getStringExtra(WorkbenchIntent.Workbench_Member_Audit_Id);
        // Requests this chamber's form for this audit; onBind fills the list from the
        // Get_Workbench_ChamberForm result.
        $(WorkbenchPresenter.class).getWorkbenchChamberForm(mCkey, mMemberAuditIdId);
        WorkBenchLogUtils.sendMfWorkbenchApplyChamberDetailsActivityEnterPageLog(this, mCkey);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        //申请商会表单
        if ("Get_Workbench_ChamberForm".equals(type)) {
            if (success) {
                WorkbenchFormInfo mWorkbenchFormInfo = (WorkbenchFormInfo) data;
                List<WorkbenchFormInfo.FromDataDTO> fromData = mWorkbenchFormInfo.getFromData();
                // Replaces the adapter's items with the form rows, whose views then follow
                // mOnGetItemViewTypeListener.
                $(CommonAdapter.class).setItems(fromData);
            } else {
                // Failures are acted on only when bind info is present; codes other than 401, 403
                // and 600 get nothing here beyond the super call below.
                if (null != bindInfo) {
                    int errorCode = bindInfo.getCode();
                    // 401 or 403 closes this page and logs the account out.
                    if (403 == errorCode || 401 == errorCode) {
                        //  强制登录，app跳转登录页
                        finish();
                        AccountManager.INSTANCE.logout(this);
                    } else if (600 == errorCode) { // 系统维护或升级
                        // Code 600 opens a web page titled with the maintenance string in place of
                        // the form.
                        WebRouteUtil.goWebActivity(this, ResUtils.getString(R.string.common_maintenance_upgrade), "https://exception.example/exceptionpage", false);
                    }
                }
            }
        } else if ("Member_Audit_Pass".equals(type) || "Member_Audit_Reject".equals(type)) {
            //发送审核通知
            EventManager.send(WorkbenchEvent.audit_notification);
            // Both pass and reject responses broadcast audit_notification through EventManager and
            // close the page, whatever the success flag says.
            finish();
        }
        // Every type, handled or not, still reaches the base onBind, whose result is returned.
        return super.onBind(type, bind, bindInfo, data, response, success);
    }
}
