/*
 * First step of settling in. The next button reads the organization name, contact name and phone
 * from three edit cells and checks them in that order. It then hands them in a
 * ChamberEnterBasicInformationInfo to the organization information page. This page stays open
 * behind the next step and closes only when an event says that step has committed.
 */
package net.vellarex.club.appchamber.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseutils.utils.RegularUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.editcell.widget.EditCellView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonysh.event.CommonOperationEvent;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberEnterBasicInformationInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 社会组织入驻，填写基本信息：社会组织名称、联系人、联系电话，下一步完善社会组织信息
 */
public class ChamberEnterBasicInformationActivity extends BaseActivity<CommonHolder> {
    /**
     * Looked up in initLayout, which must run before onClick reads them.
     */
    private EditCellView mEcvOrganizationName, mEcvUserName, mEcvPhone;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_enter_basic_information;
    }

    @Override
    public void initLayout() {
        mEcvOrganizationName = f(R.id.ecv_organization_name, EditCellView.class);
        mEcvUserName = f(R.id.ecv_user_name, EditCellView.class);
        mEcvPhone = f(R.id.ecv_phone, EditCellView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_next).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.tv_next == v.getId()) {
            String organizationName = mEcvOrganizationName.getValue();
            String userName = mEcvUserName.getValue();
            String phone = mEcvPhone.getValue();
            // Only the first failing check shows its toast. For example, an empty name together
            // with a bad phone reports only the name.
            if (TextUtils.isNull(organizationName)) {
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_social_organization_name_toast));
                return;
            }
            if (TextUtils.isNull(userName)) {
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_please_input_contacts_name));
                return;
            }
            if (TextUtils.isNull(phone)) {
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_please_input_phone_number));
                return;
            }
            // A non-empty phone must also pass RegularUtils.isPhoneNumber before the next step
            // opens.
            if (!RegularUtils.isPhoneNumber(phone)) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_phone_number_mistaked));
                return;
            }
            ChamberEnterBasicInformationInfo info = new ChamberEnterBasicInformationInfo();
            info.setOrganizationName(organizationName);
            info.setUserName(userName);
            info.setPhone(phone);
            // There is no finish here, so coming back from the next step returns to this page with
            // the fields still filled.
            ChamberRouteUtils.goChamberEnterSocialGroupsInformationActivity(this, info);
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        // The base class handles every event first, whichever kind it is.
        super.onEvent(event);
        // The next step has committed (all the information, or the basic clue and back home):
        // this step is done.
        if (event.isIt(ChamberEvent.Commit_All_Info) || event.isIt(CommonOperationEvent.Operate)) {
            finish();
        }
    }
}
