/*
 * Shows a blocked-content page with a tip and one action button, all drawn inside holder state 2.
 * The button either leads to the chamber directory or to the apply-to-join form. Which one depends
 * on whether the intent supplied a chamber ckey. When a ckey is present, the join status is
 * requested from ChamberPresenter. onBind then changes the button text and enabled state, and a
 * refresh_join_chamber_status event asks for the status again.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberJoinStatus;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

public class ActivityPrivacyGuidanceActivity extends BaseActivity<CommonHolder> {

    /**
     * Starts as an empty string but is replaced by the intent extra, which is null when the extra
     * is absent.
     */
    private String mTips = "";
    //申请入会的参数
    private String mCkey;
    private String mChamberName;
    private String mChamberId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_privacy_guidance;
    }

    @Override
    public void initLayout() {
        // Holder state 2 serves as this page's whole body, so the image, tip text and button are
        // all reached through state 2's views.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_interpersonal_empty);
        $(CommonHolderView.class).$(2, R.id.tv_operate)
                .text(R.string.common_apply_chamber)
                .listener(this)
                .visible(true);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mTips = mIntent.getStringExtra(ActivityIntents.Activity_Privacy_Tips);
            mCkey = mIntent.getStringExtra(ActivityIntents.Activity_Chamber_CKey);
            mChamberName = mIntent.getStringExtra(ActivityIntents.Activity_Chamber_Name);
            mChamberId = mIntent.getStringExtra(ActivityIntents.Chamber_Id);
        }
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(mTips);

        // The join status is only fetched when there is a ckey; without one the button keeps its
        // default apply text.
        if (!TextUtils.isNull(mCkey)) {
            //查询商会申请入会状态
            $(ChamberPresenter.class).getJoinStatus(mChamberId);
        }
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        if ("Get_Join_Chamber_Status".equals(key) && data instanceof ChamberJoinStatus) {
            ChamberJoinStatus status = (ChamberJoinStatus) data;
            String text = ResUtils.getString(R.string.common_apply_chamber);
            boolean isVisible = true;
            //0:待审核，2:已驳回
            if(status.status == 0){
                text = ResUtils.getString(R.string.common_audit_2);
                isVisible = false;
            }else if(2 == status.status){
                //申请入会按钮默认显示，已驳回时，需显示如下
                text = ResUtils.getString(R.string.common_no_pass_2);
            }
            // Sets text, listener, visibility and enabled state together each time a status
            // arrives, so a later status fully overwrites an earlier one.
            $(CommonHolderView.class).$(2, R.id.tv_operate)
                    .text(text)
                    .listener(this)
                    .visible(true)
                    .setEnabled(R.id.tv_operate, isVisible);
        }
        return super.onBind(key, sender, netWorkBindInfo, data, extra, success);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.tv_operate == id) {
            // The directory path closes this screen. The join-form path leaves it open, so a later
            // refresh event can update the button here.
            if (TextUtils.isNull(mCkey)) {
                //跳转到商会目录页面, 选择完商会再申请入会
                ChamberRouteUtils.goChamberSocialOrganizationDirectoryActivity(this);
                finish();
            } else {
                //跳转到商会申请入会页面
                // 申请入会的参数
                ChamberSocialOrganizationDirectoryInfo.ListDTO mListDTO = new ChamberSocialOrganizationDirectoryInfo.ListDTO();
                mListDTO.setChamberName(mChamberName);
                mListDTO.setCkey(mCkey);
                mListDTO.setChamberId(mChamberId);
                ChamberRouteUtils.goToApplySocialOrganizationActivity(this, mListDTO);
            }
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        //刷新入会申请状态
        if (event.isIt(ChamberEvent.refresh_join_chamber_status)) {
            $(ChamberPresenter.class).getJoinStatus(mChamberId);

        }
    }
}
