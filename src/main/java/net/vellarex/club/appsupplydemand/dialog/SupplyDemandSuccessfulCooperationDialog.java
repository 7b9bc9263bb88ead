/*
 * Shows one remote picture, loaded into the image view when the layout is set up; the close icon
 * is the only view given a click listener here, and tapping it dismisses the dialog.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appsupplydemand.R;

/**
 * 合作成功弹窗
 */
public class SupplyDemandSuccessfulCooperationDialog extends BaseDialog<CommonHolder> {

    /**
     * Address of the picture that initLayout loads into the image view.
     */
    private static final String Image_Url = "https://cdn.example/app/demand/common_ic_supply_demand_successful_cooperation.png";

    public SupplyDemandSuccessfulCooperationDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater li, ViewGroup parent) {
        return R.layout.supply_demand_dialog_successful_cooperation;
    }

    @Override
    public void initLayout() {
        // Goes through the holder to load the address into the iv image view.
        getHolder().$(R.id.iv).image(Image_Url);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // Only the close icon is registered, so onClick reacts to no other view.
        getHolder().$(R.id.iv_close).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();
        }
    }
}
