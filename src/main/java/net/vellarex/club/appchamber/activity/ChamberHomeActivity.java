/*
 * Shows a chamber's home screen. It reads the chamber id, key, name, label id and logo from the
 * intent and asks the presenter for the user's join status. The first status result triggers a
 * request for the home layout, and the layout result builds a ChamberHomeFragmentV3 from these
 * values and adds it to fl_root. Join status drives the visibility and text of the join button,
 * whose click either re-queries status or opens the application screen. A refresh event re-queries
 * status, and a successful scan result with request code 2059 opens the scanned text in a web
 * page.
 */
package net.vellarex.club.appchamber.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.ml.scan.HmsScan;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.FragmentUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.fragment.ChamberHomeFragmentV3;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.commonchamber.bean.ChamberHomeLayoutInfo;
import net.vellarex.commonchamber.bean.ChamberJoinStatus;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

@NoneSmartSwipe
public class ChamberHomeActivity extends BaseActivity<CommonHolder> {

    /**
     * Set on the first status result so the layout is requested, and the fragment added, only
     * once, even when later refreshes return status again.
     */
    private boolean isInit = false;
    private String mId, mCKey;
    /**
     * Stays 0 until a status result arrives. 0 is one of the values that show the join button.
     */
    private int mJoinStatus;
    private String mLabelId;
    private String mName;
    /**
     * The empty default is replaced by getStringExtra in initData, which returns null when the
     * extra is absent.
     */
    private String mLogo = "";

    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return R.layout.chamber_activity_home;
    }

    @Override
    public void initLayout() {
        $(CommonHolderView.class).show(1);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_join).listener(this);
    }

    @Override
    public void initData() {
        Intent it = getIntent();
        if (it != null) {
            mId = it.getStringExtra(ChamberIntents.Chamber_ID);
            mCKey = it.getStringExtra(ChamberIntents.Chamber_CKey);
            mName = it.getStringExtra(ChamberIntents.Chamber_Name);
            mLabelId = it.getStringExtra(ChamberIntents.Label_Id);
            mLogo = it.getStringExtra(ChamberIntents.Chamber_Logo);
        }
        // The reply comes back through onBind under "Get_Join_Chamber_Status".
        $(ChamberPresenter.class).getJoinStatus(mId);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent it) {
        super.onEvent(it);
        if (it.isIt(ChamberEvent.refresh_join_chamber_status)) {
            $(ChamberPresenter.class).getJoinStatus(String.valueOf(mId));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int idViewS = v.getId();
        if (R.id.tv_join == idViewS) {
            // Status 0 shows loading and re-queries status. Status 2 or 5 opens the application
            // screen with this chamber's key, name, logo and id. Any other status does nothing,
            // and setAuditStatus hides the button for those.
            if (mJoinStatus == 0) {
                $(LoadingProxy.class).show(true);
                $(ChamberPresenter.class).getJoinStatus(mId);
            } else if (2 == mJoinStatus || 5 == mJoinStatus) {
                ChamberSocialOrganizationDirectoryInfo.ListDTO info = new ChamberSocialOrganizationDirectoryInfo.ListDTO();
                info.setCkey(mCKey);
                info.setChamberName(mName);
                info.setSystemLogo(mLogo);
                info.setChamberId(mId);
                ChamberRouteUtils.goToApplySocialOrganizationActivity(this,info);
            }
        }
    }

    @Override
    public boolean onBind(String bindKey, Object transData,
                          @NonNull NetWorkBindInfo<?> sendInfo, Object receiverData,
                          Object extra, boolean success) {

        // Runs whether or not the request succeeded. The stored status changes only when the
        // payload is a ChamberJoinStatus; otherwise the previous value is kept.
        if ("Get_Join_Chamber_Status".equals(bindKey)) {
            $(LoadingProxy.class).close();
            $(CommonHolderView.class).show(3);
            if (receiverData instanceof ChamberJoinStatus) {
                mJoinStatus = ((ChamberJoinStatus) receiverData).status;
                setAuditStatus(mJoinStatus);
            }
            if (!isInit) {
                isInit = true;
                $(ChamberPresenter.class).getChamberHomeLayoutInfo(mCKey);
            }


        } else if ("Get_Chamber_Home_Dynamic_Layout_Setting".equals(bindKey)
                && receiverData instanceof ChamberHomeLayoutInfo) {
            // The fragment receives the join status current when the layout arrived. Later
            // refreshes update this activity's button but not these arguments.
            ChamberHomeFragmentV3 homeFragmentV3 = new ChamberHomeFragmentV3();
            Bundle arg = new Bundle();
            arg.putBoolean(ChamberIntents.Is_Tab, false);
            arg.putString(ChamberIntents.Chamber_ID, mId);
            arg.putString(ChamberIntents.Chamber_CKey, mCKey);
            arg.putString(ChamberIntents.Chamber_Name, mName);
            arg.putInt(ChamberIntents.Chamber_Join_Status, mJoinStatus);
            arg.putString(ChamberIntents.Chamber_Logo, mLogo);
            arg.putString(ChamberIntents.Label_Id, mLabelId);
            arg.putSerializable(ChamberIntents.Chamber_Home_Layout_Info, (ChamberHomeLayoutInfo) receiverData);
            homeFragmentV3.setArguments(arg);
            FragmentUtils.add(this, R.id.fl_root, homeFragmentV3);

        }
        return super.onBind(bindKey, transData, sendInfo, receiverData, extra, success);
    }

    /**
     * 设置审核状态
     */
    private void setAuditStatus(int joinStatus) {
        // Logs page entry on every status result, refreshes included. Status 0, 2 and 5 show the
        // button and divider. 0 sets the waiting text and 2 the not-passed text, while 5 keeps the
        // layout's text; status 1, for example, hides both views.
        ChamberLogUtils.sendChamberHomeActivityEnterPageLog(this, mCKey, joinStatus);
        boolean visible = joinStatus == 0 || 2 == joinStatus || 5 == joinStatus;
        $(R.id.v_horizontal_split_line).visible(visible);
        $(R.id.tv_join).visible(visible);
        switch (joinStatus) {
            case 0:
                $(R.id.tv_join).text(R.string.chamber_status_wait_pass);
                break;
            case 2:
                $(R.id.tv_join).text(R.string.chamber_status_no_pass);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码返回结果
        if (Activity.RESULT_OK != resultCode) return;
        switch (requestCode) {
            case 2059:
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    LogUtils.d("onActivityResult", obj.originalValue);
                    WebRouteUtil.goWebActivity(this, ResUtils.getString(R.string.app_name), obj.getOriginalValue(), true);
                }
                break;
        }
    }
}
