/*
 * Dialog that invites the user to activate. initLayout loads a remote background image, and
 * setData switches the tip texts and the reward block depending on whether the register reward is
 * positive. The go button opens the become-associate page in the in-app web screen, with the title
 * taken from resources.
 */
package net.vellarex.club.appchamber.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.data.ChamberResources;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.commonchamber.bean.NoviceTaskDetailBean;

public class ChamberInviteActivationDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {

    /**
     * Remote image address that initLayout loads into iv_activation_bg.
     */
    private String Bg_Image = "https://cdn.company.example/app/chamber/chamber_invite_activation_dialog_bg.png";

    public ChamberInviteActivationDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater from, ViewGroup frameLayout) {
        return R.layout.chamber_dialog_invite_activation;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.iv_go_activation).listener(this);
    }

    @Override
    public void initLayout() {
        $(R.id.iv_activation_bg).image(Bg_Image);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.iv_go_activation) {
            gotoActivation();
        }
    }

    private void gotoActivation() {
        String title = ResUtils.getString(R.string.chamber_invite_become_associate);
        // Adds activityType=invite as a query parameter, joined with "?", to the channel-specific
        // address returned by ChamberResources.
        String url = ChamberResources.getBecomeAssociateWap() + "?activityType="+ "invite";
        WebRouteUtil.goWebActivity(getContext(), title, url,false);
    }

    public ChamberInviteActivationDialog setData(NoviceTaskDetailBean.ActivationJointVenture activationJointVenture){
        // A null argument leaves the layout's defaults untouched. A reward above zero, for example
        // 5, sets the tips_3 text, hides tv_tips_3 and shows the reward block with 5. Zero or a
        // negative value sets the tips_2 text, shows tv_tips_3 and hides the reward block.
        if(activationJointVenture != null){
            if(activationJointVenture.getUserRegisterReward() > 0){
                //邀请
                $(R.id.tv_tips_2).text(R.string.chamber_invite_activation_tips_3);
                $(R.id.tv_tips_3).visible(false);
                $(R.id.ll_reward_container).visible(true);
                $(R.id.tv_reward).text(activationJointVenture.getUserRegisterReward());
            }else{
                $(R.id.tv_tips_2).text(R.string.chamber_invite_activation_tips_2);
                $(R.id.tv_tips_3).visible(true);
                $(R.id.ll_reward_container).visible(false);
            }
        }

        return this;
    }
}
