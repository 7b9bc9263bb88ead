/*
 * Shows the upgrade-success screen over a background image set in initLayout. Tapping either the
 * experience button or the root layout only dismisses it; no callback or data is involved.
 */
package net.vellarex.club.yscard.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.yscard.R;

/**
 * 描    述：升级YS卡成功弹窗
 */
public class YSCardUpgradeSuccessDialog extends BaseDialog<CommonHolder> {


    private String Success_Bg = "https://cdn.example/app/yscard/yscard_ic_upgrade_success.png";

    public YSCardUpgradeSuccessDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.yscard_dialog_upgrade_success;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_bg).image(Success_Bg);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_experience, R.id.cl_root);
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both branches just call dismiss, so the experience button has no separate action here.
        if (R.id.iv_experience == v.getId()) {
            dismiss();
        } else if (R.id.cl_root == v.getId()) {
            dismiss();
        }

    }

}
