/*
 * Shows a fixed-layout dialog in DialogTheme style. Its only handled action is the tv_confirm tap,
 * which closes it. The layout and data hooks are left empty.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appsupplydemand.R;

public class AuthenticationDialog extends BaseDialog<CommonHolder> {

    public AuthenticationDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public Object initRootView(LayoutInflater inflaterLayout, ViewGroup container) {
        return R.layout.supply_demand_dialog_authentication;
    }

    @Override
    public void initEvent() {
        // Sets this dialog as the click listener, so tv_confirm taps reach onClick.
        $(R.id.tv_confirm).listener(this);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first, and then a confirm tap dismisses the dialog.
        super.onClick(v);
        if(v.getId() == R.id.tv_confirm){
            dismiss();
        }
    }

    @Override
    public void initData() {

    }
}
