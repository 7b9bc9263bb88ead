/*
 * Share result listener with empty defaults for disposeShare, onComplete and onCancel. onError
 * shows a fixed toast only when the platform equals 9. Subclasses must still implement any other
 * OnShareResultListener methods.
 */
package net.vellarex.club.commonysh.listener;

import java.util.HashMap;

import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;

public abstract class OnShareCommonResultListener implements OnShareResultListener {

    @Override
    public void disposeShare(ShareInfo shareInfo, Object shareView, OnShareResultListener listener, OnDialogListener dialogListener) {

    }

    @Override
    public void onComplete(ShareInfo shareInfo, int platform, HashMap<String, Object> map) {

    }

    @Override
    public void onError(ShareInfo shareInfo, int platform, Throwable throwable) {
        // Only platform 9 gets a toast; errors from any other platform are dropped without notice.
        if (platform == 9) {
            ToastUtils.showToast("未安装微信,无法使用该功能");
        }
    }

    @Override
    public void onCancel(ShareInfo shareInfo, int platform) {

    }
}
