/*
 * Shows a fixed-layout dialog whose only wired control is a close icon. Tapping it dismisses the
 * dialog, and the dialog neither loads nor returns any data.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appuser.R;

public class UserQrCodeDialog extends BaseDialog<CommonHolder>
        implements View.OnClickListener {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.user_dialog_qr_code;
    }

    public UserQrCodeDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    // ----->init start

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // The only click listener registered; onClick ignores any other id.
        $(R.id.iv_close).listener(this);
    }

    // -----> init end

    // -----> Click start

    @Override
    public void onClick(View v) {
        // The base class's click handling runs first, then the close check.
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();
        }
    }

    // -----> Click end
}
