/*
 * Loading dialog that plays a GIF set in initLayout, with optional tips text and a replaceable
 * image.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonysh.R;

/**
 * 加载弹窗
 *
 */
public class CommonLoadingDialog extends BaseDialog<CommonHolder> {

    public CommonLoadingDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.dialog_loading_download_progress;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        $(R.id.rsiv_loading).imageGif(R.drawable.common_ic_loading_gif);
    }

    @Override
    public void initEvent() {

    }

    /**
     * 显示提示信息
     */
    public CommonLoadingDialog setTips(String tips) {
        // The tips view is made visible only here, so a dialog never given tips keeps the
        // visibility its layout declares.
        $(R.id.tv_tips).text(tips).visible(true);
        return this;
    }

    /**
     * 设置加载图片
     */
    public void setLoadingImage(int imageId) {
        // Replaces the GIF set in initLayout. Unlike setTips, this call cannot be chained.
        $(R.id.rsiv_loading).image(imageId);
    }
}
