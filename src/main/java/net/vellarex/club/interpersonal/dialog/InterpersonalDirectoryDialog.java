/*
 * Directory dialog with a fixed layout and no data or layout setup; its only behaviour is closing
 * when the view with id tv is tapped.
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
 * 注释: Interpersonal Directory Dialog
 */

public class InterpersonalDirectoryDialog extends BaseDialog<CommonHolder> {



    public InterpersonalDirectoryDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.interpersonal_dialog_directory;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // This dialog is the listener, so the tap reaches onClick below.
        $(R.id.tv).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Any other clicked id is left to the base handler alone.
        if (R.id.tv == id) {
            dismiss();
        }
    }
}
