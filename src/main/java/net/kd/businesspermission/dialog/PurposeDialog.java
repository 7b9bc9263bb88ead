/*
 * Dialog that shows a title and purpose text, laid out from dialog_permission_purpose with
 * DialogTheme. The text is kept in fields, so it can be given before the view exists and drawn in
 * initLayout. After the view exists, setContent redraws it at once. The window sits at the top at
 * full width and is not dismissed by touches outside it.
 */
package net.kd.businesspermission.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businesspermission.R;

/**
 * 权限用途说明对话框：系统权限弹框弹出时，在页面顶部说明申请该权限的用途
 */
public class PurposeDialog extends BaseDialog<CommonHolder> {

    private String mTitle;
    private String mPurpose;

    public PurposeDialog(Context context, String title, String purpose) {
        super(context, R.style.DialogTheme);
        mTitle = title;
        mPurpose = purpose;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootViewLayout) {
        return R.layout.dialog_permission_purpose;
    }

    @Override
    public void initLayout() {
        // 置顶显示、宽度铺满，不遮挡下方的系统权限弹框
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.TOP);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Touching outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);
        updateContentView();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * 更新用途标题与说明
     */
    public PurposeDialog setContent(String title, String purpose) {
        mTitle = title;
        mPurpose = purpose;
        // Before the root view exists only the fields change, and initLayout draws them later.
        if (getRootView() != null) {
            updateContentView();
        }
        return this;
    }

    private void updateContentView() {
        $(R.id.tv_purpose_title).text(mTitle);
        $(R.id.tv_purpose_content).text(mPurpose);
    }
}
