/*
 * Screen for adding a new principal (name and phone) to an activity, or editing an existing one,
 * depending on an intent flag. initData reads the activity id, chamber key and chamber name, and
 * in edit mode also the principal id, pre-filling both fields. The confirm button is enabled only
 * while both trimmed fields are non-empty, and the shared text watcher and the organization picker
 * result both re-check this. On confirm, the phone is validated and an add or edit request goes to
 * WorkbenchPresenter. onBind then either broadcasts a refresh event and closes the screen, or
 * shows a failure toast.
 */
package net.vellarex.club.appworkbench.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonorganization.bean.OrganizationNameAndPhoneInfo;
import net.vellarex.club.commonworkbench.event.WorkbenchEvent;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.request.WorkbenchAddPrincipalRequest;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * Function 添加、编辑委托人
 */
public class MfWorkbenchAddPrincipalActivity extends BaseActivity<CommonHolder> {

    /**
     * Last contact picked from the organization screen; it is only assigned in onActivityResult
     * for request code 2090.
     */
    private OrganizationNameAndPhoneInfo mInfo;
    private String mActivityId;
    /**
     * Chooses between the edit and add requests on confirm; it is false when the extra is absent.
     */
    private boolean mIsEdit;
    /**
     * Principal id, read only in edit mode and sent only with the edit request.
     */
    private String mId;
    /**
     * Chamber key and name are only forwarded to the organization picker.
     */
    private String mCKey;
    private String mChamberName;

    /**
     * One watcher is attached to both fields, so an edit to either field re-evaluates the confirm
     * button.
     */
    private final TextWatcher mTextChangeListener = new TextWatcher() {//姓名、手机号变化
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks both fields each time, not just the one that changed.
            updateViewEnable();
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.workbench_activity_add_principal;
    }
    @Override
    public void initEvent() {
        $(R.id.tv_from_organizational).listener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_confirm).listener(this);
        // Watchers are attached in initEvent, so the prefill in initData and later edits update
        // the button through them.
        f(R.id.et_name, EditText.class).addTextChangedListener(mTextChangeListener);
        f(R.id.et_phone, EditText.class).addTextChangedListener(mTextChangeListener);
    }

    @Override
    public void initData() {
        if (null != getIntent()) {
            Intent intent = getIntent();

            mActivityId = intent.getStringExtra(WorkbenchIntent.Workbench_Activity_Id);
            mIsEdit = intent.getBooleanExtra(WorkbenchIntent.Workbench_Is_Edit, false);
            mCKey = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
            mChamberName = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Name);

            // Edit mode pre-fills the form; in add mode the fields start as the layout defines
            // them.
            if (mIsEdit) {
                mId = intent.getStringExtra(WorkbenchIntent.Workbench_Principal_Id);
                String principalName = intent.getStringExtra(WorkbenchIntent.Workbench_Principal_Name);
                String principalPhone = intent.getStringExtra(WorkbenchIntent.Workbench_Principal_Phone);
                // A null or empty extra becomes an empty string, so the field never shows a null
                // value.
                $(R.id.et_name).text(TextUtils.isNull(principalName) ? "" : principalName);
                $(R.id.et_phone).text(TextUtils.isNull(principalPhone) ? "" : principalPhone);
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_from_organizational == id) {//从商协选择
            // The request code 2090 must match the case in onActivityResult, or the picked contact
            // is ignored.
            InterpersonalRouteUtil.goInterpersonalFromOrganizationalActivity(this, mCKey, mChamberName, true, 2090);

        } else if (R.id.tv_cancel == id) {//返回
            finish();
        } else if (R.id.tv_confirm == id) {//保存
            // The phone format is only checked here, when saving; the name only needs to be
            // non-empty to enable the button.
            if (!TextUtils.isValidPhoneNumber($(R.id.et_phone).text())) {
                ToastUtils.showToast("请填写正确的手机号码");
                return;
            }

            // The edit request carries mId as well. Both requests send the raw field text, which
            // is not trimmed the way updateViewEnable trims it.
            if (mIsEdit) {
                WorkbenchAddPrincipalRequest request = new WorkbenchAddPrincipalRequest(
                        mActivityId,
                        mId,
                        $(R.id.et_name).text(),
                        $(R.id.et_phone).text());
                $(WorkbenchPresenter.class).editPrincipalUser(request);
            } else {
                WorkbenchAddPrincipalRequest request = new WorkbenchAddPrincipalRequest(
                        mActivityId,
                        $(R.id.et_name).text(),
                        $(R.id.et_phone).text());
                $(WorkbenchPresenter.class).addPrincipalUser(request);
            }
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Only a Boolean true counts as success. False, or any other data type such as null, shows
        // the matching add or edit failure toast.
        if (type.equals("Add_Principal_User")) {
            if (data instanceof Boolean) {
                if ((Boolean) data) {
                    // The refresh event is sent before finishing so that listeners can reload the
                    // principal list.
                    EventManager.send(WorkbenchEvent.Refresh_Add_Principal);
                    finish();
                } else {
                    ToastUtils.showToast("添加委托人失败");
                }
            } else {
                ToastUtils.showToast("添加委托人失败");
            }
        } else if (type.equals("Edit_Principal_User")) {
            if (data instanceof Boolean) {
                if ((Boolean) data) {
                    EventManager.send(WorkbenchEvent.Refresh_Add_Principal);
                    finish();
                } else {
                    ToastUtils.showToast("编辑委托人失败");
                }
            } else {
                ToastUtils.showToast("编辑委托人失败");
            }
        }
        // The base handler runs for every result type, whether handled here or not.
        return super.onBind(type, bind, bindInfo, data, extra, success);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data and leaves the fields unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2090:
                    // The picked contact replaces whatever the user had typed in both fields.
                    mInfo = (OrganizationNameAndPhoneInfo) data.getSerializableExtra(InterpersonalIntents.Select_Name_Phone_Info);

                    $(R.id.et_name).text(TextUtils.isNull(mInfo.name) ? "" : mInfo.name);
                    $(R.id.et_phone).text(TextUtils.isNull(mInfo.phone) ? "" : mInfo.phone);

                    // Called directly so the button state matches the new field values.
                    updateViewEnable();
                    break;
            }
        }
    }

    /**
     * Trimming only affects this check. For example, a name of "  " trims to "" and keeps confirm
     * disabled.
     */
    private void updateViewEnable() {
        String name = $(R.id.et_name).text().trim();
        String phone = $(R.id.et_phone).text().trim();

        boolean isBoolean = !TextUtils.isNull(name) && !TextUtils.isNull(phone);

        $(R.id.tv_confirm).isEnabled(isBoolean);
    }

    @Override
    public void initLayout() {
    }
}
