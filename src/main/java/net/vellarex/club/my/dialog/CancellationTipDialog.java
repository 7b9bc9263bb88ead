/*
 * Shows a fixed cancellation tip layout in the app's dialog theme; both the submit text and the
 * close icon only dismiss it, so nothing is passed back to the caller.
 */
package net.vellarex.club.my.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.my.R;

public class CancellationTipDialog extends BaseDialog<CommonHolder> {

    public CancellationTipDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_dialog_cancellation_tip;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Passing the dialog itself as listener routes both views to onClick below.
        $(R.id.tv_submit).listener(this);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Base click handling runs first; either of the two ids then closes the dialog.
        super.onClick(view);
        int id = view.getId();
        if (R.id.tv_submit == id) {
            dismiss();
        } else if (R.id.iv_close == id) {
            dismiss();
        }
    }
}
