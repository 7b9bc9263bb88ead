/*
 * Text-option version of the add-identity sheet, with an expert identity entry beside the
 * organization, enterprise and other choices. Routing and dismissal for the first three match the
 * image-based sheet. The expert option opens the expert identity edit page with
 * UserInfoManager.getId(), but only when mIsExpert is false. showExpert both stores that flag and
 * restyles the expert option to match it.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 添加身份弹窗
 */
public class UserAddIdentityDialogV2 extends BaseDialog<CommonHolder> {
    private String mBeFrom;
    /**
     * mIsExpert starts true, so the expert option ignores taps until showExpert(false) is called;
     * mIsVideo starts false.
     */
    private boolean mIsVideo, mIsExpert = true;

    public UserAddIdentityDialogV2(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.user_dialog_add_identity_v2;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.tv_organization).listener(this);
        $(R.id.tv_enterprise).listener(this);
        $(R.id.tv_other).listener(this);
        $(R.id.tv_expert).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int nId = view.getId();
        if (R.id.iv_close == nId) {
            dismiss();
        } else if (R.id.tv_organization == nId) {
            //申请商会会员认证
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getContext(), null);
            dismiss();
        } else if (R.id.tv_enterprise == nId) {
            //添加对应企业身份
            UserRouteUtils.goUserNewCorporateIdentityActivityFrom(getContext(), mBeFrom, mIsVideo);
            dismiss();
        } else if (R.id.tv_other == nId) {
            //添加其他身份
            UserRouteUtils.goUserNewCorporateIdentityActivity(getContext(), true);
            dismiss();
        } else if (R.id.tv_expert == nId) {
            // The tap is swallowed and the dialog stays open.
            if (mIsExpert) {
                return;
            }
            //专家身份
            MyRouteUtils.goMyExpertIdentityEditActivity(getContext(), UserInfoManager.getId());
            dismiss();
        }
    }

    /**
     * Returns this for chaining; the value is read only when the enterprise option is tapped.
     */
    public UserAddIdentityDialogV2 setBeFrom(String beFrom) {
        this.mBeFrom = beFrom;
        return this;
    }

    public UserAddIdentityDialogV2 setVideo(boolean isVideo) {
        this.mIsVideo = isVideo;
        return this;
    }

    /**
     * 设置专家身份显示样式
     */
    public UserAddIdentityDialogV2 showExpert(boolean isExpert) {
        this.mIsExpert = isExpert;
        // A true flag picks the _40 colour and stroke drawable, a false flag the plain ones; for
        // example, showExpert(true) applies black_222222_40 text on shape_26_stroke_e5e5e5_40.
        int colorId = this.mIsExpert ? R.color.black_222222_40 : R.color.black_222222;
        int bgId = this.mIsExpert ? R.drawable.shape_26_stroke_e5e5e5_40 : R.drawable.shape_26_stroke_e5e5e5;
        // Only the styling changes here; the click guard reads mIsExpert later, in onClick.
        getHolder().$(R.id.tv_expert).textColor(ResUtils.getColor(colorId)).bg(ResUtils.getDrawable(bgId));
        return this;
    }
}
