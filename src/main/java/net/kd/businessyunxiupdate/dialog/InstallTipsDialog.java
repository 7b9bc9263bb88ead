/*
 * Shows the install prompt by inflating a layout that contains an UpdateTipsView and forwarding
 * texts and cancel-button visibility to that view. Before installing, a caller can use
 * checkPermission. On API 26 and above it opens a separate permission tip dialog and returns false
 * while the app may not install packages. The lifecycle hooks stay empty because the embedded view
 * sets itself up in its constructor.
 */
package net.kd.businessyunxiupdate.dialog;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessyunxiupdate.R;
import net.kd.businessyunxiupdate.widget.UpdateTipsView;
import net.kd.modelyunxiupdate.UpdateInfo;

/**
 * 安装提示弹窗
 */
public class InstallTipsDialog extends BaseDialog<CommonHolder> {

    public InstallTipsDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootViewLayout) {
        return R.layout.update_dialog_install_tips;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    public UpdateTipsView getUpdateTipsView() {
        return f(R.id.utv_tips_view, UpdateTipsView.class);
    }

    public InstallTipsDialog setConfigUpdateInfo(UpdateInfo.ConfigTipsInfo tipsInfo) {
        getUpdateTipsView().setConfigTipsInfo(tipsInfo);
        return this;
    }

    public void setCancelBtnVisible(boolean isShow) {
        // Set the flag first, then refresh, because updateCancelView reads the flag from the view
        // info.
        getUpdateTipsView().getViewInfo().isShowCancelBtn = isShow;
        getUpdateTipsView().updateCancelView();
    }

    /**
     * Android 8.0 起安装未知来源应用需要授权；未授权时显示授权提示并返回 false
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !getContext().getPackageManager().canRequestPackageInstalls()) {
            new InstallPermissionTipDialog(getContext()).show();
            return false;
        }
        return true;
    }
}
