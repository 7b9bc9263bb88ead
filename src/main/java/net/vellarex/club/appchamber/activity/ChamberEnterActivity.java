/*
 * On start, asks the chamber presenter whether the user has settled in, with loading shown until
 * onBind gets the answer. Status 3 forwards straight to the basic information page and closes this
 * one; every other status is drawn by showStatus, which also stores it for the action button. The
 * button opens the chamber home only when the status is 1 and chamber data came back; otherwise it
 * opens the basic information page. This page closes either way.
 */
package net.vellarex.club.appchamber.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.SaveChamberInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 商会入驻：shows how the user's settle-in stands. Status "0" is under review, "1" passed (the
 * chamber home opens from here), "2" rejected (the reason is shown and the information can be
 * filled in again), "3" not settled yet (the basic information page opens at once).
 */
public class ChamberEnterActivity extends BaseActivity<CommonHolder> {
    /**
     * The chamber returned with the status. When it is null, the logo, name and reject reason are
     * not shown and the pass button stays hidden.
     */
    private SaveChamberInfo.ChamberInfo mChamberInfo;
    /**
     * Set by showStatus; it stays null until the answer arrives, which keeps a click on the basic
     * information path.
     */
    private String mStatus;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_enter;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.tv_action).listener(this);
    }

    @Override
    public void initData() {
        $(LoadingProxy.class).show(false);
        $(ChamberPresenter.class).isSettleInChamber();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The action button is visible only for status 1 with chamber data or for status 2, so a
        // click follows one of those.
        if (R.id.tv_action != v.getId()) return;
        if (mChamberInfo != null && "1".equals(mStatus)) {
            ChamberRouteUtils.goChamberHome(this, mChamberInfo.id, mChamberInfo.ckey, mChamberInfo.name, mChamberInfo.systemLogo);
        } else {
            // A rejected status lands here so the information can be filled in again.
            ChamberRouteUtils.goChamberEnterBasicInformationActivity(this);
        }
        finish();
    }

    @Override
    public boolean onBind(String type, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object message, boolean isSuccess) {
        if ("Is_Settle_In_Chamber".equals(type)) {
            $(LoadingProxy.class).close();
            // A response of another type only closes loading, leaving the page empty.
            if (data instanceof SaveChamberInfo) {
                SaveChamberInfo saveChamberInfo = (SaveChamberInfo) data;
                String status = saveChamberInfo.isSettled;
                mChamberInfo = saveChamberInfo.chamber;
                if ("3".equals(status)) {
                    ChamberRouteUtils.goChamberEnterBasicInformationActivity(this);
                    finish();
                } else {
                    showStatus(status);
                }
            }
        }
        return super.onBind(type, sender, netWorkBindInfo, data, message, isSuccess);
    }

    private void showStatus(String status) {
        if (mChamberInfo != null) {
            $(R.id.iv_logo).image(mChamberInfo.systemLogo);
            $(R.id.tv_name).text(mChamberInfo.name);
        }
        mStatus = status;
        if ("1".equals(status)) {
            $(R.id.tv_status).text(R.string.chamber_audit_status_pass);
            $(R.id.tv_reason).visible(false);
            // Without chamber data there is no home to open, so the button stays hidden even
            // though the status is pass.
            $(R.id.tv_action).text(R.string.chamber_come_at_once).visible(mChamberInfo != null);
        } else if ("2".equals(status)) {
            $(R.id.tv_status).text(R.string.chamber_audit_status_reject);
            $(R.id.tv_reason).text(mChamberInfo == null ? null : mChamberInfo.rejectRemark).visible(true);
            $(R.id.tv_action).text(R.string.common_back_to_edit).visible(true);
        } else {
            $(R.id.tv_status).text(R.string.chamber_audit_status_verify_ing);
            $(R.id.tv_reason).visible(false);
            $(R.id.tv_action).visible(false);
        }
    }
}
