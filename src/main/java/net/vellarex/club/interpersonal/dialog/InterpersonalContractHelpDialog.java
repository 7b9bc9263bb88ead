/*
 * Dialog explaining the value of contacts. It inflates a fixed layout and loads a header image
 * from a remote address into the top image view. It closes when either the acknowledge control or
 * the root container is tapped.
 */
package net.vellarex.club.interpersonal.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.interpersonal.R;

/**
 * <p>
 * 注释: 联系人价值说明对话框
 */

public class InterpersonalContractHelpDialog extends BaseDialog<CommonHolder> {

    private static final String TOP_Image = "https://cdn.example/app/interpersonal/interpersonal_ic_contract_value_introduction_2.png";

    public InterpersonalContractHelpDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.interpersonal_dialog_contract_value_introduction;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_top).image(TOP_Image);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // Registers both ids with this dialog as listener, so onClick below receives their taps.
        setOnClickListener(R.id.cb_i_see, R.id.fl_root);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs before the dismiss check.
        super.onClick(v);
        int id = v.getId();
        if (R.id.cb_i_see == id || R.id.fl_root == id) {
            dismiss();
        }
    }
}
