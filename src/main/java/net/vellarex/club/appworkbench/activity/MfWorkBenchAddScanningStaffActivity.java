/*
 * Adds or edits one scan-code staff member, given as a name and phone, for an activity. initData
 * reads the activity id, organization key, name, existing entry and edit flag from the intent, and
 * in edit mode prefills both fields. Confirm sends an edit request keyed by the entry id, or an
 * add request carrying the activity id and key, through WorkbenchPresenter. onBind handles the
 * "Add_Scan_User" and "Edit_Scan_User" replies: a true result sends Refresh_Code_Sign_Permission
 * and closes the screen, and anything else shows a toast. The name and phone can instead come from
 * an organization picker started with request code 2090. Confirm is enabled only while both
 * trimmed fields are non-empty.
 */
package net.vellarex.club.appworkbench.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonorganization.bean.OrganizationNameAndPhoneInfo;
import net.vellarex.club.commonworkbench.bean.WorkBenchScanUserListInfo;
import net.vellarex.club.commonworkbench.event.WorkbenchEvent;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.request.WorkbenchAddScanUesrRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchEditScanUesrRequest;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 扫码人员
 */

public class MfWorkBenchAddScanningStaffActivity extends BaseActivity<CommonHolder> {
    /**
     * 获取布局文件
     *
     * @param inflater  布局填充器
     * @param container 容器
     * @return 布局文件ID
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.workbench_activity_add_scanning_staff;
    }

    /**
     * 初始化布局
     */
    @Override
    public void initLayout() {

    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {
        $(R.id.tv_from_organizational).listener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_confirm).listener(this);
        // Both fields share one watcher, so an edit to either one re-checks the confirm button.
        f(R.id.et_name, EditText.class).addTextChangedListener(mTextChangeListener);
        f(R.id.et_phone, EditText.class).addTextChangedListener(mTextChangeListener);
    }

    /**
     * The intent extra defaults to false, so a caller that omits it gets add mode.
     */
    private Boolean mIsEdit;
    private WorkBenchScanUserListInfo mItemInfo;
    private String mActivityId = "";
    private String mCkey = "";
    private String mChamberName = "";

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mActivityId = intent.getStringExtra(WorkbenchIntent.Workbench_Activity_Id);
            mCkey = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
            mChamberName = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Name);
            // The existing entry is only read in edit mode, where it supplies the prefilled text
            // and the id for the edit request.
            mItemInfo = (WorkBenchScanUserListInfo) intent.getSerializableExtra(WorkbenchIntent.Sacn_Code_Info);
            mIsEdit = intent.getBooleanExtra(WorkbenchIntent.Workbench_Is_Edit, false);
            if (mIsEdit) {
                // Null name or phone is shown as an empty field.
                String name = TextUtils.isNull(mItemInfo.getUserName()) ? "" : mItemInfo.getUserName();
                String phone = TextUtils.isNull(mItemInfo.getPhone()) ? "" : mItemInfo.getPhone();

                $(R.id.et_name).text(name);
                $(R.id.et_phone).text(phone);
            }
        }
    }

    /**
     * 点击事件
     *
     * @param view 当前被点击的view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.tv_from_organizational == id) {
            // The request code 2090 must match the check in onActivityResult, or the picked
            // contact is never applied.
            InterpersonalRouteUtil.goInterpersonalFromOrganizationalActivity(this, mCkey, mChamberName, true, 2090);
        } else if (R.id.tv_cancel == id) {
            finish();
        } else if (R.id.tv_confirm == id) {
            if (mIsEdit) {
                //编辑
                WorkbenchEditScanUesrRequest request = new WorkbenchEditScanUesrRequest($(R.id.et_name).text(), $(R.id.et_phone).text(), mItemInfo.getId());
                $(WorkbenchPresenter.class).editScanUser(request);
            } else {
                //添加
                WorkbenchAddScanUesrRequest request = new WorkbenchAddScanUesrRequest(mActivityId, mCkey, $(R.id.et_name).text(), $(R.id.et_phone).text(), "3");
                $(WorkbenchPresenter.class).addScanUser(request);
            }

        }
    }

    /**
     * 绑定接口返回的数据
     *
     * @param type     绑定数据的码
     * @param bind     绑定数据的备注
     * @param bindInfo 绑定的数据
     * @param data     当前绑定的数据
     * @param extras   绑定的额外处理
     * @param success  是否特殊
     * @return 是否已经处理
     */
    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object extras, boolean success) {
        LogUtils.d("onBind type", "  " + type);
        // Success means the data is a Boolean true. A false, a non-Boolean or a null reply shows
        // the failure toast and keeps the form open for another try.
        if (type.equals("Add_Scan_User")) {
            if (data instanceof Boolean) {
                if ((Boolean) data) {
                    // The refresh event is sent before finish, so it goes out while this screen
                    // still exists.
                    EventManager.send(WorkbenchEvent.Refresh_Code_Sign_Permission);
                    finish();
                } else {
                    ToastUtils.showToast("添加扫码工作人员失败");
                }
            } else {
                ToastUtils.showToast("添加扫码工作人员失败");
            }

        } else if (type.equals("Edit_Scan_User")) {
            if (data instanceof Boolean) {
                if ((Boolean) data) {
                    EventManager.send(WorkbenchEvent.Refresh_Code_Sign_Permission);
                    finish();
                } else {
                    ToastUtils.showToast("编辑扫码工作人员失败");
                }
            } else {
                ToastUtils.showToast("编辑扫码工作人员失败");
            }
        }
        return super.onBind(type, bind, bindInfo, data, extras, success);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request code 2090 fills the form; cancelled or other results
        // are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2090) {
                mInfo = (OrganizationNameAndPhoneInfo) data.getSerializableExtra(InterpersonalIntents.Select_Name_Phone_Info);
                String string = "";

                // A null name or phone from the picker becomes an empty string, which keeps
                // confirm disabled.
                String name = TextUtils.isNull(mInfo.name) ? string : mInfo.name;
                String phone = TextUtils.isNull(mInfo.phone) ? string : mInfo.phone;

                $(R.id.et_name).text(name);
                $(R.id.et_phone).text(phone);
                // Re-checks confirm after both fields are filled from the picker.
                updateViewEnable();
            }
        }
    }

    /**
     * 姓名和手机号输入监听
     */
    private final TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateViewEnable();
        }
    };
    private OrganizationNameAndPhoneInfo mInfo;


    /**
     * 更新按钮的显示
     */
    private void updateViewEnable() {
        // Example: name "Ann" and phone "   " trim to "Ann" and "", so the flag is false and
        // confirm stays disabled.
        final String name = $(R.id.et_name).text().trim();
        final String phone = $(R.id.et_phone).text().trim();
        final boolean enable = !TextUtils.isNull(name) && !TextUtils.isNull(phone);
        $(R.id.tv_confirm).isEnabled(enable);
    }
}
