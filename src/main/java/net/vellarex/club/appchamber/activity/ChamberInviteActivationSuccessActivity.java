/*
 * Shows the screen that follows an invite activation and fills it from several presenter requests
 * whose answers all arrive through onBind. The inviting activities response is the hub: it sets
 * the total amount and, using its id, sends the novice task and share image requests. The novice
 * task response then drives updateView, which chooses one of two card layouts. The stored
 * responses are kept in fields so that the click handlers can pass them to the share pages, and
 * each field stays null until its response has arrived.
 */
package net.vellarex.club.appchamber.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.appchamber.utils.ChamberShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.commonchamber.bean.ChamberInvitingActivitiesInfo;
import net.vellarex.commonchamber.bean.ChamberJointVentureInfo;
import net.vellarex.commonchamber.bean.NoviceTaskDetailBean;
import net.vellarex.commonchamber.bean.ShareImagesBean;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

/**
 * 邀请激活成功页面
 */
public class ChamberInviteActivationSuccessActivity extends BaseActivity<CommonHolder> {

    /**
     * Set by the inviting activities response. It is passed as-is to the newbie share page, so a
     * tap before the response arrives sends null.
     */
    private ChamberInvitingActivitiesInfo mActivitiesInfo;
    private ChamberJointVentureInfo mVentureInfo;
    /**
     * Null until the novice task response arrives; onClick then passes a null activation joint
     * venture instead of dereferencing it.
     */
    private NoviceTaskDetailBean noviceTaskDetailBean;
    /**
     * Kept only to hand to the newbie share page.
     */
    private ShareImagesBean shareImagesBean;

    @Override
    public void initData() {
        // The two requests are independent and their answers may reach onBind in either order.
        $(ChamberPresenter.class).invitingActivitiesInfo();
        $(ChamberPresenter.class).jointVentureInfo();
    }

    @Override
    public void initEvent() {
        // Both invite buttons lead to the same share action in onClick; updateView shows only one
        // of them at a time.
        $(R.id.tv_invite_btn).listener(this);
        $(R.id.tv_invite_btn_2).listener(this);
        $(R.id.tv_org_invite_btn).listener(this);
        $(R.id.iv_back).listener(this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_invite_activation_success;
    }

    @Override
    public boolean onBind(String apiName, Object sender, NetWorkBindInfo<?> info, Object object, Object data, boolean success) {
        // The follow-up requests below need this response's id, so they can only be sent from here
        // and not from initData.
        if ("Inviting_Activities_Info".equals(apiName) && object instanceof ChamberInvitingActivitiesInfo) {
            mActivitiesInfo = (ChamberInvitingActivitiesInfo) object;
            String amount = ChamberShareUtils.formatActivityAmount(mActivitiesInfo);
            $(R.id.tv_org_total_amount).text(amount);
            $(ChamberPresenter.class).getNoviceTaskDetail(mActivitiesInfo.getId());
            $(ChamberPresenter.class).getShareImages(mActivitiesInfo.getId());
        } else if (ChamberApis.Get_Novice_Task_Detail.equals(apiName) && object instanceof NoviceTaskDetailBean) {
            noviceTaskDetailBean = (NoviceTaskDetailBean) object;
            updateView();
        } else if (ChamberApis.Invite_Get_Share_Images.equals(apiName) && object instanceof ShareImagesBean) {
            shareImagesBean = (ShareImagesBean) object;
        } else if ("Joint_Venture_Info".equals(apiName) && object instanceof ChamberJointVentureInfo) {
            mVentureInfo = (ChamberJointVentureInfo) object;
        }
        // Every call reaches the base class, including unmatched API names and failed requests, so
        // the base handling still runs.
        return super.onBind(apiName, sender, info, object, data, success);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_invite_btn || view.getId() == R.id.tv_invite_btn_2) {
            ChamberInvitingActivitiesInfo data = mActivitiesInfo;
            // The activation joint venture is read from the novice task detail only when that
            // detail has arrived.
            ChamberShareUtils.goSharePageOfNewbie(this, data,
                    noviceTaskDetailBean != null ? noviceTaskDetailBean.getActivationJointVenture() : null,
                    shareImagesBean);
            ChamberLogUtils.sendT259ClickLog();
        } else if (view.getId() == R.id.tv_org_invite_btn) {
            ChamberShareUtils.goSharePageOfJointVenture(this, mVentureInfo);
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void initLayout() {

    }

    /**
     * Returns without changing the layout when either the task detail or its invite-friends part
     * is missing, so the XML default stays in place.
     */
    private void updateView() {
        if (noviceTaskDetailBean == null) {
            return;
        }
        NoviceTaskDetailBean.InviteFriendsDTO friendsDTO = noviceTaskDetailBean.getInviteFriendsDTO();
        if (friendsDTO == null) {
            return;
        }
        // A positive max amount selects the taller card that shows the amount; zero or a negative
        // value selects the shorter card with the second button. With a width of 318 units, the
        // ratio "318:216" gives a height of 216 and "318:196" gives 196.
        if (friendsDTO.getUserMaxAmount() > 0.0F) {
            $(R.id.cl_invite_info).bgRes(R.drawable.chamber_invite_activation_result_invite_bg);
            ConstraintLayout constraintLayout = f(R.id.cl_invite_info, ConstraintLayout.class);
            // The cast is needed because dimensionRatio exists only on
            // ConstraintLayout.LayoutParams, and setLayoutParams makes the changed ratio take
            // effect.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();
            lp.dimensionRatio = "318:216";
            constraintLayout.setLayoutParams(lp);

            $(R.id.tv_invite_friends).visible(true);
            $(R.id.tv_total_max_tips).visible(true);
            $(R.id.tv_invite_btn).visible(true);
            $(R.id.rl_account_container).visible(true);

            // The amount is shown as the raw float from the DTO, with no formatting of its own.
            $(R.id.tv_total_amount).text(friendsDTO.getUserMaxAmount());

            // The second prompt and button are hidden so that the two layout variants never show
            // together.
            $(R.id.tv_invite_friends_2).visible(false);
            $(R.id.tv_invite_btn_2).visible(false);

        } else {
            $(R.id.cl_invite_info).bgRes(R.drawable.chamber_invite_activation_result_invite_bg_2);
            ConstraintLayout constraintLayout = f(R.id.cl_invite_info, ConstraintLayout.class);
            ViewGroup.LayoutParams lp = constraintLayout.getLayoutParams();
            ((ConstraintLayout.LayoutParams) lp).dimensionRatio = "318:196";

            $(R.id.tv_invite_friends).visible(false);
            $(R.id.tv_total_max_tips).visible(false);
            $(R.id.tv_invite_btn).visible(false);
            $(R.id.rl_account_container).visible(false);

            $(R.id.tv_invite_friends_2).visible(true);
            $(R.id.tv_invite_btn_2).visible(true);
        }
    }


    /**
     * 获取活动时间
     */
    private String formatActivityTime() {
        if (TextUtils.isNull(mActivitiesInfo.getStartTs()) || TextUtils.isNull(mActivitiesInfo.getEndTs())) {
            return "";
        }
        long start = 0;
        long end = 0;
        if (!TextUtils.isNull(mActivitiesInfo.getStartTs())) {
            start = Long.valueOf(mActivitiesInfo.getStartTs());
        }
        if (!TextUtils.isNull(mActivitiesInfo.getEndTs())) {
            end = Long.valueOf(mActivitiesInfo.getEndTs());
        }
        return String.format(ResUtils.getString(R.string.chamber_invite_activity_time), TimeUtils.getFormatMouthDay(start), TimeUtils.getFormatMouthDay(end));
    }

}
