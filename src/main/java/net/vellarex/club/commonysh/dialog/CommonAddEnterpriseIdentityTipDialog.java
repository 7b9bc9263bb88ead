/*
 * Tip dialog that asks the user to add an enterprise identity. The two backdrop views and cancel
 * dismiss it. The add button opens the new corporate identity screen and, when the supply-demand
 * flag is set, sends a click log for the current activity. The flag is set through a chainable
 * setter before the click.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonysh.R;

/**
 * 添加企业身份提示
 */
public class CommonAddEnterpriseIdentityTipDialog extends BaseDialog<CommonHolder> {

    /**
     * False by default and changed only through setSupplyDemand, so no click log is sent unless
     * the caller sets it.
     */
    private boolean isSupplyDemand;

    public CommonAddEnterpriseIdentityTipDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.common_dialog_add_enterprise_identity_tips;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        $(R.id.view2).listener(this);
        $(R.id.view3).listener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_add_identity).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.view2 == id
                || R.id.view3 == id
                || R.id.tv_cancel == id) {
            dismiss();
        } else if (R.id.tv_add_identity == id) {
            // Unlike the other three views, the add button does not call dismiss.
            UserRouteUtils.goUserNewCorporateIdentityActivityFrom(getContext(), "4", false);
            // The log uses the simple class name of the activity that is current at click time.
            if (isSupplyDemand)
                LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T048", "", "");
        }
    }

    public CommonAddEnterpriseIdentityTipDialog setSupplyDemand(boolean supplyDemand) {
        isSupplyDemand = supplyDemand;
        return this;
    }
}
