/*
 * Shows the update prompt through an embedded UpdateTipsView, filling its texts from the server's
 * tip configuration and, when given, from release notes.
 */
package net.kd.businessyunxiupdate.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessyunxiupdate.R;
import net.kd.businessyunxiupdate.widget.UpdateTipsView;
import net.kd.modelyunxiupdate.UpdateInfo;

/**
 * 更新提示弹窗
 */
public class UpdateTipsDialog extends BaseDialog<CommonHolder> {

    public UpdateTipsDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootViewLayout) {
        return R.layout.update_dialog_update_tips;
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

    /**
     * 设置弹窗文案，更新内容优先取本次安装包的说明
     */
    public UpdateTipsDialog setConfigUpdateInfo(UpdateInfo.ConfigTipsInfo tipsInfo, String updateContent) {
        getUpdateTipsView().setConfigTipsInfo(tipsInfo);
        // A non-empty updateContent replaces the configured content. For example, with config
        // content "A" and updateContent "B" the view shows "B", while a null or empty
        // updateContent keeps "A". initLayout then redraws all four texts.
        if (!TextUtils.isEmpty(updateContent)) {
            getUpdateTipsView().getViewInfo().contentText = updateContent;
            getUpdateTipsView().initLayout();
        }
        return this;
    }

    public void setCancelBtnVisible(boolean isShow) {
        // Writes the flag into the view info and then redraws only the cancel button.
        getUpdateTipsView().getViewInfo().isShowCancelBtn = isShow;
        getUpdateTipsView().updateCancelView();
    }
}
