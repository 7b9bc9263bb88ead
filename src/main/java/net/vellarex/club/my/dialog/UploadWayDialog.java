/*
 * Offers two upload routes: one opens the upload-course screen, the other opens the device file
 * manager, and each closes the dialog after starting its route. The close icon and the cancel text
 * only dismiss.
 */
package net.vellarex.club.my.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.utils.FileUtils;
import net.vellarex.club.my.R;

public class UploadWayDialog extends BaseDialog<CommonHolder> {

    public UploadWayDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_dialog_upload_way;
    }

    @Override
    public void initLayout() {
        // Pads the content bottom by the current navigation bar height in pixels so the options
        // are not covered by that bar.
        $(R.id.ll_content).paddingBottomPx(Integer.valueOf(ResUtils.getCurrentNavigationBarHeight()));
    }

    @Override
    public void initEvent() {
        // Each lambda is cast to View.OnClickListener to select that form of listener.
        $(R.id.iv_close).listener((View.OnClickListener) v -> dismiss());
        $(R.id.rl_share_wechat_frient).listener((View.OnClickListener) v -> goUploadCourseActivity());
        $(R.id.ll_mobile_file_upload).listener((View.OnClickListener) v -> openMobileFileManager());
        $(R.id.tv_cancel).listener((View.OnClickListener) v -> dismiss());
    }

    private void goUploadCourseActivity() {
        MyRouteUtils.goUploadCourseActivity(getOwnerActivity());
        dismiss();
    }

    private void openMobileFileManager() {
        FileUtils.openFileManager(getOwnerActivity());
        dismiss();
    }

    @Override
    public void initData() {

    }
}
