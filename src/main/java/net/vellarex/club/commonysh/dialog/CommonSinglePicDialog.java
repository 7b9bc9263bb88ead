/*
 * Dialog that shows one picture, set through setImage, and closes from its close icon.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonysh.R;

/**
 * 图片提示弹窗
 *
 */
public class CommonSinglePicDialog extends BaseDialog<CommonHolder> {

    public CommonSinglePicDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.common_dialog_single_pic;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
    }


    public CommonSinglePicDialog setImage(Object imageUrl) {
        // Passes any Object unchanged to the iv view's image call and returns this for chaining.
        $(R.id.iv).image(imageUrl);
        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the close icon dismisses, because the picture itself is never registered for clicks
        // in initEvent.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
