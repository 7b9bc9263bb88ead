/*
 * A dialog built on the update download layout that exposes its DownloadView through chained
 * setters. Each setter looks the view up by id, changes fields on its DownloadViewInfo, then asks
 * the view to redraw the affected part, either by setViewInfo or by a specific update method.
 */
package net.kd.businessyunxiupdate.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessyunxiupdate.R;
import net.kd.businessyunxiupdate.bean.DownloadViewInfo;
import net.kd.businessyunxiupdate.widget.DownloadView;
import net.kd.modelyunxiupdate.ConfigDownloadInfo;

public class DownloadDialog extends BaseDialog<CommonHolder> {

    public DownloadDialog(Context context) {
        // Uses DialogTheme when no theme is given.
        super(context, R.style.DialogTheme);
    }

    public DownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootViewLayout) {
        // Returns the layout id, not an inflated view, leaving inflation to BaseDialog.
        return R.layout.update_dialog_download;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    public DownloadView getDownloadView() {
        return f(R.id.dlv_view, DownloadView.class);
    }

    /**
     * 设置配置内容
     */
    public DownloadDialog setConfigDownloadInfo(ConfigDownloadInfo configDownloadInfo){
        // Only the description text comes from the config, and the edited info is passed back
        // through setViewInfo so the view applies it.
        DownloadViewInfo viewInfo = f(R.id.dlv_view, DownloadView.class).getViewInfo();
        viewInfo.desText = configDownloadInfo.content;
        f(R.id.dlv_view, DownloadView.class).setViewInfo(viewInfo);
        return this;
    }

    /**
     * 更新下载进度
     * @param progress 下载进度
     */
    public DownloadDialog updateDownloadProcess(int progress){
        // The int is boxed into the Object field curProgressText, and only the progress area is
        // refreshed.
        f(R.id.dlv_view, DownloadView.class).getViewInfo().curProgressText = progress;
        f(R.id.dlv_view, DownloadView.class).updateProgress();
        return this;
    }

    /**
     * 下载失败
     */
    public DownloadDialog updateDownloadFail(String msg){
        // Failure replaces the description with the message and turns on both the close and market
        // buttons; each of the three parts is redrawn separately.
        DownloadViewInfo viewInfo = f(R.id.dlv_view, DownloadView.class).getViewInfo();
        viewInfo.desText = msg;
        viewInfo.isShowCloseBtn = true;
        viewInfo.isShowGoMarketBtn = true;

        f(R.id.dlv_view, DownloadView.class).updateDesView();
        f(R.id.dlv_view, DownloadView.class).updateCloseBtnView();
        f(R.id.dlv_view, DownloadView.class).updateGoMarketView();

        return this;
    }

}
