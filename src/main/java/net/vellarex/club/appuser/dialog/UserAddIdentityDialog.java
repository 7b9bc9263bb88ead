/*
 * Offers three ways to add an identity, and each one can be tapped on an image or on its
 * background. The choices are a chamber membership application, a corporate identity page that
 * carries the caller's source tag and video flag, or the same page in its other-identity mode.
 * Every choice routes first and then dismisses. Callers set the source and video flag through the
 * chained setters before the user taps, because the corporate branch reads them at click time.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class UserAddIdentityDialog extends BaseDialog<CommonHolder> {
    /**
     * Source tag forwarded to the corporate identity route; it stays null unless setBeFrom is
     * called.
     */
    private String mBeFrom;
    /**
     * Defaults to false and is forwarded with mBeFrom.
     */
    private boolean isVideo;
    public UserAddIdentityDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.user_dialog_add_identity;
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        // Each option has a background and a foreground view, and both lead to the same onClick
        // branch, so a tap anywhere on the card counts.
        $(R.id.iv_chamber_membership_certification_bg).listener(this);
        $(R.id.iv_chamber_membership_certification).listener(this);
        $(R.id.iv_add_corporate_identity_bg).listener(this);
        $(R.id.iv_add_corporate_identity).listener(this);
        $(R.id.iv_add_other_identity_bg).listener(this);
        $(R.id.iv_add_other_identity).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if(R.id.iv_close == viewId){
            dismiss();
        }else if(R.id.iv_chamber_membership_certification_bg == viewId|| R.id.iv_chamber_membership_certification == viewId){
            //申请商会会员认证
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getContext(), null);
            dismiss();
        }else if(R.id.iv_add_corporate_identity_bg == viewId|| R.id.iv_add_corporate_identity == viewId){
            //添加对应企业身份
            UserRouteUtils.goUserNewCorporateIdentityActivityFrom(getContext(),mBeFrom,isVideo);
            dismiss();
        }else if(R.id.iv_add_other_identity_bg == viewId|| R.id.iv_add_other_identity == viewId){
            //添加其他身份
            UserRouteUtils.goUserNewCorporateIdentityActivity(getContext(),true);
            dismiss();
        }
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }
    /**
     * Returns this so it can be chained with setVideo.
     */
    public UserAddIdentityDialog setBeFrom(String beFrom){
        this.mBeFrom = beFrom;
        return this;
    }
    public UserAddIdentityDialog setVideo(boolean video) {
        isVideo = video;
        return this;
    }
}
