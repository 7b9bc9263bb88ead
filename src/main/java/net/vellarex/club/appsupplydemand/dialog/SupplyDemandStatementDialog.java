/*
 * Shows a static explanation layout that closes when its confirm text or its outer container is
 * tapped. The theme comes from the imported R of another module, so this module's layout and ids
 * are written with fully qualified names.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.commonmain.R;

/**
 * 供需说明
 */

public class SupplyDemandStatementDialog extends BaseDialog<CommonHolder> {

    public SupplyDemandStatementDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Fully qualified because the imported R belongs to another module.
        return net.vellarex.club.appsupplydemand.R.layout.supply_demand_dialog_statement;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Listening on the outer container means a tap anywhere on it dismisses the dialog, not
        // only a tap on the button.
        $(net.vellarex.club.appsupplydemand.R.id.rl_container).listener(this);
        $(net.vellarex.club.appsupplydemand.R.id.tv_i_see).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == net.vellarex.club.appsupplydemand.R.id.tv_i_see) {
            dismiss();
        } else if (v.getId() == net.vellarex.club.appsupplydemand.R.id.rl_container) {
            dismiss();
        }
    }
}
