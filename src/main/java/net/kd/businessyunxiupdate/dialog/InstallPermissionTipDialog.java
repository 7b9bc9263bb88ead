/*
 * Dialog built on the install-permission tips layout, giving access to its UpdateTipsView and a
 * switch for that view's cancel button.
 */
package net.kd.businessyunxiupdate.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessyunxiupdate.R;
import net.kd.businessyunxiupdate.widget.UpdateTipsView;

public class InstallPermissionTipDialog extends BaseDialog<CommonHolder> {

    public InstallPermissionTipDialog(Context context) {
        // Uses the base dialog's default theme.
        super(context);
    }

    public InstallPermissionTipDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootViewLayout) {
        return R.layout.update_dialog_install_permission_tips;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    public UpdateTipsView getInstallPermissionTipView(){
        return f(R.id.utv_tips_view, UpdateTipsView.class);
    }

    public void setCancelBtnVisible(boolean isShow) {
        // Sets the flag on the view's info, then refreshes only the cancel button.
        f(R.id.utv_tips_view, UpdateTipsView.class).getViewInfo().isShowCancelBtn = isShow;
        f(R.id.utv_tips_view, UpdateTipsView.class).updateCancelView();
    }

}
