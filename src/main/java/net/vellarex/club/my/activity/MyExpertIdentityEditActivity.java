/*
 * Lets a user edit an expert profile, loading the record for the user id given in the intent or,
 * when that is empty, for the signed-in user. All three edit views share the single detailInfo
 * object. Each result from a sub-screen changes or replaces that object and then pushes it back to
 * the views. Saving only proceeds after the record has loaded and the required fields pass
 * checkExpertDetailInfo. A flag stops a second save request while one is pending, and a successful
 * save sends an update event and closes the screen.
 */
package net.vellarex.club.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonmy.utils.MyEvenUtils;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.PictureUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.utils.MyDataUtils;
import net.vellarex.club.my.widget.MyExpertBaseInfoEditView;
import net.vellarex.club.my.widget.MyExpertCaseShowEditView;
import net.vellarex.club.my.widget.MyExpertIndustryExpEditView;

/**
 * - 个人专家信息头像 - 姓名 联系电话 公司名称 - 职位 行业标签
 * - 成功案例展示
 */
public class MyExpertIdentityEditActivity
        extends BaseActivity<CommonHolder> {

    /**
     * True when the loaded record has no id. It is passed unchanged to
     * MyDataUtils.initExpertDetailInfo and to the presenter's save call.
     */
    private boolean isNewIdentity;
    /**
     * Set when a save request is sent and cleared only in onFailed. On success the activity
     * finishes, so the flag never needs resetting there.
     */
    private boolean isSavingEditResult;

    protected String userId;
    /**
     * The shared record that all edit views show. It stays null until the detail request succeeds,
     * and while null, checkExpertDetailInfo stops a save without a message.
     */
    protected MyExpertDetailInfo detailInfo;

    protected MyExpertBaseInfoEditView baseInfoEditView;
    protected MyExpertIndustryExpEditView industryExpEditView;
    protected MyExpertCaseShowEditView caseShowEditView;

    @Override
    public Object initRootView(LayoutInflater inflater,
            ViewGroup decoVesw) {
        return R.layout.my_activity_expert_identity_edit;
    }


    @Override
    public void initLayout() {
        baseInfoEditView = findViewById(R.id.mebiev_base_info_edit);
        industryExpEditView = findViewById(R.id.meiev_industry_exp_edit);
        caseShowEditView = findViewById(R.id.mecsev_case_show_edit);
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra(MyIntent.UserId);
        // An empty or missing extra falls back to the signed-in user's id.
        userId = TextUtils.isEmpty(userId) ? UserInfoManager.getId() : userId;
        getExpertDetailInfo();
    }

    @Override
    public void initEvent() {
        $(R.id.tv_save)
                .listener((View.OnClickListener) (v) -> saveExpertDetailInfo());
        // Replaces the shared record with whatever the case view reports, without refreshing the
        // other two views.
        caseShowEditView.setOnListener((data) -> detailInfo = data);
    }

    @Override
    protected void onActivityResult(int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped here, because the handlers below read extras from data
        // without null checks.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Dispatches on the request code: 1001 goes to the avatar upload, 2039 to the
        // industry-label result and 2091 to the record edited by the input screen.
        if (requestCode == 1001) {
            onActivityResultPhoto(requestCode, resultCode, data);
        } else if (requestCode == 2039) {
            onActivityResultIndustryLabels(data);
        } else if (requestCode == 2091) {
            onActivityResultInputAndFiles(data);
        }
    }

    private void getExpertDetailInfo() {
        $(MyPresenter.class).getExpertDetailInfo(userId,
                new SimpleOnNetWorkCallback() {
                    @Override
                    public void onSuccess(String bindUuid,
                            Object data,
                            Response<?> response) {
                        // A payload of any other type, including null, becomes an empty record.
                        // Its null id then marks the identity as new.
                        detailInfo = data instanceof MyExpertDetailInfo ?
                                (MyExpertDetailInfo) data : new MyExpertDetailInfo();
                        isNewIdentity = null == detailInfo.getId();
                        MyDataUtils.initExpertDetailInfo(detailInfo, isNewIdentity);
                        updateEditView();
                    }
                }
        );
    }

    private void updateEditView() {
        baseInfoEditView.setMyExpertDetailInfo(detailInfo);
        industryExpEditView.setMyExpertDetailInfo(detailInfo);
        caseShowEditView.setMyExpertDetailInfo(detailInfo);
    }

    /**
     * The original request and result codes are forwarded so PictureUtils.uploadAvatar can read
     * the picked image from data. The value it returns on success is cast to a String URL and
     * stored as the photo, and only the base-info view is refreshed.
     */
    private void onActivityResultPhoto(int requestCode, int resultCode, Intent data) {
        PictureUtils.uploadAvatar(this, requestCode, resultCode, data,
                new SimpleOnNetWorkCallback() {
                    @Override
                    public void onSuccess(String bindUuid, Object data, Response<?> response) {
                        String avatarUrl = (String) data;
                        detailInfo.setPhoto(avatarUrl);
                        baseInfoEditView.setMyExpertDetailInfo(detailInfo);
                    }
                });
    }

    private void onActivityResultIndustryLabels(Intent data) {
        SupplyDemand supplyDemand = (SupplyDemand) data.getSerializableExtra(SupplyDemandIntent.Supply_Demand);
        // Merges the returned selection into the record's trades, with the constant 2 passed as it
        // stands, before the base-info view shows both the labels and the updated record.
        MyDataUtils.updateTradesOfExpertDetailInfo(detailInfo, supplyDemand, 2);
        baseInfoEditView.setIndustryLabels(supplyDemand);
        baseInfoEditView.setMyExpertDetailInfo(detailInfo);
    }

    private void onActivityResultInputAndFiles(Intent data) {
        // The sub-screen returns a whole edited copy of the record, so it replaces the shared
        // object and all three views are refreshed. If the extra is absent, detailInfo becomes
        // null and later saves stop silently.
        detailInfo = (MyExpertDetailInfo) data.getSerializableExtra(MyIntent.Expert_Detail_Info);
        updateEditView();
    }

    private void saveExpertDetailInfo() {
        // The check returns true when saving must stop, which is the opposite of an "is valid"
        // result.
        if(checkExpertDetailInfo()) {
            return;
        }

        // A tap while a request is pending shows a toast instead of sending a duplicate save.
        if (isSavingEditResult) {
            ToastUtils.showToast(R.string.my_saving_now_please_wait);
            return;
        }

        isSavingEditResult = true;
        $(MyPresenter.class).saveExpertDetailInfo(isNewIdentity, detailInfo,
                new SimpleOnNetWorkCallback() {
                    @Override
                    public void onSuccess(String bindUuid, Object data, Response<?> response) {
                        ToastUtils.showToast(R.string.common_save_success_tip);
                        MyEvenUtils.sendUpdateExpertIdentityInfo();
                        finish();
                    }

                    @Override
                    public void onFailed(String bindUuid, int code, String desc, Response<?> response) {
                        ToastUtils.showToast(desc);
                        isSavingEditResult = false;
                    }
                });
    }

    /**
     * Returns true to block saving. Fields are tested in order (name, phone, company, title,
     * labels) and only the first gap gets a toast. For example, with the name filled and the phone
     * empty, the phone toast shows and the company is not checked. A null label list counts the
     * same as an empty one.
     */
    private boolean checkExpertDetailInfo() {
        if (detailInfo == null) {
            return true;
        }

        if (TextUtils.isEmpty(detailInfo.getName())) {
            ToastUtils.showToast(R.string.my_please_input_name);
            return true;
        }
        if (TextUtils.isEmpty(detailInfo.getContactPhone())) {
            ToastUtils.showToast(R.string.my_please_input_phone);
            return true;
        }
        if (TextUtils.isEmpty(detailInfo.getCompanyName())) {
            ToastUtils.showToast(R.string.my_please_input_company);
            return true;
        }
        if (TextUtils.isEmpty(detailInfo.getTitle())) {
            ToastUtils.showToast(R.string.my_please_input_title);
            return true;
        }
        if (detailInfo.getLabelIds() == null || detailInfo.getLabelIds().isEmpty()) {
            ToastUtils.showToast(R.string.my_please_select_expert_label);
            return true;
        }

        return false;
    }
}
