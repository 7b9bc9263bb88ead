/*
 * Lets the user pick an activity under a topic theme and then apply for it. Tapping the name, the
 * title or the arrow opens SDEPChoiceActivityDialog, whose onSave callback stores the chosen
 * theme, shows its activity name and restyles the confirm button. Confirm does nothing until a
 * theme is chosen. After that, new-type activities go straight to the V3 register screen, and
 * other activities first request an apply check; in onBind, the check result either shows a reason
 * dialog or routes to the V2 register screen. The dialog dismisses itself after the V3 route and
 * after any check result.
 */
package net.vellarex.club.sdep.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonactivity.bean.ActivityAppliesVerifiesInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonsdep.bean.SDEPTwoThemeInfo;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.listener.SDEPChoiceActivityDialogClickListener;
import net.vellarex.club.sdep.utils.SDEPLogUtils;

public class SDEPApplyDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {
    /**
     * Null until the first onSave; confirm depends on it being set.
     */
    private SDEPTwoThemeInfo mSdepTwoThemeInfo;

    public SDEPApplyDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.sdep_dialog_apply;
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.tv_confirm).listener(this);
        $(R.id.tv_activity_name).listener(this);
        $(R.id.tv_activity_title).listener(this);
        $(R.id.iv_arrow).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (R.id.tv_confirm == viewId) {
            // Without a chosen theme, confirm neither routes nor logs.
            if (mSdepTwoThemeInfo == null) {
                return;
            }
            if (mSdepTwoThemeInfo != null && mSdepTwoThemeInfo.getActivityVO() != null) {
                // New-type activities skip the apply check and dismiss at once; other activities
                // keep the dialog open until the check result arrives in onBind.
                if (ChamberActivityUtils.isNewActivity(mSdepTwoThemeInfo.getActivityVO().getActivityType())) {
                    ActivityRouteUtil.goToActivityPromotionRegisterActivityV3(getContext(), false, false, false, null, mSdepTwoThemeInfo.getActivityVO().getId(), mSdepTwoThemeInfo.getId(), false, null, 2076);
                    dismiss();
                } else {
                    $(ActivityPresenter.class).appliesVerifies(mSdepTwoThemeInfo.getActivityVO().getId());
                }
            }
            // The click log is sent whichever branch ran, with an empty id when the theme has no
            // activity.
            SDEPLogUtils.sendT143ClickLog(mSdepTwoThemeInfo.getActivityVO() != null ? mSdepTwoThemeInfo.getActivityVO().getId() : "");
        } else if (R.id.tv_activity_name == viewId || R.id.iv_arrow == viewId || R.id.tv_activity_title == viewId) {
            // Any of the three views opens the choice dialog with this dialog's listener, so a
            // save there updates the state held here.
            $(SDEPChoiceActivityDialog.class).reqeustDate().setSdepChoiceActivityDialogClickListener(mSdepChoiceActivityDialogClickListener).show();
        } else if (R.id.iv_close == viewId) {
            dismiss();
        }
    }


    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if ("Activity_Applies_Verifies".equals(tag)) {
            // The loading indicator is closed on every check result, before the data type is
            // checked.
            $(LoadingProxy.class).close();
            if (data instanceof ActivityAppliesVerifiesInfo) {
                ActivityAppliesVerifiesInfo activityAppliesVerifiesInfo = (ActivityAppliesVerifiesInfo) data;
                // A missing apply power, as TextUtils.isNull judges it, or a value of "0" means
                // the user may not apply, so the reason code goes to appliesVerifies; any other
                // value routes to the register screen.
                if (TextUtils.isNull(activityAppliesVerifiesInfo.getApplyPower()) || activityAppliesVerifiesInfo.getApplyPower().equals("0")) {
                    appliesVerifies(activityAppliesVerifiesInfo.getNoAuthReason());

                } else {
                    ActivityRouteUtil.goToActivityPromotionRegisterActivityV2(getContext(), false, true, false, null, mSdepTwoThemeInfo.getActivityVO().getId(), mSdepTwoThemeInfo.getId(), 2045);

                }
                // The dialog is dismissed on both branches, after the reason dialog has been asked
                // to show.
                dismiss();
            }
        }
        return super.onBind(tag, request, bindInfo, data, extra, success);
    }

    /**
     * Reason codes "1" to "5" each map to their own string, and any other code, or a null reason,
     * gives empty content.
     */
    private void appliesVerifies(String noAuthReason) {

        // 按原因码选择提示文案
        String contentStr = "1".equals(noAuthReason) ? ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_1) : ("2".equals(noAuthReason) ? ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_2) : "");
        // Each later line overrides the text only for its own code: for "3", the first line gives
        // empty content, this line sets the third string, and the next two lines keep it.
        contentStr = "3".equals(noAuthReason) ? ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_3) : contentStr;
        contentStr = "4".equals(noAuthReason) ? ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_4) : contentStr;
        contentStr = "5".equals(noAuthReason) ? ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_5) : contentStr;
        $(SingleButtonDialog.class).setContent(contentStr)
                .setContentColor(ResUtils.getColor(R.color.black_333333))
                .setSubmit(ResUtils.getString(R.string.common_go_home))
                .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                .show();

    }

    private SDEPChoiceActivityDialogClickListener mSdepChoiceActivityDialogClickListener = new SDEPChoiceActivityDialogClickListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onSave(SDEPTwoThemeInfo sdepTwoThemeInfo) {
            mSdepTwoThemeInfo = sdepTwoThemeInfo;
            // Shows the chosen activity name, and gives the confirm button its active background
            // and white text once a choice exists.
            $(R.id.tv_activity_name).text(mSdepTwoThemeInfo.getActivityVO().getActivityName()).textColor(ResUtils.getColor(R.color.black_222222));
            $(R.id.tv_confirm).bg(ResUtils.getDrawable(R.drawable.shape_22_solid_872ff9)).textColor(ResUtils.getColor(R.color.white));
        }
    };

    /**
     * Clears the choice dialog's data and returns this so calls can be chained.
     */
    public SDEPApplyDialog clearData(){
        $(SDEPChoiceActivityDialog.class).clearData();
        return this;
    }
}
